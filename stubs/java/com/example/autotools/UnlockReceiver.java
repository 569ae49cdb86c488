// Stand-in for AutoTools, the app that holds the licence: it answers every unlock request
// "not licensed". It belongs to AutoTools, not to this app's manifest: a test or a run that plays
// AutoTools registers it.
package com.example.autotools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvolia.autoapps.communiationservice.ServiceCommunicate;

public class UnlockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        getResultExtras(true).putBoolean(ServiceCommunicate.EXTRA_LICENSED, false);
    }
}
