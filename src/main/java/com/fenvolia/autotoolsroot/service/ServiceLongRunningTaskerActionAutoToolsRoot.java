/*
 * Runs a long-running action by turning the service's incoming intent into an action plugin
 * through IntentTaskerActionPluginFactory. Any exception reaching handleException is shown to the
 * user through RootAccess.showError.
 */
package com.fenvolia.autotoolsroot.service;

import android.content.Context;

import com.fenvolia.autotoolsroot.intent.IntentTaskerActionPluginFactory;
import com.fenvolia.autotoolsroot.util.RootAccess;
import com.fenvolia.common.tasker.IntentTaskerActionPlugin;
import com.fenvolia.common.tasker.ServiceLongRunningTaskerAction;

public class ServiceLongRunningTaskerActionAutoToolsRoot extends ServiceLongRunningTaskerAction {
    @Override
    protected IntentTaskerActionPlugin createTaskerIntent(Context context) {
        return createActionPluginFactory(context).createActionPluginForIntent(intent);
    }

    @Override
    protected void handleException(Exception e) {
        RootAccess.showError(context, e);
    }

    /**
     * Overridable hook for the factory. createTaskerIntent calls it each time it builds a plugin,
     * so a subclass can swap in a different factory without touching that method.
     */
    protected IntentTaskerActionPluginFactory createActionPluginFactory(Context context) {
        return new IntentTaskerActionPluginFactory(context);
    }
}
