/*
 * Tests the settings action from end to end on a device with AutoTools 101. Values are chosen on
 * the config screen and turned into a blurb and a bundle; the bundle is then fired and its effects
 * are read back from files under DEVICE. Bundle keys are field paths such as
 * "settingsScreen.settingsDisplayDensity", with a leading dot for top-level fields, and select
 * choices are stored as the string of their index. Failures are read from the error notification
 * that firing leaves behind.
 */
package com.fenvolia.autotoolsroot.settings;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.autotoolsroot.activity.ActivityConfigSettings;
import com.fenvolia.autotoolsroot.intent.IntentSettings;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.ServiceLongRunningTaskerAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsActionTest {
    @Before
    public void setUp() throws Exception {
        setUpDevice(101);
    }

    /**
     * Reads a file the test device wrote, trimmed so the trailing newline does not matter.
     */
    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(DEVICE, path).toPath())).trim();
    }

    static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentTaskerPlugin.KEY_PLUGIN_TYPE, IntentSettings.class.getName());
        // Takes the arguments as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return bundle;
    }

    /**
     * Fires the action and returns the text of the error notification, or null when it succeeded.
     */
    static String fireForError(Bundle bundle) throws Exception {
        Intent completion = fire(bundle);
        // On success no notification is read. Any other code takes the first posted notification
        // and checks that it carries the app's title.
        if (completion.getIntExtra(ServiceLongRunningTaskerAction.EXTRA_RESULT_CODE, 0) == -1) return null;
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("AutoToolsRoot", notification.extras.getString(Notification.EXTRA_TITLE));
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void configuredOnScreenFiredAndReadBack() throws Exception {
        Activity screen = edit(ActivityConfigSettings.class, ACTION_EDIT_SETTING, null).get();
        // Index 1 of the airplane mode choices shows as Enable in the blurb, and index 2 of the
        // notification toggle shows as Disable.
        select(screen, ".settingsAirplaneMode", 1);
        type(screen, "settingsScreen.settingsDisplayDensity", "420");
        type(screen, "settingsScreen.settingsAdaptiveBrightnessLevel", "75");
        check(screen, "settingsApps.settingsNotificationApps", "com.example.app");
        select(screen, "settingsApps.settingsToggleNotifications", 2);
        type(screen, "settingsCustom.customSettingName", "example_setting");
        select(screen, "settingsCustom.customSection", 1);
        select(screen, "settingsCustom.customDataType", 1);
        type(screen, "settingsCustom.customValue", "hello");
        check(screen, ".settingsRead", "airplane_mode_on", "screen_auto_brightness_adj");
        Intent result = result(screen);
        // The blurb lists top-level values first, then each group's heading followed by its
        // fields, all joined by newlines.
        assertEquals("Airplane Mode: Enable\nScreen\nDisplay Density: 420\nAdaptive Brightness Level: 75\n"
                        + "Enable or Disable Apps\nApps: com.example.app\nAction: Disable\n"
                        + "Custom Setting\nCustom Setting Name: example_setting\nCustom Setting Section: Secure\n"
                        + "Custom Setting Data Type: String\nCustom Setting Value: hello\n"
                        + "Read Settings: airplane_mode_on,screen_auto_brightness_adj",
                result.getStringExtra(IntentTaskerPlugin.EXTRA_BLURB));

        Intent completion = fire(result.getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE));
        assertEquals(-1, completion.getIntExtra(ServiceLongRunningTaskerAction.EXTRA_RESULT_CODE, 0));
        Bundle variables = completion.getBundleExtra(ServiceLongRunningTaskerAction.EXTRA_VARIABLES);
        // Only the settings picked for reading become variables, each named %atr_ followed by the
        // setting name.
        assertEquals(2, variables.size());
        assertEquals("1", variables.getString("%atr_airplane_mode_on"));
        // The variable gives the level on its 0 to 100 scale as 75.0, while the stored setting
        // uses -1 to 1: 75 / 50 - 1 = 0.5.
        assertEquals("75.0", variables.getString("%atr_screen_auto_brightness_adj"));
        assertEquals("420", read("settings/secure/display_density_forced"));
        // The density lands both in the secure setting and in the device's record of the wm
        // command.
        assertEquals("420", read("wm_density"));
        assertEquals("0.5", read("settings/system/screen_auto_brightness_adj"));
        assertEquals("disabled", read("apps/com.example.app"));
        assertEquals("hello", read("settings/secure/example_setting"));
        // Turning airplane mode on also sends the AIRPLANE_MODE broadcast with state true; the
        // leading command word is stripped before comparing.
        assertEquals("-a android.intent.action.AIRPLANE_MODE --ez state true", read("broadcasts").replaceFirst("^broadcast ", ""));
    }

    @Test
    public void editingAgainShowsTheKeptValuesAndReturnsThemUnchanged() {
        // The keys mix top-level and grouped fields, including a group the first test does not
        // touch, to show that values pass through the screen unchanged.
        Bundle kept = bundle(".settingsAirplaneMode", "3", "settingsScreen.settingsDisplayDensity", "300",
                "settingsNotifications.settingsNotificationApps", "com.example.app", ".settingsRead", "display_density_forced");
        Bundle returned = result(edit(ActivityConfigSettings.class, ACTION_EDIT_SETTING, kept).get()).getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE);
        // Every kept key must come back with the same value, and editing the returned bundle a
        // second time must change nothing either.
        for (String key : kept.keySet()) assertEquals(key, kept.getString(key), returned.getString(key));
        Bundle again = result(edit(ActivityConfigSettings.class, ACTION_EDIT_SETTING, returned).get()).getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE);
        for (String key : returned.keySet()) assertEquals(key, returned.getString(key), again.getString(key));
    }

    @Test
    public void eachFailureEndsInItsOwnErrorNotification() throws Exception {
        // When the package list is typed in by hand, a missing package is reported by its name.
        assertEquals("Can't toggle notifications: app with package name com.example.missing doesn't exist.",
                fireForError(bundle("settingsAllowInBackground.settingsNotificationAppsManual", "com.example.missing", "settingsAllowInBackground.settingsToggleNotifications", "1")));
        // A custom setting whose name is not on the device fails with this text.
        assertEquals("Setting doesn't exist",
                fireForError(bundle("settingsCustom.customSection", "0", "settingsCustom.customSettingName", "missing", "settingsCustom.customDataType", "4", "settingsCustom.customValue", "3")));
        // no_root is written last so that the two earlier cases still run with root.
        write(new File(DEVICE, "no_root"), "");
        assertEquals("This setting needs root access", fireForError(bundle(".settingsAirplaneMode", "1")));
    }
}
