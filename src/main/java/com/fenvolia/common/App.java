package com.fenvolia.common;

import android.app.Application;
import android.content.Context;

import com.fenvolia.updates.AppUpdateChecker;

/**
 * The application. Its instance serves as the app-wide context, and its start checks for updates.
 */
public class App extends Application {
    protected static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUpdateChecker.checkForUpdates(this);
    }
}
