/*
 * A condition plug-in whose isConditionMet answers Tasker's queries through
 * BroadcastReceiverQuery.
 */
package com.fenvolia.common.tasker;

import android.content.Context;
import android.content.Intent;

public abstract class IntentTaskerConditionPlugin extends IntentTaskerPlugin {
    public IntentTaskerConditionPlugin(Context context) {
        super(context);
    }

    public IntentTaskerConditionPlugin(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Protected, yet BroadcastReceiverQuery can call it because it sits in the same package.
     */
    protected abstract boolean isConditionMet();

    public abstract boolean isEvent();
}
