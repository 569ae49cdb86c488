/*
 * Output provider that runs a package-manager grant of WRITE_SECURE_SETTINGS to the companion
 * package through the root shell, then returns an empty output. The input is ignored.
 */
package com.fenvolia.autotoolsroot.enablesecuresettingsautotools;

import com.fenvolia.autotoolsroot.intent.IntentEnableSecureSettingsAutoTools;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;
import com.fenvolia.common.Util;

public class OutputProviderEnableSecureSettingsAutoTools extends ShellOutputProvider<InputEnableSecureSettingsAutoTools, IntentEnableSecureSettingsAutoTools> {

    @Override
    public OutputEnableSecureSettingsAutoTools execute(InputEnableSecureSettingsAutoTools input) {

        // The package name is written into the command, so it does not follow the autoToolsPackage
        // field in the configuration activity.
        runShellCommand("pm grant com.example.autotools android.permission.WRITE_SECURE_SETTINGS");
        // Blocks the calling thread for 3000 ms after the command before returning the output.
        Util.sleep(3000);
        return new OutputEnableSecureSettingsAutoTools();
    }

    @Override
    public Class<?> getOuputClass(InputEnableSecureSettingsAutoTools input) {
        return OutputEnableSecureSettingsAutoTools.class;
    }
}
