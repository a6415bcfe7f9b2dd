/*
 * Maps drawable resource names to fixed int ids so code can refer to images, shapes and animations
 * by name. Most ids are compile-time constants that javac copies into every class that reads them.
 * Seven are blank finals set in the static block, so reading one is a real field read that first
 * runs this class's initializer. The values climb in the same order as the names are declared,
 * with gaps where no name is listed.
 */
package app.res.drawable;

/**
 * The class is final and holds only static ids, so nothing can extend it. Keep each value
 * distinct, because two names sharing an id would point at the same resource. Changing a
 * constant's value means recompiling every class that uses it, since those classes carry their own
 * copy of the number.
 */
public final class DrawableIds {

    /**
     * The lowest id in the table. Each later declaration holds a larger value, which keeps
     * scanning and merging the list simple.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080058;

    public static final int abc_action_bar_item_background_material = 0x7f080059;

    public static final int abc_btn_borderless_material = 0x7f08005a;

    public static final int abc_btn_check_material = 0x7f08005b;

    public static final int abc_btn_check_material_anim = 0x7f08005c;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08005d;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08005e;

    public static final int abc_btn_colored_material = 0x7f08005f;

    public static final int abc_btn_default_mtrl_shape = 0x7f080060;

    public static final int abc_btn_radio_material = 0x7f080061;

    public static final int abc_btn_radio_material_anim = 0x7f080062;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080063;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080064;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080065;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080066;

    public static final int abc_cab_background_internal_bg = 0x7f080067;

    public static final int abc_cab_background_top_material = 0x7f080068;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080069;

    public static final int abc_control_background_material = 0x7f08006a;

    public static final int abc_dialog_material_background = 0x7f08006b;

    public static final int abc_edit_text_material = 0x7f08006c;

    public static final int abc_ic_ab_back_material = 0x7f08006d;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08006e;

    public static final int abc_ic_clear_material = 0x7f08006f;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080070;

    public static final int abc_ic_go_search_api_material = 0x7f080071;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080072;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080073;

    public static final int abc_ic_menu_overflow_material = 0x7f080074;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080075;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080076;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080077;

    public static final int abc_ic_search_api_material = 0x7f080078;

    public static final int abc_ic_voice_search_api_material = 0x7f080079;

    public static final int abc_item_background_holo_dark = 0x7f08007a;

    public static final int abc_item_background_holo_light = 0x7f08007b;

    public static final int abc_list_divider_material = 0x7f08007c;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08007d;

    public static final int abc_list_focused_holo = 0x7f08007e;

    public static final int abc_list_longpressed_holo = 0x7f08007f;

    public static final int abc_list_pressed_holo_dark = 0x7f080080;

    public static final int abc_list_pressed_holo_light = 0x7f080081;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080082;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080083;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080084;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080085;

    public static final int abc_list_selector_holo_dark = 0x7f080086;

    public static final int abc_list_selector_holo_light = 0x7f080087;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080088;

    public static final int abc_popup_background_mtrl_mult = 0x7f080089;

    public static final int abc_ratingbar_indicator_material = 0x7f08008a;

    public static final int abc_ratingbar_material = 0x7f08008b;

    public static final int abc_ratingbar_small_material = 0x7f08008c;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08008d;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08008e;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08008f;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080090;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080091;

    public static final int abc_seekbar_thumb_material = 0x7f080092;

    public static final int abc_seekbar_tick_mark_material = 0x7f080093;

    public static final int abc_seekbar_track_material = 0x7f080094;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080095;

    public static final int abc_spinner_textfield_background_material = 0x7f080096;

    /**
     * The value jumps from 0x7f080096 to 0x7f080099, so 0x7f080097 and 0x7f080098 have no name
     * here. A new entry placed in that gap must not reuse an id that already exists.
     */
    public static final int abc_switch_thumb_material = 0x7f080099;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08009a;

    public static final int abc_tab_indicator_material = 0x7f08009b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08009c;

    public static final int abc_text_cursor_material = 0x7f08009d;

