package com.fenvolia.common.tasker;

import android.content.Context;
import android.content.Intent;

public abstract class IntentTaskerActionPlugin extends IntentTaskerPlugin {
    /**
     * In the order of the "0:Don't Change".."3:Toggle" options.
     */
    public enum SettingAction {
        DontChange,
        Enable,
        Disable,
        Toggle
    }

    public IntentTaskerActionPlugin(Context context) {
        super(context);
    }

    public IntentTaskerActionPlugin(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * The service that runs the action when Tasker fires it.
     */
    public abstract Class<?> getLongRunningServiceClass();
}
