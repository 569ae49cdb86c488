/*
 * Concrete condition plugin, and the only type IntentTaskerConditionPluginFactory creates. Each
 * override returns the same value as IntentConditionBase or simply defers to it. The condition is
 * therefore always met and is reported as a state rather than an event.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.activity.ConditionConfigActivity;

import java.util.HashMap;

public class IntentCondition extends IntentConditionBase {

    public IntentCondition(Context context) {
        super(context);
    }

    public IntentCondition(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Unconditionally true, so the host always sees this condition as satisfied.
     */
    @Override
    protected boolean isConditionMet() {
        return true;
    }

    /**
     * False marks a state condition, not an event.
     */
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
     * Defers to the base, which adds no keys.
     */
    @Override
    protected void addKeysToList() {
        super.addKeysToList();
    }

    @Override
    public void fillLocalVarsAndValues(HashMap<String, String> vars) {
        super.fillLocalVarsAndValues(vars);
    }

}
