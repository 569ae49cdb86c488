/*
 * Places a subclass's setting in the system settings table.
 */
package com.fenvolia.autotoolsroot.settings.changer;

public abstract class SettingsChangerRootSystem extends SettingsChangerRoot {
    @Override
    protected String getSettingSection() {
        return "system";
    }
}
