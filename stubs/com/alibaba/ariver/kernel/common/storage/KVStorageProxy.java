// Stand-in for the mini-app kernel's key-value storage (the host's storage can't be had): values
// grouped by mini-app id; the host registers it through RVProxy.
package com.alibaba.ariver.kernel.common.storage;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface KVStorageProxy extends Proxiable {
    String getString(String group, String key);

    void remove(String group, String key);
}
