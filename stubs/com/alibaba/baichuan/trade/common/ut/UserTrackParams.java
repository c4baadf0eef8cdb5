// Replacement for the Baichuan SDK's UT event params (plain data with a builder).
package com.alibaba.baichuan.trade.common.ut;

import java.util.HashMap;
import java.util.Map;

public class UserTrackParams {
    private final Map<String, String> props = new HashMap<>();

    public Map<String, String> getProps() {
        return props;
    }

    public static class UTBuilder {
        private final UserTrackParams params = new UserTrackParams();

        public UTBuilder setSuccess(String success) {
            params.props.put("success", success);
            return this;
        }

        public UTBuilder setStatus(String status) {
            params.props.put("status", status);
            return this;
        }

        public UTBuilder setCostTime(String costTime) {
            params.props.put("costTime", costTime);
            return this;
        }

        public UTBuilder setErrCode(String errCode) {
            params.props.put("errCode", errCode);
            return this;
        }

        public UTBuilder setErrMsg(String errMsg) {
            params.props.put("errMsg", errMsg);
            return this;
        }

        public UserTrackParams build() {
            return params;
        }
    }
}
