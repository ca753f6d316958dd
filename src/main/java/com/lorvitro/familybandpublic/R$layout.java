/*
 * Maps 104 names to int compile-time constants, one public static final field each. Unlike R$id,
 * the values rise by exactly one from each field to the next, so name order and numeric order
 * agree from 2130968576 to 2130968679. The compiler copies constant values into every class that
 * reads them, so a changed value reaches those classes only after they are recompiled.
 */
package com.lorvitro.familybandpublic;

/**
 * Final, with only static fields, so values are read through the class name.
 */
public final class R$layout {
    /**
     * Because the step is always one, a field's value is 2130968576 plus its zero-based position
     * in the list. For example, activity_main is at position 48, so its value is 2130968576 + 48 =
     * 2130968624.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * abc_ names come before activity_ names because b precedes c. activity_about therefore starts
     * the activity_ block at 2130968601, right after abc_simple_dropdown_hint at 2130968600.
     */
    public static final int activity_about = 2130968601;
    public static final int activity_accelerate = 2130968602;
    public static final int activity_accelerate_fragment = 2130968603;
    /**
     * Shares its name with the field activity_accelerate_layout in R$id, which holds 2131689595.
     * The two are separate constants in separate classes, so the class named in a reference
     * decides which value is used.
     */
    public static final int activity_accelerate_layout = 2130968604;
    public static final int activity_accelerating = 2130968605;
    public static final int activity_accelerating_fragment = 2130968606;
    public static final int activity_add_new_associated_account = 2130968607;
    public static final int activity_associated_account_list = 2130968608;
    public static final int activity_band_warning = 2130968609;
    public static final int activity_casual = 2130968610;
    public static final int activity_delete_associated_acoount = 2130968611;
    public static final int activity_diagnosis = 2130968612;
    public static final int activity_feedback = 2130968613;
    public static final int activity_fitting = 2130968614;
    public static final int activity_fitting2 = 2130968615;
    /**
     * A name that is a prefix of another sorts first, so activity_ineed_feed_back (2130968616)
     * comes just before activity_ineed_feed_back_item (2130968617).
     */
    public static final int activity_ineed_feed_back = 2130968616;
    public static final int activity_ineed_feed_back_item = 2130968617;
    public static final int activity_information = 2130968618;
    public static final int activity_information_item = 2130968619;
    public static final int activity_information_list = 2130968620;
    public static final int activity_login = 2130968621;
    public static final int activity_login_associated_account = 2130968622;
    public static final int activity_login_check_telphone = 2130968623;
    public static final int activity_main = 2130968624;
    public static final int activity_official_website = 2130968625;
    public static final int activity_personal_information = 2130968626;
    public static final int activity_popupwindow_right = 2130968627;
    public static final int activity_sure_associated_account = 2130968628;
    public static final int activity_welcome = 2130968629;
    public static final int activity_wifi_connect = 2130968630;
    public static final int activity_wifi_connect_fragment = 2130968631;
    public static final int alert_dialog = 2130968632;
    public static final int associated_account = 2130968633;
    public static final int associated_account_list = 2130968634;
    public static final int associated_layout_titlebar = 2130968635;
    /**
     * bottom_layout is also a field of R$id, with the value 2131689599; here it is 2130968636.
     */
    public static final int bottom_layout = 2130968636;
    public static final int design_navigation_item = 2130968637;
    public static final int design_navigation_item_header = 2130968638;
    public static final int design_navigation_item_separator = 2130968639;
    public static final int design_navigation_item_subheader = 2130968640;
    public static final int design_navigation_menu = 2130968641;
    public static final int dialog_close_wifi = 2130968642;
    public static final int dialog_if_accelerating = 2130968643;
    public static final int fragment_accelerate = 2130968644;
    public static final int fragment_accelerating = 2130968645;
    public static final int fragment_leftmenu = 2130968646;
    public static final int fragment_rightmenu = 2130968647;
    public static final int fragment_wifi_connect = 2130968648;
    public static final int item1_ofwelcome = 2130968649;
    public static final int item2_ofwelcome = 2130968650;
    public static final int item_listview = 2130968651;
    public static final int key_preview_layout = 2130968652;
    public static final int layout_associated_account_titlebar = 2130968653;
    public static final int layout_login_titlebar = 2130968654;
    public static final int layout_snackbar = 2130968655;
    public static final int layout_snackbar_include = 2130968656;
    public static final int layout_tab_icon = 2130968657;
    public static final int layout_tab_text = 2130968658;
    /**
     * The notification_ names take 2130968659 to 2130968667 in name order, as every block in this
     * class does.
     */
    public static final int notification_media_action = 2130968659;
    public static final int notification_media_cancel_action = 2130968660;
    public static final int notification_template_big_media = 2130968661;
    public static final int notification_template_big_media_narrow = 2130968662;
    public static final int notification_template_lines = 2130968663;
    public static final int notification_template_media = 2130968664;
    public static final int notification_template_part_chronometer = 2130968665;
    public static final int notification_template_part_time = 2130968666;
    public static final int notification_view = 2130968667;
    public static final int select_dialog_item_material = 2130968668;
    public static final int select_dialog_multichoice_material = 2130968669;
    public static final int select_dialog_singlechoice_material = 2130968670;
    /**
     * skyblue_editpage_at_layout follows skyblue_editpage directly because the shorter name is its
     * prefix; their values are 2130968671 and 2130968672.
     */
    public static final int skyblue_editpage = 2130968671;
    public static final int skyblue_editpage_at_layout = 2130968672;
    public static final int skyblue_editpage_inc_image_layout = 2130968673;
    public static final int skyblue_share_actionbar = 2130968674;
    public static final int skyblue_share_platform_list = 2130968675;
    public static final int skyblue_share_platform_list_item = 2130968676;
    public static final int support_simple_spinner_dropdown_item = 2130968677;
    public static final int test = 2130968678;
    /**
     * title_layout is last by name and so holds the highest value, 2130968679. R$id also has a
     * title_layout field, at 2131689577.
     */
    public static final int title_layout = 2130968679;

    /**
     * Empty public constructor; an instance adds nothing beyond the static fields.
     */
    public R$layout() {
    }
}
