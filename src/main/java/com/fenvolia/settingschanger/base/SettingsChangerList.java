/*
 * Keeps SettingsChanger objects in order and finds one by exact name, returning the first match
 * from a linear scan, or null.
 */
package com.fenvolia.settingschanger.base;

import java.util.ArrayList;

public class SettingsChangerList extends ArrayList<SettingsChanger> {
    public SettingsChanger get(String settingName) {
        for (SettingsChanger settingsChanger : this) {
            if (settingsChanger.getSettingName().equals(settingName)) {
                return settingsChanger;
            }
        }
        return null;
    }
}
