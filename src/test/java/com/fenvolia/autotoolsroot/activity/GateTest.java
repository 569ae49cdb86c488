/*
 * Checks the gate in front of ActivityConfigSystemActions. Each test sets up a device through
 * TaskerHost, opens the screen for editing a setting, and then reads the dialog it shows, its
 * result and the default shared preferences. Without root, or without a new enough AutoTools, a
 * dialog appears and its positive button cancels and finishes the screen. With AutoTools version
 * 101 and root, no dialog appears and the key blauwjcmiaij is stored.
 */
package com.fenvolia.autotoolsroot.activity;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenvolia.autotoolsroot.util.RootAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GateTest {
    /**
     * Opens the screen the way the host does for editing a setting, with no saved bundle.
     */
    private static Activity open() {
        return edit(ActivityConfigSystemActions.class, ACTION_EDIT_SETTING, null).get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Reads the same file that default shared preferences use, named after the package followed by
     * "_preferences".
     */
    private static SharedPreferences preferences() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void withoutRootTheDialogCancelsAndCloses() throws Exception {
        setUpDevice(101);
        // Version 101 passes the AutoTools check, so the empty no_root file is the only reason
        // this run fails.
        write(new File(DEVICE, "no_root"), "");
        Activity screen = open();
        assertEquals("Root Needed", shadowOf(dialog()).getTitle());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Because the user cancels before the license check, the key is never stored.
        assertFalse(preferences().contains("blauwjcmiaij"));
    }

    @Test
    public void missingOrOldAutoToolsOpensItsStorePageAndCloses() throws Exception {
        // Version 0 and version 100 each get their own dialog title, but both lead to the same
        // store link.
        int[] versionCodes = {0, 100};
        String[] titles = {"AutoTools Needed", "Latest AutoTools Needed"};
        for (int i = 0; i < versionCodes.length; i++) {
            setUpDevice(versionCodes[i]);
            Activity screen = open();
            assertEquals(titles[i], shadowOf(dialog()).getTitle());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("market://details?id=com.example.autotools", shadowOf(screen).getNextStartedActivity().getDataString());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void autoToolsAnswersNotLicensedSoAccessStaysDisabled() throws Exception {
        setUpDevice(101);
        Activity screen = open();
        // With version 101 and root, no dialog appears. The key is stored, and access stays
        // disabled because AutoTools does not answer licensed.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(preferences().contains("blauwjcmiaij"));
        assertTrue(RootAccess.isAccessDisabled(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void enabledAccessWithoutAutoToolsStaysEnabled() throws Exception {
        setUpDevice(0);
        // Access that is already enabled skips the AutoTools check, so even version 0 shows no
        // dialog and leaves access on.
        RootAccess.setAccessEnabled(true);
        open();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(RootAccess.isAccessEnabled());
    }
}
