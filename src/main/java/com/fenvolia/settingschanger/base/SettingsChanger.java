/*
 * Base for objects that read and write one Android setting, converting between incoming text and
 * the setting's stored type. Subclasses supply the name, SettingType, typed getters and apply
 * methods, using the ContentResolver captured at construction. applySetting parses text by type
 * and calls the matching apply, while getSettingValue reads the value back as text. Toggle and
 * ToggleString settings go through SettingAction, and the static apply reads the current state
 * when it flips one.
 */
package com.fenvolia.settingschanger.base;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings.SettingNotFoundException;

import com.fenvolia.common.App;
import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.IntentTaskerActionPlugin.SettingAction;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;
import com.fenvolia.common8.ApiLevel;
import com.fenvolia.settingschanger.AppResources.StringResources;

import java.text.MessageFormat;

public abstract class SettingsChanger implements SettingsChangerApi {
    public enum SettingType {
        Int,
        String,
        Float,
        Long,
        Toggle,
        ToggleString
    }

    /**
     * Matched with equals, so only this exact text skips the write; "-9999.0" would be parsed and
     * applied.
     */
    public static final String DONT_CHANGE_VALUE = "-9999";
    private ContentResolver contentResolver;

    public abstract String getSettingName();
    public abstract int getSettingDescriptionResId();
    public abstract SettingType getSettingType();

    /**
     * getFloat applies this to parsed input, and getSettingValue applies convertToUserValue on
     * reads, so a value reads back as written only if overrides of the two are inverses.
     */
    protected float convertToSystemValue(float value) {
        return value;
    }

    protected float convertToUserValue(float value) {
        return value;
    }

    @Override
    public int getMinApi() {
        return Build.VERSION_CODES.FROYO;
    }

    /**
     * null means no upper limit.
     */
    @Override
    public Integer getMaxApi() {
        return null;
    }

    public boolean acceptEmptyValues() {
        return false;
    }

    /**
     * Resource id 0 means no description and yields null without a lookup.
     */
    public String getSettingDescription() {
        int resId = getSettingDescriptionResId();
        if (resId == 0) {
            return null;
        } else {
            return App.getContext().getString(resId);
        }
    }

    protected ContentResolver getContentResolver() {
        return this.contentResolver;
    }

    /**
     * The App must already be created, because construction reads its ContentResolver.
     */
    public SettingsChanger() {
        this.contentResolver = App.getContext().getContentResolver();
    }

    public abstract int getSettingInt() throws SettingNotFoundException;

    public abstract String getSettingString();

    public abstract Long getSettingLong() throws SettingNotFoundException;

    /**
     * Returns null when a String, Float or Long getter does; e.g. a Float setting holding 0.5 goes
     * through convertToUserValue, the identity by default, and yields "0.5".
     */
    public String getSettingValue() throws SettingNotFoundException {
        Object value = null;
        switch (getSettingType()) {
            case Int:
                value = getSettingInt();
                break;
            case String:
                value = getSettingString();
                break;
            case Float:
                value = getSettingFloat();
                if (value != null) {
                    value = convertToUserValue((Float) value);
                }
                break;
            case Long:
                value = getSettingLong();
                break;
            case Toggle:
                value = getSettingInt();
                break;
            case ToggleString:
                String setting = getSettingString();
                // ToggleString subclasses must override this to return non-null, since equals is
                // called on it; the "1" or "0" result is what the static apply parses to toggle.
                String enabled = getEnabledString();
                // reported as 1 when the setting holds the enabled string, else 0
                value = enabled.equals(setting) ? 1 : 0;
                break;
        }
        return value == null ? null : value.toString();
    }

    public abstract void apply(int value);

    public abstract void apply(String value);

    public abstract void apply(long value);

    public abstract void apply(float value);

    public abstract Float getSettingFloat() throws SettingNotFoundException;

    public String getEnabledString() {
        return null;
    }

    public String getDisabledString() {
        return null;
    }

    /**
     * Instance forms delegate to the static versions, which accept any SettingsChangerApi.
     */
    public void apply(SettingAction action) throws SettingNotFoundException {
        apply(this, action);
    }

    public void applySetting(String valueString) throws SettingNotFoundException {
        applySetting(this, valueString);
    }

