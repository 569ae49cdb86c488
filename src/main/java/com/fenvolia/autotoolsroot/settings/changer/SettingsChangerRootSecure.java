/*
 * Places a subclass's setting in the secure settings table.
 */
package com.fenvolia.autotoolsroot.settings.changer;

public abstract class SettingsChangerRootSecure extends SettingsChangerRoot {
    @Override
    protected String getSettingSection() {
        return "secure";
    }
}
