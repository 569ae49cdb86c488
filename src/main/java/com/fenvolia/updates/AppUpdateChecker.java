/*
 * Checks a remote service for app update notes no more often than a stored timer allows and hands
 * the result to an UpdateNotifier. A background thread fetches a version number, downloads new
 * content only when that number exceeds the saved one, parses the content into an
 * AppUpdateChecker, and saves both content and version in preferences. The parsed instance carries
 * the notifier, and its show methods do nothing when the content gave none.
 */
package com.fenvolia.updates;

import android.content.Context;

import com.google.gson.stream.MalformedJsonException;
import com.fenvolia.common.JsonUtil;
import com.fenvolia.common.Preferences;
import com.fenvolia.common.Util;
import com.fenvolia.common.action.Action;
import com.fenvolia.common.web.HttpRequest;

public class AppUpdateChecker {
    /**
     * Set only when fetchUpdate parses JSON content into this class; nothing else here assigns it.
     */
    private UpdateNotifier updateNotifier;

    public void showUpdate(Context context) {
        if (updateNotifier == null) return;
        // Reads the saved version at call time, which after fetchUpdate is the version it just
        // stored when that was newer.
        updateNotifier.showUpdate(context, getSavedVersion(context));
    }
    public void showUpdateVersion(Context context, int versionFrom) {
        if (updateNotifier == null) return;
        updateNotifier.showUpdateFrom(context, versionFrom);
    }

    private static void checkAsync(final Context context, final Action<AppUpdateChecker> callback) {
        new Thread() {
            @Override
            public void run() {
                AppUpdateChecker result = fetchUpdate(context);
                callback.run(result);
            }
        }.start();
    }

    public static void checkForUpdates(final Context context) {
        // A stored time in the year 1970 is replaced with the current time before the elapsed
        // check.
        if (Preferences.getTime(context, "showAppUpdates").year == 1970)
            Preferences.setTimeNow(context, "showAppUpdates");
        boolean shouldShow = Preferences.isTimeElapsed(context, "showAppUpdates", 3, false, true);
        if (shouldShow) {
            // The callback runs on the thread started by checkAsync, not on the caller's thread,
            // and skips a null result.
            checkAsync(context, new Action<AppUpdateChecker>() {
                @Override
                public void run(AppUpdateChecker result) {
                    showUpdate(result);
                }

                private void showUpdate(AppUpdateChecker result) {
                    if(result!=null) result.showUpdate(context);
                }
            });
        }
    }

    private static AppUpdateChecker fetchUpdate(Context context) {
        // version stays -1 when the request or parsing fails, which makes the method return null
        // below.
        int savedVersion, version = -1;
        try {
            // A non-numeric reply parses to the -1 default; a MalformedJsonException ends the
            // check with null, and any other exception is swallowed.
            version = Util.parseInt(new HttpRequest().sendGet(getVersionUrl(context)).getResult(), -1);
        } catch (MalformedJsonException e) {
            return null;
        } catch (Exception e) {
        }
        if (version != -1) {
            AppUpdateChecker updateChecker = null;
            try {
                String result;
                try {
                    savedVersion = getSavedVersion(context);
                    // With no saved version the stored default is -1, so any fetched version
                    // counts as newer. For example, saved 5 and fetched 7 downloads fresh content
                    // and saves 7 with it. Fetched 5 reuses the stored content.
                    if (version > savedVersion) {
                        result = new HttpRequest().sendGet(getContentUrl(context)).getResult();
                    } else {
                        result = getSavedContent(context);
                    }
                    updateChecker = JsonUtil.getInstance().fromJson(result, AppUpdateChecker.class);
                } catch (MalformedJsonException e) {
                    return null;
                }
                // The notifier is shown the range from the previously saved version before the new
                // version is written.
                if (updateChecker != null) updateChecker.showUpdateVersion(context, savedVersion);
                // Content is saved before the version, so a later run that sees an equal version
                // reuses the content that came with it.
                saveContent(context, result);
                if (version > savedVersion) saveVersion(context, version);
                return updateChecker;
            } catch (Exception e) {
                // A later failure still returns whatever was parsed, possibly null, and may leave
                // the version unsaved.
                return updateChecker;
            }
        }
        return null;
    }


    private static void saveVersion(Context context, int version) {
        Preferences.setInt(context, "/version", version);
    }

    private static int getSavedVersion(Context context) {
        return Preferences.getInt(context, "/version", -1);
    }

    private static void saveContent(Context context, String content) {
        Preferences.setString(context, "/content", content);
    }

    private static String getSavedContent(Context context) {
        return Preferences.getString(context, "/content");
    }

    /**
     * Both URLs are built from the app's package name, with content and version as sibling paths.
     */
    private static String getContentUrl(Context context) {
        return "https://updates.example/AppUpdates/" + context.getPackageName() + "/content";
    }

    private static String getVersionUrl(Context context) {
        return "https://updates.example/AppUpdates/" + context.getPackageName() + "/version";
    }
}