    /**
     * Does nothing for empty text the changer rejects or for DONT_CHANGE_VALUE; otherwise API
     * limits are checked before any write, so an unsupported device gets
     * TaskerDynamicExecutionException and the setting stays unchanged.
     */
    public static void applySetting(SettingsChangerApi settingsChanger, String valueString) throws SettingNotFoundException {
        if (!Util.isEmpty(valueString) || settingsChanger.acceptEmptyValues()) {
            // Only accepted empty input gets here; mapping null to "" keeps the equals call below
            // from failing.
            if (valueString == null) {
                valueString = "";
            }
            if (!valueString.equals(DONT_CHANGE_VALUE)) {
                int minApi = settingsChanger.getMinApi();
                if (ApiLevel.isBelow(minApi)) {
                    throw new TaskerDynamicExecutionException(MessageFormat.format(App.getContext().getString(StringResources.your_phone_needs_api_for_setting), Util.toText(minApi)));
                }
                Integer maxApi = settingsChanger.getMaxApi();
                if (maxApi != null && ApiLevel.isAbove(maxApi)) {
                    throw new TaskerDynamicExecutionException(MessageFormat.format(App.getContext().getString(StringResources.android_version_doesnt_support_setting), Util.toText(maxApi)));
                }
                // Parses by type: an Int setting given "42" calls apply(42), while Toggle and
                // ToggleString text becomes a SettingAction handled by the static apply.
                switch (settingsChanger.getSettingType()) {
                    case Int:
                        settingsChanger.apply(settingsChanger.getInt(valueString).intValue());
                        return;
                    case String:
                        settingsChanger.apply(settingsChanger.getString(valueString));
                        return;
                    case Float:
                        settingsChanger.apply(settingsChanger.getFloat(valueString).floatValue());
                        return;
                    case Long:
                        settingsChanger.apply(settingsChanger.getLong(valueString).longValue());
                        return;
                    case Toggle:
                    case ToggleString:
                        settingsChanger.apply(settingsChanger.getSettingAction(valueString));
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Null input returns null without parsing; getFloat and getLong follow the same rule, and
     * getFloat converts to the system scale only after a successful parse.
     */
    public Integer getInt(String valueString) {
        Integer valueInt = null;
        if (valueString != null) {
            valueInt = Util.parseInt(valueString, null);
        }
        return valueInt;
    }

    public Float getFloat(String valueString) {
        Float valueFloat = null;
        if (valueString != null) {
            Float value = Util.parseFloat(valueString, null);
            if (value != null) {
                valueFloat = convertToSystemValue(value);
            }
        }
        return valueFloat;
    }

    public String getString(String valueString) {
        return valueString;
    }

    public Long getLong(String valueString) {
        Long valueLong = null;
        if (valueString != null) {
            valueLong = Util.parseLong(valueString, null);
        }
        return valueLong;
    }

    public SettingAction getSettingAction(String valueString) {
        return valueString == null ? null : Util.getEnum(valueString, SettingAction.class);
    }

    /**
     * null and DontChange change nothing. Toggle enables when the current value parses to 0: a
     * Toggle setting holding 1 gives currentState 1, newValue false and apply(0). ToggleString
     * settings get the enabled or disabled string instead of 1 or 0.
     */
    public static void apply(SettingsChangerApi settingsChanger, SettingAction action) throws SettingNotFoundException {
        if (action != null && action != SettingAction.DontChange) {
            boolean isToggleString = settingsChanger.getSettingType() == SettingType.ToggleString;
            boolean newValue;
            if (action == SettingAction.Toggle) {
                Integer currentState = null;
                try {
                    currentState = Util.parseInt(settingsChanger.getSettingValue(), 0);
                } catch (SettingNotFoundException e) {
                    // setting not present yet: create it as disabled, then read it back
                    settingsChanger.apply(0);
                    // Reading back the value just written makes currentState reflect what was
                    // stored; with 0 stored, the toggle then enables the setting.
                    currentState = settingsChanger.getSettingInt();
                }
                newValue = currentState == 0;
            } else {
                newValue = action == SettingAction.Enable;
            }
            if (isToggleString) {
                settingsChanger.apply(newValue ? settingsChanger.getEnabledString() : settingsChanger.getDisabledString());
            } else {
                settingsChanger.apply(newValue ? 1 : 0);
            }
        }
    }
}
