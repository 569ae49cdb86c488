package com.fenvolia.updates;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The updates that the update content lists, built by Gson from it:
 * {"updateNotifier": {"updates": [{"version": 2, "action": "urlnotification", "title": "...",
 * "text": "...", "extras": {"url": "..."}}]}}. Each is shown through NotificationActionMap.
 */
public class UpdateNotifier {
    public static class Update {
        private int version;
        private String action;
        private String title;
        private String text;
        private HashMap<String, Object> extras;

        public HashMap<String, Object> getExtras() {
            return extras == null ? new HashMap<String, Object>() : extras;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    private ArrayList<Update> updates;

    /**
     * Shows the update of the given version.
     */
    public void showUpdate(Context context, int version) {
        show(context, version, version);
    }

    /**
     * Shows every update newer than the given version.
     */
    public void showUpdateFrom(Context context, int fromVersion) {
        show(context, fromVersion + 1, Integer.MAX_VALUE);
    }

    private void show(Context context, int minVersion, int maxVersion) {
        if (updates == null) return;
        NotificationActionMap actions = new NotificationActionMap();
        for (Update update : updates) {
            if (update.version >= minVersion && update.version <= maxVersion) {
                actions.runAction(new ActionRequest(update.action, context, update));
            }
        }
    }
}
