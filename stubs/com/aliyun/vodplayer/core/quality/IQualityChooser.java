// Replacement for the Aliyun player's quality chooser: where the play info came from.
package com.aliyun.vodplayer.core.quality;

public interface IQualityChooser {
    enum InfoFrom {Saas, Local}
}
