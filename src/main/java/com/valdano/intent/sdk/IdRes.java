/*
 * Holds integer ids, one public static field per name, that other code reads by field name. Every
 * value shares the upper half 0x7f0a, and the lower half rises through the file in name order,
 * with jumps where numbers are skipped. The fields are not final. That makes them ordinary mutable
 * statics rather than compile-time constants, so they cannot be switch case labels, and any code
 * may reassign them at runtime. The class is abstract and has no instance state, so it is only a
 * namespace for these fields.
 */
package com.valdano.intent.sdk;

public abstract class IdRes {
    /**
     * Like every field here, this is a plain int that any code can reassign. A change affects all
     * later readers, because nothing restores the initial value.
     */
    public static int accessibility_action_clickable_span = 0x7f0a0010;
    /**
     * The 32 custom action ids run 0 to 31 but are numbered in text order of their names, not
     * numeric order. So _0 is 0x7f0a0011, _1 is 0x7f0a0012, and _10 follows _1 at 0x7f0a0013.
     */
    public static int accessibility_custom_action_0  = 0x7f0a0011;
    public static int accessibility_custom_action_1  = 0x7f0a0012;
    public static int accessibility_custom_action_10 = 0x7f0a0013;
    public static int accessibility_custom_action_11 = 0x7f0a0014;
    public static int accessibility_custom_action_12 = 0x7f0a0015;
    public static int accessibility_custom_action_13 = 0x7f0a0016;
    public static int accessibility_custom_action_14 = 0x7f0a0017;
    public static int accessibility_custom_action_15 = 0x7f0a0018;
    public static int accessibility_custom_action_16 = 0x7f0a0019;
    public static int accessibility_custom_action_17 = 0x7f0a001a;
    public static int accessibility_custom_action_18 = 0x7f0a001b;
    public static int accessibility_custom_action_19 = 0x7f0a001c;
    /**
     * Text ordering puts _2 after _19: _19 is 0x7f0a001c and _2 is 0x7f0a001d. Code that wants the
     * id for action n must look up the field by name; adding n to the _0 value gives the wrong
     * field.
     */
    public static int accessibility_custom_action_2  = 0x7f0a001d;
    public static int accessibility_custom_action_20 = 0x7f0a001e;
    public static int accessibility_custom_action_21 = 0x7f0a001f;
    public static int accessibility_custom_action_22 = 0x7f0a0020;
    public static int accessibility_custom_action_23 = 0x7f0a0021;
    public static int accessibility_custom_action_24 = 0x7f0a0022;
    public static int accessibility_custom_action_25 = 0x7f0a0023;
    public static int accessibility_custom_action_26 = 0x7f0a0024;
    public static int accessibility_custom_action_27 = 0x7f0a0025;
    public static int accessibility_custom_action_28 = 0x7f0a0026;
    public static int accessibility_custom_action_29 = 0x7f0a0027;
    public static int accessibility_custom_action_3  = 0x7f0a0028;
    public static int accessibility_custom_action_30 = 0x7f0a0029;
    public static int accessibility_custom_action_31 = 0x7f0a002a;
    public static int accessibility_custom_action_4  = 0x7f0a002b;
    public static int accessibility_custom_action_5  = 0x7f0a002c;
    public static int accessibility_custom_action_6  = 0x7f0a002d;
    public static int accessibility_custom_action_7  = 0x7f0a002e;
    public static int accessibility_custom_action_8  = 0x7f0a002f;
    /**
     * This block ends at 0x7f0a0030, with _9 last because "9" sorts after "31" as text.
     */
    public static int accessibility_custom_action_9  = 0x7f0a0030;

    /**
     * Values jump from 0x7f0a0030 to 0x7f0a0037 here, so the ids are not a dense range, and no
     * field can be derived from its neighbour by arithmetic.
     */
    public static int action_bar = 0x7f0a0037;
    public static int action_bar_activity_content = 0x7f0a0038;
    public static int action_bar_container = 0x7f0a0039;
    public static int action_bar_root = 0x7f0a003a;
    public static int action_bar_spinner = 0x7f0a003b;
    public static int action_bar_subtitle = 0x7f0a003c;
    public static int action_bar_title = 0x7f0a003d;

