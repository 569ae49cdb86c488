/*
 * Root input of the settings action. It holds the airplane-mode choice and the list of settings to
 * read, and it builds the screen, notifications, apps, allow-in-background and custom child inputs
 * on first access, each tied to the same tasker intent with this object as parent. The TaskerInput
 * annotations on the getters give each input's label, position, options and description.
 * OptionsBlurb and OptionsDynamic name methods as strings, so renaming a method such as
 * getSettingsToRead or getInstalledApps must be matched in those strings. OutputProviderSettings
 * reads these getters in one pass to apply the changes.
 */
package com.fenvolia.autotoolsroot.settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangersAutoToolsRoot;
import com.fenvolia.autotoolsroot.util.AutoTools;
import com.fenvolia.common.AppInfo;
import com.fenvolia.common.AppList;
import com.fenvolia.common.CollectionsUtil;
import com.fenvolia.common.Util;
import com.fenvolia.common.functions.Func;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.fenvolia.common.tasker.dynamic.TaskerInput;
import com.fenvolia.common.tasker.dynamic.TaskerInputClassMoved;
import com.fenvolia.settingschanger.base.SettingsChanger;
import com.fenvolia.settingschanger.base.SettingsChangerList;

import java.util.ArrayList;

/**
 * MovedKeys lists two input keys, the airplane-mode field and the display density inside the
 * screen input, under this class's TaskerInputClassMoved annotation.
 */
@TaskerInputClassMoved(
        MovedKeys = {
                ".settingsAirplaneMode",
                "settingsScreen.settingsDisplayDensity"
        }
)
public class InputSettings extends TaskerDynamicInput {
    public InputSettings(IntentTaskerActionPluginDynamic intentTaskerActionPluginDynamic, TaskerDynamicInput parent) {
        super(intentTaskerActionPluginDynamic, parent);
    }

    private String wifiAdb;

    private String settingsAirplaneMode;
    private String settingsRead;

    private InputSettingsScreen settingsScreen;
    private InputSettingsNotifications settingsNotifications;
    // The apps and allow-in-background groups reuse the notifications input type, so all three
    // share the same picked-apps, typed-apps and action fields.
    private InputSettingsNotifications settingsApps;
    private InputSettingsNotifications settingsAllowInBackground;

    private InputSettingsCustom settingsCustom;

    // Options are value:label pairs, where 0 leaves the setting alone and 1 to 3 enable, disable
    // or toggle it. The raw string is passed unchanged to SettingsChangerGlobalAirplaneMode.
    @TaskerInput(
            Name = R.string.settings_airplane_mode,
            Order = 25,
            Description = R.string.description_for_all_options_dont_change,
            Options = {"0:Don't Change", "1:Enable", "2:Disable", "3:Toggle"},
            OptionsBlurb = "getSettingActionBlurb"
    )
    public String getSettingsAirplaneMode() {
        return settingsAirplaneMode;
    }

    public void setSettingsAirplaneMode(String settingsAirplaneMode) {
        this.settingsAirplaneMode = settingsAirplaneMode;
    }

    @TaskerInput(
            Name = R.string.tasker_settings_screen,
            Order = 27,
            IsScreen = true,
            Description = R.string.description_of_tasker_output
    )
    public InputSettingsScreen getSettingsScreenSettings() {
        // Lazy creation means the getter never returns null unless null was set through the
        // setter. handleScreen relies on this and dereferences the result without checking.
        if (settingsScreen == null) {
            settingsScreen = new InputSettingsScreen(getTaskerIntent(), this);
        }
        return settingsScreen;
    }

    public void setSettingsScreenSettings(InputSettingsScreen settingsScreenSettings) {
        this.settingsScreen = settingsScreenSettings;
    }

