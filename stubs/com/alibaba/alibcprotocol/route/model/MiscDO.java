// Replacement for the Baichuan SDK's misc config (plain data): the mini-app config groups.
package com.alibaba.alibcprotocol.route.model;

import com.alibaba.fastjson.JSONObject;

public class MiscDO {
    private JSONObject miniConfJson;

    public JSONObject getMiniConfJson() {
        return miniConfJson;
    }
}
