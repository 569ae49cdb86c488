/*
 * Keeps the context for a factory of condition plug-ins; subclasses implement getPlugin.
 */
package com.fenvolia.common.tasker;

import android.content.Context;

public abstract class TaskerConditionPluginFactoryBase implements TaskerPluginFactory {
    protected final Context context;

    public TaskerConditionPluginFactoryBase(Context context) {
        this.context = context;
    }
}
