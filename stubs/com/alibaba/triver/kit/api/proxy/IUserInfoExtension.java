// Stand-in for the mini-app container's signed-in user extension (sign-in can't be had).
package com.alibaba.triver.kit.api.proxy;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface IUserInfoExtension extends Extension {
    String getUserId();
}
