package com.fenvolia.updates;

import static com.fenvolia.autotoolsroot.example.TaskerHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.example.updates.UpdateServerStandIn;
import com.fenvolia.common.JsonUtil;
import com.fenvolia.common.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that serve nothing, which is why tearDown checks it.
     */
    private UpdateServerStandIn server;

    private static String content(String action, String title, String extras) {
        return "{\"updateNotifier\": {\"updates\": [{\"version\": 2, \"action\": \"" + action + "\", \"title\": \"" + title
                + "\", \"text\": \"Update text\", \"extras\": {" + extras + "}}]}}";
    }

    @Before
    public void setUp() throws Exception {
        setUpDevice(0);
    }

    @After
    public void tearDown() {
        // Shuts the HTTPS listener after each test that started one.
        if (server != null) server.stop();
    }

    private AppUpdateChecker fetch() throws Exception {
        // fetchUpdate is private and static, so it is reached by reflection and invoked with a
        // null target. It returns null when the content can't be fetched or parsed.
        Method fetchUpdate = AppUpdateChecker.class.getDeclaredMethod("fetchUpdate", Context.class);
        fetchUpdate.setAccessible(true);
        return (AppUpdateChecker) fetchUpdate.invoke(null, app);
    }

    @Test
    public void theStartOnlyStoresTheTimeOfTheFirstCheck() {
        // A stored time under 60 seconds old can only come from the setUp of this test. The -1
        // default below shows that no version was recorded yet.
        assertTrue(System.currentTimeMillis() - Preferences.getTime(app, "showAppUpdates").toMillis(false) < 60000);
        assertEquals(-1, Preferences.getInt(app, "/version", -1));
    }

    @Test
    public void aNewerVersionIsShownAsANotification() throws Exception {
        // The served version "2" matches the version 2 inside the content.
        server = serveUpdate("2", content("urlnotification", "Version 2", "\"url\": \"https://updates.example/notes\""));
        checkForUpdates();
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        assertEquals("Version 2", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Update text", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("https://updates.example/notes", shadowOf(notifications.get(0).contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void aVersionThatIsNotNewerReusesTheSavedContent() throws Exception {
        // The first fetch stores "Saved". The served file then changes to "Served", and the
        // notifications from the first fetch are cancelled. The second fetch sees no newer version
        // and shows the stored content, so the title stays "Saved".
        server = serveUpdate("2", content("urlnotification", "Saved", "\"url\": \"https://updates.example/notes\""));
        fetch();
        write(new File(DEVICE, "updates/" + app.getPackageName() + "/content"), content("urlnotification", "Served", "\"url\": \"https://updates.example/notes\""));
        app.getSystemService(android.app.NotificationManager.class).cancelAll();
        fetch().showUpdate(app);
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        assertEquals("Saved", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void malformedContentGivesNothing() throws Exception {
        // The JSON is cut off after the opening bracket.
        server = serveUpdate("2", "{\"updateNotifier\": [");
        assertNull(fetch());
        assertEquals(0, notifications().size());
    }

    @Test
    public void contentThatFailedToDownloadIsFetchedOnTheNextCheck() throws Exception {
        server = serveUpdate("2", content("urlnotification", "Version 2", "\"url\": \"https://updates.example/notes\""));
        File served = new File(DEVICE, "updates/" + app.getPackageName() + "/content");
        assertTrue(served.renameTo(new File(DEVICE, "content")));
        assertNull(fetch());
        assertTrue(new File(DEVICE, "content").renameTo(served));
        fetch();
        assertEquals("Version 2", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void activityNotificationsOpenTheActivityAndUnknownActionsAreIgnored() throws Exception {
        NotificationActionMap actions = new NotificationActionMap();
        UpdateNotifier.Update update = JsonUtil.getInstance().fromJson("{\"title\": \"News\", \"extras\": {\"activity\": \"com.fenvolia.autotoolsroot.activity.ActivityConfigSettings\", \"fragment\": \"about\"}}", UpdateNotifier.Update.class);
        // An action name with no mapping posts nothing. The "activitynotification" action opens
        // the named activity and passes the "fragment" extra along.
        actions.runAction(new ActionRequest("nosuchnotification", app, update));
        assertEquals(0, notifications().size());
        actions.runAction(new ActionRequest("activitynotification", app, update));
        Intent opened = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals("com.fenvolia.autotoolsroot.activity.ActivityConfigSettings", opened.getComponent().getClassName());
        assertEquals("about", opened.getStringExtra("com.example.common.EXTRA_ACTIVITY_FRAGMENT"));
    }
}
