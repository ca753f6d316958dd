/*
 * Maps dimension resource names to the int IDs that Android resource lookups and layout references
 * use. Each field is a public static final int constant and holds no state. Android resource IDs
 * pack three parts into an int: package 0x7F, a type byte, and a 16-bit entry index. For example,
 * 2131296256 is 0x7F090000, so every ID here shares the prefix 0x7F09 and only the low 16 bits
 * tell the entries apart. Callers pass these constants to resource getters or compare them.
 */
package com.lorvitro.familybandpublic;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * If a number here changes, every referencing class must be rebuilt, or it keeps the old ID and
 * resolves a different resource or none. Since the fields are plain ints and not an enum, the type
 * system will not catch a drawable or string ID passed where a dimension ID is expected.
 */
public final class R$dimen {
    /**
     * Fields are listed alphabetically but the IDs are not in that order. This field is
     * 2131296268, which is 0x7F09000C (entry 12), while the next one,
     * abc_action_bar_default_height_material, is 2131296257, which is 0x7F090001 (entry 1). Code
     * should never rely on field order or adjacency to work out an ID; it should always name the
     * field.
     */
    public static final int abc_action_bar_content_inset_material = 2131296268;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_material = 2131296258;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296281;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296269;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296270;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296282;
    public static final int abc_action_bar_progress_bar_size = 2131296259;
    public static final int abc_action_bar_stacked_max_height = 2131296283;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296284;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296285;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296286;
    public static final int abc_action_button_min_height_material = 2131296287;
    public static final int abc_action_button_min_width_material = 2131296288;
    public static final int abc_action_button_min_width_overflow_material = 2131296289;
    /**
     * 2131296256 is 0x7F090000, entry index 0, the lowest dimension ID in this class. Subtracting
     * this value from any other field gives that field's entry index. For example, tab_min_width
     * is 2131296277 - 2131296256 = 21, which is 0x15.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296290;
    public static final int abc_button_inset_vertical_material = 2131296291;
    public static final int abc_button_padding_horizontal_material = 2131296292;
    public static final int abc_button_padding_vertical_material = 2131296293;
    public static final int abc_config_prefDialogWidth = 2131296262;
    public static final int abc_control_corner_material = 2131296294;
    public static final int abc_control_inset_material = 2131296295;
    public static final int abc_control_padding_material = 2131296296;
    public static final int abc_dialog_list_padding_vertical_material = 2131296297;
    public static final int abc_dialog_min_width_major = 2131296298;
    public static final int abc_dialog_min_width_minor = 2131296299;
    public static final int abc_dialog_padding_material = 2131296300;
    public static final int abc_dialog_padding_top_material = 2131296301;
    public static final int abc_disabled_alpha_material_dark = 2131296302;
    public static final int abc_disabled_alpha_material_light = 2131296303;
    public static final int abc_dropdownitem_icon_width = 2131296304;
    public static final int abc_dropdownitem_text_padding_left = 2131296305;
    public static final int abc_dropdownitem_text_padding_right = 2131296306;
    public static final int abc_edit_text_inset_bottom_material = 2131296307;
    public static final int abc_edit_text_inset_horizontal_material = 2131296308;
    public static final int abc_edit_text_inset_top_material = 2131296309;
    public static final int abc_floating_window_z = 2131296310;
    public static final int abc_list_item_padding_horizontal_material = 2131296311;
    public static final int abc_panel_menu_list_width = 2131296312;
    public static final int abc_search_view_preferred_width = 2131296313;
    public static final int abc_search_view_text_min_width = 2131296263;
    public static final int abc_switch_padding = 2131296278;
    public static final int abc_text_size_body_1_material = 2131296314;
    public static final int abc_text_size_body_2_material = 2131296315;
    public static final int abc_text_size_button_material = 2131296316;
    public static final int abc_text_size_caption_material = 2131296317;
    public static final int abc_text_size_display_1_material = 2131296318;
    public static final int abc_text_size_display_2_material = 2131296319;
    public static final int abc_text_size_display_3_material = 2131296320;
    public static final int abc_text_size_display_4_material = 2131296321;
    public static final int abc_text_size_headline_material = 2131296322;
    public static final int abc_text_size_large_material = 2131296323;
    public static final int abc_text_size_medium_material = 2131296324;
    public static final int abc_text_size_menu_material = 2131296325;
    public static final int abc_text_size_small_material = 2131296326;
    public static final int abc_text_size_subhead_material = 2131296327;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296260;
    public static final int abc_text_size_title_material = 2131296328;
    public static final int abc_text_size_title_material_toolbar = 2131296261;
    /**
     * The names from here on drop the abc_ prefix, but the IDs stay in the same 0x7F09 range. This
     * one is 2131296280 - 2131296256 = 24, so 0x7F090018, between abc entries in numbering though
     * after them in name order.
     */
    public static final int activity_horizontal_margin = 2131296280;
    public static final int activity_vertical_margin = 2131296329;
    public static final int alert_width = 2131296330;
    public static final int appbar_elevation = 2131296331;
    public static final int common_circle_width = 2131296332;
    /**
     * The four dialog_fixed_ fields take consecutive low entries 8 through 11: 2131296264 to
     * 2131296267, which is 0x7F090008 to 0x7F09000B.
     */
    public static final int dialog_fixed_height_major = 2131296264;
    public static final int dialog_fixed_height_minor = 2131296265;
    public static final int dialog_fixed_width_major = 2131296266;
    public static final int dialog_fixed_width_minor = 2131296267;
    public static final int disabled_alpha_material_dark = 2131296333;
    public static final int disabled_alpha_material_light = 2131296334;
    public static final int fab_border_width = 2131296335;
    public static final int fab_content_size = 2131296336;
    public static final int fab_elevation = 2131296337;
    public static final int fab_size_mini = 2131296338;
    public static final int fab_size_normal = 2131296339;
    public static final int fab_translation_z_pressed = 2131296340;
    public static final int navigation_elevation = 2131296341;
    public static final int navigation_icon_padding = 2131296342;
    public static final int navigation_icon_size = 2131296343;
    public static final int navigation_max_width = 2131296344;
    public static final int navigation_padding_bottom = 2131296345;
    public static final int navigation_padding_top_default = 2131296279;
    public static final int navigation_separator_vertical_padding = 2131296346;
    public static final int notification_large_icon_height = 2131296347;
    public static final int notification_large_icon_width = 2131296348;
    public static final int notification_subtext_size = 2131296349;
    public static final int progress_circle_radius = 2131296350;
    public static final int snackbar_action_inline_max_width = 2131296271;
    public static final int snackbar_background_corner_radius = 2131296272;
    public static final int snackbar_elevation = 2131296351;
    public static final int snackbar_extra_spacing_horizontal = 2131296273;
    public static final int snackbar_max_width = 2131296274;
    public static final int snackbar_min_width = 2131296275;
    public static final int snackbar_padding_horizontal = 2131296352;
    public static final int snackbar_padding_vertical = 2131296353;
    public static final int snackbar_padding_vertical_2lines = 2131296276;
    public static final int snackbar_text_size = 2131296354;
    /**
     * 2131296355 is 2131296256 + 99, which is 0x7F090063, the highest entry index in this class.
     */
    public static final int tab_max_width = 2131296355;
    public static final int tab_min_width = 2131296277;

    /**
     * The constructor sets nothing. Every member is static, so code reads the values through the
     * class name and never needs an instance.
     */
    public R$dimen() {
    }
}
