/*
 * Maps drawable resource names to int IDs for image, shape and selector lookups. The class only
 * declares public static final int constants and no logic. The IDs rise by one per field in
 * declaration order, from 2130837504 (0x7F020000) for the first field to 2130837780 (0x7F020114)
 * for the last, 277 entries in all. Their shared prefix 0x7F02 holds the package byte 0x7F and the
 * type byte 0x02. The names fall into groups by prefix: abc_, logo_, skyblue_logo_ pairs, ssdk_,
 * and unprefixed application images.
 */
package com.lorvitro.familybandpublic;

/**
 * Java copies each constant's value into any class that reads it. If an ID here changes, every
 * class using it must be rebuilt, or it will keep pointing at the old entry. Callers refer to
 * entries only by field name, so renaming a field means updating every use as well.
 */
public final class R$drawable {
    /**
     * Entry index 0 is the base of the range. A field's entry index is its value minus 2130837504.
     * Because the values rise one per line, that index is also the field's position in the list,
     * counting from zero. For example, abc_edit_text_material is 2130837522 - 2130837504 = 18, the
     * nineteenth field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The abc_ group ends just above. The unprefixed application drawables start here at
     * 2130837563 - 2130837504 = 59, which is 0x7F02003B. Field names are used as they are spelled,
     * since code elsewhere looks each one up by that exact identifier.
     */
    public static final int associted_accounted_select = 2130837563;
    public static final int auth_follow_cb_chd = 2130837564;
    public static final int auth_follow_cb_unc = 2130837565;
    public static final int auth_title_back = 2130837566;
    public static final int back = 2130837567;
    public static final int backgtound_onclick = 2130837568;
    public static final int blue_button_background = 2130837569;
    public static final int blue_button_click = 2130837570;
    public static final int blue_point = 2130837571;
    public static final int btn_back_nor = 2130837572;
    public static final int btn_keyboard_key = 2130837573;
    public static final int button_rechecheckspeed = 2130837574;
    public static final int button_select = 2130837575;
    public static final int cancel_click = 2130837576;
    public static final int case_blue = 2130837577;
    public static final int case_grey = 2130837578;
    public static final int case_onclick = 2130837579;
    public static final int check_num_select = 2130837580;
    public static final int classic_platform_corners_bg = 2130837581;
    public static final int confirm_click = 2130837582;
    public static final int delete = 2130837583;
    public static final int delete2 = 2130837584;
    public static final int dialog_background = 2130837585;
    public static final int edittext_back = 2130837586;
    public static final int error_center_x = 2130837587;
    public static final int error_circle = 2130837588;
    public static final int fab_background = 2130837589;
    public static final int gray_button_background = 2130837590;
    public static final int grey_button_click = 2130837591;
    public static final int grey_case_onclik = 2130837592;
    public static final int ic_launcher = 2130837593;
    public static final int img_cancel = 2130837594;
    public static final int input_field = 2130837595;
    public static final int left_menu_click = 2130837596;
    public static final int light_blue_point = 2130837597;
    public static final int line_color = 2130837598;
    public static final int login_check = 2130837599;
    /**
     * The logo_ group runs without gaps from entry 96 (0x7F020060) here to logo_youdao at entry
     * 135 (0x7F020087). Every member has a matching skyblue_logo_ name further down, but the
     * skyblue set also has entries this set lacks. So code that maps one set onto the other cannot
     * assume the two lists line up one-for-one by position.
     */
    public static final int logo_alipay = 2130837600;
    public static final int logo_bluetooth = 2130837601;
    public static final int logo_douban = 2130837602;
    public static final int logo_dropbox = 2130837603;
    public static final int logo_email = 2130837604;
    public static final int logo_evernote = 2130837605;
    public static final int logo_facebook = 2130837606;
    public static final int logo_facebookmessenger = 2130837607;
    public static final int logo_flickr = 2130837608;
    public static final int logo_foursquare = 2130837609;
    public static final int logo_googleplus = 2130837610;
    public static final int logo_instagram = 2130837611;
    public static final int logo_instapaper = 2130837612;
    public static final int logo_kaixin = 2130837613;
    public static final int logo_kakaostory = 2130837614;
    public static final int logo_kakaotalk = 2130837615;
    public static final int logo_laiwang = 2130837616;
    public static final int logo_laiwangmoments = 2130837617;
    public static final int logo_line = 2130837618;
    public static final int logo_linkedin = 2130837619;
    public static final int logo_mingdao = 2130837620;
    public static final int logo_pinterest = 2130837621;
    public static final int logo_pocket = 2130837622;
    public static final int logo_qq = 2130837623;
    public static final int logo_qzone = 2130837624;
    public static final int logo_renren = 2130837625;
    public static final int logo_shortmessage = 2130837626;
    public static final int logo_sinaweibo = 2130837627;
    public static final int logo_sohusuishenkan = 2130837628;
    public static final int logo_tencentweibo = 2130837629;
    public static final int logo_tumblr = 2130837630;
    public static final int logo_twitter = 2130837631;
    public static final int logo_vkontakte = 2130837632;
    public static final int logo_wechat = 2130837633;
    public static final int logo_wechatfavorite = 2130837634;
    public static final int logo_wechatmoments = 2130837635;
    public static final int logo_whatsapp = 2130837636;
    public static final int logo_yixin = 2130837637;
    public static final int logo_yixinmoments = 2130837638;
    public static final int logo_youdao = 2130837639;
    /**
     * After the logo_ block, more unprefixed application drawables pick up at entry 136
     * (0x7F020088), keeping the one-per-line rise. Inserting a field anywhere above would shift
     * every later value if the numbering stayed consecutive.
     */
    public static final int mypoint_selector = 2130837640;
    public static final int normal_key_bg = 2130837641;
    public static final int normal_key_hl_bg = 2130837642;
    public static final int pin = 2130837643;
    public static final int red_button_background = 2130837644;
    public static final int rock_fly = 2130837645;
    public static final int skyblue_actionbar_back_btn = 2130837646;
    public static final int skyblue_actionbar_ok_btn = 2130837647;
    public static final int skyblue_editpage_bg = 2130837648;
    public static final int skyblue_editpage_close = 2130837649;
    public static final int skyblue_editpage_divider = 2130837650;
    public static final int skyblue_editpage_image_bg = 2130837651;
    public static final int skyblue_editpage_image_remove = 2130837652;
    /**
     * From here the skyblue_logo_ entries come in pairs: a base name, then the same name with
     * _checked, always on adjacent IDs. For example, skyblue_logo_email is 2130837663 (entry 159,
     * 0x7F02009F) and skyblue_logo_email_checked is 2130837664 (entry 160, 0x7F0200A0). The
     * adjacency is just a result of declaration order. Code that needs the checked image must name
     * the _checked field and not add one to the base ID.
     */
    public static final int skyblue_logo_alipayshare = 2130837653;
    public static final int skyblue_logo_alipayshare_checked = 2130837654;
    public static final int skyblue_logo_baidutieba = 2130837655;
    public static final int skyblue_logo_baidutieba_checked = 2130837656;
    public static final int skyblue_logo_bluetooth = 2130837657;
    public static final int skyblue_logo_bluetooth_checked = 2130837658;
    public static final int skyblue_logo_douban = 2130837659;
    public static final int skyblue_logo_douban_checked = 2130837660;
    public static final int skyblue_logo_dropbox = 2130837661;
    public static final int skyblue_logo_dropbox_checked = 2130837662;
    public static final int skyblue_logo_email = 2130837663;
    public static final int skyblue_logo_email_checked = 2130837664;
    public static final int skyblue_logo_evernote = 2130837665;
    public static final int skyblue_logo_evernote_checked = 2130837666;
    public static final int skyblue_logo_facebook = 2130837667;
    public static final int skyblue_logo_facebook_checked = 2130837668;
    public static final int skyblue_logo_facebookmessenger = 2130837669;
    public static final int skyblue_logo_facebookmessenger_checked = 2130837670;
    public static final int skyblue_logo_flickr = 2130837671;
    public static final int skyblue_logo_flickr_checked = 2130837672;
    public static final int skyblue_logo_foursquare = 2130837673;
    public static final int skyblue_logo_foursquare_checked = 2130837674;
    public static final int skyblue_logo_googleplus = 2130837675;
    public static final int skyblue_logo_googleplus_checked = 2130837676;
    public static final int skyblue_logo_instagram = 2130837677;
    public static final int skyblue_logo_instagram_checked = 2130837678;
    public static final int skyblue_logo_instapaper = 2130837679;
    public static final int skyblue_logo_instapaper_checked = 2130837680;
    public static final int skyblue_logo_kaixin = 2130837681;
    public static final int skyblue_logo_kaixin_checked = 2130837682;
    public static final int skyblue_logo_kakaostory = 2130837683;
    public static final int skyblue_logo_kakaostory_checked = 2130837684;
    public static final int skyblue_logo_kakaotalk = 2130837685;
    public static final int skyblue_logo_kakaotalk_checked = 2130837686;
    public static final int skyblue_logo_laiwangmoments = 2130837687;
    public static final int skyblue_logo_laiwangmoments_checked = 2130837688;
    public static final int skyblue_logo_line = 2130837689;
    public static final int skyblue_logo_line_checked = 2130837690;
    public static final int skyblue_logo_linkedin = 2130837691;
    public static final int skyblue_logo_linkedin_checked = 2130837692;
    public static final int skyblue_logo_mingdao = 2130837693;
    public static final int skyblue_logo_mingdao_checked = 2130837694;
    public static final int skyblue_logo_neteasemicroblog = 2130837695;
    public static final int skyblue_logo_neteasemicroblog_checked = 2130837696;
    public static final int skyblue_logo_pinterest = 2130837697;
    public static final int skyblue_logo_pinterest_checked = 2130837698;
    public static final int skyblue_logo_pocket = 2130837699;
    public static final int skyblue_logo_pocket_checked = 2130837700;
    public static final int skyblue_logo_qq = 2130837701;
    public static final int skyblue_logo_qq_checked = 2130837702;
    public static final int skyblue_logo_qzone = 2130837703;
    public static final int skyblue_logo_qzone_checked = 2130837704;
    public static final int skyblue_logo_renren = 2130837705;
    public static final int skyblue_logo_renren_checked = 2130837706;
    public static final int skyblue_logo_shortmessage = 2130837707;
    public static final int skyblue_logo_shortmessage_checked = 2130837708;
    public static final int skyblue_logo_sinaweibo = 2130837709;
    public static final int skyblue_logo_sinaweibo_checked = 2130837710;
    public static final int skyblue_logo_sohumicroblog = 2130837711;
    public static final int skyblue_logo_sohumicroblog_checked = 2130837712;
    public static final int skyblue_logo_sohusuishenkan = 2130837713;
    public static final int skyblue_logo_sohusuishenkan_checked = 2130837714;
    public static final int skyblue_logo_tencentweibo = 2130837715;
    public static final int skyblue_logo_tencentweibo_checked = 2130837716;
    public static final int skyblue_logo_tumblr = 2130837717;
    public static final int skyblue_logo_tumblr_checked = 2130837718;
    public static final int skyblue_logo_twitter = 2130837719;
    public static final int skyblue_logo_twitter_checked = 2130837720;
    public static final int skyblue_logo_vkontakte = 2130837721;
    public static final int skyblue_logo_vkontakte_checked = 2130837722;
    public static final int skyblue_logo_wechat = 2130837723;
    public static final int skyblue_logo_wechat_checked = 2130837724;
    public static final int skyblue_logo_wechatfavorite = 2130837725;
    public static final int skyblue_logo_wechatfavorite_checked = 2130837726;
    public static final int skyblue_logo_wechatmoments = 2130837727;
    public static final int skyblue_logo_wechatmoments_checked = 2130837728;
    public static final int skyblue_logo_whatsapp = 2130837729;
    public static final int skyblue_logo_whatsapp_checked = 2130837730;
    public static final int skyblue_logo_yixin = 2130837731;
    public static final int skyblue_logo_yixin_checked = 2130837732;
    public static final int skyblue_logo_yixinmoments = 2130837733;
    public static final int skyblue_logo_yixinmoments_checked = 2130837734;
    public static final int skyblue_logo_youdao = 2130837735;
    public static final int skyblue_logo_youdao_checked = 2130837736;
    /**
     * The four skyblue_platform_ fields after the logo pairs cover entries 233 to 236 (0x7F0200E9
     * to 0x7F0200EC). They are separate resources for checked, checked-and-disabled, plain list
     * item, selected list item, and selector states, so each state is looked up by its own ID.
     */
    public static final int skyblue_platform_checked = 2130837737;
    public static final int skyblue_platform_checked_disabled = 2130837738;
    public static final int skyblue_platform_list_item = 2130837739;
    public static final int skyblue_platform_list_item_selected = 2130837740;
    public static final int skyblue_platform_list_selector = 2130837741;
    public static final int snackbar_background = 2130837742;
    /**
     * The ssdk_ group starts at entry 239 (2130837743, 0x7F0200EF) and runs through ssdk_title_div
     * at entry 266 (0x7F02010A).
     */
    public static final int ssdk_auth_title_back = 2130837743;
    public static final int ssdk_back_arr = 2130837744;
    public static final int ssdk_logo = 2130837745;
    public static final int ssdk_oks_ptr_ptr = 2130837746;
    public static final int ssdk_oks_shake_to_share_back = 2130837747;
    public static final int ssdk_oks_yaoyiyao = 2130837748;
    public static final int ssdk_recomm_back = 2130837749;
    public static final int ssdk_recomm_btn_bg = 2130837750;
    public static final int ssdk_recomm_def_ad_image = 2130837751;
    public static final int ssdk_recomm_def_app_image = 2130837752;
    public static final int ssdk_recomm_def_app_logo = 2130837753;
    public static final int ssdk_recomm_def_avatar = 2130837754;
    public static final int ssdk_recomm_def_plat_logo = 2130837755;
    public static final int ssdk_recomm_download_app = 2130837756;
    public static final int ssdk_recomm_friends_share_msg = 2130837757;
    public static final int ssdk_recomm_list_item_back = 2130837758;
    public static final int ssdk_recomm_list_item_back_bottom = 2130837759;
    public static final int ssdk_recomm_list_item_back_top = 2130837760;
    public static final int ssdk_recomm_list_item_mask = 2130837761;
    public static final int ssdk_recomm_plats_less = 2130837762;
    public static final int ssdk_recomm_plats_more = 2130837763;
    public static final int ssdk_recomm_result_back = 2130837764;
    /**
     * Success and failure images each have _cn and _en variants as distinct entries: fail_cn is
     * 261 and fail_en is 262, success_cn is 263 and success_en is 264. Choosing between them is up
     * to the caller, who must name the field directly.
     */
    public static final int ssdk_recomm_share_fail_cn = 2130837765;
    public static final int ssdk_recomm_share_fail_en = 2130837766;
    public static final int ssdk_recomm_share_success_cn = 2130837767;
    public static final int ssdk_recomm_share_success_en = 2130837768;
    public static final int ssdk_recomm_title_back = 2130837769;
    public static final int ssdk_title_div = 2130837770;
    /**
     * The last run of unprefixed application drawables spans entries 267 (success_bow, 0x7F02010B)
     * to 275 (wifi_connect, 0x7F020113).
     */
    public static final int success_bow = 2130837771;
    public static final int success_circle = 2130837772;
    public static final int sure_btton_select = 2130837773;
    public static final int title_back = 2130837774;
    public static final int title_shadow = 2130837775;
    public static final int warning_circle = 2130837776;
    public static final int warning_sigh = 2130837777;
    public static final int wifi_button_click = 2130837778;
    public static final int wifi_connect = 2130837779;
    /**
     * This field breaks the alphabetical order of the list but still takes the next ID,
     * 2130837780, which is entry 276 (0x7F020114), the highest in this class. Name order and ID
     * order agree everywhere above but not here, so neither should be used to work out the other.
     */
    public static final int notification_template_icon_bg = 2130837780;

    /**
     * The constructor sets nothing. All members are static constants, so an instance has no use
     * beyond reaching the same static fields.
     */
    public R$drawable() {
    }
}
