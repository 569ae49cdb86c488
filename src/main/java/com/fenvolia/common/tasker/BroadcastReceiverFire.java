package com.fenvolia.common.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Tasker's FIRE_SETTING and starts the action's long-running service with the same
 * intent. Intents that no action is built for are ignored.
 */
public abstract class BroadcastReceiverFire extends BroadcastReceiver {
    protected abstract TaskerPluginFactory getPluginFactory(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentTaskerPlugin plugin = getPluginFactory(context).getPlugin(intent);
        if (plugin instanceof IntentTaskerActionPlugin) {
            context.startService(new Intent(intent).setClass(context, ((IntentTaskerActionPlugin) plugin).getLongRunningServiceClass()));
        }
    }
}
