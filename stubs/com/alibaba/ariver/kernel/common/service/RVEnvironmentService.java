// Replacement for the mini-app kernel's host-environment service interface.
package com.alibaba.ariver.kernel.common.service;

import android.content.Context;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVEnvironmentService extends Proxiable {
    Context getApplicationContext();
}
