/*
 * Maps layout names to integer ids through public static int fields, read by name elsewhere. Every
 * value shares the upper half 0x7f0d, and the lower half rises in text order of the names, with
 * jumps between groups. The fields are not final, so they are runtime variables that any code can
 * reassign, not constants inlined at compile time. Being abstract, with only statics, the class is
 * used purely as a holder, never as an object.
 */
package com.valdano.intent.sdk;

/**
 * Layout resource ids.
 *
 */
public abstract class LayoutRes {
    /**
     * The abc_ layouts run without a break from 0x7f0d0000 up to abc_tooltip at 0x7f0d001b.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;

    /**
     * After abc_tooltip the sequence jumps to 0x7f0d002c, so code must read each field rather than
     * count from the first.
     */
    public static int activity_phonepe_web = 0x7f0d002c;
    public static int custom_dialog = 0x7f0d0072;

    public static int notification_action = 0x7f0d0108;
    public static int notification_action_tombstone = 0x7f0d0109;

    /**
     * notification_template_custom_big starts at 0x7f0d0110. The value after
     * notification_action_tombstone (0x7f0d0109) is not 0x7f0d010a, so neighbouring names need not
     * be numerically adjacent.
     */
    public static int notification_template_custom_big = 0x7f0d0110;
    public static int notification_template_icon_group = 0x7f0d0111;

    public static int notification_template_part_chronometer = 0x7f0d0115;
    public static int notification_template_part_time = 0x7f0d0116;
    public static int progress_bar = 0x7f0d0141;

    public static int select_dialog_item_material = 0x7f0d014a;

    public static int select_dialog_multichoice_material = 0x7f0d014b;
    public static int select_dialog_singlechoice_material = 0x7f0d014c;
    public static int support_simple_spinner_dropdown_item = 0x7f0d017f;

    /**
     * The two upi_apps_dialog fields are consecutive, 0x7f0d0182 and 0x7f0d0183, as their names
     * sort next to each other.
     */
    public static int upi_apps_dialog_layout = 0x7f0d0182;
    public static int upi_apps_dialog_unit_item = 0x7f0d0183;
    /**
     * This is the highest value in the class. Ascending text order means a name sorting after this
     * one would take a larger value.
     */
    public static int v3_debit_response_error = 0x7f0d0187;
}
