/*
 * Holds integer identifiers for drawable resources as public static final int fields of one final
 * class, one field per drawable name. Nothing here runs logic: other code reads a field and passes
 * the number wherever a drawable is looked up. Most fields are compile-time constants that the
 * Java compiler copies into each class that reads them. The two fields without an initializer get
 * their values in the static block at the end, when the class is first initialized.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * default public one. All members are static, and callers use them as Drawables.name.
 */
public final class Drawables {
    /**
     * Down the whole list the numbers rise with the alphabetical order of the names. For example,
     * this first field is 2131230771, the next is 2131230772, and the last field, two, is the
     * largest at 2131231820. Because each initialized field is a constant expression, a changed
     * value reaches other classes only when they are recompiled. Until then they keep the number
     * they copied in.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;
    public static final int abc_action_bar_item_background_material = 2131230772;
    public static final int abc_btn_borderless_material = 2131230773;
    public static final int abc_btn_check_material = 2131230774;
    public static final int abc_btn_check_material_anim = 2131230775;
    /**
     * Here the name suffix and the value both step by one from the previous line: _000 is
     * 2131230776 and _015 is 2131230777. The number in the suffix does not carry over into the
     * value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230776;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230777;
    public static final int abc_btn_colored_material = 2131230778;
    public static final int abc_btn_default_mtrl_shape = 2131230779;
    public static final int abc_btn_radio_material = 2131230780;
    public static final int abc_btn_radio_material_anim = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230782;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230784;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230785;
    public static final int abc_cab_background_internal_bg = 2131230786;
    public static final int abc_cab_background_top_material = 2131230787;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230788;
    public static final int abc_control_background_material = 2131230789;
    public static final int abc_dialog_material_background = 2131230790;
    public static final int abc_edit_text_material = 2131230791;
    public static final int abc_ic_ab_back_material = 2131230792;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230793;
    public static final int abc_ic_clear_material = 2131230794;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230795;
    public static final int abc_ic_go_search_api_material = 2131230796;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230797;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230798;
    public static final int abc_ic_menu_overflow_material = 2131230799;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230802;
    public static final int abc_ic_search_api_material = 2131230803;
    public static final int abc_ic_voice_search_api_material = 2131230804;
    public static final int abc_item_background_holo_dark = 2131230805;
    public static final int abc_item_background_holo_light = 2131230806;
    public static final int abc_list_divider_material = 2131230807;
    public static final int abc_list_divider_mtrl_alpha = 2131230808;
    public static final int abc_list_focused_holo = 2131230809;
    public static final int abc_list_longpressed_holo = 2131230810;
    public static final int abc_list_pressed_holo_dark = 2131230811;
    public static final int abc_list_pressed_holo_light = 2131230812;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230813;
    public static final int abc_list_selector_background_transition_holo_light = 2131230814;
    public static final int abc_list_selector_disabled_holo_dark = 2131230815;
    public static final int abc_list_selector_disabled_holo_light = 2131230816;
    public static final int abc_list_selector_holo_dark = 2131230817;
    public static final int abc_list_selector_holo_light = 2131230818;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230819;
    public static final int abc_popup_background_mtrl_mult = 2131230820;
    public static final int abc_ratingbar_indicator_material = 2131230821;
    public static final int abc_ratingbar_material = 2131230822;
    public static final int abc_ratingbar_small_material = 2131230823;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230828;
    public static final int abc_seekbar_thumb_material = 2131230829;
    public static final int abc_seekbar_tick_mark_material = 2131230830;
    public static final int abc_seekbar_track_material = 2131230831;
    public static final int abc_spinner_mtrl_am_alpha = 2131230832;
    public static final int abc_spinner_textfield_background_material = 2131230833;
    public static final int abc_star_black_48dp = 2131230834;
    public static final int abc_star_half_black_48dp = 2131230835;
    public static final int abc_switch_thumb_material = 2131230836;
    public static final int abc_switch_track_mtrl_alpha = 2131230837;
    public static final int abc_tab_indicator_material = 2131230838;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230839;
    public static final int abc_text_cursor_material = 2131230840;
    public static final int abc_text_select_handle_left_mtrl = 2131230841;
    public static final int abc_text_select_handle_middle_mtrl = 2131230842;
    public static final int abc_text_select_handle_right_mtrl = 2131230843;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230844;
    public static final int abc_textfield_default_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_material = 2131230848;
    public static final int abc_vector_test = 2131230849;
    /**
     * The values jump here from 2131230849 to 2131230983, so the numbers are not one unbroken run.
     * Code must not compute one identifier from another by adding an offset across such gaps.
     */
    public static final int avd_hide_password = 2131230983;
    public static final int avd_show_password = 2131230984;
    public static final int btn_checkbox_checked_mtrl = 2131231112;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231113;
    public static final int btn_checkbox_unchecked_mtrl = 2131231114;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231115;
    public static final int btn_radio_off_mtrl = 2131231116;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231117;
    public static final int btn_radio_on_mtrl = 2131231118;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231119;
    /**
     * custom_border2 is 2131231273, and no field in this class is named custom_border or
     * custom_border1.
     */
    public static final int custom_border2 = 2131231273;
    public static final int design_fab_background = 2131231276;
    public static final int design_ic_visibility = 2131231277;
    public static final int design_ic_visibility_off = 2131231278;
    public static final int design_password_eye = 2131231279;
    public static final int design_snackbar_background = 2131231280;
    /**
     * The number words are not ordered by the numbers they spell. five is 2131231288, four is
     * 2131231289, one is 2131231591, three is 2131231623 and two is 2131231820. Picking one of
     * these for a count such as 3 needs an explicit mapping to the field, not arithmetic on the
     * values.
     */
    public static final int five = 2131231288;
    public static final int four = 2131231289;
    public static final int ic_clock_black_24dp = 2131231332;
    public static final int ic_keyboard_black_24dp = 2131231334;
    public static final int ic_launcher_background = 2131231336;
    public static final int ic_launcher_foreground = 2131231337;
    public static final int ic_m3_chip_check = 2131231338;
    public static final int ic_m3_chip_checked_circle = 2131231339;
    public static final int ic_m3_chip_close = 2131231340;
    public static final int ic_mtrl_checked_circle = 2131231341;
    public static final int ic_mtrl_chip_checked_black = 2131231342;
    public static final int ic_mtrl_chip_checked_circle = 2131231343;
    public static final int ic_mtrl_chip_close_circle = 2131231344;
    public static final int m3_popupmenu_background_overlay = 2131231361;
    public static final int m3_radiobutton_ripple = 2131231362;
    public static final int m3_selection_control_ripple = 2131231363;
    public static final int m3_tabs_background = 2131231364;
    public static final int m3_tabs_line_indicator = 2131231365;
    public static final int m3_tabs_rounded_line_indicator = 2131231366;
    public static final int m3_tabs_transparent_background = 2131231367;
    public static final int material_cursor_drawable = 2131231368;
    public static final int material_ic_calendar_black_24dp = 2131231369;
    public static final int material_ic_clear_black_24dp = 2131231370;
    public static final int material_ic_edit_black_24dp = 2131231371;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231372;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231373;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231374;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231375;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231376;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231377;
    public static final int mtrl_dialog_background = 2131231543;
    public static final int mtrl_dropdown_arrow = 2131231544;
    public static final int mtrl_ic_arrow_drop_down = 2131231545;
    public static final int mtrl_ic_arrow_drop_up = 2131231546;
    public static final int mtrl_ic_cancel = 2131231547;
    public static final int mtrl_ic_error = 2131231551;
    public static final int mtrl_navigation_bar_item_background = 2131231553;
    public static final int mtrl_popupmenu_background = 2131231554;
    public static final int mtrl_popupmenu_background_overlay = 2131231555;
    public static final int mtrl_tabs_default_indicator = 2131231568;
    public static final int navigation_empty_icon = 2131231569;
    public static final int notification_action_background = 2131231575;
    public static final int notification_bg = 2131231576;
    public static final int notification_bg_low = 2131231577;
    public static final int notification_bg_low_normal = 2131231578;
    public static final int notification_bg_low_pressed = 2131231579;
    public static final int notification_bg_normal = 2131231580;
    public static final int notification_bg_normal_pressed = 2131231581;
    public static final int notification_icon_background = 2131231583;
    public static final int notification_template_icon_bg = 2131231585;
    public static final int notification_template_icon_low_bg = 2131231586;
    public static final int notification_tile_bg = 2131231587;
    public static final int notify_panel_notification_icon_bg = 2131231588;
    public static final int one = 2131231591;
    /**
     * Unlike the number words, rated_1 through rated_5 are consecutive, 2131231596 to 2131231600.
     * For n from 1 to 5, rated_1 + (n - 1) equals the rated_n field. For n = 4 that gives
     * 2131231596 + 3 = 2131231599, which is rated_4.
     */
    public static final int rated_1 = 2131231596;
    public static final int rated_2 = 2131231597;
    public static final int rated_3 = 2131231598;
    public static final int rated_4 = 2131231599;
    public static final int rated_5 = 2131231600;
    /**
     * This blank final has no initializer here. Java requires it to be assigned exactly once in
     * the static initializer, which sets it to 2131231601. It is therefore not a constant
     * variable: other classes read it at run time instead of copying it in, and it cannot appear
     * as a case label in a switch.
     */
    public static final int round_back_blue_10;
    public static final int round_back_brown_6 = 2131231602;
    public static final int round_back_while_stroke_1000 = 2131231603;
    public static final int round_back_white_1000 = 2131231604;
    /**
     * This is the second blank final, assigned 2131231605 in the static block. Its value fits the
     * rising order between round_back_white_1000 at 2131231604 and shape_rectangle at 2131231612.
     */
    public static final int round_un_select;
    public static final int shape_rectangle = 2131231612;
    public static final int shape_rectangle_filters = 2131231613;
    /**
     * stars_strip, 2131231619, is a separate field from rated_1 through rated_5 and sits outside
     * their consecutive run.
     */
    public static final int stars_strip = 2131231619;
    public static final int three = 2131231623;
    public static final int tooltip_frame_dark = 2131231625;
    public static final int tooltip_frame_light = 2131231626;
    /**
     * two breaks the close spacing of the neighbouring values, at 2131231820 after
     * tooltip_frame_light's 2131231626. It is still the largest and last in the order.
     */
    public static final int two = 2131231820;

    static {
        // The static initializer runs once, when the class is initialized, and gives each blank
        // final field its only assignment. Removing either assignment makes the class fail to
        // compile, because the field would not be definitely assigned. A second assignment to
        // either field is also rejected.
        round_back_blue_10 = 2131231601;
        // Any other code that reads this field through Drawables sees 2131231605, because reading
        // it triggers class initialization first, and that runs this assignment.
        round_un_select = 2131231605;
    }
}
