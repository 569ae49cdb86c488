/*
 * Places a subclass's setting in the global settings table.
 */
package com.fenvolia.autotoolsroot.settings.changer;

public abstract class SettingsChangerRootGlobal extends SettingsChangerRoot {
    @Override
    protected String getSettingSection() {
        return "global";
    }
}
