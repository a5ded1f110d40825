/*
 * Maps string names to integer ids through public static int fields, looked up by name elsewhere.
 * All values share the upper half 0x7f13, and the lower half rises with the names in text order,
 * skipping ranges between groups. Since none are final, each is a mutable static rather than a
 * compile-time constant, so a runtime assignment changes what later readers see. The abstract
 * class has no instance members and serves only as a namespace.
 */
package com.valdano.intent.sdk;

/**
 * String resource ids.
 *
 */
public abstract class StringRes {
    /**
     * The abc_ strings are consecutive from 0x7f130005 to 0x7f13001f, one per name, with no
     * repeats.
     */
    public static int abc_action_bar_home_description = 0x7f130005;
    public static int abc_action_bar_up_description = 0x7f130006;

    public static int abc_action_menu_overflow_description = 0x7f130007;
    public static int abc_action_mode_done = 0x7f130008;
    public static int abc_activity_chooser_view_see_all = 0x7f130009;
    public static int abc_activitychooserview_choose_application = 0x7f13000a;
    public static int abc_capital_off = 0x7f13000b;
    public static int abc_capital_on = 0x7f13000c;
    public static int abc_menu_alt_shortcut_label = 0x7f13000d;
    public static int abc_menu_ctrl_shortcut_label = 0x7f13000e;
    public static int abc_menu_delete_shortcut_label = 0x7f13000f;
    public static int abc_menu_enter_shortcut_label = 0x7f130010;
    public static int abc_menu_function_shortcut_label = 0x7f130011;
    public static int abc_menu_meta_shortcut_label = 0x7f130012;
    public static int abc_menu_shift_shortcut_label = 0x7f130013;
    public static int abc_menu_space_shortcut_label = 0x7f130014;
    public static int abc_menu_sym_shortcut_label = 0x7f130015;
    public static int abc_prepend_shortcut_label = 0x7f130016;
    public static int abc_search_hint = 0x7f130017;
    public static int abc_searchview_description_clear = 0x7f130018;
    public static int abc_searchview_description_query = 0x7f130019;
    public static int abc_searchview_description_search = 0x7f13001a;
    public static int abc_searchview_description_submit = 0x7f13001b;
    public static int abc_searchview_description_voice = 0x7f13001c;
    public static int abc_shareactionprovider_share_with = 0x7f13001d;
    public static int abc_shareactionprovider_share_with_application = 0x7f13001e;
    public static int abc_toolbar_collapse_description = 0x7f13001f;

    /**
     * The values jump from 0x7f13001f to 0x7f13002b, and later from 0x7f13003e to 0x7f13012b. Each
     * id has to be read from its own field.
     */
    public static int back_button_warning = 0x7f13002b;
    public static int cancel = 0x7f13003d;
    public static int cancel_confirmation = 0x7f13003e;
    public static int error_message = 0x7f13012b;
    public static int getting_apps = 0x7f130149;
    public static int intent_sdk_name = 0x7f130157;
    public static int load_again = 0x7f13015b;
    public static int no_upi_app_found_error = 0x7f1301c8;
    public static int ok = 0x7f1301cc;
    public static int pay_via = 0x7f1301e4;
    public static int pay_with = 0x7f1301e5;
    /**
     * The ph_ and phonepe_ fields sit together from 0x7f1303c2 to 0x7f1303c5, because their names
     * sort next to each other.
     */
    public static int ph_merchantLogoUrl = 0x7f1303c2;
    public static int ph_merchantName = 0x7f1303c3;
    public static int phonepe_app_package = 0x7f1303c4;
    public static int phonepe_app_package_preprod = 0x7f1303c5;
    public static int progress = 0x7f1303ce;
    public static int retry = 0x7f1303d9;
    public static int search_menu_title = 0x7f1303dc;
    /**
     * This is the highest value in the class, 0x7f1303e9, and it keeps the file's ascending order
     * to the end.
     */
    public static int status_bar_notification_info_overflow = 0x7f1303e9;
}
