/*
 * Drives the app's Tasker entry points end to end under Robolectric and prints what comes back.
 * Before each test the device state is wiped and rebuilt. A test opens a config screen with edit,
 * fills its views by tag, and takes the result intent when the screen is left. It then prints the
 * blurb, the relevant variables and the bundle, and either fires the bundle and prints the
 * completion intent or queries it as a condition. The update and icon tests instead run the app's
 * update check against a server on this machine, or pick icons in the system icon preference.
 */
package com.fenvolia.autotoolsroot.example;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.autotoolsroot.activity.ActivityConfigEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.activity.ActivityConfigSettings;
import com.fenvolia.autotoolsroot.activity.ActivityConfigSystemActions;
import com.fenvolia.autotoolsroot.activity.ConditionConfigActivity;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.ServiceLongRunningTaskerAction;
import com.fenvolia.common.tasker.dynamic.ActivityConfigDynamic;
import com.example.updates.UpdateServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The app's start: Tasker's part, played for each job, with what comes back printed.
 * Run it with: mvn -q test -Dtest=TaskerExample
 */
@RunWith(RobolectricTestRunner.class)
public class TaskerExample {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from a freshly wiped device with
        // com.example.app and AutoTools at version code 101 installed.
        setUpDevice(101);
    }

    @Test
    public void settingsAction() throws Exception {
        // edit idles the main looper after setup, so the screen's views exist before the fields
        // are set; no saved bundle is passed, as for a new action.
        Activity screen = edit(ActivityConfigSettings.class, ACTION_EDIT_SETTING, null).get();
        select(screen, ".settingsAirplaneMode", 1);
        type(screen, "settingsScreen.settingsDisplayDensity", "420");
        type(screen, "settingsScreen.settingsAdaptiveBrightnessLevel", "75");
        check(screen, "settingsNotifications.settingsNotificationApps", "com.example.app");
        select(screen, "settingsNotifications.settingsToggleNotifications", 2);
        type(screen, "settingsCustom.customSettingName", "example_setting");
        select(screen, "settingsCustom.customSection", 2);
        select(screen, "settingsCustom.customDataType", 1);
        type(screen, "settingsCustom.customValue", "hello");
        // check ticks only the boxes whose tags are listed and unticks every other box in that
        // group.
        check(screen, ".settingsRead", "airplane_mode_on", "display_density_forced", "screen_auto_brightness_adj");
        // Each call feeds the next: the result intent's bundle is printed, then fired as Tasker
        // would, and the completion's result code and variables are printed.
        printFired(fire(printResult(result(screen))));
    }

    @Test
    public void enableSecureSettingsAction() throws Exception {
        // The screen has no fields, so its result is taken as soon as it is set up.
        printFired(fire(printResult(result(edit(ActivityConfigEnableSecureSettingsAutoTools.class, ACTION_EDIT_SETTING, null).get()))));
    }

    @Test
    public void systemActionsAction() throws Exception {
        printFired(fire(printResult(result(edit(ActivityConfigSystemActions.class, ACTION_EDIT_SETTING, null).get()))));
    }

    @Test
    public void condition() {
        // The screen sets its result and finishes inside onCreate, so result only reads what it
        // already set.
        Bundle bundle = printResult(result(edit(ConditionConfigActivity.class, ACTION_EDIT_CONDITION, null).get()));
        System.out.println("Queried: result code " + query(bundle) + " (16 satisfied)");
    }

    @Test
    public void updateCheck() throws Exception {
        // Also backdates the stored update time by four days, so the check does not wait, and
        // serves version 2 with one URL notification.
        UpdateServerStandIn server = serveUpdate("2", "{\"updateNotifier\": {\"updates\": [{\"version\": 2, \"action\": \"urlnotification\","
                + " \"title\": \"AutoTools Root 2\", \"text\": \"Update for new settings\", \"extras\": {\"url\": \"https://updates.example/notes\"}}]}}");
        try {
            // Returns only after joining each thread the check started, for up to 30 seconds each,
            // so the notifications are posted before the loop below reads them.
            checkForUpdates();
            for (Notification notification : notifications()) {
                System.out.println("\n== updateCheck\nNotification: " + notification.extras.getString(Notification.EXTRA_TITLE) + " / " + notification.extras.getString(Notification.EXTRA_TEXT)
                        + " / opens " + shadowOf(notification.contentIntent).getSavedIntent().getDataString());
            }
        } finally {
            // Stops the server even when the check throws, so the port is free for the next run.
            server.stop();
        }
    }

    @Test
    public void systemIconPicker() {
        // Each pickIcon call builds a fresh screen and taps the named row, so the two summaries
        // show the preference after each pick.
        System.out.println("\n== systemIconPicker\nPicked: " + pickIcon("ic_dialog_alert").getSummary() + "; then: " + pickIcon("ic_menu_camera").getSummary());
    }

    /**
     * Expects the intent that result gave, which exists only when the screen finished with
     * RESULT_OK.
     */
    static Bundle printResult(Intent result) {
        // Index 2 of the stack trace is the caller of printResult, so this must be called directly
        // from the test method for its name to be printed.
        System.out.println("\n== " + Thread.currentThread().getStackTrace()[2].getMethodName() + "\nBlurb:\n" + result.getStringExtra(IntentTaskerPlugin.EXTRA_BLURB));
        // Newlines inside an entry become " / " so the whole list stays on one line.
        System.out.println("Relevant variables: " + Arrays.toString(result.getStringArrayExtra(ActivityConfigDynamic.EXTRA_RELEVANT_VARIABLES)).replace("\n", " / "));
        Bundle bundle = result.getBundleExtra(IntentTaskerPlugin.EXTRA_BUNDLE);
        for (String key : bundle.keySet()) System.out.println("  bundle " + key + " = " + bundle.get(key));
        return bundle;
    }

    static void printFired(Intent completion) {
        // A completion without a result code prints 0.
        System.out.println("Fired: result code " + completion.getIntExtra(ServiceLongRunningTaskerAction.EXTRA_RESULT_CODE, 0));
        Bundle variables = completion.getBundleExtra(ServiceLongRunningTaskerAction.EXTRA_VARIABLES);
        // Every value is read as a string.
        for (String key : variables.keySet()) System.out.println("  " + key + " = " + variables.getString(key));
    }
}
