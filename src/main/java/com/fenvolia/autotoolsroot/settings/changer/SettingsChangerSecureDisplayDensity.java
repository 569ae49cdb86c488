/*
 * Stores the forced display density as an integer under display_density_forced in the secure
 * table. It then applies the same value with the wm density shell command.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;

public class SettingsChangerSecureDisplayDensity extends SettingsChangerRootSecure {
    @Override
    public String getSettingName() {
        return "display_density_forced";
    }

    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_input_settingsDisplayDensity;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.Int;
    }

    @Override
    public void apply(int value) {
        super.apply(value);
        // The setting is written first, then the same number is passed on; for example, 420 runs
        // wm density 420.
        ShellOutputProvider.runShellCommand("wm density " + value);
    }
}
