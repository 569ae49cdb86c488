package com.fenvolia.common.tasker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A Tasker plug-in and the values of one use of it, kept in the bundle that Tasker stores. The
 * bundle also names the plug-in's class, so that isOfType tells which plug-in a bundle is.
 */
public abstract class IntentTaskerPlugin {
    public static final String EXTRA_BUNDLE = "com.twofortyfouram.locale.intent.extra.BUNDLE";
    public static final String EXTRA_BLURB = "com.twofortyfouram.locale.intent.extra.BLURB";
    public static final String EXTRA_VARIABLE_REPLACE_KEYS = "net.dinglisch.android.tasker.extras.VARIABLE_REPLACE_KEYS";
    public static final String KEY_PLUGIN_TYPE = "com.fenvolia.common.tasker.PLUGIN_TYPE";

    protected final Context context;
    private final Bundle values;
    private final ArrayList<String> keys = new ArrayList<>();

    public IntentTaskerPlugin(Context context) {
        this(context, null);
    }

    public IntentTaskerPlugin(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent == null ? null : intent.getBundleExtra(EXTRA_BUNDLE);
        values = bundle == null ? new Bundle() : new Bundle(bundle);
        values.putString(KEY_PLUGIN_TYPE, getClass().getName());
    }

    public static boolean isOfType(Context context, Intent intent, Class<? extends IntentTaskerPlugin> type) {
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
        return bundle != null && type.getName().equals(bundle.getString(KEY_PLUGIN_TYPE));
    }

    /**
     * The values of this use of the plug-in, as they are kept.
     */
    public Bundle getValues() {
        return values;
    }

    /**
     * The bundle for Tasker: the values, with the keys in which Tasker replaces variables.
     */
    public Bundle getBundle() {
        keys.clear();
        addKeysToList();
        Bundle bundle = new Bundle(values);
        if (!keys.isEmpty()) bundle.putString(EXTRA_VARIABLE_REPLACE_KEYS, String.join(" ", keys));
        return bundle;
    }

    /**
     * What Tasker gets back from the config screen: the bundle and the blurb.
     */
    public Intent getResultIntent() {
        StringBuilder blurb = new StringBuilder();
        appendToStringBlurb(blurb);
        return new Intent().putExtra(EXTRA_BUNDLE, getBundle()).putExtra(EXTRA_BLURB, blurb.toString());
    }

    /**
     * Registers every value key for variable replacement.
     */
    protected void addKeysToList() {
        for (String key : values.keySet()) {
            if (!key.equals(KEY_PLUGIN_TYPE) && !key.equals(EXTRA_VARIABLE_REPLACE_KEYS)) keys.add(key);
        }
    }

    protected void appendToStringBlurb(StringBuilder sb) {
    }

    protected abstract String getVarNamePrefix();

    protected abstract Class<?> getConfigActivity();

    /**
     * Fills the variables that this plug-in gives back to Tasker, by name, without the % that Tasker adds.
     */
    public void fillLocalVarsAndValues(HashMap<String, String> vars) {
    }
}
