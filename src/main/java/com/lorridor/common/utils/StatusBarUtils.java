/*
 * Switches the status-bar text and icons between dark and light. It tries, in a fixed order, two
 * vendor-specific reflection routes and then the platform light-status-bar flag on API 23 and
 * above. getDarkModeType probes the routes and already turns dark icons on through the first one
 * that succeeds. enableDarkStatusBar and disableDarkStatusBar both run that probe and then apply
 * or remove the setting through the same route. The reflection helpers report success as a boolean
 * and swallow every exception, so on a device without the hidden field or method that route simply
 * fails.
 */
package com.lorridor.common.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * description：状态栏深色图标
 */
public class StatusBarUtils {

    /**
     * 获取深色模式类型（检测时会同时开启深色模式）
     * 0 未知 1 miui 2 魅族 3 6.0及以上
     */
    public static int getDarkModeType(Window window) {
        // Returns 0 below API 19, and also on API 19 to 22 when neither reflection route works;
        // because of the probe order, a device where setMiuiDarkIcon succeeds is never tried with
        // setMeizuDarkIcon.
        int type = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (setMiuiDarkIcon(window,true)) {
                type = 1;
            } else if (setMeizuDarkIcon(window,true)) {
                type = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                // This adds the light-status-bar flag to the system UI flags already set.
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                type = 3;
            }
        }
        return type;
    }

    /**
     * 开启深色模式
     */
    public static void enableDarkStatusBar(Window window) {
        int type = getDarkModeType(window);
        if (type == 1) {
            setMiuiDarkIcon(window,true);
        } else if (type == 2) {
            setMeizuDarkIcon(window,true);
        } else if (type == 3) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 关闭深色模式
     */
    public static void disableDarkStatusBar(Window window) {
        // The probe enables dark icons first, so this method sets them dark and then clears them
        // through the matching route.
        int type = getDarkModeType(window);
        if (type == 1) {
            setMiuiDarkIcon(window,false);
        } else if (type == 2) {
            setMeizuDarkIcon(window,false);
        } else if (type == 3) {
            // Only the light-status-bar flag is cleared; other system UI visibility flags stay.
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 魅族深色模式，设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param window    App页面的Window
     * @param dark      是否把状态栏文字及图标颜色设置为深色
     * @return          修改成功返回true, 否则返回false
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null target, while meizuFlags
                // is read from this window's own attributes; only that one bit is set or cleared,
                // and setAttributes must run for the change to reach the window.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * MIUI状态栏深色模式，设置MIUI特定的文字风格
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The method is looked up on the window's runtime class and the flag on a class found
            // by name; if either is missing, the exception leaves result false. Dark passes the
            // flag as both arguments, while light passes 0 with the flag as the second argument.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
