// Stand-in for the ad service, which is not rebuilt here: it shows no ad.
package com.fenvolia.common.tasker.dynamic;

import android.app.Activity;

import com.fenvolia.common.Callback;

public class AdsStandIn implements Callback {
    public AdsStandIn(Activity activity) {
    }

    @Override
    public void run() {
    }
}
