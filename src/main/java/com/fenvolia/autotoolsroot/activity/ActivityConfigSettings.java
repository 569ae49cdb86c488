/*
 * Config screen for the Settings action. It binds the action to IntentSettings and turns the
 * settings the user chose to read into Tasker variables named after the setting.
 */
package com.fenvolia.autotoolsroot.activity;

import android.content.Intent;

import com.fenvolia.autotoolsroot.intent.IntentSettings;
import com.fenvolia.autotoolsroot.settings.InputSettings;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangersAutoToolsRoot;
import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.TaskerVariable;
import com.fenvolia.settingschanger.base.SettingsChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * Config screen for the Settings action. Each setting picked to be read is a relevant variable.
 */
public class ActivityConfigSettings extends ActivityConfigAutoToolsRootBase<IntentSettings, InputSettings> {
    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent() {
        return new IntentSettings(this);
    }

    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent(Intent intent) {
        return new IntentSettings(this, intent);
    }

    /**
     * Adds one variable per known setting whose name appears in the read list, named with the
     * screen's prefix, then "_", then the setting name.
     */
    @Override
    protected void fillManualVarNames(IntentSettings intent, ArrayList<TaskerVariable> vars) {
        // A null read list gives an empty list, so no variables are added.
        List<String> settingsRead = Util.splitToList(intent.getInput().getSettingsRead());
        // Variables follow the order of the known settings, not of the read list; names in the
        // list that match no known setting are dropped, and a name repeated in the list still adds
        // one variable per matching setting.
        for (SettingsChanger setting : SettingsChangersAutoToolsRoot.get()) {
            if (settingsRead.contains(setting.getSettingName())) {
                vars.add(new TaskerVariable(getVarNamePrefix() + "_" + setting.getSettingName(), setting.getSettingDescription(), setting.getSettingName()));
            }
        }
    }
}
