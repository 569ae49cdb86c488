package com.fenvolia.settingschanger.base;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingsChangerList extends ArrayList<SettingsChanger> {
    /**
     * Returns the first changer whose name equals settingName, or null. A later duplicate name is
     * never returned.
     */
    public SettingsChanger get(String settingName) {
        SettingsChanger settingsChangerResult = null;
        Iterator<SettingsChanger> iterator = iterator();
        while (iterator.hasNext()) {
            SettingsChanger settingsChanger = iterator.next();
            if (settingsChanger.getSettingName().equals(settingName)) {
                settingsChangerResult = settingsChanger;
                break;
            }
        }
        return settingsChangerResult;
    }
}
