/*
 * Maps a query intent to a condition plugin for the query receiver. IntentCondition is the only
 * type it recognises.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.common.tasker.IntentTaskerConditionPlugin;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.TaskerConditionPluginFactoryBase;

public class IntentTaskerConditionPluginFactory extends TaskerConditionPluginFactoryBase {
    public IntentTaskerConditionPluginFactory(Context context) {
        super(context);
    }

    /**
     * Returns null for any intent that is not an IntentCondition.
     */
    public IntentTaskerConditionPlugin createConditionPluginForIntent(Intent intent) {
        return IntentCondition.isOfType(context, intent, IntentCondition.class) ? new IntentCondition(context, intent)
                : null;
    }

    @Override
    public IntentTaskerPlugin getPlugin(Intent intent) {
        return createConditionPluginForIntent(intent);
    }
}
