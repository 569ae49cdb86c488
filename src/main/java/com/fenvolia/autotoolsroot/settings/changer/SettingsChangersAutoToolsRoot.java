/*
 * Each call to get builds a new list of three fixed root setting changers, in the order airplane
 * mode, display density and adaptive brightness level.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.settingschanger.base.SettingsChangerList;

public class SettingsChangersAutoToolsRoot extends SettingsChangerList {
	public static SettingsChangerList get() {
		SettingsChangerList settingsChangers = new SettingsChangerList();

		settingsChangers.add(new SettingsChangerGlobalAirplaneMode());
		settingsChangers.add(new SettingsChangerSecureDisplayDensity());
		settingsChangers.add(new SettingsChangerSystemAdaptiveBrightnessLevel());

		return settingsChangers;
	}


}
