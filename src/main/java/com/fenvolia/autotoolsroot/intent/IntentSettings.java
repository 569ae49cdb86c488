/*
 * Action plugin for settings. It ties InputSettings to OutputProviderSettings and opens
 * ActivityConfigSettings for configuration. It is the first type IntentTaskerActionPluginFactory
 * checks against.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.activity.ActivityConfigSettings;
import com.fenvolia.autotoolsroot.settings.InputSettings;
import com.fenvolia.autotoolsroot.settings.OutputProviderSettings;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicOutputProviders;

public class IntentSettings extends IntentTaskerActionPluginDynamicBase<InputSettings> {
    public IntentSettings(Context context) {
        super(context);
    }

    public IntentSettings(Context context, Intent intentTasker) {
        super(context, intentTasker);
    }

    @Override
    protected Class<? extends InputSettings> getInputClass() {
        return InputSettings.class;
    }

    /**
     * The single registered provider produces this action's output.
     */
    @Override
    protected void addOutputProviders(TaskerDynamicOutputProviders outputProviders) {
        outputProviders.add(new OutputProviderSettings());
    }

    /**
     * Screen the host opens to configure this action.
     */
    @Override
    protected Class<?> getConfigActivity() {
        return ActivityConfigSettings.class;
    }

}