    @TaskerInput(
            Name = R.string.tasker_settings_notifications,
            Order = 28,
            IsScreen = true,
            Description = R.string.description_of_tasker_output
    )
    public InputSettingsNotifications getSettingsNotificationsSettings() {
        if (settingsNotifications == null) {
            settingsNotifications = new InputSettingsNotifications(getTaskerIntent(), this);
        }
        return settingsNotifications;
    }

    // Options in "package:label" form for the app pickers
    public String[] getInstalledApps() {
        AppList apps = Util.getInstalledAppsInfo(AutoTools.getInstance());
        // Maps each AppInfo to its package name, a colon and its label. For example, package a.b
        // with label Name becomes "a.b:Name".
        ArrayList<String> appOptions = new ArrayList<>(CollectionsUtil.map(apps, new Func<AppInfo, String>() {
            @Override
            public String call(AppInfo appInfo) throws Exception {
                return appInfo.getPackageName() + ":" + appInfo.getAppName();
            }
        }));
        return appOptions.toArray(new String[appOptions.size()]);
    }

    public void setSettingsNotificationsSettings(InputSettingsNotifications settingsNotificationsSettings) {
        this.settingsNotifications = settingsNotificationsSettings;
    }

    @TaskerInput(
            Name = R.string.tasker_settings_apps,
            Order = 29,
            IsScreen = true,
            Description = R.string.description_of_tasker_output
    )
    public InputSettingsNotifications getSettingsAppsSettings() {
        if (settingsApps == null) {
            settingsApps = new InputSettingsNotifications(getTaskerIntent(), this);
        }
        return settingsApps;
    }

    public void setSettingsAppsSettings(InputSettingsNotifications settingsAppsSettings) {
        this.settingsApps = settingsAppsSettings;
    }

    @TaskerInput(
            Name = R.string.tasker_settings_allow_in_background,
            Order = 30,
            IsScreen = true,
            Description = R.string.description_disable_if_no_root
    )
    public InputSettingsNotifications getSettingsAllowInBackgroundSettings() {
        if (settingsAllowInBackground == null) {
            settingsAllowInBackground = new InputSettingsNotifications(getTaskerIntent(), this);
        }
        return settingsAllowInBackground;
    }

    public void setSettingsAllowInBackgroundSettings(InputSettingsNotifications settingsAllowInBackgroundSettings) {
        this.settingsAllowInBackground = settingsAllowInBackgroundSettings;
    }

    // Order 9999 here and Order 10000 on the read input put the custom and read entries after
    // every other input in this class, whose orders run from 25 to 30.
    @TaskerInput(
            Name = R.string.tasker_settings_custom,
            Order = 9999,
            IsScreen = true,
            Description = R.string.description_of_tasker_output
    )
    public InputSettingsCustom getSettingsCustomSettings() {
        if (settingsCustom == null) {
            settingsCustom = new InputSettingsCustom(getTaskerIntent(), this);
        }
        return settingsCustom;
    }

    public void setSettingsCustomSettings(InputSettingsCustom settingsCustomSettings) {
        this.settingsCustom = settingsCustomSettings;
    }

    @TaskerInput(
            Name = R.string.read_settings,
            Order = 10000,
            Description = R.string.tasker_output_is_array,
            OptionsDynamic = "getSettingsToRead",
            IsOptionsMultiple = true
    )
    public String getSettingsRead() {
        return settingsRead;
    }

    public void setSettingsRead(String settingsToRead) {
        this.settingsRead = settingsToRead;
    }

    // Offers every changer in SettingsChangersAutoToolsRoot as name:description. OutputSettings
    // later looks each selected entry up by name in that same list, so a setting missing from the
    // list can neither be offered nor read.
    public String[] getSettingsToRead() {
        ArrayList<String> settings = new ArrayList<>();
        SettingsChangerList all = SettingsChangersAutoToolsRoot.get();
        for (SettingsChanger setting : all) {
            settings.add(setting.getSettingName() + ":" + setting.getSettingDescription());
        }
        return settings.toArray(new String[settings.size()]);
    }

}
