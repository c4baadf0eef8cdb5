// Replacement for the mini-app kernel's host-environment service interface.
package com.alibaba.ariver.kernel.common.service;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVEnvironmentService extends Proxiable {
    Application getApplicationContext();

    /** The resources of a bundle; null asks for the host's own. */
    Resources getResources(String bundleName);

    String getProductVersion();
}
