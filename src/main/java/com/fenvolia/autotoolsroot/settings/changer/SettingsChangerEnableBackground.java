/*
 * Allows or blocks background running for each listed package by setting the RUN_IN_BACKGROUND
 * app-op through the cmd appops shell tool. It reads the value back with the matching get command,
 * and its own parser turns that output into "0" or "1".
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.common.Util;

import java.util.ArrayList;

public class SettingsChangerEnableBackground extends SettingsChangerEnableForPackages {
    public static final String ALLOW = "allow";
    public static final String IGNORE = "ignore";

    public SettingsChangerEnableBackground(String[] packageNames) {
        super(packageNames);
    }

    public SettingsChangerEnableBackground(String packageName) {
        super(packageName);
    }

    public SettingsChangerEnableBackground(ArrayList<String> packageNames) {
        super(packageNames);
    }

    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_settings_allow_in_background;
    }

    @Override
    protected String getShellCommandToChange(Integer enable, String packageName, int uid) {
        // For example, ENABLE gives "cmd appops set <pkg> RUN_IN_BACKGROUND allow" and DISABLE
        // gives the same command ending in ignore.
        return "cmd appops set " + packageName + " RUN_IN_BACKGROUND " + (enable == ENABLE ? ALLOW : IGNORE);
    }

    @Override
    protected String getShellCommandToCheckState(String packageName, int uid) {
        return "cmd appops get " + packageName + " RUN_IN_BACKGROUND";
    }

    @Override
    protected boolean expectOutput() {
        // The set command prints nothing, so apply runs it without waiting for an output line.
        return false;
    }

    @Override
    protected String get0Or1FromCurrentValue(String currentValue) {
        // Any output that lacks the word allow counts as off, including empty output.
        return Util.isEmpty(currentValue) || !currentValue.contains(ALLOW)?"0": "1";
    }
}
