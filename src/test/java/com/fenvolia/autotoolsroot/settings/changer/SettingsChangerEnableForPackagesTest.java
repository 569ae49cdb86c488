/*
 * Tests the per-package changers that enable apps, their notifications and their running in
 * background, on a device with two apps installed. The state "1" enables, "2" disables and "3"
 * toggles. Effects are read from files that the device writes for each package.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsChangerEnableForPackagesTest {
    @Before
    public void setUp() throws Exception {
        setUpDevice(0);
        // Installing com.example.other gives the comma lists a second real package.
        installApp("com.example.other", 1);
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(DEVICE, path).toPath())).trim();
    }

    @Test
    public void appsAreDisabledEnabledAndToggledEach() throws Exception {
        // A comma list applies to each package, so "2" disables both apps.
        new SettingsChangerEnableApps("com.example.app,com.example.other").applySetting("2");
        assertEquals("disabled", read("apps/com.example.app"));
        // getSettingString gives one 0 per package, joined by commas, for the disabled state; a
        // space after a comma is accepted.
        assertEquals("0,0", new SettingsChangerEnableApps("com.example.app, com.example.other").getSettingString());
        new SettingsChangerEnableApps("com.example.app").applySetting("1");
        // Toggle flips each app from its own state: app was just enabled and becomes disabled,
        // while other was disabled and becomes enabled.
        new SettingsChangerEnableApps("com.example.app,com.example.other").applySetting("3");
        assertEquals("disabled", read("apps/com.example.app"));
        assertEquals("enabled", read("apps/com.example.other"));
    }

    @Test
    public void notificationsAreToggledFromTheirCurrentState() throws Exception {
        // Notifications start on, so the first toggle writes 0 and the second writes 1 again.
        new SettingsChangerEnableNotifications("com.example.app").applySetting("3");
        assertEquals("0", read("notifications/com.example.app"));
        assertEquals("0", new SettingsChangerEnableNotifications("com.example.app").getSettingString());
        new SettingsChangerEnableNotifications("com.example.app").applySetting("3");
        assertEquals("1", read("notifications/com.example.app"));
    }

    @Test
    public void runningInBackgroundIsIgnoredThenAllowed() throws Exception {
        new SettingsChangerEnableBackground("com.example.app").applySetting("2");
        assertEquals("ignore", read("appops/com.example.app.RUN_IN_BACKGROUND"));
        assertEquals("0", new SettingsChangerEnableBackground("com.example.app").getSettingString());
        new SettingsChangerEnableBackground("com.example.app").applySetting("3");
        assertEquals("allow", read("appops/com.example.app.RUN_IN_BACKGROUND"));
    }

    @Test
    public void dontChangeAndUnknownStatesRunNothing() throws Exception {
        // "0" means don't change, and "4" and "x" are not known states; none of them runs a
        // command, so no appops folder appears.
        for (String state : new String[]{"0", "4", "x"}) {
            new SettingsChangerEnableBackground("com.example.app").applySetting(state);
        }
        assertFalse(new File(DEVICE, "appops").exists());
    }
}
