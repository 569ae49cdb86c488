package com.fenvolia.updates;

import android.content.Context;

/**
 * One notification to show: the NotificationActionMap action that shows it and its data.
 */
public class ActionRequest {
    public final String action;
    public final Context context;
    public final UpdateNotifier.Update data;

    public ActionRequest(String action, Context context, UpdateNotifier.Update data) {
        this.action = action;
        this.context = context;
        this.data = data;
    }
}
