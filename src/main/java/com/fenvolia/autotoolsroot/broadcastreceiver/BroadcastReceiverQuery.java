/*
 * Query receiver whose only change is to supply IntentTaskerConditionPluginFactory, so incoming
 * query intents resolve to this module's condition plugin.
 */
package com.fenvolia.autotoolsroot.broadcastreceiver;

import android.content.Context;

import com.fenvolia.autotoolsroot.intent.IntentTaskerConditionPluginFactory;
import com.fenvolia.common.tasker.TaskerPluginFactory;

public class BroadcastReceiverQuery extends com.fenvolia.common.tasker.BroadcastReceiverQuery {
    @Override
    protected TaskerPluginFactory getPluginFactory(Context context) {
        return createQueryHandler(context);
    }

    /**
     * A separate protected hook, so subclasses can swap in a different condition factory.
     */
    protected IntentTaskerConditionPluginFactory createQueryHandler(Context context) {
        return new IntentTaskerConditionPluginFactory(context);
    }
}
