/*
 * Gates the configuration screen behind root and the companion package before any plugin setup
 * runs. onCreate first checks for root, then, if RootAccess reports access disabled, checks that
 * the companion package is installed and recent enough, and only then calls
 * RootAccess.startCommunication. The unlock reply comes back as an AutoAppsUnlockEvent on the
 * EventBus, and the subscription only exists between onStart and onStop. Subclasses supply the
 * concrete intent and input types through the generic parameters.
 */
package com.fenvolia.autotoolsroot.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.fenvolia.autoapps.event.AutoAppsUnlockEvent;
import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.util.RootAccess;
import com.fenvolia.common.AppIntents;
import com.fenvolia.common.Util;
import com.fenvolia.common.dialogs.MessageDialog;
import com.fenvolia.common.tasker.dynamic.ActivityConfigDynamic;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.stericson.RootTools.RootTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ActivityConfigAutoToolsRootBase<TIntent extends IntentTaskerActionPluginDynamic<TInput>, TInput extends TaskerDynamicInput> extends ActivityConfigDynamic<TIntent, TInput> {

    /**
     * Package name used for the install check, the version lookup and the launch intent in
     * openAutoTools.
     */
    String autoToolsPackage = "com.example.autotools";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without root the dialog is shown and onCreate returns at once, so none of the package or
        // access checks run; the dialog's callback cancels and closes the screen.
        if (!RootTools.isRootAvailable()) {
            MessageDialog.show(context, "Root Needed", getString(R.string.root_only_app_root_device), new Runnable() {
                @Override
                public void run() {
                    cancelAndFinish();
                }
            });
            return;
        }
        // When access is disabled, the companion must be both installed and above the version
        // threshold before communication starts; either failure shows a dialog whose callback
        // opens the companion and then cancels and finishes.
        if (RootAccess.isAccessDisabled(context)) {
            if (!Util.isAppInstalled(context, autoToolsPackage)) {
                MessageDialog.show(context, "AutoTools Needed", getAutoToolsRootIntroMessage() + "Please install AutoTools before using AutoTools Root.", new Runnable() {
                    @Override
                    public void run() {
                        openAutoTools();
                        cancelAndFinish();
                    }
                });
            } else {
                PackageInfo packageInfo = Util.getPackageInfo(context, autoToolsPackage);
                // A version code of 100 or lower is refused, while 101 passes and reaches
                // startCommunication.
                if (packageInfo.versionCode <= 100) {
                    MessageDialog.show(context, "Latest AutoTools Needed", getAutoToolsRootIntroMessage() + "Please update AutoTools to version 1.0.1 or above before using AutoTools Root.\nNote that you may need to sign up for the AutoTools beta here to get this version: https://apps.example/beta-testing/", new Runnable() {
                        @Override
                        public void run() {
                            openAutoTools();
                            cancelAndFinish();
                        }
                    });
                } else {
                    RootAccess.startCommunication();
                }
            }
        } else if (Util.isAppInstalled(context, autoToolsPackage)) {
            RootAccess.startCommunication();
        } else {
            // Access is not disabled and the companion is absent, so access is marked enabled
            // without starting communication.
            RootAccess.setAccessEnabled(true);
        }
    }

    private void openAutoTools() {
        startActivity(AppIntents.forPackage(autoToolsPackage));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop stay paired, so unlock events reach this
        // screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean shouldShowAds() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockCommunication(AutoAppsUnlockEvent unlockEvent) {
        // MAIN thread mode delivers the event on the UI thread, where the result is applied
        // together with the current ads object.
        RootAccess.applyResult(unlockEvent, getAds());
    }


    private String getAutoToolsRootIntroMessage() {
        return "AutoTools Root is an add-on for AutoTools.\nYou'll need to have AutoTools unlocked to use it.\n\n";
    }

    @Override
    protected String getVarNamePrefix() {
        // Prefix "atr" for variable names, the same as in the intent classes.
        return "atr";
    }

}
