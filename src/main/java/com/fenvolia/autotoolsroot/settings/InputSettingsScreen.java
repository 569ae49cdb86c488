/*
 * Input group holding two free-text screen values, display density and adaptive brightness level.
 * handleScreen passes them unchanged to SettingsChangerSecureDisplayDensity and
 * SettingsChangerSystemAdaptiveBrightnessLevel.
 */
package com.fenvolia.autotoolsroot.settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.fenvolia.common.tasker.dynamic.TaskerInput;

public class InputSettingsScreen extends TaskerDynamicInput {
    public InputSettingsScreen(IntentTaskerActionPluginDynamic intentTaskerActionPluginDynamic, TaskerDynamicInput parent) {
        super(intentTaskerActionPluginDynamic, parent);
    }

    /**
     * Both values stay strings here. Any parsing or range checking happens in the changers, which
     * surface bad values as exceptions that execute turns into messages.
     */
    private String settingsDisplayDensity;
    private String settingsAdaptiveBrightnessLevel;

    @TaskerInput(
            Name = R.string.settings_display_density,
            Description = R.string.description_for_all_accepts_values_and_dont_change,
            Order = 30
    )
    public String getSettingsDisplayDensity() {
        return settingsDisplayDensity;
    }

    public void setSettingsDisplayDensity(String settingsDisplayDensity) {
        this.settingsDisplayDensity = settingsDisplayDensity;
    }

    @TaskerInput(
            Name = R.string.settings_adaptive_brightness_level,
            Description = R.string.description_for_all_accepts_values_and_dont_change_and_default,
            Order = 40
    )
    public String getSettingsAdaptiveBrightnessLevel() {
        return settingsAdaptiveBrightnessLevel;
    }

    public void setSettingsAdaptiveBrightnessLevel(String settingsAdaptiveBrightnessLevel) {
        this.settingsAdaptiveBrightnessLevel = settingsAdaptiveBrightnessLevel;
    }
}
