/*
 * Input type for the system-actions plugin action; it adds no fields and passes the intent and
 * parent input straight to TaskerDynamicInput.
 */
package com.fenvolia.autotoolsroot.systemactions;

import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;

public class InputSystemActions extends TaskerDynamicInput{
    public InputSystemActions(IntentTaskerActionPluginDynamic intent, TaskerDynamicInput parent) {
        super(intent, parent);
    }
}
