/*
 * Reads or writes any setting given its table, key and value type at construction. The root base
 * class builds the shell commands from these fields, and the description is always the generic
 * custom label.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import com.fenvolia.autotoolsroot.R;

public class SettingsChangerRootCustom extends SettingsChangerRoot {
	private String section;
	private String name;
	private SettingType type;

	public SettingsChangerRootCustom(String section, String name, SettingType type) {
		this.section = section;
		this.name = name;
		this.type = type;
	}

	@Override
	protected String getSettingSection() {
		return section;
	}

	@Override
	public String getSettingName() {
		return name;
	}

	@Override
	public int getSettingDescriptionResId() {
		return R.string.custom;
	}

	@Override
	public SettingType getSettingType() {
		return type;
	}

}
