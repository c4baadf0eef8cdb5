/*
 * Supplies Mtop instances based on the host's app group: when the environment proxy reports
 * "AliApp" the instance named INNER is returned, otherwise the one named OPEN, each bound to the
 * application context.
 */
package com.alibaba.triver.inside.impl;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.triver.kit.api.proxy.IEnvProxy;

import mtopsdk.mtop.intf.Mtop;

public class MultiMtopProxyImpl implements IMultiMtopProxy {
    @Override
    public Mtop getTBMtopInstance() {
        return "AliApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup()) ? Mtop.instance("INNER", RVProxy.get(RVEnvironmentService.class).getApplicationContext()) : Mtop.instance("OPEN", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
    }

    /**
     * The str argument is ignored, so the result always matches getTBMtopInstance.
     */
    @Override
    public Mtop getMtopInstance(String str) {
        return "AliApp".equals(RVProxy.get(IEnvProxy.class).getAppGroup()) ? Mtop.instance("INNER", RVProxy.get(RVEnvironmentService.class).getApplicationContext()) : Mtop.instance("OPEN", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
    }
}
