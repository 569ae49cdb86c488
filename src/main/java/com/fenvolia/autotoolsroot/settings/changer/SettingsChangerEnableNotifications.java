/*
 * Sets notification state per package through the notification system service, using the service
 * call shell tool. The package name, its uid and the state are passed as arguments. Reading uses
 * another call, and the base class reduces its output to "0" or "1".
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;

import java.util.ArrayList;

public class SettingsChangerEnableNotifications extends SettingsChangerEnableForPackages {
    public SettingsChangerEnableNotifications(String[] packageNames) {
        super(packageNames);
    }

    public SettingsChangerEnableNotifications(String packageName) {
        super(packageName);
    }

    public SettingsChangerEnableNotifications(ArrayList<String> packageNames) {
        super(packageNames);
    }

    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_input_settingToggleNotifications;
    }

    @Override
    protected String getShellCommandToChange(Integer enable, String packageName, int uid) {
        // The state goes as an i32, so ENABLE sends 1 and DISABLE sends 0.
        return "service call notification 6 s16 \"" + packageName + "\" i32 " + uid + " i32 " + enable;
    }

    @Override
    protected String getShellCommandToCheckState(String packageName, int uid) {
        return "service call notification 7 s16 \"" + packageName + "\" i32 " + uid;
    }
}
