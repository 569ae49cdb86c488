/*
 * Input group used three times: for notifications, for enabling apps, and for allowing apps in the
 * background. It holds a multi-select list of installed apps, a manually typed list, and a Don't
 * Change, Enable, Disable or Toggle action. OutputProviderSettings merges both lists, picked apps
 * first, and applies the action to every package in the merged list.
 */
package com.fenvolia.autotoolsroot.settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.fenvolia.common.tasker.dynamic.TaskerInput;

public class InputSettingsNotifications extends TaskerDynamicInput {
    public InputSettingsNotifications(IntentTaskerActionPluginDynamic intentTaskerActionPluginDynamic, TaskerDynamicInput parent) {
        super(intentTaskerActionPluginDynamic, parent);
    }

    private String settingsToggleNotifications;
    private String settingsNotificationApps;
    private String settingsNotificationAppsManual;

    /**
     * Order 1000 places the action after both app lists, whose orders are 10 and 20.
     */
    @TaskerInput(
            Name = R.string.settings_notifications,
            Description = R.string.description_settings_toggle_notifications,
            Options = {"0:Don't Change", "1:Enable", "2:Disable", "3:Toggle"},
            OptionsBlurb = "getSettingActionBlurb",
            Order = 1000
    )
    public String getSettingsToggleNotifications() {
        return settingsToggleNotifications;
    }

    public void setSettingsToggleNotifications(String settingsToggleNotifications) {
        this.settingsToggleNotifications = settingsToggleNotifications;
    }

    /**
     * getInstalledApps is resolved by name and is defined in InputSettings, not in this class.
     */
    @TaskerInput(
            Name = R.string.settings_notification_apps,
            Order = 10,
            Description = R.string.manual_disabling_hints,
            OptionsDynamic = "getInstalledApps",
            IsOptionsMultiple = true
    )
    public String getSettingsNotificationApps() {
        return settingsNotificationApps;
    }

    public void setSettingsNotificationApps(String settingsNotificationApps) {
        this.settingsNotificationApps = settingsNotificationApps;
    }

    /**
     * Typed entries are split the same way as the picked list and appended after it, so a package
     * given in both places appears twice in the merged list.
     */
    @TaskerInput(
            Name = R.string.settings_notification_apps_manual,
            Description = R.string.description_settings_notification_apps_manual,
            Order = 20
    )
    public String getSettingsNotificationAppsManual() {
        return settingsNotificationAppsManual;
    }

    public void setSettingsNotificationAppsManual(String settingsNotificationAppsManual) {
        this.settingsNotificationAppsManual = settingsNotificationAppsManual;
    }
}
