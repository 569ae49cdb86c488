/*
 * Output for the secure-settings grant action; fillLocalVarsAndValues leaves the map untouched, so
 * the action sets no local variables.
 */
package com.fenvolia.autotoolsroot.enablesecuresettingsautotools;

import com.fenvolia.common.tasker.dynamic.ITaskerDynamicOutput;

import java.util.HashMap;

public class OutputEnableSecureSettingsAutoTools implements ITaskerDynamicOutput<InputEnableSecureSettingsAutoTools> {
    @Override
    public void fillLocalVarsAndValues(InputEnableSecureSettingsAutoTools input, HashMap<String, String> vars) {

    }
}
