// Stand-in for the mini-app container's mtop-instance hook (the gateway can't be had).
package com.alibaba.triver.inside.impl;

import com.alibaba.ariver.kernel.common.Proxiable;

import mtopsdk.mtop.intf.Mtop;

public interface IMultiMtopProxy extends Proxiable {
    Mtop getTBMtopInstance();

    Mtop getMtopInstance(String name);
}
