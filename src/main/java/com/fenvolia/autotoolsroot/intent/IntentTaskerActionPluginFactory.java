/*
 * Maps a fire intent to the action plugin that handles it. The fire receiver calls getPlugin, and
 * the intent is tested against each action type in turn.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.common.tasker.IntentTaskerActionPlugin;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.TaskerActionPluginFactoryBase;

public class IntentTaskerActionPluginFactory extends TaskerActionPluginFactoryBase {
    public IntentTaskerActionPluginFactory(Context context) {
        super(context);
    }

    /**
     * The checks run in order (settings, secure-settings grant, system actions) and the first
     * match wins. An intent matching none gives null.
     */
    public IntentTaskerActionPlugin createActionPluginForIntent(Intent intent) {
        return IntentSettings.isOfType(context, intent, IntentSettings.class) ? new IntentSettings(context, intent)
                : IntentEnableSecureSettingsAutoTools.isOfType(context, intent, IntentEnableSecureSettingsAutoTools.class) ? new IntentEnableSecureSettingsAutoTools(context, intent)
                : IntentSystemActions.isOfType(context, intent, IntentSystemActions.class) ? new IntentSystemActions(context, intent)
                : null;
    }

    @Override
    public IntentTaskerPlugin getPlugin(Intent intent) {
        return createActionPluginForIntent(intent);
    }
}
