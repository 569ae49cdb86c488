/*
 * Turns the plug-in that the factory builds for Tasker's query into the broadcast's result code.
 */
package com.fenvolia.common.tasker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Answers Tasker's QUERY_CONDITION: 16 satisfied, 17 unsatisfied, 18 unknown (no condition).
 */
public abstract class BroadcastReceiverQuery extends BroadcastReceiver {
    public static final int RESULT_CONDITION_SATISFIED = 16;
    public static final int RESULT_CONDITION_UNSATISFIED = 17;
    public static final int RESULT_CONDITION_UNKNOWN = 18;

    protected abstract TaskerPluginFactory getPluginFactory(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentTaskerPlugin plugin = getPluginFactory(context).getPlugin(intent);
        // A null plug-in also fails instanceof, so an intent the factory builds nothing for
        // answers unknown.
        if (!(plugin instanceof IntentTaskerConditionPlugin)) {
            setResultCode(RESULT_CONDITION_UNKNOWN);
        } else {
            // isConditionMet is protected, yet it can be called here because both classes share a
            // package.
            setResultCode(((IntentTaskerConditionPlugin) plugin).isConditionMet() ? RESULT_CONDITION_SATISFIED : RESULT_CONDITION_UNSATISFIED);
        }
    }
}
