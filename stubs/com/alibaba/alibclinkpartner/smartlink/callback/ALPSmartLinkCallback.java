// Stand-in for the link-partner SDK's result callback: whether the link opened, its target app,
// the link used and a code.
package com.alibaba.alibclinkpartner.smartlink.callback;

public interface ALPSmartLinkCallback {
    void getLinkUrl(boolean opened, String target, String linkUrl, int code);
}
