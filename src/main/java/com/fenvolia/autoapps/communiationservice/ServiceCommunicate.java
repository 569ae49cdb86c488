package com.fenvolia.autoapps.communiationservice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.autoapps.event.AutoAppsUnlockEvent;
import com.fenvolia.common.App;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks another app of the family, com.example.&lt;name&gt;, through an ordered broadcast that only
 * it receives; its answer fills the event, which is then posted on EventBus. With no answer the
 * licence stays unknown (null).
 */
public class ServiceCommunicate {
    public static final String ACTION_UNLOCK = "com.fenvolia.autoapps.action.UNLOCK";
    public static final String EXTRA_LICENSED = "licensed";

    public static void startCommunication(final AutoAppsUnlockEvent event, String appName) {
        Intent request = new Intent(ACTION_UNLOCK).setPackage("com.example." + appName);
        App.getContext().sendOrderedBroadcast(request, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle answer = getResultExtras(false);
                event.setLicensed(answer == null || !answer.containsKey(EXTRA_LICENSED) ? null : answer.getBoolean(EXTRA_LICENSED));
                EventBus.getDefault().post(event);
            }
        }, null, Activity.RESULT_CANCELED, null, null);
    }
}
