/*
 * Binds the Enable Secure Settings for AutoTools action to its own intent type on a screen with
 * nothing to fill in.
 */
package com.fenvolia.autotoolsroot.activity;

import android.content.Intent;

import com.fenvolia.autotoolsroot.enablesecuresettingsautotools.InputEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.intent.IntentEnableSecureSettingsAutoTools;
import com.fenvolia.common.tasker.IntentTaskerPlugin;

/**
 * Config screen for the Enable Secure Settings for AutoTools action, which has no fields.
 */
public class ActivityConfigEnableSecureSettingsAutoTools extends ActivityConfigAutoToolsRootBase<IntentEnableSecureSettingsAutoTools, InputEnableSecureSettingsAutoTools> {
    /**
     * Builds a new intent for this screen when there is no incoming intent to start from.
     */
    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent() {
        return new IntentEnableSecureSettingsAutoTools(this);
    }

    /**
     * Builds the intent from a given one, such as an edit intent carrying the bundle saved
     * earlier.
     */
    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent(Intent intent) {
        return new IntentEnableSecureSettingsAutoTools(this, intent);
    }
}
