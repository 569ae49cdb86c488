/*
 * Tests two parts of RootAccess: how a license answer from AutoTools changes access, and the
 * logging of root shell commands to the config system log. A listener on the default EventBus
 * counts how many LicenseConfirmedEvent posts arrive.
 */
package com.fenvolia.autotoolsroot.util;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvolia.autoapps.LicenseConfirmedEvent;
import com.fenvolia.autoapps.event.AutoAppsUnlockEvent;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RootAccessTest {
    public static class Listener {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onConfirmed(LicenseConfirmedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void onlyALicensedAnswerEnablesAccessRunsTheCallbackAndConfirms() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        final int[] runs = new int[1];
        AutoAppsUnlockEvent unknown = new AutoAppsUnlockEvent();
        // An event never set licensed leaves access off, does not run the callback and posts no
        // confirmation.
        RootAccess.applyResult(unknown, () -> runs[0]++);
        assertFalse(RootAccess.isAccessEnabled());
        AutoAppsUnlockEvent licensed = new AutoAppsUnlockEvent();
        licensed.setLicensed(true);
        RootAccess.applyResult(licensed, () -> runs[0]++);
        assertTrue(RootAccess.isAccessEnabled());
        assertEquals(1, runs[0]);
        // Only the licensed answer runs the callback and posts one confirmation.
        assertEquals(1, listener.events.size());
        // Unregistering keeps this listener from receiving events from other tests on the shared
        // default bus.
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void eachShellCommandIsLoggedBeforeAndAfterItRuns() throws Exception {
        setUpDevice(0);
        // The log file is named after the log type resource and sits in the app's files folder.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config_system_logs.log");
        ShellOutputProvider.runShellCommand("wm density 300");
        // After no_root is written, the second command throws, but it is still logged as executing
        // before it fails.
        write(new File(DEVICE, "no_root"), "");
        try {
            ShellOutputProvider.runShellCommand("wm density 200");
            fail();
        } catch (TaskerDynamicExecutionException e) {
            assertEquals("Please give AutoTools root access to use this setting", e.getMessage());
        }
        String[] lines = new String(Files.readAllBytes(log.toPath())).split("\n");
        // Three lines are expected: executing and executed for the first command, and only
        // executing for the failed one. The first line also checks the yyyy-MM-dd HH:mm:ss
        // timestamp prefix.
        assertEquals(3, lines.length);
        assertTrue(lines[0], lines[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d Shell Command: Executing Command: wm density 300"));
        assertTrue(lines[1], lines[1].endsWith("Shell Command: Executed Command: wm density 300"));
        assertTrue(lines[2], lines[2].endsWith("Shell Command: Executing Command: wm density 200"));
    }
}
