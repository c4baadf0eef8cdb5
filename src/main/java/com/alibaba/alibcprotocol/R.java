package com.alibaba.alibcprotocol;

public final class R {
    public static final class style {
        public static final int AppTheme = 0x7f0b0021;
    }
    public static final class string {
        public static final int app_name = 0x7f0900cc;
    }
    public static final class color {
        public static final int colorAccent = 0x7f0e0043;
        public static final int colorPrimary = 0x7f0e0044;
        public static final int colorPrimaryDark = 0x7f0e0045;
    }
}
