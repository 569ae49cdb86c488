/*
 * Input type for the secure-settings grant action; it declares no fields, so the action takes no
 * user configuration.
 */
package com.fenvolia.autotoolsroot.enablesecuresettingsautotools;

import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;

public class InputEnableSecureSettingsAutoTools extends TaskerDynamicInput {
    public InputEnableSecureSettingsAutoTools(IntentTaskerActionPluginDynamic intent, TaskerDynamicInput parent) {
        super(intent, parent);
    }
}
