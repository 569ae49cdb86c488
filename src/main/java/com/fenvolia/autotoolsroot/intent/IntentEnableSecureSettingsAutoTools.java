/*
 * Action plugin that grants the secure-settings permission to the companion package. It pairs an
 * input with no fields with OutputProviderEnableSecureSettingsAutoTools, which performs the grant
 * over the root shell. Its description says no configuration is needed. The action is recognised
 * by IntentTaskerActionPluginFactory and runs through the long-running service set in
 * IntentTaskerActionPluginDynamicBase.
 */
package com.fenvolia.autotoolsroot.intent;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.autotoolsroot.activity.ActivityConfigEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.enablesecuresettingsautotools.InputEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.enablesecuresettingsautotools.OutputProviderEnableSecureSettingsAutoTools;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicOutputProviders;

public class IntentEnableSecureSettingsAutoTools extends IntentTaskerActionPluginDynamicBase<InputEnableSecureSettingsAutoTools> {
    public IntentEnableSecureSettingsAutoTools(Context context) {
        super(context);
    }

    public IntentEnableSecureSettingsAutoTools(Context context, Intent intentTasker) {
        super(context, intentTasker);
    }

    /**
     * The input class tells the dynamic base which input type to build for this action.
     */
    @Override
    protected Class<? extends InputEnableSecureSettingsAutoTools> getInputClass() {
        return InputEnableSecureSettingsAutoTools.class;
    }

    /**
     * The single provider registered here is the one that runs the shell grant.
     */
    @Override
    protected void addOutputProviders(TaskerDynamicOutputProviders outputProviders) {
        outputProviders.add(new OutputProviderEnableSecureSettingsAutoTools());
    }

    /**
     * Screen the host opens to configure this action.
     */
    @Override
    protected Class<?> getConfigActivity() {
        return ActivityConfigEnableSecureSettingsAutoTools.class;
    }

    /**
     * Replaces the inherited blurb without calling super, so only this fixed text is shown.
     */
    @Override
    protected void appendToStringBlurb(StringBuilder sb) {
        sb.append("No configuration needed.\n\nSimply run this action to grant AutoTools the Secure Settings permission");
    }
}
