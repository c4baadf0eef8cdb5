// Replacement for the Baichuan mini-app entry's settings: the extra params the host passes with
// each mini-app launch.
package com.alibaba.alibctriver;

import android.os.Bundle;

public class AlibcTRiver {
    private static final AlibcTRiver INSTANCE = new AlibcTRiver();
    private final Bundle extraParams = new Bundle();

    public static AlibcTRiver getInstance() {
        return INSTANCE;
    }

    public Bundle getExtraParams() {
        return extraParams;
    }
}
