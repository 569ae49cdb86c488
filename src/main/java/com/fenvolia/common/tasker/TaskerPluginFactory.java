package com.fenvolia.common.tasker;

import android.content.Intent;

/**
 * Builds the plug-in that an intent from Tasker is for, or null for none.
 */
public interface TaskerPluginFactory {
    IntentTaskerPlugin getPlugin(Intent intent);
}
