/*
 * Switches airplane mode by writing the airplane_mode_on key in the global settings table as a
 * toggle, then broadcasting the airplane mode intent.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import android.annotation.TargetApi;
import android.os.Build;
import android.provider.Settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;

public class SettingsChangerGlobalAirplaneMode extends SettingsChangerRootGlobal {
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public String getSettingName() {
        return Settings.Global.AIRPLANE_MODE_ON;
    }

    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_input_settingAirplaneMode;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.Toggle;
    }

    @Override
    public void apply(int value) {
        // The setting is written before the broadcast is sent. A value of 0 sends state false, and
        // any other value sends true.
        super.apply(value);
        // notify the system that the airplane mode setting changed
        ShellOutputProvider.runShellCommand("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state " + (value != 0));
    }
}
