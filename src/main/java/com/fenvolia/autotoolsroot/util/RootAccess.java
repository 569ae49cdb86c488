/*
 * Static helpers around a stored access flag, the error and activity logs, and the license
 * handshake. startCommunication sends an AutoAppsUnlockEvent request through ServiceCommunicate.
 * applyResult takes an AutoAppsUnlockEvent, writes its licensed value into the same preference
 * that isAccessEnabled and isAccessDisabled read back, and signals success.
 */
package com.fenvolia.autotoolsroot.util;

import android.content.Context;

import com.fenvolia.autoapps.LicenseConfirmedEvent;
import com.fenvolia.autoapps.communiationservice.ServiceCommunicate;
import com.fenvolia.autoapps.event.AutoAppsUnlockEvent;
import com.fenvolia.autotoolsroot.R;
import com.fenvolia.common.App;
import com.fenvolia.common.Callback;
import com.fenvolia.common.Preferences;
import com.fenvolia.common.Util;
import com.fenvolia.log.ActivityLogTabs;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RootAccess {


    /**
     * Passed to Util.notifyError on each error report; nothing in this class adds entries to it.
     */
    private static HashMap<Class<?>, String> classTags = new HashMap<Class<?>, String>();

    /**
     * The context argument is unused; the result is the negation of the stored flag.
     */
    public static synchronized boolean isAccessDisabled(Context context) {
        return !isAccessEnabled();
    }

    static public Boolean isAccessEnabled() {
        return Preferences.getBoolean(App.getContext(), "blauwjcmiaij");
    }

    public static void setAccessEnabled(Boolean flag) {
        Preferences.setBoolean(App.getContext(), "blauwjcmiaij", flag);
    }

    /**
     * Reports the throwable through Util.notifyError with the launcher icon and the AutoToolsRoot
     * name.
     */
    public static void showError(Context context, Throwable t) {
        Util.notifyError(context, classTags, t, R.drawable.ic_launcher, null, "black", "AutoToolsRoot");

    }

    private static void logToActivity(Context context, String message, boolean addTime, String what) {
        ActivityLogTabs.log(context, message, addTime, R.string.config_system_logs, what);
    }

    /**
     * Adds the command text to the system logs tab with a timestamp, under the Shell Command
     * label.
     */
    public static void logShellCommand(String command) {
        logToActivity(App.getContext(), command, true, "Shell Command");
    }

    public static void startCommunication() {
        ServiceCommunicate.startCommunication(new AutoAppsUnlockEvent(), "autotools");
    }

    public static void applyResult(AutoAppsUnlockEvent result, Callback runSuccess) {
        Boolean licensed = result.getLicensed();
        // A missing licensed value counts as unlicensed, so the flag is stored as false and
        // nothing else happens.
        if (licensed == null) licensed = false;
        setAccessEnabled(licensed);
        // On success the optional callback runs first, then LicenseConfirmedEvent is posted on the
        // default EventBus.
        if (licensed) {
            if (runSuccess != null) runSuccess.run();
            EventBus.getDefault().post(new LicenseConfirmedEvent());
        }

    }


}
