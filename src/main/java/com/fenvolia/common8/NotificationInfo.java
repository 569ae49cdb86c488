/*
 * Collects a notification's content through setters, of which only title, text, icon and color can
 * be chained, and posts it with show(). show() builds the notification on one fixed channel and
 * chooses what a tap opens. The icon starts as the app's own icon until setIcon replaces it. A
 * url, when set, wins over the intent, and the intent is used only when the action type is
 * Activity.
 */
package com.fenvolia.common8;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

/**
 * A notification to show: title and text, and what a tap opens (a url or an activity).
 */
public class NotificationInfo {
    public enum NotificationInfoActionType {
        Activity
    }

    private static final String CHANNEL_ID = "notifications";
    private final Context context;
    private String title;
    private String text;
    private String url;
    private Intent intent;
    private NotificationInfoActionType actionType;
    private int icon;
    private String color;

    public NotificationInfo(Context context) {
        this.context = context;
        // Without this default the builder would get icon 0, and Android rejects a notification
        // with no valid small icon.
        this.icon = context.getApplicationInfo().icon;
    }

    public NotificationInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationInfo setText(String text) {
        this.text = text;
        return this;
    }

    public NotificationInfo setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationInfo setColor(String color) {
        this.color = color;
        return this;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setActionType(NotificationInfoActionType actionType) {
        this.actionType = actionType;
    }

    /**
     * Shows it under an id made from its title, so a newer one with the same title replaces it.
     */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not fail, so every show() can safely
        // create it first, as the channel-based builder needs.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setAutoCancel(true);
        // Color.parseColor accepts forms such as "#FF0000" or "red" and throws
        // IllegalArgumentException for text it cannot parse.
        if (color != null) builder.setColor(Color.parseColor(color));
        Intent tap = url != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : actionType == NotificationInfoActionType.Activity ? intent : null;
        if (tap != null) {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that may not be an
            // activity.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // String.valueOf turns a null title into "null", so all untitled notifications share the
        // id "null".hashCode() and replace one another.
        manager.notify(String.valueOf(title).hashCode(), builder.build());
    }
}
