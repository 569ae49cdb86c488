/*
 * Maps action names to handlers that turn an ActionRequest into a shown notification. Each handler
 * builds a notification with the request's title and text through buildNotification, then adds
 * either a URL or an activity target taken from the request data's extras. runAction dispatches by
 * the request's action name.
 */
package com.fenvolia.updates;

import android.content.ComponentName;
import android.content.Intent;

import com.fenvolia.common.action.Action;
import com.fenvolia.common8.NotificationInfo;

import java.util.HashMap;

public class NotificationActionMap extends HashMap<String, Action<ActionRequest>> {
    public NotificationActionMap() {
        put("urlnotification", new Action<ActionRequest>() {
            @Override
            public void run(ActionRequest actionRequest) {
                NotificationInfo notificationInfo = buildNotification(actionRequest);
                // The url extra is cast to String, so a value of another type throws
                // ClassCastException.
                notificationInfo.setUrl((String) actionRequest.data.getExtras().get("url"));
                notificationInfo.show();
            }
        });
        put("activitynotification", new Action<ActionRequest>() {
            @Override
            public void run(ActionRequest actionRequest) {
                NotificationInfo notificationInfo = buildNotification(actionRequest);
                Intent activity = new Intent();
                // The activity extra is taken as a class name inside the requesting context's own
                // package.
                activity.setComponent(new ComponentName(actionRequest.context.getPackageName(), (String) actionRequest.data.getExtras().get("activity")));
                String fragment = (String) actionRequest.data.getExtras().get("fragment");
                // The fragment extra is forwarded only when present.
                if (fragment != null)
                    activity.putExtra("com.example.common.EXTRA_ACTIVITY_FRAGMENT", fragment);
                notificationInfo.setIntent(activity);
                notificationInfo.setActionType(NotificationInfo.NotificationInfoActionType.Activity);
                notificationInfo.show();
            }
        });
    }

    public void runAction(ActionRequest actionRequest) {
        // An action name with no registered handler is ignored.
        Action<ActionRequest> handler = this.get(actionRequest.action);
        if (handler != null)
            handler.run(actionRequest);
    }

    public NotificationInfo buildNotification(ActionRequest actionRequest) {
        return new NotificationInfo(actionRequest.context).setTitle(actionRequest.data.getTitle()).setText(actionRequest.data.getText());
    }
}
