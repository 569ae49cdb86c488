package com.fenvolia.autotoolsroot.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.autotools.UnlockReceiver;
import com.example.updates.UpdateServerStandIn;
import com.fenvolia.autoapps.communiationservice.ServiceCommunicate;
import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.broadcastreceiver.BroadcastReceiverFire;
import com.fenvolia.autotoolsroot.broadcastreceiver.BroadcastReceiverQuery;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.ServiceLongRunningTaskerAction;
import com.fenvolia.systemicons.SystemIcon;
import com.fenvolia.systemicons.SystemIconPreference;
import com.fenvolia.updates.AppUpdateChecker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Plays Tasker, the host, and the device around the app: Android itself is Robolectric, the
 * device's tools are the scripts of stubs/device (state under DEVICE_STATE), and AutoTools is its
 * stand-in. Tasker opens a config screen with EDIT, keeps the bundle it returns, fires the action or
 * queries the condition, and waits for the action's completion intent.
 */
public class TaskerHost {
    public static final String ACTION_EDIT_SETTING = "com.twofortyfouram.locale.intent.action.EDIT_SETTING";
    public static final String ACTION_FIRE_SETTING = "com.twofortyfouram.locale.intent.action.FIRE_SETTING";
    public static final String ACTION_EDIT_CONDITION = "com.twofortyfouram.locale.intent.action.EDIT_CONDITION";
    public static final String ACTION_QUERY_CONDITION = "com.twofortyfouram.locale.intent.action.QUERY_CONDITION";
    private static final String ACTION_COMPLETE = "com.fenvolia.autotoolsroot.example.COMPLETE";

    public static final File DEVICE = new File(System.getenv("DEVICE_STATE"));

    /**
     * A new device with root, an app com.example.app and AutoTools of the given version code (none
     * when 0), whose stand-in answers unlock requests.
     */
    public static void setUpDevice(int autoToolsVersionCode) throws IOException {
        delete(DEVICE);
        new File(DEVICE, "apps").mkdirs();
        installApp("com.example.app", 1);
        if (autoToolsVersionCode > 0) installApp("com.example.autotools", autoToolsVersionCode);
        RuntimeEnvironment.getApplication().registerReceiver(new UnlockReceiver(), new IntentFilter(ServiceCommunicate.ACTION_UNLOCK), Context.RECEIVER_EXPORTED);
    }

    public static void installApp(String packageName, int versionCode) throws IOException {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionCode = versionCode;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.uid = 10000 + Math.abs(packageName.hashCode() % 10000);
        packageInfo.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        write(new File(DEVICE, "apps/" + packageName), "enabled");
    }

    public static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text + "\n");
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /**
     * Opens a config screen as Tasker does, with the bundle kept from an earlier edit, if any.
     */
    public static <T extends Activity> ActivityController<T> edit(Class<T> screen, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) intent.putExtra(IntentTaskerPlugin.EXTRA_BUNDLE, bundle);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /**
     * Leaves the screen as the user does and returns what it gives Tasker.
     */
    public static Intent result(Activity activity) {
        activity.finish();
        return shadowOf(activity).getResultCode() == Activity.RESULT_OK ? shadowOf(activity).getResultIntent() : null;
    }

    public static void type(Activity activity, String key, String text) {
        ((EditText) activity.getWindow().getDecorView().findViewWithTag(key)).setText(text);
    }

    public static void select(Activity activity, String key, int position) {
        ((Spinner) activity.getWindow().getDecorView().findViewWithTag(key)).setSelection(position);
    }

    public static void check(Activity activity, String key, String... values) {
        LinearLayout choices = activity.getWindow().getDecorView().findViewWithTag(key);
        for (int i = 0; i < choices.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) choices.getChildAt(i);
            checkBox.setChecked(Arrays.asList(values).contains(checkBox.getTag()));
        }
    }

    /**
     * Fires the action, lets the service that it starts run, and returns the completion intent
     * (RESULT_CODE and VARIABLES), or null when no service was started.
     */
    @SuppressWarnings("unchecked")
    public static Intent fire(Bundle bundle) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] completion = new Intent[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completion[0] = intent;
            }
        }, new IntentFilter(ACTION_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent(ACTION_FIRE_SETTING).setClass(app, BroadcastReceiverFire.class)
                .putExtra(IntentTaskerPlugin.EXTRA_BUNDLE, bundle)
                .putExtra(ServiceLongRunningTaskerAction.EXTRA_COMPLETION_INTENT, new Intent(ACTION_COMPLETE).setPackage(app.getPackageName()).toUri(Intent.URI_INTENT_SCHEME)));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) return null;
        Robolectric.buildService((Class<Service>) Class.forName(started.getComponent().getClassName()), started).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 60000; completion[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        return completion[0];
    }

    /**
     * Queries the condition and returns the receiver's result code.
     */
    public static int query(Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        final int[] resultCode = new int[1];
        app.sendOrderedBroadcast(new Intent(ACTION_QUERY_CONDITION).setClass(app, BroadcastReceiverQuery.class).putExtra(IntentTaskerPlugin.EXTRA_BUNDLE, bundle), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                resultCode[0] = getResultCode();
            }
        }, null, 0, null, null);
        idle();
        return resultCode[0];
    }

    /**
     * Starts the update server stand-in on this machine, serving the given version and content for
     * this app, and lets the days pass that the update check waits for.
     */
    public static UpdateServerStandIn serveUpdate(String version, String content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(DEVICE, "updates");
        write(new File(folder, app.getPackageName() + "/version"), version);
        write(new File(folder, app.getPackageName() + "/content"), content);
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putLong("showAppUpdates", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
        return new UpdateServerStandIn(folder, 443);
    }

    /**
     * Runs the app's update check and waits for the thread that it starts.
     */
    public static void checkForUpdates() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        AppUpdateChecker.checkForUpdates(RuntimeEnvironment.getApplication());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) thread.join(30000);
        }
    }

    public static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * A screen of another app's settings that holds the system icon picker.
     */
    @SuppressWarnings("deprecation")
    public static class IconPreferencesActivity extends PreferenceActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.system_icon_preferences);
        }
    }

    /**
     * Opens a preference screen that holds the system icon picker, opens its dialog and taps the
     * row of the named icon; the dialog is left open when no row has that name.
     */
    @SuppressWarnings("deprecation")
    public static SystemIconPreference pickIcon(String iconName) {
        PreferenceActivity activity = Robolectric.buildActivity(IconPreferencesActivity.class).setup().get();
        activity.getPreferenceScreen().onItemClick(null, null, 0, 0);
        SystemIconPreference preference = (SystemIconPreference) activity.findPreference("icon");
        ListView list = preference.getDialog().findViewById(R.id.listViewSystemIcons);
        for (int i = 0; i < list.getCount(); i++) {
            if (iconName.equals(((SystemIcon) list.getItemAtPosition(i)).getIconName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle();
        return preference;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
