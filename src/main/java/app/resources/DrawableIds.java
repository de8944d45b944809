/*
 * Holds a flat table of named int ids, one public static field per name, listed in strictly
 * ascending numeric order; other code reads a field by name to get its id. No method computes or
 * checks anything, so each value is used exactly as written here. Because the fields are not
 * final, they are plain static variables: any class can reassign one, and a reader sees whatever
 * value the field holds at the moment of reading rather than a number fixed when the reader was
 * compiled.
 */
package app.resources;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and all access goes through the static fields. Since none of the fields is final,
 * none is a constant expression, so they cannot be used as switch case labels or annotation
 * arguments; compare them with if/else chains or look them up in a map instead.
 */
public final class DrawableIds {
    /**
     * Every value is larger than the one before it, so no two fields share an id and a reverse
     * lookup from value to name has at most one answer. Neighbouring values mostly differ by one,
     * but the run is not contiguous, so never derive one id from another by adding an offset;
     * always read the named field.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static int abc_action_bar_item_background_material = 2131230727;
    public static int abc_btn_borderless_material = 2131230728;
    public static int abc_btn_check_material = 2131230729;
    public static int abc_btn_check_material_anim = 2131230730;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static int abc_btn_colored_material = 2131230733;
    public static int abc_btn_default_mtrl_shape = 2131230734;
    public static int abc_btn_radio_material = 2131230735;
    public static int abc_btn_radio_material_anim = 2131230736;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    public static int abc_cab_background_internal_bg = 2131230741;
    public static int abc_cab_background_top_material = 2131230742;
    public static int abc_cab_background_top_mtrl_alpha = 2131230743;
    public static int abc_control_background_material = 2131230744;
    public static int abc_dialog_material_background = 2131230745;
    public static int abc_edit_text_material = 2131230746;
    public static int abc_ic_ab_back_material = 2131230747;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    public static int abc_ic_clear_material = 2131230749;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230750;
    public static int abc_ic_go_search_api_material = 2131230751;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230753;
    public static int abc_ic_menu_overflow_material = 2131230754;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230756;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230757;
    public static int abc_ic_search_api_material = 2131230758;
    public static int abc_ic_voice_search_api_material = 2131230759;
    public static int abc_item_background_holo_dark = 2131230760;
    public static int abc_item_background_holo_light = 2131230761;
    public static int abc_list_divider_material = 2131230762;
    public static int abc_list_divider_mtrl_alpha = 2131230763;
    public static int abc_list_focused_holo = 2131230764;
    public static int abc_list_longpressed_holo = 2131230765;
    public static int abc_list_pressed_holo_dark = 2131230766;
    public static int abc_list_pressed_holo_light = 2131230767;
    public static int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static int abc_list_selector_background_transition_holo_light = 2131230769;
    public static int abc_list_selector_disabled_holo_dark = 2131230770;
    public static int abc_list_selector_disabled_holo_light = 2131230771;
    public static int abc_list_selector_holo_dark = 2131230772;
    public static int abc_list_selector_holo_light = 2131230773;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    public static int abc_popup_background_mtrl_mult = 2131230775;
    public static int abc_ratingbar_indicator_material = 2131230776;
    public static int abc_ratingbar_material = 2131230777;
    public static int abc_ratingbar_small_material = 2131230778;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static int abc_scrubber_track_mtrl_alpha = 2131230783;
    public static int abc_seekbar_thumb_material = 2131230784;
    public static int abc_seekbar_tick_mark_material = 2131230785;
    public static int abc_seekbar_track_material = 2131230786;
    public static int abc_spinner_mtrl_am_alpha = 2131230787;
    public static int abc_spinner_textfield_background_material = 2131230788;
    /**
     * Example of a gap: abc_spinner_textfield_background_material holds 2131230788 and this field
     * holds 2131230791, so the two values between them, 2131230789 and 2131230790, belong to no
     * field in this class.
     */
    public static int abc_switch_thumb_material = 2131230791;
    public static int abc_switch_track_mtrl_alpha = 2131230792;
    public static int abc_tab_indicator_material = 2131230793;
    public static int abc_tab_indicator_mtrl_alpha = 2131230794;
    public static int abc_text_cursor_material = 2131230795;
    /**
     * Another gap: the previous field holds 2131230795 and this one 2131230799, skipping three
     * values, so a loop running from the first id to the last would visit numbers that match no
     * name here.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230799;
    public static int abc_textfield_default_mtrl_alpha = 2131230800;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230801;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230802;
    public static int abc_textfield_search_material = 2131230803;
    public static int abc_vector_test = 2131230804;
    public static int avd_hide_password = 2131230805;
    public static int avd_show_password = 2131230806;
    /**
     * The jump from avd_show_password at 2131230806 to this field at 2131230820 skips thirteen
     * values, the widest gap so far in the abc and btn entries.
     */
    public static int btn_checkbox_checked_mtrl = 2131230820;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230821;
    public static int btn_checkbox_unchecked_mtrl = 2131230822;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230823;
    public static int btn_radio_off_mtrl = 2131230831;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230832;
    public static int btn_radio_on_mtrl = 2131230833;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230834;
    /**
     * Fields that share a prefix sit together, and here their values run without a break: the
     * eleven entries from this line through chucker_ic_transaction_notification hold 2131230836
     * through 2131230846.
     */
    public static int chucker_empty_payload = 2131230836;
    public static int chucker_ic_decoded_url_white = 2131230837;
    public static int chucker_ic_delete_white = 2131230838;
    public static int chucker_ic_encoded_url_white = 2131230839;
    public static int chucker_ic_error_notifications = 2131230840;
    public static int chucker_ic_http = 2131230841;
    public static int chucker_ic_https = 2131230842;
    public static int chucker_ic_save_white = 2131230843;
    public static int chucker_ic_search_white = 2131230844;
    public static int chucker_ic_share_white = 2131230845;
    public static int chucker_ic_transaction_notification = 2131230846;
    /**
     * This group starts at 2131230869, twenty-three above the previous field at 2131230846, so
     * group boundaries cannot be found by assuming consecutive numbering.
     */
    public static int design_fab_background = 2131230869;
    public static int design_ic_visibility = 2131230870;
    public static int design_ic_visibility_off = 2131230871;
    public static int design_password_eye = 2131230872;
    public static int design_snackbar_background = 2131230873;
    /**
     * The two ic_ entries here differ by 42, from 2131230922 to 2131230964, even though they are
     * adjacent in this class.
     */
    public static int ic_clock_black_24dp = 2131230922;
    public static int ic_keyboard_black_24dp = 2131230964;
    public static int ic_mtrl_checked_circle = 2131230985;
    public static int ic_mtrl_chip_checked_black = 2131230986;
    public static int ic_mtrl_chip_checked_circle = 2131230987;
    public static int ic_mtrl_chip_close_circle = 2131230988;
    /**
     * The ten material_ entries from this line through material_ic_menu_arrow_up_black_24dp hold
     * consecutive values, 2131231053 through 2131231062.
     */
    public static int material_cursor_drawable = 2131231053;
    public static int material_ic_calendar_black_24dp = 2131231054;
    public static int material_ic_clear_black_24dp = 2131231055;
    public static int material_ic_edit_black_24dp = 2131231056;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231057;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231058;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231059;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231060;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231061;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231062;
    public static int mtrl_dialog_background = 2131231065;
    public static int mtrl_dropdown_arrow = 2131231066;
    public static int mtrl_ic_arrow_drop_down = 2131231067;
    public static int mtrl_ic_arrow_drop_up = 2131231068;
    public static int mtrl_ic_cancel = 2131231069;
    public static int mtrl_ic_error = 2131231070;
    public static int mtrl_navigation_bar_item_background = 2131231071;
    public static int mtrl_popupmenu_background = 2131231072;
    /**
     * The previous field holds 2131231072 and this one 2131231074, so 2131231073 is unassigned
     * here.
     */
    public static int mtrl_tabs_default_indicator = 2131231074;
    public static int navigation_empty_icon = 2131231075;
    public static int notification_action_background = 2131231076;
    /**
     * Like the other notification entries, these are separate fields with separate values; none is
     * an alias for another, even where the names differ only by a suffix such as _low or _pressed.
     */
    public static int notification_bg = 2131231080;
    public static int notification_bg_low = 2131231081;
    public static int notification_bg_low_normal = 2131231082;
    public static int notification_bg_low_pressed = 2131231083;
    public static int notification_bg_normal = 2131231084;
    public static int notification_bg_normal_pressed = 2131231085;
    public static int notification_icon_background = 2131231087;
    public static int notification_template_icon_bg = 2131231089;
    public static int notification_template_icon_low_bg = 2131231090;
    public static int notification_tile_bg = 2131231091;
    public static int notify_panel_notification_icon_bg = 2131231092;
    /**
     * The smallest id in this class is abc_ab_share_pack_mtrl_alpha at 2131230726 and the largest
     * is tooltip_frame_light at 2131231120, so every value here falls in that range.
     */
    public static int test_custom_background = 2131231116;
    public static int tooltip_frame_dark = 2131231119;
    public static int tooltip_frame_light = 2131231120;

    /**
     * Private and empty, so no instance can be created from outside the class; it exists only to
     * hold the static fields above.
     */
    private DrawableIds() {
    }
}
