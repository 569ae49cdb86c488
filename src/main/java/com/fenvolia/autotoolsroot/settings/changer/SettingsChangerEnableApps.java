/*
 * Enables or disables whole apps with the pm shell tool, one package at a time. It reads an app's
 * state by counting matching lines in the list of enabled packages. The shared base class runs
 * these commands for every listed package.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;

import java.util.ArrayList;

public class SettingsChangerEnableApps extends SettingsChangerEnableForPackages {
    public SettingsChangerEnableApps(String[] packageNames) {
        super(packageNames);
    }

    public SettingsChangerEnableApps(String packageName) {
        super(packageName);
    }

    public SettingsChangerEnableApps(ArrayList<String> packageNames) {
        super(packageNames);
    }

    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_settings_apps;
    }

    @Override
    protected String getShellCommandToChange(Integer enable, String packageName, int uid) {
        return enable == ENABLE ? "pm enable " + packageName : "pm disable " + packageName;
    }

    @Override
    protected String getShellCommandToCheckState(String packageName, int uid) {
        // The grep pattern is anchored at both ends, so a package whose name only begins with this
        // one is not counted. The base class then reads the resulting count as on or off.
        return "pm list packages -e 2>/dev/null | grep ^package:" + packageName + "$ | wc -l";
    }
}
