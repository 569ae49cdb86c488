/*
 * Maps a user value from 0 to 100 onto the screen_auto_brightness_adj system setting, which holds
 * a float from -1 to 1, and maps it back again.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;

public class SettingsChangerSystemAdaptiveBrightnessLevel extends SettingsChangerRootSystem {
    @Override
    public String getSettingName() {
        return "screen_auto_brightness_adj";
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.Float;
    }


    @Override
    public int getSettingDescriptionResId() {
        return R.string.tasker_input_settingsAdaptiveBrightnessLevel;
    }

    @Override
    protected float convertToSystemValue(float userValue) {
        // For example, 75 gives (150 - 100) / 100 = 0.5, while 0 gives -1 and 100 gives 1. Inputs
        // outside 0 to 100 are clamped to that range.
        float result = (2 * userValue - 100) / 100;
        if (result < -1) result = -1;
        if (result > 1) result = 1;
        return result;
    }

    @Override
    protected float convertToUserValue(float systemValue) {
        // In the inverse, 0.5 gives (50 + 100) / 2 = 75, and results are clamped to 0 to 100.
        float result = (systemValue * 100 + 100) / 2;
        if (result < 0) result= 0;
        if (result > 100) result = 100;
        return result;
    }

}