    /**
     * Another jump, from 0x7f08009d to 0x7f0800a1, skips three ids. The same rule applies: values
     * stay distinct and climb with the names.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800a1;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800a2;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800a3;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800a4;

    public static final int abc_textfield_search_material = 0x7f0800a5;

    public static final int abc_vector_test = 0x7f0800a6;

    public static final int avd_hide_password = 0x7f0800b0;

    public static final int avd_show_password = 0x7f0800b1;

    public static final int btn_checkbox_checked_mtrl = 0x7f0800ca;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cb;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cc;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cd;

    public static final int btn_radio_off_mtrl = 0x7f0800ce;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cf;

    public static final int btn_radio_on_mtrl = 0x7f0800d0;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d1;

    /**
     * A blank final with no initializer. The static block must give it exactly one value, or the
     * class fails to compile. Because it is not a compile-time constant, it cannot serve as a
     * switch case label, and other classes read its live value instead of a copy.
     */
    public static final int design_bottom_navigation_item_background;

    public static final int design_fab_background = 0x7f08012c;

    public static final int design_ic_visibility = 0x7f08012d;

    public static final int design_ic_visibility_off = 0x7f08012e;

    /**
     * Set later to 0x7f08012f, which falls between 0x7f08012e above and 0x7f080130 below. The
     * climbing order still holds even though the value is not written on this line.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 0x7f080130;

    public static final int ic_clock_black_24dp = 0x7f0801b0;

    public static final int ic_keyboard_black_24dp = 0x7f08022a;

    public static final int ic_mtrl_checked_circle = 0x7f080255;

    public static final int ic_mtrl_chip_checked_black = 0x7f080256;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080257;

    public static final int ic_mtrl_chip_close_circle = 0x7f080258;

    public static final int material_cursor_drawable = 0x7f0802e2;

    /**
     * Assigned 0x7f0802e3 in the static block, between 0x7f0802e2 and 0x7f0802e4. Any code that
     * reads it in a constant context, such as a case label or an annotation value, will not
     * compile.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 0x7f0802e4;

    /**
     * Blank final filled with 0x7f0802e5, the one id between the clear and left-arrow entries
     * around it.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802e6;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802e7;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802e8;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802e9;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ea;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802eb;

    public static final int mtrl_dialog_background = 0x7f0802f1;

    /**
     * Gets 0x7f0802f2 at class initialization. That places it between 0x7f0802f1 and 0x7f0802f3,
     * matching where its name falls in the list.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0802f3;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0802f4;

    /**
     * Gets 0x7f0802f5 from the static block, which fills the slot between 0x7f0802f4 and
     * 0x7f0802f6.
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 0x7f0802f6;

    public static final int mtrl_popupmenu_background = 0x7f0802f7;

    public static final int mtrl_popupmenu_background_dark = 0x7f0802f8;

    public static final int mtrl_tabs_default_indicator = 0x7f0802f9;

    /**
     * Gets 0x7f0802fa at initialization. The next listed value is 0x7f0802fd, so 0x7f0802fb and
     * 0x7f0802fc have no name.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 0x7f0802fd;

    public static final int notification_bg = 0x7f0802fe;

    public static final int notification_bg_low = 0x7f0802ff;

    public static final int notification_bg_low_normal = 0x7f080300;

    public static final int notification_bg_low_pressed = 0x7f080301;

    public static final int notification_bg_normal = 0x7f080302;

    public static final int notification_bg_normal_pressed = 0x7f080303;

    public static final int notification_icon_background = 0x7f080305;

    public static final int notification_template_icon_bg = 0x7f080306;

    public static final int notification_template_icon_low_bg = 0x7f080307;

    public static final int notification_tile_bg = 0x7f080308;

    public static final int notify_panel_notification_icon_bg = 0x7f080309;

    /**
     * From here the ids grow by large steps, 0x7f080309 to 0x7f08034f and then to 0x7f080357. Only
     * the order and uniqueness of the values matter, not how big the steps are.
     */
    public static final int test_custom_background = 0x7f08034f;

    public static final int tooltip_frame_dark = 0x7f080357;

    public static final int tooltip_frame_light = 0x7f080358;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // The static block runs once, before the class is first used. Each of its seven
        // assignments gives a blank final its one and only value, and the block runs them in
        // order.
        design_bottom_navigation_item_background = 0x7f08012b;
        design_password_eye = 0x7f08012f;
        material_ic_calendar_black_24dp = 0x7f0802e3;
        material_ic_edit_black_24dp = 0x7f0802e5;
        mtrl_dropdown_arrow = 0x7f0802f2;
        mtrl_ic_cancel = 0x7f0802f5;
        // This is the last blank final to be assigned. Removing any of these seven lines breaks
        // compilation, because a static final without an initializer must be definitely assigned
        // by the end of the initializer.
        navigation_empty_icon = 0x7f0802fa;
    }
}
