/*
 * Tests the rules a custom root setting changer keeps while writing "system/rule" on the test
 * device. Empty and don't-change values write nothing, values are written by their type, Toggle
 * flips the stored value, and API limits refuse before anything is written. The last test covers
 * the adaptive brightness changer, which converts between a 0 to 100 level and the stored -1 to 1
 * value.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;
import com.fenvolia.settingschanger.base.SettingsChanger;
import com.fenvolia.settingschanger.base.SettingsChanger.SettingType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsChangerRulesTest {
    private final File setting = new File(DEVICE, "settings/system/rule");

    @Before
    public void setUp() throws Exception {
        setUpDevice(0);
    }

    private String stored() throws Exception {
        return new String(Files.readAllBytes(setting.toPath())).trim();
    }

    private SettingsChangerRootCustom changer(SettingType type) {
        return new SettingsChangerRootCustom("system", "rule", type);
    }

    @Test
    public void emptyAndDontChangeValuesWriteNothing() throws Exception {
        // A null value, an empty value and the don't-change value must all leave the setting file
        // absent.
        changer(SettingType.Int).applySetting(null);
        changer(SettingType.Int).applySetting("");
        changer(SettingType.Int).applySetting(SettingsChanger.DONT_CHANGE_VALUE);
        assertFalse(setting.exists());
    }

    @Test
    public void valuesAreWrittenAsTheirType() throws Exception {
        changer(SettingType.Int).applySetting("12");
        assertEquals("12", stored());
        // 5000000000 is above Integer.MAX_VALUE, so it fits only as the Long type.
        changer(SettingType.Long).applySetting("5000000000");
        assertEquals("5000000000", stored());
        changer(SettingType.Float).applySetting("1.5");
        assertEquals("1.5", stored());
        assertEquals("1.5", changer(SettingType.Float).getSettingValue());
        // The apostrophe and the space must reach the stored value unchanged.
        changer(SettingType.String).applySetting("Tom's phone");
        assertEquals("Tom's phone", stored());
    }

    @Test
    public void toggleTurnsZeroOnAndAnyOtherValueOff() throws Exception {
        // Each row holds the stored value, the applied state and the expected value. "3" toggles,
        // and any non-zero stored value counts as on, so 2 becomes 0. "Enable" works by name like
        // "1", "2" disables, and "0" and the unknown "9" leave the value as it was.
        String[][] cases = {{"0", "3", "1"}, {"2", "3", "0"}, {"0", "Enable", "1"}, {"1", "2", "0"}, {"1", "0", "1"}, {"0", "9", "0"}};
        for (String[] c : cases) {
            write(setting, c[0]);
            changer(SettingType.Toggle).applySetting(c[1]);
            assertEquals(c[0] + " then " + c[1], c[2], stored());
        }
    }

    @Test
    public void apiLimitsRefuseBeforeAnythingIsWritten() throws Exception {
        // Anonymous subclasses move the limits: a minimum of 99 is above the device's level, and a
        // maximum of 20 is below it.
        SettingsChangerRootCustom tooNew = new SettingsChangerRootCustom("system", "rule", SettingType.Int) {
            @Override
            public int getMinApi() {
                return 99;
            }
        };
        SettingsChangerRootCustom tooOld = new SettingsChangerRootCustom("system", "rule", SettingType.Int) {
            @Override
            public Integer getMaxApi() {
                return 20;
            }
        };
        assertRefused(tooNew, "Your phone needs Android API 99 or above for this setting");
        assertRefused(tooOld, "Your Android version doesn't support this setting; it works up to API 20");
        // Neither refusal may create the setting file.
        assertFalse(setting.exists());
    }

    /**
     * Fails unless applySetting throws TaskerDynamicExecutionException with exactly this message.
     */
    private void assertRefused(SettingsChanger changer, String message) throws Exception {
        try {
            changer.applySetting("1");
            fail();
        } catch (TaskerDynamicExecutionException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void brightnessLevelIsConvertedBothWaysAndClamped() throws Exception {
        File brightness = new File(DEVICE, "settings/system/screen_auto_brightness_adj");
        SettingsChangerSystemAdaptiveBrightnessLevel changer = new SettingsChangerSystemAdaptiveBrightnessLevel();
        // Level 0 maps to -1.0, and 150 is clamped to 1.0, the same value as level 100.
        changer.applySetting("0");
        assertEquals("-1.0", new String(Files.readAllBytes(brightness.toPath())).trim());
        changer.applySetting("150");
        assertEquals("1.0", new String(Files.readAllBytes(brightness.toPath())).trim());
        write(brightness, "-3");
        // Reading back maps -3, which is below -1, to level 0.0, and maps 0 to the middle level
        // 50.0.
        assertEquals("0.0", changer.getSettingValue());
        write(brightness, "0");
        assertEquals("50.0", changer.getSettingValue());
    }
}
