/*
 * Fire receiver whose only change is to supply IntentTaskerActionPluginFactory, so incoming fire
 * intents resolve to this module's action plugins.
 */
package com.fenvolia.autotoolsroot.broadcastreceiver;

import android.content.Context;

import com.fenvolia.autotoolsroot.intent.IntentTaskerActionPluginFactory;
import com.fenvolia.common.tasker.TaskerPluginFactory;

public class BroadcastReceiverFire extends com.fenvolia.common.tasker.BroadcastReceiverFire {
    @Override
    protected TaskerPluginFactory getPluginFactory(Context context) {
        return createFireHandler(context);
    }

    /**
     * A separate protected hook, so subclasses can swap in a different action factory.
     */
    protected IntentTaskerActionPluginFactory createFireHandler(Context context) {
        return new IntentTaskerActionPluginFactory(context);
    }
}
