/*
 * Holds named int values as public static fields of an abstract class, read by name without an
 * instance. The fields are not final, so they are not compile-time constants: reads fetch the
 * current value at runtime, the fields cannot be switch case labels, and any code can reassign
 * them.
 */
package com.payu.commonui;

/**
 * Abstract with no instance members, so it serves only as a holder of the static fields below.
 */
public abstract class CommonUiDrawables {
    /**
     * From here through abc_vector_test the values rise by exactly one per field, from 2131230830
     * to 2131230908, with no gaps.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230830;
    public static int abc_action_bar_item_background_material = 2131230831;
    public static int abc_btn_borderless_material = 2131230832;
    public static int abc_btn_check_material = 2131230833;
    public static int abc_btn_check_material_anim = 2131230834;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230835;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230836;
    public static int abc_btn_colored_material = 2131230837;
    public static int abc_btn_default_mtrl_shape = 2131230838;
    public static int abc_btn_radio_material = 2131230839;
    public static int abc_btn_radio_material_anim = 2131230840;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230841;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230842;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230843;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230844;
    public static int abc_cab_background_internal_bg = 2131230845;
    public static int abc_cab_background_top_material = 2131230846;
    public static int abc_cab_background_top_mtrl_alpha = 2131230847;
    public static int abc_control_background_material = 2131230848;
    public static int abc_dialog_material_background = 2131230849;
    public static int abc_edit_text_material = 2131230850;
    public static int abc_ic_ab_back_material = 2131230851;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230852;
    public static int abc_ic_clear_material = 2131230853;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230854;
    public static int abc_ic_go_search_api_material = 2131230855;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230856;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230857;
    public static int abc_ic_menu_overflow_material = 2131230858;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230859;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230860;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230861;
    public static int abc_ic_search_api_material = 2131230862;
    public static int abc_ic_voice_search_api_material = 2131230863;
    public static int abc_item_background_holo_dark = 2131230864;
    public static int abc_item_background_holo_light = 2131230865;
    public static int abc_list_divider_material = 2131230866;
    public static int abc_list_divider_mtrl_alpha = 2131230867;
    public static int abc_list_focused_holo = 2131230868;
    public static int abc_list_longpressed_holo = 2131230869;
    public static int abc_list_pressed_holo_dark = 2131230870;
    public static int abc_list_pressed_holo_light = 2131230871;
    public static int abc_list_selector_background_transition_holo_dark = 2131230872;
    public static int abc_list_selector_background_transition_holo_light = 2131230873;
    public static int abc_list_selector_disabled_holo_dark = 2131230874;
    public static int abc_list_selector_disabled_holo_light = 2131230875;
    public static int abc_list_selector_holo_dark = 2131230876;
    public static int abc_list_selector_holo_light = 2131230877;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230878;
    public static int abc_popup_background_mtrl_mult = 2131230879;
    public static int abc_ratingbar_indicator_material = 2131230880;
    public static int abc_ratingbar_material = 2131230881;
    public static int abc_ratingbar_small_material = 2131230882;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230883;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230884;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230885;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230886;
    public static int abc_scrubber_track_mtrl_alpha = 2131230887;
    public static int abc_seekbar_thumb_material = 2131230888;
    public static int abc_seekbar_tick_mark_material = 2131230889;
    public static int abc_seekbar_track_material = 2131230890;
    public static int abc_spinner_mtrl_am_alpha = 2131230891;
    public static int abc_spinner_textfield_background_material = 2131230892;
    public static int abc_star_black_48dp = 2131230893;
    public static int abc_star_half_black_48dp = 2131230894;
    public static int abc_switch_thumb_material = 2131230895;
    public static int abc_switch_track_mtrl_alpha = 2131230896;
    public static int abc_tab_indicator_material = 2131230897;
    public static int abc_tab_indicator_mtrl_alpha = 2131230898;
    public static int abc_text_cursor_material = 2131230899;
    public static int abc_text_select_handle_left_mtrl = 2131230900;
    public static int abc_text_select_handle_middle_mtrl = 2131230901;
    public static int abc_text_select_handle_right_mtrl = 2131230902;
    public static int abc_textfield_activated_mtrl_alpha = 2131230903;
    public static int abc_textfield_default_mtrl_alpha = 2131230904;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230905;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230906;
    public static int abc_textfield_search_material = 2131230907;
    public static int abc_vector_test = 2131230908;
    /**
     * The sequence skips 2131230909 before this field. Gaps like this recur below, so a field's
     * value cannot be worked out by counting lines.
     */
    public static int avd_hide_password = 2131230910;
    public static int avd_show_password = 2131230911;
    /**
     * Jumps from 2131230911 to 2131230917, and 2131230918 is skipped before the next field.
     */
    public static int bg_bottom_sheet_handle = 2131230917;
    /**
     * These eight run without gaps from 2131230919 to 2131230926.
     */
    public static int btn_checkbox_checked_mtrl = 2131230919;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230920;
    public static int btn_checkbox_unchecked_mtrl = 2131230921;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230922;
    public static int btn_radio_off_mtrl = 2131230923;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230924;
    public static int btn_radio_on_mtrl = 2131230925;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230926;
    /**
     * The values jump by 107 to 2131231033, then run without gaps through 2131231038.
     */
    public static int custom_radio_button = 2131231033;
    public static int design_fab_background = 2131231034;
    public static int design_ic_visibility = 2131231035;
    public static int design_ic_visibility_off = 2131231036;
    public static int design_password_eye = 2131231037;
    public static int design_snackbar_background = 2131231038;
    /**
     * The ic_ fields are sparse: 2131231065, 2131231077, then 2131231079 to 2131231081 and
     * 2131231084 to 2131231087.
     */
    public static int ic_clock_black_24dp = 2131231065;
    public static int ic_keyboard_black_24dp = 2131231077;
    public static int ic_m3_chip_check = 2131231079;
    public static int ic_m3_chip_checked_circle = 2131231080;
    public static int ic_m3_chip_close = 2131231081;
    public static int ic_mtrl_checked_circle = 2131231084;
    public static int ic_mtrl_chip_checked_black = 2131231085;
    public static int ic_mtrl_chip_checked_circle = 2131231086;
    public static int ic_mtrl_chip_close_circle = 2131231087;
    /**
     * From here to material_ic_menu_arrow_up_black_24dp the seventeen values form one unbroken
     * run, from 2131231119 to 2131231135, across both the m3_ and material_ prefixes.
     */
    public static int m3_popupmenu_background_overlay = 2131231119;
    public static int m3_radiobutton_ripple = 2131231120;
    public static int m3_selection_control_ripple = 2131231121;
    public static int m3_tabs_background = 2131231122;
    public static int m3_tabs_line_indicator = 2131231123;
    public static int m3_tabs_rounded_line_indicator = 2131231124;
    public static int m3_tabs_transparent_background = 2131231125;
    public static int material_cursor_drawable = 2131231126;
    public static int material_ic_calendar_black_24dp = 2131231127;
    public static int material_ic_clear_black_24dp = 2131231128;
    public static int material_ic_edit_black_24dp = 2131231129;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231130;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231131;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231132;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231133;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231134;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231135;
    /**
     * The mtrl_ values are 2131231147 to 2131231151, then 2131231155, then 2131231157 to
     * 2131231159, then 2131231172; navigation_empty_icon follows directly at 2131231173.
     */
    public static int mtrl_dialog_background = 2131231147;
    public static int mtrl_dropdown_arrow = 2131231148;
    public static int mtrl_ic_arrow_drop_down = 2131231149;
    public static int mtrl_ic_arrow_drop_up = 2131231150;
    public static int mtrl_ic_cancel = 2131231151;
    public static int mtrl_ic_error = 2131231155;
    public static int mtrl_navigation_bar_item_background = 2131231157;
    public static int mtrl_popupmenu_background = 2131231158;
    public static int mtrl_popupmenu_background_overlay = 2131231159;
    public static int mtrl_tabs_default_indicator = 2131231172;
    public static int navigation_empty_icon = 2131231173;
    /**
     * This run skips 2131231178 and 2131231186, giving 2131231177, then 2131231179 to 2131231185,
     * then 2131231187 to 2131231190.
     */
    public static int notification_action_background = 2131231177;
    public static int notification_bg = 2131231179;
    public static int notification_bg_low = 2131231180;
    public static int notification_bg_low_normal = 2131231181;
    public static int notification_bg_low_pressed = 2131231182;
    public static int notification_bg_normal = 2131231183;
    public static int notification_bg_normal_pressed = 2131231184;
    public static int notification_icon_background = 2131231185;
    public static int notification_template_icon_bg = 2131231187;
    public static int notification_template_icon_low_bg = 2131231188;
    public static int notification_tile_bg = 2131231189;
    public static int notify_panel_notification_icon_bg = 2131231190;
    /**
     * The remaining fields are widely spaced. The largest step is 209, from 2131231460 to
     * 2131231669, just before test_level_drawable.
     */
    public static int payu_bottom_sheet_rounded_corner = 2131231225;
    public static int payu_cancel = 2131231230;
    public static int payu_circle_selected = 2131231241;
    public static int payu_circle_unselected = 2131231242;
    public static int payu_otp_ic_lock = 2131231343;
    public static int payu_otp_pay_u_logo = 2131231345;
    public static int payu_rounded_corner = 2131231372;
    public static int payu_rounded_corner_btn = 2131231374;
    public static int payu_rounded_corner_light_blue_background = 2131231395;
    public static int payu_rounded_corner_white_background = 2131231399;
    public static int payu_selector_proceed_to_pay = 2131231417;
    public static int radio_button_checked = 2131231459;
    public static int radio_button_unchecked = 2131231460;
    public static int test_level_drawable = 2131231669;
    /**
     * Across the whole class the values strictly increase from top to bottom, so no two fields
     * share a value and a lookup from value back to name is unambiguous.
     */
    public static int tooltip_frame_dark = 2131231671;
    public static int tooltip_frame_light = 2131231672;



}
