/*
 * Application class that exposes the shared App instance typed as AutoTools and otherwise defers
 * to App.
 */
package com.fenvolia.autotoolsroot.util;

import android.content.Context;

import com.fenvolia.common.App;

public class AutoTools extends App {

    /**
     * The cast throws ClassCastException if the instance held by App is not an AutoTools.
     */
    public static AutoTools getInstance() {
        return (AutoTools) instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
