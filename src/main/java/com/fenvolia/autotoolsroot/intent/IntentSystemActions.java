/*
 * Action plugin for system actions. It ties InputSystemActions to OutputProviderSystemActions and
 * opens ActivityConfigSystemActions for configuration. It is the last type
 * IntentTaskerActionPluginFactory checks against.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.activity.ActivityConfigSystemActions;
import com.fenvolia.autotoolsroot.systemactions.InputSystemActions;
import com.fenvolia.autotoolsroot.systemactions.OutputProviderSystemActions;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicOutputProviders;

public class IntentSystemActions extends IntentTaskerActionPluginDynamicBase<InputSystemActions> {
    public IntentSystemActions(Context context) {
        super(context);
    }

    public IntentSystemActions(Context context, Intent intentTasker) {
        super(context, intentTasker);
    }

    @Override
    protected Class<? extends InputSystemActions> getInputClass() {
        return InputSystemActions.class;
    }

    /**
     * The single registered provider produces this action's output.
     */
    @Override
    protected void addOutputProviders(TaskerDynamicOutputProviders outputProviders) {
        outputProviders.add(new OutputProviderSystemActions());
    }

    /**
     * Screen the host opens to configure this action.
     */
    @Override
    protected Class<?> getConfigActivity() {
        return ActivityConfigSystemActions.class;
    }

}
