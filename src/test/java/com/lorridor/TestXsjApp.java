package com.lorridor;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;

import java.io.IOException;

import backend.Server;

/**
 * The application Robolectric runs for every test (it takes "Test" + the manifest's class): the
 * app's own debug-mode preference set to 1 (its http test hosts) before anything reads it, and
 * every http host reached through the backend stand-in, started fresh in-process as the JVM's
 * http proxy.
 */
public class TestXsjApp extends XsjApp {
    private static Server backend;

    public static Server backend() {
        return backend;
    }

    @Override
    public void onCreate() {
        // An installed app always has a native library folder; Robolectric leaves it unset, and
        // Fresco's SoLoader (started by CommonModule.init) needs it.
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        BaseApplication.app = this;
        CommonModule.getInstance().setDebugMode(1);
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = Server.start().useAsProxy();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The app's CrashHandler ends the process on an uncaught exception; in a test JVM the
        // runner's own handler stays, so a failing background thread fails its test instead.
        Thread.UncaughtExceptionHandler runnerHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(runnerHandler);
    }
}
