/*
 * Configuration screen for the system-actions plugin action. The instantiate overrides create
 * IntentSystemActions, either empty or rebuilt from a saved Intent. Both fillManualVarNames and
 * isResultValid overloads cast to IntentSystemActions and send the call to one system-actions
 * method, so subclasses can override a single hook. The cast throws ClassCastException if any
 * other intent type is passed in.
 */
package com.fenvolia.autotoolsroot.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.autotoolsroot.intent.IntentSystemActions;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.TaskerVariable;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;

import java.util.ArrayList;

public class ActivityConfigSystemActions extends ActivityConfigAutoToolsRootBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void fillManualVarNames(IntentTaskerActionPluginDynamic intent, ArrayList vars) {
        fillSystemActionsVarNames((IntentSystemActions)intent, vars);
    }

    @Override
    protected void fillManualVarNames(IntentTaskerPlugin intent, ArrayList vars) {
        fillSystemActionsVarNames((IntentSystemActions) intent, vars);
    }

    protected IntentSystemActions instantiateSystemActions() {
        return new IntentSystemActions(this);
    }

    protected IntentSystemActions instantiateSystemActionsFromIntent(Intent intent) {
        return new IntentSystemActions(this, intent);
    }

    /**
     * Used when no saved Intent is given, which yields an unconfigured action.
     */
    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent() {
        return instantiateSystemActions();
    }

    /**
     * Rebuilds the action from the Intent the host passes back when an existing configuration is
     * edited.
     */
    @Override
    protected IntentTaskerPlugin instantiateTaskerIntent(Intent intent) {
        return instantiateSystemActionsFromIntent(intent);
    }

    protected void fillSystemActionsVarNames(IntentSystemActions intent, ArrayList<TaskerVariable> vars) {
        // Adds nothing of its own and hands the list to the superclass unchanged.
        super.fillManualVarNames(intent, vars);
    }
    
    @Override
    protected boolean isResultValid(IntentTaskerActionPluginDynamic intent) {
        return isSystemActionsResultValid((IntentSystemActions)intent);
    }

    @Override
    protected boolean isResultValid(IntentTaskerPlugin intent) {
        return isSystemActionsResultValid((IntentSystemActions) intent);
    }

    /**
     * Always true, so every system-actions configuration is accepted as a result.
     */
    protected boolean isSystemActionsResultValid(IntentSystemActions intent) {
        return true;
    }
}
