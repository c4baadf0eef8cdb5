/*
 * Locates the host Application lazily and caches it in a static field, then derives the package
 * name and version name from it on demand. getApplication is the entry point: when nothing is
 * cached it reads ActivityThread's mInitialApplication by reflection, and both getters below go
 * through it. A failed lookup leaves the field null, so the next call tries again.
 */
package com.taobao.alimama.cps.appinfo;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 获取宿主相关信息
 */
public final class AppContext {
  private static Application application;
  private static String packageName;
  private static String versionName;

  public static synchronized Application getApplication() {
    if (application == null) {
      application = AppContext.findApplication();
    }
    return application;
  }

  private static synchronized void setApplication(Application app) {
    application = app;
  }

  private static String getPackageName() {
    // Cached after the first non-empty value; stays null while no application can be found.
    if (TextUtils.isEmpty(packageName) && getApplication() != null) {
      packageName = getApplication().getPackageName();
    }
    return packageName;
  }

  private static String getVersionName() {
    if (TextUtils.isEmpty(versionName)) {
      try {
        PackageInfo packageInfo = getApplication().getPackageManager()
            .getPackageInfo(getApplication().getPackageName(), 0);
        versionName = packageInfo.versionName;
      } catch (final Exception exception) {
        Log.e("VersionInfo", "Exception", exception);
      }
    }
    return versionName;
  }

  private static Application findApplication() {
    Application ret = null;
    try {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
      Field f = activityThreadClass.getDeclaredField("mInitialApplication");
      f.setAccessible(true);
      // invoke(null) works because currentActivityThread is static; the returned thread object is
      // then read for its initial application.
      ret = (Application) f.get(method.invoke(null));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

}
