/*
 * Declares the operations that the static SettingsChanger.applySetting and
 * apply(SettingsChangerApi, SettingAction) need, so those helpers can drive any implementation,
 * not only SettingsChanger subclasses.
 */
package com.fenvolia.settingschanger.base;

import android.provider.Settings.SettingNotFoundException;

import com.fenvolia.common.tasker.IntentTaskerActionPlugin.SettingAction;

public interface SettingsChangerApi {
    boolean acceptEmptyValues();

    String getEnabledString();

    String getDisabledString();

    SettingsChanger.SettingType getSettingType();

    void apply(int value);

    void apply(String value);

    void apply(long value);

    void apply(float value);

    void apply(SettingAction action) throws SettingNotFoundException;

    Integer getInt(String valueString);

    Float getFloat(String valueString);

    String getString(String valueString);

    Long getLong(String valueString);

    SettingAction getSettingAction(String valueString);

    int getMinApi();

    Integer getMaxApi();

    int getSettingInt() throws SettingNotFoundException;

    /**
     * For ToggleString settings, SettingsChanger returns "1" or "0" here, which the toggle logic
     * parses.
     */
    String getSettingValue() throws SettingNotFoundException;
}
