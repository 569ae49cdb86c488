/*
 * Shared base for condition plugins. It fixes the config screen to ConditionConfigActivity and the
 * variable prefix to "atr". Its defaults report the condition as always met and as a state rather
 * than an event. It registers no keys, and the other overrides defer to
 * IntentTaskerConditionPlugin.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.activity.ConditionConfigActivity;
import com.fenvolia.common.tasker.IntentTaskerConditionPlugin;

import java.util.HashMap;

public abstract class IntentConditionBase extends IntentTaskerConditionPlugin {

    public IntentConditionBase(Context context) {
        super(context);
    }

    public IntentConditionBase(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Default of true; subclasses override this to compute a real result.
     */
    @Override
    protected boolean isConditionMet() {
        return true;
    }

    @Override
    public boolean isEvent() {
        return false;
    }

    @Override
    protected Class<?> getConfigActivity() {
        return ConditionConfigActivity.class;
    }

    @Override
    protected void appendToStringBlurb(StringBuilder sb) {
        super.appendToStringBlurb(sb);
    }

    /**
     * Deliberately empty, so no condition-specific keys are registered unless a subclass adds
     * them.
     */
    @Override
    protected void addKeysToList() {
    }

    /**
     * Matches the "atr" prefix used by the action intents and the configuration activity.
     */
    @Override
    protected String getVarNamePrefix() {
        return "atr";
    }

    @Override
    public void fillLocalVarsAndValues(HashMap<String, String> vars) {
        super.fillLocalVarsAndValues(vars);
    }

}
