/*
 * Shared base for every action intent here. It routes long-running execution to
 * ServiceLongRunningTaskerActionAutoToolsRoot and fixes the variable prefix. Subclasses only
 * supply the input class, output providers and config activity.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.service.ServiceLongRunningTaskerActionAutoToolsRoot;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;

public abstract class IntentTaskerActionPluginDynamicBase<TInput extends TaskerDynamicInput> extends IntentTaskerActionPluginDynamic<TInput> {
    public IntentTaskerActionPluginDynamicBase(Context context) {
        super(context);
    }

    public IntentTaskerActionPluginDynamicBase(Context context, Intent intentTasker) {
        super(context, intentTasker);
    }

    /**
     * Every subclass runs through this one service class unless it overrides this method.
     */
    @Override
    public Class<?> getLongRunningServiceClass() {
        return ServiceLongRunningTaskerActionAutoToolsRoot.class;
    }

    /**
     * Kept equal to the "atr" prefix used by the configuration activity and conditions.
     */
    @Override
    protected String getVarNamePrefix() {
        return "atr";
    }
}
