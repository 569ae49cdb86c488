/*
 * Keeps the context for a factory of action plug-ins; subclasses implement getPlugin.
 */
package com.fenvolia.common.tasker;

import android.content.Context;

public abstract class TaskerActionPluginFactoryBase implements TaskerPluginFactory {
    protected final Context context;

    public TaskerActionPluginFactoryBase(Context context) {
        this.context = context;
    }
}