    /**
     * The sequence skips 0x7f0a003e between action_bar_title (0x7f0a003d) and this field, and it
     * skips again after action_divider. Order is kept but spacing is not.
     */
    public static int action_container = 0x7f0a003f;
    public static int action_context_bar = 0x7f0a0040;
    public static int action_divider = 0x7f0a0041;
    public static int action_image = 0x7f0a0044;
    public static int action_menu_divider = 0x7f0a0045;
    public static int action_menu_presenter = 0x7f0a0046;
    public static int action_mode_bar = 0x7f0a0047;
    public static int action_mode_bar_stub = 0x7f0a0048;
    public static int action_mode_close_button = 0x7f0a0049;
    public static int action_text = 0x7f0a004d;
    public static int actions = 0x7f0a004e;
    public static int activity_chooser_view_content = 0x7f0a004f;
    /**
     * Each id here is distinct, so a comparison against one field matches exactly one name. Keep
     * that property if values are ever edited.
     */
    public static int add = 0x7f0a0050;
    public static int alertTitle = 0x7f0a0055;
    public static int app_icon = 0x7f0a0069;
    public static int app_name = 0x7f0a006d;
    public static int async = 0x7f0a0072;
    public static int blocking = 0x7f0a008a;
    public static int buttonPanel = 0x7f0a00c6;
    public static int checkbox = 0x7f0a0103;
    public static int checked = 0x7f0a0104;
    public static int chronometer = 0x7f0a0108;
    public static int circle_four = 0x7f0a010b;
    public static int circle_one = 0x7f0a010c;
    public static int circle_three = 0x7f0a010d;
    public static int circle_two = 0x7f0a010e;
    public static int content = 0x7f0a0134;
    public static int contentPanel = 0x7f0a0135;
    public static int custom = 0x7f0a0141;
    public static int customPanel = 0x7f0a0142;
    public static int decor_content_parent = 0x7f0a015f;
    public static int default_activity_button = 0x7f0a0160;
    public static int dialog_button = 0x7f0a016c;
    public static int edit_query = 0x7f0a018b;
    public static int error_container = 0x7f0a01a6;
    public static int error_message = 0x7f0a01a7;
    public static int expand_activities_button = 0x7f0a01d6;
    public static int expanded_menu = 0x7f0a01db;
    public static int forever = 0x7f0a01f5;
    public static int fragment_container_view_tag = 0x7f0a01f7;
    public static int gridview = 0x7f0a020e;
    public static int group_divider = 0x7f0a0210;
    public static int home = 0x7f0a0226;
    public static int icon = 0x7f0a022d;
    public static int icon_group = 0x7f0a022e;
    public static int image = 0x7f0a0233;
    public static int info = 0x7f0a023b;
    public static int italic = 0x7f0a0242;
    /**
     * line1 and line3 take adjacent values, 0x7f0a02b6 and 0x7f0a02b7. No field named line2
     * exists, so code cannot assume a line-numbered series.
     */
    public static int line1 = 0x7f0a02b6;
    public static int line3 = 0x7f0a02b7;
    public static int listMode = 0x7f0a02bd;
    public static int list_item = 0x7f0a02be;
    public static int loading_animation = 0x7f0a02f8;
    public static int message = 0x7f0a0326;
    public static int multiply = 0x7f0a0349;
    public static int none = 0x7f0a0363;
    public static int normal = 0x7f0a0364;
    public static int notification_background = 0x7f0a0366;
    public static int notification_main_column = 0x7f0a0367;
    public static int notification_main_column_container = 0x7f0a0368;
    public static int off = 0x7f0a0369;
    public static int on = 0x7f0a0370;
    public static int parentPanel = 0x7f0a038f;
    public static int pay_via_text_view = 0x7f0a039a;
    public static int phonepe_webview = 0x7f0a03af;
    public static int progressBar = 0x7f0a03be;
    public static int progress_circular = 0x7f0a03c0;
    public static int progress_horizontal = 0x7f0a03c1;
    public static int radio = 0x7f0a03c5;
    public static int right_icon = 0x7f0a03df;
    public static int right_side = 0x7f0a03e0;
    /**
     * From here the search_ fields run consecutively from 0x7f0a0460 to 0x7f0a0469, the longest
     * unbroken stretch after the accessibility block.
     */
    public static int screen = 0x7f0a0455;
    public static int scrollIndicatorDown = 0x7f0a0457;
    public static int scrollIndicatorUp = 0x7f0a0458;
    public static int scrollView = 0x7f0a0459;
    public static int search_badge = 0x7f0a0460;
    public static int search_bar = 0x7f0a0461;
    public static int search_button = 0x7f0a0462;
    public static int search_close_btn = 0x7f0a0463;
    public static int search_edit_frame = 0x7f0a0464;
    public static int search_go_btn = 0x7f0a0465;
    public static int search_mag_icon = 0x7f0a0466;
    public static int search_plate = 0x7f0a0467;
    public static int search_src_text = 0x7f0a0468;
    public static int search_voice_btn = 0x7f0a0469;
    public static int select_dialog_listview = 0x7f0a046b;
    public static int shortcut = 0x7f0a0477;
    public static int spacer = 0x7f0a0489;
    public static int special_effects_controller_view_tag = 0x7f0a048a;
    public static int split_action_bar = 0x7f0a048c;
    public static int src_atop = 0x7f0a0491;
    public static int src_in = 0x7f0a0492;
    public static int src_over = 0x7f0a0493;
    public static int submenuarrow = 0x7f0a04ab;
    public static int submit_area = 0x7f0a04ac;
    public static int tabMode = 0x7f0a04b7;
    /**
     * The tag_ fields form another consecutive run, 0x7f0a04b8 to 0x7f0a04c4, with one value per
     * name in text order.
     */
    public static int tag_accessibility_actions = 0x7f0a04b8;
    public static int tag_accessibility_clickable_spans = 0x7f0a04b9;
    public static int tag_accessibility_heading = 0x7f0a04ba;
    public static int tag_accessibility_pane_title = 0x7f0a04bb;
    public static int tag_on_apply_window_listener = 0x7f0a04bc;
    public static int tag_on_receive_content_listener = 0x7f0a04bd;
    public static int tag_on_receive_content_mime_types = 0x7f0a04be;
    public static int tag_screen_reader_focusable = 0x7f0a04bf;
    public static int tag_state_description = 0x7f0a04c0;
    public static int tag_transition_group = 0x7f0a04c1;
    public static int tag_unhandled_key_event_manager = 0x7f0a04c2;
    public static int tag_unhandled_key_listeners = 0x7f0a04c3;
    public static int tag_window_insets_animation_callback = 0x7f0a04c4;
    public static int text = 0x7f0a04c7;
    public static int text2 = 0x7f0a04c8;
    public static int textSpacerNoButtons = 0x7f0a04ca;
    public static int textSpacerNoTitle = 0x7f0a04cb;
    public static int time = 0x7f0a04fb;
    public static int title = 0x7f0a04fc;
    public static int titleDividerNoCustom = 0x7f0a04fd;
    public static int title_template = 0x7f0a04fe;
    public static int topPanel = 0x7f0a050e;
    /**
     * The largest jump in the class comes here: topPanel is 0x7f0a050e and unchecked is
     * 0x7f0a0659. Ascending order still holds across it.
     */
    public static int unchecked = 0x7f0a0659;
    public static int uniform = 0x7f0a065a;
    public static int up = 0x7f0a065e;
    /**
     * The view_tree_ fields skip 0x7f0a0680 between the first and second entry, so these three are
     * not contiguous either.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a067f;
    public static int view_tree_saved_state_registry_owner = 0x7f0a0681;
    public static int view_tree_view_model_store_owner = 0x7f0a0682;
    public static int visible_removing_fragment_view_tag = 0x7f0a0688;
    /**
     * This is the last and highest value in the class, 0x7f0a0698. Any new field added to keep the
     * text order would need a value above it.
     */
    public static int wrap_content = 0x7f0a0698;

    /**
     * Because the class is abstract, this constructor runs only through a subclass. Nothing in the
     * class reads instance state, so such an instance carries nothing beyond the statics.
     */
    public IdRes() { }
}
