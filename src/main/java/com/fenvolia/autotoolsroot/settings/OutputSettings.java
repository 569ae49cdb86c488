/*
 * Holds the setting names chosen for reading. When Tasker local variables are filled, it looks
 * each name up in SettingsChangersAutoToolsRoot and stores that setting's current value under the
 * same name.
 */
package com.fenvolia.autotoolsroot.settings;

import android.provider.Settings;

import com.fenvolia.autotoolsroot.settings.changer.SettingsChangersAutoToolsRoot;
import com.fenvolia.common.tasker.dynamic.ITaskerDynamicOutput;
import com.fenvolia.settingschanger.base.SettingsChanger;
import com.fenvolia.settingschanger.base.SettingsChangerList;

import java.util.HashMap;

public class OutputSettings implements ITaskerDynamicOutput<InputSettings> {

    private String[] settingsToRead;

    public OutputSettings(String[] settingsToRead) {
        this.settingsToRead = settingsToRead;
    }

    @Override
    public void fillLocalVarsAndValues(InputSettings input, HashMap<String, String> varsNamesToValues) {
        SettingsChangerList settingsChangers = SettingsChangersAutoToolsRoot.get();

        // A name with no matching changer is skipped, so no variable is created for it.
        for (String setting : settingsToRead) {
            SettingsChanger settingsChanger = settingsChangers.get(setting);
            if (settingsChanger == null)
                continue;
            try {
                varsNamesToValues.put(setting, settingsChanger.getSettingValue());
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
