/*
 * Holds the integer identifiers of the app's string resources as named constants, so code can pass
 * them to Context.getString instead of writing raw numbers. SettingsChanger, for example, looks up
 * your_phone_needs_api_for_setting and android_version_doesnt_support_setting this way when it
 * rejects a setting for the running Android version. Most identifiers are compile-time constants
 * in one declaration, while two are assigned in static initializer blocks, which changes how other
 * classes read them.
 */
package com.fenvolia.settingschanger;

/**
 * Final, with only the implicit public constructor; it serves as a namespace for the nested
 * StringResources class.
 */
public final class AppResources {
    /**
     * Each field is a public static final int that is meaningful only as an argument to resource
     * lookups such as App.getContext().getString. Values are not checked here; Context.getString
     * throws Resources.NotFoundException at run time for an identifier that no resource carries.
     */
    public final static class StringResources {
        /**
         * Every name in this declaration gets its value from a constant expression, so javac
         * inlines the number into each class that reads it; after a value changes here, classes
         * that use the field must be recompiled or they keep the old number. Names such as s1 to
         * s6 and the setings_ group are used as they stand. The order of names does not follow the
         * numeric order of the values, and field order has no effect on lookups.
         */
        public final static int
                accept=0x7f080039,
                achievement_buggy=0x7f08003a,
                achievement_wise_guy=0x7f08003e,
                achievement_vibrate=0x7f08003d,
                achievement_share_your_wealth=0x7f08003c,
                achievement_logs=0x7f08003b,
                action_error_notifications=0x7f08003f,
                action_error_notifications_explained=0x7f080040,
                action_settings=0x7f080041,
                ad_unit_full_screen=0x7f080042,
                ad_unit_screens=0x7f080043,
                add=0x7f080044,
                add_or_replace=0x7f080045,
                advanced=0x7f080046,
                app_name=0x7f080049,
                autoapps_joiner=0x7f08004a,
                autoid=0x7f08004b,
                background_service_description=0x7f08004c,
                background_service_name=0x7f08004d,
                bluetooth_device=0x7f08004e,
                boolean_toggle_description=0x7f08004f,
                can_only_run_on_android_version_value=0x7f080050,
                cant_change_setting_this_device_value=0x7f080051,
                cant_purchase_with_bad_apps=0x7f080052,
                category=0x7f080053,
                change_log_explained=0x7f080054,
                close=0x7f080055,
                common_google_play_services_enable_button=0x7f080013,
                common_google_play_services_enable_text=0x7f080014,
                common_google_play_services_enable_title=0x7f080015,
                common_google_play_services_install_button=0x7f080016,
                common_google_play_services_install_text=0x7f080017,
                common_google_play_services_install_title=0x7f080018,
                common_google_play_services_notification_ticker=0x7f080019,
                common_google_play_services_unknown_issue=0x7f08001a,
                common_google_play_services_unsupported_text=0x7f08001b,
                common_google_play_services_update_button=0x7f08001c,
                common_google_play_services_update_text=0x7f08001d,
                common_google_play_services_update_title=0x7f08001e,
                common_google_play_services_updating_text=0x7f08001f,
                common_google_play_services_wear_update_text=0x7f080020,
                common_open_on_phone=0x7f080021,
                common_signin_button_text=0x7f080022,
                common_signin_button_text_long=0x7f080023,
                config_Command=0x7f080056,
                config_CommandCaseInsensitive=0x7f080057,
                config_CommandExact=0x7f080058,
                config_CommandRegex=0x7f080059,
                config_FieldsToGet=0x7f08005a,
                config_InputFields=0x7f08005b,
                config_LedColor=0x7f08005c,
                config_LedOff=0x7f08005d,
                config_LedOn=0x7f08005e,
                config_NotificationIcon=0x7f08005f,
                config_NotificationText=0x7f080060,
                config_NotificationTitle=0x7f080061,
                config_PersistentNotification=0x7f080062,
                config_UseWakelock=0x7f080063,
                config_Var_Prefix=0x7f080064,
                config_VariableArray=0x7f080065,
                config_VariableNames=0x7f080066,
                config_continuous=0x7f080067,
                config_cookie_policy=0x7f080068,
                config_dont_show_location_notification=0x7f080069,
                config_get_accessibility_not_enabled=0x7f08006a,
                config_google_analytics_disable=0x7f08006b,
                config_logs=0x7f08006c,
                config_notify_action_errors=0x7f08006d,
                config_system_logs=0x7f08006e,
                config_tasker_plugin_instance_id=0x7f08006f,
                config_tasker_plugin_type_id=0x7f080070,
                config_toasts=0x7f080071,
                date_and_time=0x7f080073,
                do_you_want_help_bluetooth_device=0x7f080074,
                do_you_want_help_picking_sound=0x7f080075,
                do_you_want_to_pick_date_and_time=0x7f080076,
                doing_action=0x7f080077,
                dont_change_value=0x7f080078,
                dont_show_again=0x7f080079,
                empty=0x7f08007a,
                error=0x7f08007b,
                error_getting_purchase_info=0x7f08007c,
                error_uploading_waiting=0x7f08007d,
                explain_trial=0x7f08007e,
                false_string=0x7f08007f,
                feature_request_website=0x7f080080,
                feature_suggestions=0x7f080081,
                feature_suggestions_explained=0x7f080082,
                fields_to_get=0x7f080083,
                fields_to_get_summary=0x7f080084,
                filter_CaseInsensitive=0x7f080085,
                filter_CaseInsensitive_description=0x7f080086,
                filter_Exact=0x7f080087,
                filter_Exact_description=0x7f080088,
                filter_Invert=0x7f080089,
                filter_Invert_description=0x7f08008a,
                filter_MatchesAll=0x7f08008b,
                filter_MatchesAll_description=0x7f08008c,
                filter_regex=0x7f08008d,
                filter_regex_description=0x7f08008e,
                getting_purchases=0x7f08008f,
                got_it=0x7f080090,
                hello=0x7f080091,
                help_tutorials=0x7f080092,
                help_tutorials_description=0x7f080093,
                how_to_use=0x7f080094,
                if_want_unlock_other_device_click_item=0x7f08002c,
                initiating_purchase=0x7f080095,
                input_fields=0x7f080096,
                instructions_default_var=0x7f080097,
                instructions_global_var=0x7f080098,
                is_lite_class=0x7f080099,
                joaomgcdsupportsignedinaccount=0x7f08009a,
                launch_activity_class=0x7f08009b,
                leaderboard_score=0x7f08009c,
                no=0x7f08009d,
                no_permission_to_make_phone_call=0x7f08009e,
                not_installed_from_google_play=0x7f08009f,
                other_package=0x7f0800a1,
                other_package_public_key=0x7f0800a2,
                please_wait=0x7f0800a3,
                public_key=0x7f0800a4,
                purchase_successful=0x7f0800a5,
                replace=0x7f0800a6,
                s1=0x7f080024,
                s2=0x7f080025,
                s3=0x7f080026,
                s4=0x7f080027,
                s5=0x7f080028,
                s6=0x7f080029,
                setings_Foreground=0x7f0800a8,
                setings_example_projects_tutorials=0x7f0800a9,
                setings_get_full=0x7f0800aa,
                setings_open_faq=0x7f0800ab,
                setings_open_google_plus_community=0x7f0800ad,
                setings_open_getting_started=0x7f0800ac,
                setings_open_tasker=0x7f0800ae,
                setings_start_trial=0x7f0800af,
                setting_doesnt_exist_on_this_phone=0x7f0800b0,
                settings_category_support=0x7f0800b1,
                settings_category_unlock=0x7f0800b2,
                settings_show_ads=0x7f0800b3,
                settings_start_trial=0x7f0800b4,
                settings_support_1=0x7f0800b5,
                settings_support_2=0x7f0800b6,
                settings_support_3=0x7f0800b7,
                sound=0x7f0800b8,
                sshkey=0x7f0800b9,
                sshkey_description=0x7f0800ba,
                success=0x7f0800bb,
                support_url=0x7f0800bc,
                tasker_input_settingsRead=0x7f0800d2,
                tasker_input_settingsRead_description=0x7f0800d3,
                title_activity_activity_log_tabs=0x7f0800d8,
                true_string=0x7f0800d9,
                unchanged=0x7f0800da,
                updated_exclamation=0x7f0800db,
                variablearray=0x7f0800dc,
                variablearray_description=0x7f0800dd,
                variablenames=0x7f0800de,
                variablenames_description=0x7f0800df,
                whatsnew=0x7f0800e0,
                x_has_been_updated=0x7f0800e1,
                yes=0x7f0800e2;

        /**
         * Declared blank and final, then set in the static block below, so it is not a
         * compile-time constant: callers read it at run time instead of inlining it, and it cannot
         * be used as a case label in a switch.
         */
        public final static int android_version_doesnt_support_setting;
        static {
        	// Runs once when StringResources is initialized; a blank static final must be assigned
        	// exactly once, or compilation fails. SettingsChanger.applySetting passes this text to
        	// MessageFormat.format, with the maximum API level as argument 0, when the device is
        	// above that level.
        	android_version_doesnt_support_setting=0x7f080047;
        }

        /**
         * Set the same way as android_version_doesnt_support_setting, so it is likewise read at
         * run time and not inlined.
         */
        public final static int your_phone_needs_api_for_setting;
        static {
        	// SettingsChanger.applySetting formats this text with MessageFormat, giving the
        	// minimum API level as argument 0, when the device runs below that level; under
        	// MessageFormat rules, a single apostrophe in the text starts a quoted section.
        	your_phone_needs_api_for_setting=0x7f0800e3;
        }

        
    }
}
