/*
 * Carries out the settings action. It applies the airplane-mode, screen, notifications,
 * app-enable, background and custom settings strictly in that order, then returns an
 * OutputSettings holding the names of the settings to read. A failure in any step stops all later
 * steps, and changes already made stay in place. The three package-based steps share
 * handleEnableDisableForPackages and differ only in the changer their factory builds. Exceptions
 * are mapped to TaskerDynamicExecutionException so the caller receives a single exception type
 * with a localized message.
 */
package com.fenvolia.autotoolsroot.settings;

import android.provider.Settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.intent.IntentSettings;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerEnableApps;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerEnableBackground;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerEnableForPackages;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerEnableNotifications;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerGlobalAirplaneMode;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerRootCustom;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerSecureDisplayDensity;
import com.fenvolia.autotoolsroot.settings.changer.SettingsChangerSystemAdaptiveBrightnessLevel;
import com.fenvolia.autotoolsroot.util.AutoTools;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;
import com.fenvolia.common.Util;
import com.fenvolia.common.functions.Func;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;
import com.fenvolia.settingschanger.base.SettingsChanger;

import java.text.MessageFormat;
import java.util.ArrayList;

public class OutputProviderSettings extends ShellOutputProvider<InputSettings, IntentSettings> {
    @Override
    public OutputSettings execute(InputSettings input) {
        try {
            // Every child getter creates its input on demand, so the calls below never receive
            // null from an input that was never set.
            new SettingsChangerGlobalAirplaneMode().applySetting(input.getSettingsAirplaneMode());

            handleScreen(input.getSettingsScreenSettings());
            handleNotifications(input.getSettingsNotificationsSettings());
            handleEnableDisableApps(input.getSettingsAppsSettings());
            handleEnableDisableRunInBackgroundApps(input.getSettingsAllowInBackgroundSettings());
            handleCustom(input.getSettingsCustomSettings());

            // Only the names are captured here. The values are read later in
            // OutputSettings.fillLocalVarsAndValues.
            return new OutputSettings(Util.splitToArray(input.getSettingsRead()));
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting becomes the localized "doesn't exist on this phone" message,
            // dropping the original exception.
            throw new TaskerDynamicExecutionException(AutoTools.getInstance().getString(R.string.setting_doesnt_exist_on_this_phone));
        } catch (IllegalArgumentException e) {
            // The exception's own message fills the placeholder in the localized "can't change
            // setting" text.
            throw new TaskerDynamicExecutionException(MessageFormat.format(AutoTools.getInstance().getString(R.string.cant_change_setting_this_device_value), e.getMessage()));
        } catch (Exception e) {
            // Catch-all that rethrows an existing TaskerDynamicExecutionException unchanged so it
            // is not wrapped a second time. Anything else is wrapped once.
            if (e instanceof TaskerDynamicExecutionException) throw (TaskerDynamicExecutionException) e;
            throw new TaskerDynamicExecutionException(e);
        }
    }

    private void handleCustom(InputSettingsCustom settingsCustomSettings) throws Settings.SettingNotFoundException {
        InputSettingsCustom.CustomSection customSection = settingsCustomSettings.getCustomSectionEnum();
        String customName = settingsCustomSettings.getCustomSettingName();
        SettingsChanger.SettingType customDataType = settingsCustomSettings.getCustomDataTypeEnum();

        // An empty value is still applied, but a missing section, name or type skips the custom
        // step entirely.
        if (customSection == null || Util.isEmpty(customName) || customDataType == null)
            return;

        // getType supplies the lower-case section string, for example "secure" for Secure.
        new SettingsChangerRootCustom(customSection.getType(), customName, customDataType).applySetting(settingsCustomSettings.getCustomValue());

    }

    private void handleScreen(InputSettingsScreen screen) throws Settings.SettingNotFoundException {
        // Both changers get the raw strings, including null when a field was never set.
        new SettingsChangerSecureDisplayDensity().applySetting(screen.getSettingsDisplayDensity());
        new SettingsChangerSystemAdaptiveBrightnessLevel().applySetting(screen.getSettingsAdaptiveBrightnessLevel());

    }

    /**
     * Each of the three wrappers only chooses which SettingsChangerEnableForPackages subclass
     * receives the merged package list.
     */
    private void handleNotifications(InputSettingsNotifications settingsNotificationsSettings) throws Exception {
        handleEnableDisableForPackages(settingsNotificationsSettings, new Func<ArrayList<String>, SettingsChangerEnableForPackages>() {
            @Override
            public SettingsChangerEnableForPackages call(ArrayList<String> packageNames) throws Exception {
                return new SettingsChangerEnableNotifications(packageNames);
            }
        });
    }

    private void handleEnableDisableApps(InputSettingsNotifications settingsNotificationsSettings) throws Exception {
        handleEnableDisableForPackages(settingsNotificationsSettings, new Func<ArrayList<String>, SettingsChangerEnableForPackages>() {
            @Override
            public SettingsChangerEnableForPackages call(ArrayList<String> packageNames) throws Exception {
                return new SettingsChangerEnableApps(packageNames);
            }
        });
    }

    private void handleEnableDisableRunInBackgroundApps(InputSettingsNotifications settingsNotificationsSettings) throws Exception {
        handleEnableDisableForPackages(settingsNotificationsSettings, new Func<ArrayList<String>, SettingsChangerEnableForPackages>() {
            @Override
            public SettingsChangerEnableForPackages call(ArrayList<String> packageNames) throws Exception {
                return new SettingsChangerEnableBackground(packageNames);
            }
        });
    }


    // Combines the picked and the manually typed packages, then applies the toggle to all of them
    private void handleEnableDisableForPackages(InputSettingsNotifications settingsNotificationsSettings, Func<ArrayList<String>, SettingsChangerEnableForPackages> changerFactory) throws Exception {
        // splitToList must return a mutable list because the manual entries are appended to it.
        // When both lists are empty, the changer is still built with an empty list and
        // applySetting still runs.
        ArrayList<String> packageNames = Util.splitToList(settingsNotificationsSettings.getSettingsNotificationApps());
        packageNames.addAll(Util.splitToList(settingsNotificationsSettings.getSettingsNotificationAppsManual()));
        // The same action field controls whichever changer the factory returns.
        changerFactory.call(packageNames).applySetting(settingsNotificationsSettings.getSettingsToggleNotifications());
    }

    /**
     * The output class is always OutputSettings, whatever the input.
     */
    @Override
    public Class<?> getOuputClass(InputSettings input) {
        return OutputSettings.class;
    }
}
