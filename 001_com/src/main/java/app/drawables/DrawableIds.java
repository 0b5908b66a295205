/*
 * Holds a flat table of 443 named int values as public static fields, with no methods and no
 * logic. Callers read a value by qualifying the field name with the class. The names run in
 * alphabetical order and the values rise strictly with them, from 2131230740 to 2131231340, so no
 * two fields share a value and any value maps back to at most one name. The fields are not final,
 * so they are plain mutable statics rather than compile-time constants. Every read goes to the
 * field, and the first read triggers class initialization, which assigns all 443 values at once.
 */
package app.drawables;

/**
 * Being abstract stops direct creation with new. No constructor is declared, so the compiler
 * supplies a public no-argument one and a subclass can still be instantiated. Such an instance
 * carries no state from here, because every field is static. A subclass can also read these fields
 * by simple name, without the class prefix.
 */
public abstract class DrawableIds {

	/**
	 * The abc_ names fill 79 consecutive values, 2131230740 through 2131230818, one per field in
	 * declaration order. A field's offset from the first value therefore equals its position in
	 * the group: abc_btn_check_material is fourth, so its value is 2131230740 + 3 = 2131230743.
	 * None of these initializers assigns a final field, so none is a constant expression. A switch
	 * case label cannot name these fields, and a compiled reader picks up any reassignment made at
	 * run time.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230740;
	public static int abc_action_bar_item_background_material = 2131230741;
	public static int abc_btn_borderless_material = 2131230742;
	public static int abc_btn_check_material = 2131230743;
	public static int abc_btn_check_material_anim = 2131230744;
	public static int abc_btn_check_to_on_mtrl_000 = 2131230745;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230746;
	public static int abc_btn_colored_material = 2131230747;
	public static int abc_btn_default_mtrl_shape = 2131230748;
	public static int abc_btn_radio_material = 2131230749;
	public static int abc_btn_radio_material_anim = 2131230750;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230751;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230752;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230753;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230754;
	public static int abc_cab_background_internal_bg = 2131230755;
	public static int abc_cab_background_top_material = 2131230756;
	public static int abc_cab_background_top_mtrl_alpha = 2131230757;
	public static int abc_control_background_material = 2131230758;
	public static int abc_dialog_material_background = 2131230759;
	public static int abc_edit_text_material = 2131230760;
	public static int abc_ic_ab_back_material = 2131230761;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230762;
	public static int abc_ic_clear_material = 2131230763;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230764;
	public static int abc_ic_go_search_api_material = 2131230765;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230766;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230767;
	public static int abc_ic_menu_overflow_material = 2131230768;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230769;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230770;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230771;
	public static int abc_ic_search_api_material = 2131230772;
	public static int abc_ic_voice_search_api_material = 2131230773;
	public static int abc_item_background_holo_dark = 2131230774;
	public static int abc_item_background_holo_light = 2131230775;
	public static int abc_list_divider_material = 2131230776;
	public static int abc_list_divider_mtrl_alpha = 2131230777;
	public static int abc_list_focused_holo = 2131230778;
	public static int abc_list_longpressed_holo = 2131230779;
	public static int abc_list_pressed_holo_dark = 2131230780;
	public static int abc_list_pressed_holo_light = 2131230781;
	public static int abc_list_selector_background_transition_holo_dark = 2131230782;
	public static int abc_list_selector_background_transition_holo_light = 2131230783;
	public static int abc_list_selector_disabled_holo_dark = 2131230784;
	public static int abc_list_selector_disabled_holo_light = 2131230785;
	public static int abc_list_selector_holo_dark = 2131230786;
	public static int abc_list_selector_holo_light = 2131230787;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230788;
	public static int abc_popup_background_mtrl_mult = 2131230789;
	public static int abc_ratingbar_indicator_material = 2131230790;
	public static int abc_ratingbar_material = 2131230791;
	public static int abc_ratingbar_small_material = 2131230792;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230793;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230794;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230795;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230796;
	public static int abc_scrubber_track_mtrl_alpha = 2131230797;
	public static int abc_seekbar_thumb_material = 2131230798;
	public static int abc_seekbar_tick_mark_material = 2131230799;
	public static int abc_seekbar_track_material = 2131230800;
	public static int abc_spinner_mtrl_am_alpha = 2131230801;
	public static int abc_spinner_textfield_background_material = 2131230802;
	public static int abc_star_black_48dp = 2131230803;
	public static int abc_star_half_black_48dp = 2131230804;
	public static int abc_switch_thumb_material = 2131230805;
	public static int abc_switch_track_mtrl_alpha = 2131230806;
	public static int abc_tab_indicator_material = 2131230807;
	public static int abc_tab_indicator_mtrl_alpha = 2131230808;
	public static int abc_text_cursor_material = 2131230809;
	public static int abc_text_select_handle_left_mtrl = 2131230810;
	public static int abc_text_select_handle_middle_mtrl = 2131230811;
	public static int abc_text_select_handle_right_mtrl = 2131230812;
	public static int abc_textfield_activated_mtrl_alpha = 2131230813;
	public static int abc_textfield_default_mtrl_alpha = 2131230814;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230815;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230816;
	public static int abc_textfield_search_material = 2131230817;
	public static int abc_vector_test = 2131230818;
	/**
	 * The btn_ names hold eight consecutive values, 2131230824 through 2131230831. No field here
	 * holds 2131230819 through 2131230823, the five numbers between abc_vector_test and this
	 * group. Values are unique and ordered across the whole class but not contiguous from one name
	 * prefix to the next.
	 */
	public static int btn_checkbox_checked_mtrl = 2131230824;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230825;
	public static int btn_checkbox_unchecked_mtrl = 2131230826;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230827;
	public static int btn_radio_off_mtrl = 2131230828;
	public static int btn_radio_off_to_on_mtrl_animation = 2131230829;
	public static int btn_radio_on_mtrl = 2131230830;
	public static int btn_radio_on_to_off_mtrl_animation = 2131230831;
	/**
	 * The cast_ names take 56 consecutive values, 2131230835 through 2131230890, after three
	 * numbers (2131230832 to 2131230834) that no field holds. Because the order is alphabetical,
	 * cast_ic_notification_0, _1 and _2 (2131230867 to 2131230869) come before
	 * cast_ic_notification_connecting: digits sort before letters.
	 */
	public static int cast_abc_scrubber_control_off_mtrl_alpha = 2131230835;
	public static int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230836;
	public static int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230837;
	public static int cast_abc_scrubber_primary_mtrl_alpha = 2131230838;
	public static int cast_album_art_placeholder = 2131230839;
	public static int cast_album_art_placeholder_large = 2131230840;
	public static int cast_expanded_controller_actionbar_bg_gradient_light = 2131230841;
	public static int cast_expanded_controller_bg_gradient_light = 2131230842;
	public static int cast_expanded_controller_live_indicator_drawable = 2131230843;
	public static int cast_expanded_controller_seekbar_thumb = 2131230844;
	public static int cast_expanded_controller_seekbar_track = 2131230845;
	/**
	 * In the expanded and mini controller runs, names differ only by suffix, and ordering by name
	 * interleaves them. For example, cast_ic_mini_controller_pause_large (2131230859) sits between
	 * pause (2131230858) and play (2131230860), so the large variant is one above its base name
	 * rather than in a separate block.
	 */
	public static int cast_ic_expanded_controller_closed_caption = 2131230846;
	public static int cast_ic_expanded_controller_forward30 = 2131230847;
	public static int cast_ic_expanded_controller_mute = 2131230848;
	public static int cast_ic_expanded_controller_pause = 2131230849;
	public static int cast_ic_expanded_controller_play = 2131230850;
	public static int cast_ic_expanded_controller_rewind30 = 2131230851;
	public static int cast_ic_expanded_controller_skip_next = 2131230852;
	public static int cast_ic_expanded_controller_skip_previous = 2131230853;
	public static int cast_ic_expanded_controller_stop = 2131230854;
	public static int cast_ic_mini_controller_closed_caption = 2131230855;
	public static int cast_ic_mini_controller_forward30 = 2131230856;
	public static int cast_ic_mini_controller_mute = 2131230857;
	public static int cast_ic_mini_controller_pause = 2131230858;
	public static int cast_ic_mini_controller_pause_large = 2131230859;
	public static int cast_ic_mini_controller_play = 2131230860;
	public static int cast_ic_mini_controller_play_large = 2131230861;
	public static int cast_ic_mini_controller_rewind30 = 2131230862;
	public static int cast_ic_mini_controller_skip_next = 2131230863;
	public static int cast_ic_mini_controller_skip_prev = 2131230864;
	public static int cast_ic_mini_controller_stop = 2131230865;
	public static int cast_ic_mini_controller_stop_large = 2131230866;
	public static int cast_ic_notification_0 = 2131230867;
	public static int cast_ic_notification_1 = 2131230868;
	public static int cast_ic_notification_2 = 2131230869;
	public static int cast_ic_notification_connecting = 2131230870;
	public static int cast_ic_notification_disconnect = 2131230871;
	public static int cast_ic_notification_forward = 2131230872;
	public static int cast_ic_notification_forward10 = 2131230873;
	public static int cast_ic_notification_forward30 = 2131230874;
	public static int cast_ic_notification_on = 2131230875;
	public static int cast_ic_notification_pause = 2131230876;
	public static int cast_ic_notification_play = 2131230877;
	public static int cast_ic_notification_rewind = 2131230878;
	public static int cast_ic_notification_rewind10 = 2131230879;
	public static int cast_ic_notification_rewind30 = 2131230880;
	public static int cast_ic_notification_skip_next = 2131230881;
	public static int cast_ic_notification_skip_prev = 2131230882;
	public static int cast_ic_notification_small_icon = 2131230883;
	public static int cast_ic_notification_stop_live_stream = 2131230884;
	public static int cast_ic_stop_circle_filled_grey600 = 2131230885;
	public static int cast_ic_stop_circle_filled_white = 2131230886;
	public static int cast_mini_controller_gradient_light = 2131230887;
	public static int cast_mini_controller_progress_drawable = 2131230888;
	public static int cast_skip_ad_label_border = 2131230889;
	public static int cast_tooltip_background = 2131230890;
	/**
	 * The common_ names take 19 consecutive values, 2131230893 through 2131230911, after two
	 * numbers that no field holds. The icon and text runs each have the same nine suffixes in the
	 * same order, so a text field is always its icon counterpart plus 9. For example,
	 * common_google_signin_btn_icon_dark is 2131230894 and common_google_signin_btn_text_dark is
	 * 2131230903.
	 */
	public static int common_full_open_on_phone = 2131230893;
	public static int common_google_signin_btn_icon_dark = 2131230894;
	public static int common_google_signin_btn_icon_dark_focused = 2131230895;
	public static int common_google_signin_btn_icon_dark_normal = 2131230896;
	public static int common_google_signin_btn_icon_dark_normal_background = 2131230897;
	public static int common_google_signin_btn_icon_disabled = 2131230898;
	public static int common_google_signin_btn_icon_light = 2131230899;
	public static int common_google_signin_btn_icon_light_focused = 2131230900;
	public static int common_google_signin_btn_icon_light_normal = 2131230901;
	public static int common_google_signin_btn_icon_light_normal_background = 2131230902;
	public static int common_google_signin_btn_text_dark = 2131230903;
	public static int common_google_signin_btn_text_dark_focused = 2131230904;
	public static int common_google_signin_btn_text_dark_normal = 2131230905;
	public static int common_google_signin_btn_text_dark_normal_background = 2131230906;
	public static int common_google_signin_btn_text_disabled = 2131230907;
	public static int common_google_signin_btn_text_light = 2131230908;
	public static int common_google_signin_btn_text_light_focused = 2131230909;
	public static int common_google_signin_btn_text_light_normal = 2131230910;
	public static int common_google_signin_btn_text_light_normal_background = 2131230911;
	/**
	 * The googleg pair holds 2131230922 and 2131230923. Ten numbers, 2131230912 through
	 * 2131230921, lie between the common_ group and this pair, and no field here holds them.
	 */
	public static int googleg_disabled_color_18 = 2131230922;
	public static int googleg_standard_color_18 = 2131230923;
	/**
	 * The ic_ names are not one contiguous run. After this first pair, 2131230930 and 2131230931,
	 * no field holds 2131230932 or 2131230933, and further holes follow inside the group. Code
	 * that walks from one ic_ value to the next by adding 1 would land on numbers with no name
	 * here.
	 */
	public static int ic_audiotrack_dark = 2131230930;
	public static int ic_audiotrack_light = 2131230931;
	/**
	 * Each ic_call_ name is directly followed by its _low form at the next value, because "_low"
	 * sorts right after the bare name. For example, ic_call_answer is 2131230934 and
	 * ic_call_answer_low is 2131230935; the video pair follows at 2131230936 and 2131230937.
	 */
	public static int ic_call_answer = 2131230934;
	public static int ic_call_answer_low = 2131230935;
	public static int ic_call_answer_video = 2131230936;
	public static int ic_call_answer_video_low = 2131230937;
	public static int ic_call_decline = 2131230938;
	public static int ic_call_decline_low = 2131230939;
	/**
	 * The checked and unchecked checkbox names sit far apart, 2131230943 here and 2131231156
	 * further down. Order is purely by name, so "checked" sorts under c and "unchecked" under u,
	 * with no pairing by meaning.
	 */
	public static int ic_checked_checkbox = 2131230943;
	public static int ic_dialog_close_dark = 2131230948;
	public static int ic_dialog_close_light = 2131230949;
	/**
	 * The sixteen collapse frames follow value = 2131230957 + n for the two-digit suffix n from 00
	 * to 15, so ic_group_collapse_07 is 2131230964. Numeric suffix order matches alphabetical
	 * order only because every suffix is padded to two digits.
	 */
	public static int ic_group_collapse_00 = 2131230957;
	public static int ic_group_collapse_01 = 2131230958;
	public static int ic_group_collapse_02 = 2131230959;
	public static int ic_group_collapse_03 = 2131230960;
	public static int ic_group_collapse_04 = 2131230961;
	public static int ic_group_collapse_05 = 2131230962;
	public static int ic_group_collapse_06 = 2131230963;
	public static int ic_group_collapse_07 = 2131230964;
	public static int ic_group_collapse_08 = 2131230965;
	public static int ic_group_collapse_09 = 2131230966;
	public static int ic_group_collapse_10 = 2131230967;
	public static int ic_group_collapse_11 = 2131230968;
	public static int ic_group_collapse_12 = 2131230969;
	public static int ic_group_collapse_13 = 2131230970;
	public static int ic_group_collapse_14 = 2131230971;
	public static int ic_group_collapse_15 = 2131230972;
	/**
	 * The expand frames continue straight on from collapse_15 (2131230972) with value = 2131230973
	 * + n. The two series form one run of 32 consecutive values ending at ic_group_expand_15 =
	 * 2131230988.
	 */
	public static int ic_group_expand_00 = 2131230973;
	public static int ic_group_expand_01 = 2131230974;
	public static int ic_group_expand_02 = 2131230975;
	public static int ic_group_expand_03 = 2131230976;
	public static int ic_group_expand_04 = 2131230977;
	public static int ic_group_expand_05 = 2131230978;
	public static int ic_group_expand_06 = 2131230979;
	public static int ic_group_expand_07 = 2131230980;
	public static int ic_group_expand_08 = 2131230981;
	public static int ic_group_expand_09 = 2131230982;
	public static int ic_group_expand_10 = 2131230983;
	public static int ic_group_expand_11 = 2131230984;
	public static int ic_group_expand_12 = 2131230985;
	public static int ic_group_expand_13 = 2131230986;
	public static int ic_group_expand_14 = 2131230987;
	public static int ic_group_expand_15 = 2131230988;
	/**
	 * For pause, play and stop, the dark name sorts before the light name, so each light value is
	 * its dark value plus 1. For example, ic_media_play_dark is 2131230997 and ic_media_play_light
	 * is 2131230998. This run starts after six numbers, 2131230989 to 2131230994, that no field
	 * holds.
	 */
	public static int ic_media_pause_dark = 2131230995;
	public static int ic_media_pause_light = 2131230996;
	public static int ic_media_play_dark = 2131230997;
	public static int ic_media_play_light = 2131230998;
	public static int ic_media_stop_dark = 2131230999;
	public static int ic_media_stop_light = 2131231000;
	/**
	 * The connected frames come in dark/light pairs for suffixes 00 to 30, 62 fields in all. Dark
	 * is 2131231003 + 2n and light is dark + 1. For n = 10, ic_mr_button_connected_10_dark is
	 * 2131231003 + 20 = 2131231023 and the light one is 2131231024.
	 */
	public static int ic_mr_button_connected_00_dark = 2131231003;
	public static int ic_mr_button_connected_00_light = 2131231004;
	public static int ic_mr_button_connected_01_dark = 2131231005;
	public static int ic_mr_button_connected_01_light = 2131231006;
	public static int ic_mr_button_connected_02_dark = 2131231007;
	public static int ic_mr_button_connected_02_light = 2131231008;
	public static int ic_mr_button_connected_03_dark = 2131231009;
	public static int ic_mr_button_connected_03_light = 2131231010;
	public static int ic_mr_button_connected_04_dark = 2131231011;
	public static int ic_mr_button_connected_04_light = 2131231012;
	public static int ic_mr_button_connected_05_dark = 2131231013;
	public static int ic_mr_button_connected_05_light = 2131231014;
	public static int ic_mr_button_connected_06_dark = 2131231015;
	public static int ic_mr_button_connected_06_light = 2131231016;
	public static int ic_mr_button_connected_07_dark = 2131231017;
	public static int ic_mr_button_connected_07_light = 2131231018;
	public static int ic_mr_button_connected_08_dark = 2131231019;
	public static int ic_mr_button_connected_08_light = 2131231020;
	public static int ic_mr_button_connected_09_dark = 2131231021;
	public static int ic_mr_button_connected_09_light = 2131231022;
	public static int ic_mr_button_connected_10_dark = 2131231023;
	public static int ic_mr_button_connected_10_light = 2131231024;
	public static int ic_mr_button_connected_11_dark = 2131231025;
	public static int ic_mr_button_connected_11_light = 2131231026;
	public static int ic_mr_button_connected_12_dark = 2131231027;
	public static int ic_mr_button_connected_12_light = 2131231028;
	public static int ic_mr_button_connected_13_dark = 2131231029;
	public static int ic_mr_button_connected_13_light = 2131231030;
	public static int ic_mr_button_connected_14_dark = 2131231031;
	public static int ic_mr_button_connected_14_light = 2131231032;
	public static int ic_mr_button_connected_15_dark = 2131231033;
	public static int ic_mr_button_connected_15_light = 2131231034;
	public static int ic_mr_button_connected_16_dark = 2131231035;
	public static int ic_mr_button_connected_16_light = 2131231036;
	public static int ic_mr_button_connected_17_dark = 2131231037;
	public static int ic_mr_button_connected_17_light = 2131231038;
	public static int ic_mr_button_connected_18_dark = 2131231039;
	public static int ic_mr_button_connected_18_light = 2131231040;
	public static int ic_mr_button_connected_19_dark = 2131231041;
	public static int ic_mr_button_connected_19_light = 2131231042;
	public static int ic_mr_button_connected_20_dark = 2131231043;
	public static int ic_mr_button_connected_20_light = 2131231044;
	public static int ic_mr_button_connected_21_dark = 2131231045;
	public static int ic_mr_button_connected_21_light = 2131231046;
	public static int ic_mr_button_connected_22_dark = 2131231047;
	public static int ic_mr_button_connected_22_light = 2131231048;
	public static int ic_mr_button_connected_23_dark = 2131231049;
	public static int ic_mr_button_connected_23_light = 2131231050;
	public static int ic_mr_button_connected_24_dark = 2131231051;
	public static int ic_mr_button_connected_24_light = 2131231052;
	public static int ic_mr_button_connected_25_dark = 2131231053;
	public static int ic_mr_button_connected_25_light = 2131231054;
	public static int ic_mr_button_connected_26_dark = 2131231055;
	public static int ic_mr_button_connected_26_light = 2131231056;
	public static int ic_mr_button_connected_27_dark = 2131231057;
	public static int ic_mr_button_connected_27_light = 2131231058;
	public static int ic_mr_button_connected_28_dark = 2131231059;
	public static int ic_mr_button_connected_28_light = 2131231060;
	public static int ic_mr_button_connected_29_dark = 2131231061;
	public static int ic_mr_button_connected_29_light = 2131231062;
	public static int ic_mr_button_connected_30_dark = 2131231063;
	public static int ic_mr_button_connected_30_light = 2131231064;
	/**
	 * The connecting frames pick up right after connected_30_light (2131231064) with the same
	 * pairing: dark is 2131231065 + 2n and light is dark + 1. For n = 30 this gives 2131231125 for
	 * dark and 2131231126 for light.
	 */
	public static int ic_mr_button_connecting_00_dark = 2131231065;
	public static int ic_mr_button_connecting_00_light = 2131231066;
	public static int ic_mr_button_connecting_01_dark = 2131231067;
	public static int ic_mr_button_connecting_01_light = 2131231068;
	public static int ic_mr_button_connecting_02_dark = 2131231069;
	public static int ic_mr_button_connecting_02_light = 2131231070;
	public static int ic_mr_button_connecting_03_dark = 2131231071;
	public static int ic_mr_button_connecting_03_light = 2131231072;
	public static int ic_mr_button_connecting_04_dark = 2131231073;
	public static int ic_mr_button_connecting_04_light = 2131231074;
	public static int ic_mr_button_connecting_05_dark = 2131231075;
	public static int ic_mr_button_connecting_05_light = 2131231076;
	public static int ic_mr_button_connecting_06_dark = 2131231077;
	public static int ic_mr_button_connecting_06_light = 2131231078;
	public static int ic_mr_button_connecting_07_dark = 2131231079;
	public static int ic_mr_button_connecting_07_light = 2131231080;
	public static int ic_mr_button_connecting_08_dark = 2131231081;
	public static int ic_mr_button_connecting_08_light = 2131231082;
	public static int ic_mr_button_connecting_09_dark = 2131231083;
	public static int ic_mr_button_connecting_09_light = 2131231084;
	public static int ic_mr_button_connecting_10_dark = 2131231085;
	public static int ic_mr_button_connecting_10_light = 2131231086;
	public static int ic_mr_button_connecting_11_dark = 2131231087;
	public static int ic_mr_button_connecting_11_light = 2131231088;
	public static int ic_mr_button_connecting_12_dark = 2131231089;
	public static int ic_mr_button_connecting_12_light = 2131231090;
	public static int ic_mr_button_connecting_13_dark = 2131231091;
	public static int ic_mr_button_connecting_13_light = 2131231092;
	public static int ic_mr_button_connecting_14_dark = 2131231093;
	public static int ic_mr_button_connecting_14_light = 2131231094;
	public static int ic_mr_button_connecting_15_dark = 2131231095;
	public static int ic_mr_button_connecting_15_light = 2131231096;
	public static int ic_mr_button_connecting_16_dark = 2131231097;
	public static int ic_mr_button_connecting_16_light = 2131231098;
	public static int ic_mr_button_connecting_17_dark = 2131231099;
	public static int ic_mr_button_connecting_17_light = 2131231100;
	public static int ic_mr_button_connecting_18_dark = 2131231101;
	public static int ic_mr_button_connecting_18_light = 2131231102;
	public static int ic_mr_button_connecting_19_dark = 2131231103;
	public static int ic_mr_button_connecting_19_light = 2131231104;
	public static int ic_mr_button_connecting_20_dark = 2131231105;
	public static int ic_mr_button_connecting_20_light = 2131231106;
	public static int ic_mr_button_connecting_21_dark = 2131231107;
	public static int ic_mr_button_connecting_21_light = 2131231108;
	public static int ic_mr_button_connecting_22_dark = 2131231109;
	public static int ic_mr_button_connecting_22_light = 2131231110;
	public static int ic_mr_button_connecting_23_dark = 2131231111;
	public static int ic_mr_button_connecting_23_light = 2131231112;
	public static int ic_mr_button_connecting_24_dark = 2131231113;
	public static int ic_mr_button_connecting_24_light = 2131231114;
	public static int ic_mr_button_connecting_25_dark = 2131231115;
	public static int ic_mr_button_connecting_25_light = 2131231116;
	public static int ic_mr_button_connecting_26_dark = 2131231117;
	public static int ic_mr_button_connecting_26_light = 2131231118;
	public static int ic_mr_button_connecting_27_dark = 2131231119;
	public static int ic_mr_button_connecting_27_light = 2131231120;
	public static int ic_mr_button_connecting_28_dark = 2131231121;
	public static int ic_mr_button_connecting_28_light = 2131231122;
	public static int ic_mr_button_connecting_29_dark = 2131231123;
	public static int ic_mr_button_connecting_29_light = 2131231124;
	public static int ic_mr_button_connecting_30_dark = 2131231125;
	public static int ic_mr_button_connecting_30_light = 2131231126;
	/**
	 * These seven names continue without a break from the connecting frames. The whole ic_mr_
	 * block is therefore 131 consecutive values, from 2131231003 to 2131231133, and the first and
	 * last differ by 130.
	 */
	public static int ic_mr_button_disabled_dark = 2131231127;
	public static int ic_mr_button_disabled_light = 2131231128;
	public static int ic_mr_button_disconnected_dark = 2131231129;
	public static int ic_mr_button_disconnected_light = 2131231130;
	public static int ic_mr_button_grey = 2131231131;
	public static int ic_mr_wifi_icon_dark = 2131231132;
	public static int ic_mr_wifi_icon_light = 2131231133;
	/**
	 * The ic_stat_ names hold three consecutive values, 2131231146 through 2131231148. They follow
	 * twelve numbers, 2131231134 through 2131231145, that no field here holds.
	 */
	public static int ic_stat_cloud_done = 2131231146;
	public static int ic_stat_cloud_download = 2131231147;
	public static int ic_stat_error = 2131231148;
	public static int ic_unchecked_checkbox = 2131231156;
	/**
	 * The ic_vol_ names hold eight consecutive values, 2131231158 through 2131231165, with
	 * 2131231157 held by no field. Unlike the media pairs, dark and light of one name are not
	 * adjacent here. Speaker_group_dark and speaker_group_light sort between speaker_dark
	 * (2131231159) and speaker_light (2131231162) because "group" falls between "dark" and
	 * "light".
	 */
	public static int ic_vol_mute = 2131231158;
	public static int ic_vol_type_speaker_dark = 2131231159;
	public static int ic_vol_type_speaker_group_dark = 2131231160;
	public static int ic_vol_type_speaker_group_light = 2131231161;
	public static int ic_vol_type_speaker_light = 2131231162;
	public static int ic_vol_type_tv_dark = 2131231163;
	public static int ic_vol_type_tv_light = 2131231164;
	public static int ic_vol_unmute = 2131231165;
	/**
	 * The mr_ names hold 30 consecutive values, 2131231228 through 2131231257. They follow the
	 * widest hole in the class: 62 numbers, 2131231166 through 2131231227, that no field holds.
	 * Each _static name directly follows its base name, so mr_button_dark_static is mr_button_dark
	 * plus 1.
	 */
	public static int mr_button_connected_dark = 2131231228;
	public static int mr_button_connected_light = 2131231229;
	public static int mr_button_connecting_dark = 2131231230;
	public static int mr_button_connecting_light = 2131231231;
	public static int mr_button_dark = 2131231232;
	public static int mr_button_dark_static = 2131231233;
	public static int mr_button_light = 2131231234;
	public static int mr_button_light_static = 2131231235;
	public static int mr_cast_checkbox = 2131231236;
	public static int mr_cast_group_seekbar_track = 2131231237;
	public static int mr_cast_mute_button = 2131231238;
	public static int mr_cast_route_seekbar_track = 2131231239;
	public static int mr_cast_stop = 2131231240;
	public static int mr_cast_thumb = 2131231241;
	public static int mr_dialog_close_dark = 2131231242;
	public static int mr_dialog_close_light = 2131231243;
	public static int mr_dialog_material_background_dark = 2131231244;
	public static int mr_dialog_material_background_light = 2131231245;
	public static int mr_group_collapse = 2131231246;
	public static int mr_group_expand = 2131231247;
	public static int mr_media_pause_dark = 2131231248;
	public static int mr_media_pause_light = 2131231249;
	public static int mr_media_play_dark = 2131231250;
	public static int mr_media_play_light = 2131231251;
	public static int mr_media_stop_dark = 2131231252;
	public static int mr_media_stop_light = 2131231253;
	public static int mr_vol_type_audiotrack_dark = 2131231254;
	public static int mr_vol_type_audiotrack_light = 2131231255;
	public static int mr_wifi_icon_dark = 2131231256;
	public static int mr_wifi_icon_light = 2131231257;
	/**
	 * The notification_ names continue with no hole from mr_wifi_icon_light (2131231257), starting
	 * at 2131231258. The notify_ name sorts after all of them because "notifi" comes before
	 * "notify". Together they span thirteen consecutive values ending at 2131231270.
	 */
	public static int notification_action_background = 2131231258;
	public static int notification_bg = 2131231259;
	public static int notification_bg_low = 2131231260;
	public static int notification_bg_low_normal = 2131231261;
	public static int notification_bg_low_pressed = 2131231262;
	public static int notification_bg_normal = 2131231263;
	public static int notification_bg_normal_pressed = 2131231264;
	public static int notification_icon_background = 2131231265;
	public static int notification_oversize_large_icon_bg = 2131231266;
	public static int notification_template_icon_bg = 2131231267;
	public static int notification_template_icon_low_bg = 2131231268;
	public static int notification_tile_bg = 2131231269;
	public static int notify_panel_notification_icon_bg = 2131231270;
	/**
	 * The quantum_ names hold 41 consecutive values, 2131231283 through 2131231323, after twelve
	 * numbers that no field holds. Each color and numeric suffix makes a separate field with its
	 * own value. For example, quantum_ic_forward_30_grey600_36 is 2131231291, and the white 24 and
	 * white 36 forms are 2131231292 and 2131231293.
	 */
	public static int quantum_ic_art_track_grey600_48 = 2131231283;
	public static int quantum_ic_bigtop_updates_white_24 = 2131231284;
	public static int quantum_ic_cast_connected_white_24 = 2131231285;
	public static int quantum_ic_cast_white_36 = 2131231286;
	public static int quantum_ic_clear_white_24 = 2131231287;
	public static int quantum_ic_closed_caption_grey600_36 = 2131231288;
	public static int quantum_ic_closed_caption_white_36 = 2131231289;
	public static int quantum_ic_forward_10_white_24 = 2131231290;
	public static int quantum_ic_forward_30_grey600_36 = 2131231291;
	public static int quantum_ic_forward_30_white_24 = 2131231292;
	public static int quantum_ic_forward_30_white_36 = 2131231293;
	public static int quantum_ic_keyboard_arrow_down_white_36 = 2131231294;
	public static int quantum_ic_pause_circle_filled_grey600_36 = 2131231295;
	public static int quantum_ic_pause_circle_filled_white_36 = 2131231296;
	public static int quantum_ic_pause_grey600_36 = 2131231297;
	public static int quantum_ic_pause_grey600_48 = 2131231298;
	public static int quantum_ic_pause_white_24 = 2131231299;
	public static int quantum_ic_play_arrow_grey600_36 = 2131231300;
	public static int quantum_ic_play_arrow_grey600_48 = 2131231301;
	public static int quantum_ic_play_arrow_white_24 = 2131231302;
	public static int quantum_ic_play_circle_filled_grey600_36 = 2131231303;
	public static int quantum_ic_play_circle_filled_white_36 = 2131231304;
	public static int quantum_ic_refresh_white_24 = 2131231305;
	public static int quantum_ic_replay_10_white_24 = 2131231306;
	public static int quantum_ic_replay_30_grey600_36 = 2131231307;
	public static int quantum_ic_replay_30_white_24 = 2131231308;
	public static int quantum_ic_replay_30_white_36 = 2131231309;
	public static int quantum_ic_replay_white_24 = 2131231310;
	public static int quantum_ic_skip_next_grey600_36 = 2131231311;
	public static int quantum_ic_skip_next_white_24 = 2131231312;
	public static int quantum_ic_skip_next_white_36 = 2131231313;
	public static int quantum_ic_skip_previous_grey600_36 = 2131231314;
	public static int quantum_ic_skip_previous_white_24 = 2131231315;
	public static int quantum_ic_skip_previous_white_36 = 2131231316;
	public static int quantum_ic_stop_grey600_36 = 2131231317;
	public static int quantum_ic_stop_grey600_48 = 2131231318;
	public static int quantum_ic_stop_white_24 = 2131231319;
	public static int quantum_ic_volume_off_grey600_36 = 2131231320;
	public static int quantum_ic_volume_off_white_36 = 2131231321;
	public static int quantum_ic_volume_up_grey600_36 = 2131231322;
	public static int quantum_ic_volume_up_white_36 = 2131231323;
	/**
	 * This single value, 2131231337, comes after thirteen numbers, 2131231324 through 2131231336,
	 * that no field here holds.
	 */
	public static int test_level_drawable = 2131231337;
	/**
	 * The tooltip pair holds 2131231339 and 2131231340, with 2131231338 held by no field.
	 * 2131231340 is the largest value in the class, 600 above the first. That span covers 601
	 * numbers but the class has 443 fields, so 158 numbers in it belong to no field here, which is
	 * the sum of all the holes between groups.
	 */
	public static int tooltip_frame_dark = 2131231339;
	public static int tooltip_frame_light = 2131231340;

}
