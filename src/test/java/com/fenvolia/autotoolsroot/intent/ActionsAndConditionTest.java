/*
 * Drives each action and the condition of the plugin the way a Tasker host would. Each test opens
 * a config screen, takes the bundle from its result, and then fires or queries that bundle on a
 * device with AutoTools version 101. Actions are checked for their blurb, their completion intent
 * and what they leave on the device. The condition is checked for its query codes, and the factory
 * for the plugin class that each bundle's type key selects.
 */
package com.fenvolia.autotoolsroot.intent;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.autotoolsroot.activity.ActivityConfigEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.activity.ActivityConfigSystemActions;
import com.fenvolia.autotoolsroot.activity.ConditionConfigActivity;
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
public class ActionsAndConditionTest {
    @Before
    public void setUp() throws Exception {
        setUpDevice(101);
    }

    /**
     * Builds a bundle with only the plugin type key, which is all the factory and the query need
     * to tell plugin kinds apart.
     */
    private static Bundle bundleOf(Class<?> type) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentTaskerPlugin.KEY_PLUGIN_TYPE, type.getName());
        return bundle;
    }

    private static void assertEndedWithNoVariables(Intent completion) {
        // Result code -1, the value of Activity.RESULT_OK, marks success; the default 0 makes a
        // missing extra fail the check.
        assertEquals(-1, completion.getIntExtra(ServiceLongRunningTaskerAction.EXTRA_RESULT_CODE, 0));
        assertTrue(completion.getBundleExtra(ServiceLongRunningTaskerAction.EXTRA_VARIABLES).isEmpty());
    }

    @Test
    public void enableSecureSettingsGrantsThePermissionToAutoTools() throws Exception {
        Intent result = result(edit(ActivityConfigEnableSecureSettingsAutoTools.class, ACTION_EDIT_SETTING, null).get());
        assertEquals("No configuration needed.\n\nSimply run this action to grant AutoTools the Secure Settings permission",
                result.getStringExtra(IntentTaskerPlugin.EXTRA_BLURB));
        assertEndedWithNoVariables(fire(result.getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE)));
        // The test device records each granted permission in a file named after the package that
        // received it.
        assertEquals("android.permission.WRITE_SECURE_SETTINGS",
                new String(Files.readAllBytes(new File(DEVICE, "granted/com.example.autotools").toPath())).trim());
    }

    @Test
    public void systemActionsRunsAndEndsWithNoVariables() throws Exception {
        Bundle bundle = result(edit(ActivityConfigSystemActions.class, ACTION_EDIT_SETTING, null).get()).getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE);
        assertEndedWithNoVariables(fire(bundle));
    }

    @Test
    public void conditionIsSatisfiedAndOtherBundlesAreUnknown() {
        Bundle bundle = result(edit(ConditionConfigActivity.class, ACTION_EDIT_CONDITION, null).get()).getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE);
        // 16 and 18 are Tasker's condition codes for satisfied and unknown; a bundle typed as
        // another plugin gets unknown.
        assertEquals(16, query(bundle));
        assertEquals(18, query(bundleOf(IntentSettings.class)));
    }

    @Test
    public void theFactoryBuildsThePluginThatTheBundleNames() throws Exception {
        IntentTaskerActionPluginFactory factory = new IntentTaskerActionPluginFactory(RuntimeEnvironment.getApplication());
        for (Class<?> type : new Class<?>[]{IntentSettings.class, IntentEnableSecureSettingsAutoTools.class, IntentSystemActions.class}) {
            Intent intent = new Intent().putExtra(IntentTaskerPlugin.EXTRA_BUNDLE, bundleOf(type));
            assertEquals(type, factory.createActionPluginForIntent(intent).getClass());
        }
        // A condition bundle and an intent with no bundle both give no action plugin, and firing a
        // condition bundle gives no completion intent.
        assertNull(factory.createActionPluginForIntent(new Intent().putExtra(IntentTaskerPlugin.EXTRA_BUNDLE, bundleOf(IntentCondition.class))));
        assertNull(factory.createActionPluginForIntent(new Intent()));
        assertNull(fire(bundleOf(IntentCondition.class)));
    }
}
