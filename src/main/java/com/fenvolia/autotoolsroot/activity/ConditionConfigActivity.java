package com.fenvolia.autotoolsroot.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenvolia.autotoolsroot.intent.IntentCondition;

/**
 * Config screen for the condition, which has nothing to set: it gives Tasker the condition's
 * bundle at once.
 */
public class ConditionConfigActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new IntentCondition(this, getIntent()).getResultIntent());
        finish();
    }
}
