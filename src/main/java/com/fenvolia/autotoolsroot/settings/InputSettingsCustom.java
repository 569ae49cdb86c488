/*
 * Input group for changing one arbitrary setting. It holds the section, the setting name, the data
 * type and the value, all stored as raw strings. The two *Enum getters resolve the section and
 * type strings through Util.getEnum. The two blurb methods turn an option value into the enum
 * constant's name for display. OutputProviderSettings.handleCustom applies the change only when
 * the section, the name and the type all resolve.
 */
package com.fenvolia.autotoolsroot.settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.fenvolia.common.tasker.dynamic.TaskerInput;
import com.fenvolia.settingschanger.base.SettingsChanger;

public class InputSettingsCustom extends TaskerDynamicInput {
    /**
     * Each constant carries the lower-case section string that handleCustom passes to
     * SettingsChangerRootCustom.
     */
    public enum CustomSection {
        Global("global"),
        Secure("secure"),
        System("system");

        private String type;

        CustomSection(String type){
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public InputSettingsCustom(IntentTaskerActionPluginDynamic intentTaskerActionPluginDynamic, TaskerDynamicInput parent) {
        super(intentTaskerActionPluginDynamic, parent);
    }

    private String customSettingName;


    private String customValue;
    private String customDataType;
    private String customSection;

    @TaskerInput(
            Name = R.string.custom_setting_name,
            Description = R.string.description_of_tasker_output,
            Order = 5
    )
    public String getCustomSettingName() {
        return customSettingName;
    }

    public void setCustomSettingName(String customSettingName) {
        this.customSettingName = customSettingName;
    }

    /**
     * The option values list the sections in the same order as the CustomSection constants: 0
     * Global, 1 Secure, 2 System.
     */
    @TaskerInput(
            Name = R.string.custom_setting_section,
            Order = 10,
            Description = R.string.description_of_tasker_output,
            Options = {"0:Global", "1:Secure", "2:System"},
            OptionsBlurb = "getCustomSectionBlurb"
    )
    public String getCustomSection() {
        return customSection;
    }

    public void setCustomSection(String customSection) {
        this.customSection = customSection;
    }

    /**
     * handleCustom treats a null result as "no custom change" and skips the step.
     */
    public CustomSection getCustomSectionEnum() {
        return Util.getEnum(getCustomSection(), CustomSection.class);
    }

    /**
     * Returns the constant name, for example "Secure", or null when the value does not resolve, so
     * no blurb is shown.
     */
    public String getCustomSectionBlurb(String customSection) {
        CustomSection section = Util.getEnum(customSection, CustomSection.class);
        if (section == null) return null;
        return section.name();
    }

    /**
     * Six type options, resolved against SettingsChanger.SettingType rather than an enum of this
     * class.
     */
    @TaskerInput(
            Name = R.string.custom_setting_data_type,
            Description = R.string.description_of_tasker_output,
            Order = 20,
            Options = {"0:Integer", "1:String", "2:Float", "3:Long", "4:Toggle", "5:ToggleString"},
            OptionsBlurb = "getCustomDataTypeBlurb"
    )
    public String getCustomDataType() {
        return customDataType;
    }

    public void setCustomDataType(String customDataType) {
        this.customDataType = customDataType;
    }

    public SettingsChanger.SettingType getCustomDataTypeEnum() {
        return Util.getEnum(getCustomDataType(), SettingsChanger.SettingType.class);
    }

    public String getCustomDataTypeBlurb(String customDataType) {
        SettingsChanger.SettingType dataType = Util.getEnum(customDataType, SettingsChanger.SettingType.class);
        if (dataType == null) return null;
        return dataType.name();
    }

    /**
     * The value stays a plain string. SettingsChangerRootCustom receives it together with the
     * resolved data type when applying the change.
     */
    @TaskerInput(
            Name = R.string.custom_setting_value,
            Description = R.string.description_of_tasker_output,
            Order = 30
    )
    public String getCustomValue() {
        return customValue;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

}
