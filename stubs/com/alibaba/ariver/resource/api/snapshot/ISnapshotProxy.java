// Stand-in for the host's snapshot switch and folder (the mini-app host can't be had).
package com.alibaba.ariver.resource.api.snapshot;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.common.Proxiable;

public interface ISnapshotProxy extends Proxiable {
    boolean isTemplateSnapshotEnable(App app);

    String getTemplateSnapshotExtDir(App app);

    String getSnapshotExtDir(App app);

    void snapshotHit(App app);

    void templateSnapshotHit(App app);

    boolean isSnapshotEnable(App app);

    boolean isSnapshotFileExist(App app);

    boolean isTemplateSnapshotFileExist(App app);
}
