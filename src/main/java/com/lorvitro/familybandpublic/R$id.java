/*
 * Maps 349 names to fixed int values, one public static final field for each, so other code can
 * refer to an identifier by name instead of by its number. Every field is a compile-time constant,
 * so the Java compiler copies its value into each class that reads it. A changed number therefore
 * reaches those classes only after they are recompiled too. Fields are ordered by the character
 * codes of their names, not by value, and the class holds no instance state.
 */
package com.lorvitro.familybandpublic;

/**
 * Final, so it cannot be extended, and every field is static, so values are read through the class
 * name and no instance is needed.
 */
public final class R$id {
    /**
     * Capital letters have lower character codes than lowercase ones, so the LinearLayout names
     * come before about_relativeLayout. Their values follow no fixed step: LinearLayout1 is one
     * above LinearLayout (2131689636 against 2131689635), yet LinearLayout2 jumps to 2131689640.
     */
    public static final int LinearLayout = 2131689635;
    public static final int LinearLayout1 = 2131689636;
    public static final int LinearLayout2 = 2131689640;
    public static final int LinearLayout3 = 2131689644;
    public static final int LinearLayout4 = 2131689648;
    public static final int about_relativeLayout = 2131689676;
    public static final int accelerate_button = 2131689621;
    public static final int account_relativeLayout = 2131689706;
    /**
     * action0 sorts ahead of action_bar because the digit 0 has a lower character code than the
     * underscore. Its value, 2131689779, is far from those of its neighbours, so a field's place
     * in this list says nothing about its number.
     */
    public static final int action0 = 2131689779;
    public static final int action_bar = 2131689562;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689561;
    public static final int action_bar_root = 2131689557;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689534;
    public static final int action_bar_title = 2131689533;
    public static final int action_context_bar = 2131689563;
    public static final int action_divider = 2131689783;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689559;
    public static final int action_mode_bar_stub = 2131689558;
    public static final int action_mode_close_button = 2131689535;
    /**
     * actionbarLayout comes after action_settings because a lowercase b has a higher character
     * code than the underscore. A new name has to follow the same rule for the list to stay in
     * order.
     */
    public static final int action_settings = 2131689820;
    public static final int actionbarLayout = 2131689794;
    public static final int activity_accelerate_layout = 2131689595;
    public static final int activity_chooser_view_content = 2131689536;
    public static final int alertTitle = 2131689546;
    /**
     * always (2131689515), collapseActionView (2131689516), ifRoom (2131689517), never
     * (2131689518) and withText (2131689519) hold consecutive values, even though the name
     * ordering spreads them across the class.
     */
    public static final int always = 2131689515;
    public static final int arrow_left_imageView = 2131689815;
    public static final int arrow_left_linearLayout = 2131689814;
    public static final int arrow_right1 = 2131689639;
    public static final int arrow_right2 = 2131689643;
    public static final int arrow_right3 = 2131689647;
    public static final int arrow_right_imageView = 2131689818;
    public static final int atDescTextView = 2131689806;
    public static final int atLayout = 2131689801;
    public static final int atTextView = 2131689805;
    public static final int backImageView = 2131689808;
    public static final int backRount = 2131689686;
    public static final int beginning = 2131689513;
    /**
     * Together these names take every value from 2131689498 to 2131689511, rising in the same
     * order as the names: bottom, center, center_horizontal, center_vertical, clip_horizontal,
     * clip_vertical, end, the three fill names, left, right, start and top. For example, end is
     * 2131689504 and left is 2131689508.
     */
    public static final int bottom = 2131689498;
    public static final int bottom1 = 2131689627;
    public static final int bottom_layout = 2131689599;
    public static final int bottom_textView = 2131689750;
    public static final int button5 = 2131689713;
    public static final int buttonPanel = 2131689552;
    public static final int button_accelerate = 2131689610;
    public static final int button_add_associatedAcount = 2131689629;
    public static final int button_forget = 2131689626;
    public static final int button_get_verfication = 2131689685;
    public static final int button_login = 2131689693;
    public static final int button_reAccelerate = 2131689759;
    public static final int button_reTest = 2131689611;
    public static final int button_relativeLayout = 2131689631;
    public static final int cancel_action = 2131689780;
    public static final int cancel_button = 2131689740;
    public static final int casual_menu = 2131689767;
    public static final int center = 2131689499;
    public static final int center_horizontal = 2131689500;
    public static final int center_vertical = 2131689501;
    public static final int checkbox = 2131689554;
    public static final int checkedImageView = 2131689813;
    public static final int chronometer = 2131689785;
    public static final int clip_horizontal = 2131689502;
    public static final int clip_vertical = 2131689503;
    public static final int closeImageView = 2131689798;
    public static final int cloud = 2131689597;
    public static final int cloud_line = 2131689598;
    public static final int collapseActionView = 2131689516;
    public static final int confirm_button = 2131689741;
    public static final int content = 2131689679;
    public static final int contentPanel = 2131689547;
    public static final int content_TextView = 2131689752;
    public static final int content_text = 2131689739;
    public static final int continue_use = 2131689727;
    public static final int covering_query = 2131689769;
    public static final int custom = 2131689551;
    public static final int customPanel = 2131689550;
    public static final int custom_image = 2131689728;
    public static final int decor_content_parent = 2131689560;
    public static final int default_activity_button = 2131689539;
    public static final int detail = 2131689712;
    public static final int detaillayout = 2131689656;
    public static final int diagnosis_button = 2131689660;
    public static final int diagnosis_content_layout = 2131689651;
    public static final int diagnosis_layout = 2131689634;
    public static final int diagnosis_menu = 2131689764;
    public static final int diagnosis_message = 2131689653;
    public static final int diagnosis_wait_layout = 2131689654;
    public static final int dialog = 2131689523;
    public static final int dialog_cancle_btn = 2131689753;
    public static final int dialog_commit_btn = 2131689754;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo hold 2131689485 to
     * 2131689491 in that order, one apart, which matches their order by name here.
     */
    public static final int disableHome = 2131689485;
    public static final int divider = 2131689799;
    public static final int dropdown = 2131689524;
    public static final int editText_telphone = 2131689683;
    public static final int editText_verification_code = 2131689684;
    public static final int edit_associated_account = 2131689624;
    public static final int edit_query = 2131689564;
    public static final int end = 2131689504;
    public static final int end_padder = 2131689789;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed and scroll take 2131689492 to
     * 2131689495, and parallax and pin follow at 2131689496 and 2131689497.
     */
    public static final int enterAlways = 2131689492;
    public static final int enterAlwaysCollapsed = 2131689493;
    public static final int error_frame = 2131689729;
    public static final int error_x = 2131689730;
    public static final int exitUntilCollapsed = 2131689494;
    public static final int expand_activities_button = 2131689537;
    public static final int expanded_menu = 2131689553;
    public static final int fault_detail = 2131689657;
    public static final int feedback_EditText = 2131689663;
    public static final int fill = 2131689505;
    public static final int fill_horizontal = 2131689506;
    public static final int fill_vertical = 2131689507;
    public static final int fitting_menu = 2131689770;
    public static final int fixed = 2131689525;
    public static final int fly_rocket = 2131689596;
    public static final int gridView = 2131689810;
    public static final int guide_enter_btn = 2131689720;
    public static final int hScrollView = 2131689803;
    public static final int head_imageView = 2131689701;
    public static final int home = 2131689476;
    public static final int homeAsUp = 2131689486;
    public static final int icon = 2131689541;
    public static final int id_drawerLayout = 2131689622;
    public static final int id_front = 2131689680;
    public static final int id_left_menu = 2131689601;
    public static final int id_right_menu = 2131689623;
    public static final int id_swipe_ly = 2131689594;
    public static final int ifRoom = 2131689517;
    public static final int image = 2131689538;
    public static final int imageRemoveBtn = 2131689807;
    public static final int imageView = 2131689722;
    /**
     * imageView2 (2131689757) and imageview2 (2131689719) differ only in the case of one letter,
     * yet they are separate fields with different values, so a reference must match the
     * capitalisation exactly.
     */
    public static final int imageView2 = 2131689757;
    public static final int imageView3 = 2131689771;
    public static final int imageView4 = 2131689763;
    public static final int imageView5 = 2131689578;
    public static final int imageView7 = 2131689612;
    public static final int imageView9 = 2131689592;
    /**
     * keyboard_view (2131689687) is followed in value by imageView_check_num,
     * imageView_check_line, imageView_check_no and textView_check_num (2131689688 to 2131689691).
     * By name, check_line is listed first because l sorts before n.
     */
    public static final int imageView_check_line = 2131689689;
    public static final int imageView_check_no = 2131689690;
    public static final int imageView_check_num = 2131689688;
    public static final int image_check = 2131689682;
    public static final int imagebutton_back = 2131689747;
    public static final int imagesLinearLayout = 2131689804;
    public static final int imageview1 = 2131689718;
    public static final int imageview2 = 2131689719;
    public static final int imgage_associted_account = 2131689742;
    public static final int info = 2131689788;
    public static final int information_menu = 2131689765;
    public static final int internet_con_textView = 2131689725;
    public static final int internet_imageView = 2131689649;
    public static final int internet_textview = 2131689650;
    public static final int introduct_function = 2131689586;
    public static final int isread_imageView = 2131689582;
    public static final int keyboard_view = 2131689687;
    public static final int left = 2131689508;
    public static final int line1 = 2131689784;
    public static final int line3 = 2131689787;
    /**
     * linearLayout (2131689756) is distinct from LinearLayout (2131689635), and linearLayout2
     * (2131689606) is distinct from LinearLayout2 (2131689640). The lowercase forms sort far below
     * their capitalised twins.
     */
    public static final int linearLayout = 2131689756;
    public static final int linearLayout2 = 2131689606;
    public static final int listMode = 2131689482;
    /**
     * listView and listview are two fields, 2131689677 and 2131689715, and the one with the
     * capital V sorts first.
     */
    public static final int listView = 2131689677;
    public static final int listview = 2131689715;
    public static final int listview_associated_account = 2131689628;
    public static final int list_item = 2131689540;
    public static final int loading = 2131689697;
    /**
     * From 2131689637 to 2131689650 the values repeat a pattern of four. It runs local_imageView,
     * local_textview, arrow_right1, LinearLayout2, then wifi_route_imageView, wifi_route_textview,
     * arrow_right2, LinearLayout3, then the modem pair, arrow_right3 and LinearLayout4, and ends
     * with internet_imageView and internet_textview.
     */
    public static final int local_imageView = 2131689637;
    public static final int local_textview = 2131689638;
    public static final int logion_account = 2131689705;
    public static final int logoImageView = 2131689811;
    public static final int mainRelLayout = 2131689795;
    public static final int main_content = 2131689694;
    /**
     * mask_left is listed first by name but holds the larger value, 2131689733, one above
     * mask_right at 2131689732.
     */
    public static final int mask_left = 2131689733;
    public static final int mask_right = 2131689732;
    public static final int media_actions = 2131689782;
    public static final int middle = 2131689514;
    public static final int mini = 2131689512;
    public static final int modem_imageView = 2131689645;
    public static final int modem_textview = 2131689646;
    /**
     * multiply, screen, src_atop, src_in and src_over hold 2131689528 to 2131689532 in name order,
     * one apart.
     */
    public static final int multiply = 2131689528;
    public static final int nameTextView = 2131689812;
    public static final int network_fail_textView = 2131689721;
    public static final int network_textView = 2131689609;
    public static final int never = 2131689518;
    public static final int nomessage = 2131689681;
    public static final int none = 2131689487;
    public static final int normal = 2131689483;
    /**
     * The four notification_ names hold 2131689790 to 2131689793 in the order large_icon, title,
     * text, small_icon. That value order differs from the name order used to list them.
     */
    public static final int notification_large_icon = 2131689790;
    public static final int notification_small_icon = 2131689793;
    public static final int notification_text = 2131689792;
    public static final int notification_title = 2131689791;
    public static final int officialwebsit_TextView = 2131689591;
    public static final int okImageView = 2131689809;
    public static final int online = 2131689768;
    public static final int open_wifi_button = 2131689726;
    public static final int open_wifi_imageView = 2131689723;
    public static final int parallax = 2131689496;
    public static final int parentPanel = 2131689543;
    public static final int part1 = 2131689774;
    public static final int part2 = 2131689775;
    public static final int phone_imageView = 2131689633;
    public static final int pin = 2131689497;
    public static final int point = 2131689717;
    public static final int pointer_imageView = 2131689605;
    public static final int progressBar = 2131689695;
    public static final int progressBar1 = 2131689698;
    /**
     * progressWheel is listed ahead of progress_circular and progress_dialog because a capital W
     * has a lower character code than the underscore. Its value, 2131689737, is one above
     * progress_dialog at 2131689736.
     */
    public static final int progressWheel = 2131689737;
    public static final int progress_circular = 2131689477;
    public static final int progress_dialog = 2131689736;
    public static final int progress_horizontal = 2131689478;
    public static final int queryresult = 2131689714;
    public static final int radio = 2131689556;
    public static final int relativeLayout = 2131689700;
    public static final int relativeLayout1 = 2131689581;
    public static final int relativeLayout2 = 2131689585;
    public static final int relativeLayout3 = 2131689588;
    public static final int relativeLayout5 = 2131689664;
    public static final int relativeLayout6 = 2131689667;
    public static final int relativeLayout7 = 2131689670;
    public static final int relativeLayout8 = 2131689603;
    public static final int relativeLayout_p = 2131689761;
    public static final int repair_button = 2131689659;
    public static final int right = 2131689509;
    public static final int right_imageView1 = 2131689587;
    public static final int right_imageView2 = 2131689589;
    public static final int right_titile_textView = 2131689819;
    public static final int sb_default = 2131689666;
    public static final int sb_default2 = 2131689668;
    public static final int screen = 2131689529;
    public static final int scroll = 2131689495;
    public static final int scrollView = 2131689548;
    public static final int scrollable = 2131689526;
    /**
     * The search_ names take 2131689565 to 2131689575, but submit_area sits inside that run at
     * 2131689573, between search_close_btn (2131689572) and search_go_btn (2131689574). A shared
     * prefix therefore does not mark a closed block of values.
     */
    public static final int search_badge = 2131689566;
    public static final int search_bar = 2131689565;
    public static final int search_button = 2131689567;
    public static final int search_close_btn = 2131689572;
    public static final int search_edit_frame = 2131689568;
    public static final int search_go_btn = 2131689574;
    public static final int search_mag_icon = 2131689569;
    public static final int search_plate = 2131689570;
    public static final int search_src_text = 2131689571;
    public static final int search_voice_btn = 2131689575;
    public static final int select_dialog_listview = 2131689576;
    public static final int shortcut = 2131689555;
    public static final int showCustom = 2131689488;
    public static final int showHome = 2131689489;
    public static final int showTitle = 2131689490;
    public static final int slidingMenu = 2131689600;
    /**
     * snackbar_action sorts first, yet its value, 2131689778, is one above snackbar_text at
     * 2131689777.
     */
    public static final int snackbar_action = 2131689778;
    public static final int snackbar_text = 2131689777;
    public static final int split_action_bar = 2131689479;
    public static final int src_atop = 2131689530;
    public static final int src_in = 2131689531;
    public static final int src_over = 2131689532;
    public static final int start = 2131689510;
    public static final int start_wifi = 2131689661;
    public static final int status_bar_latest_event_content = 2131689781;
    public static final int submit_area = 2131689573;
    /**
     * success_frame (2131689731) and success_tick (2131689734) bracket mask_right and mask_left in
     * value. error_frame and error_x sit just below at 2131689729 and 2131689730, and
     * warning_frame sits just above at 2131689735.
     */
    public static final int success_frame = 2131689731;
    public static final int success_tick = 2131689734;
    public static final int tabMode = 2131689484;
    public static final int tel_textView = 2131689702;
    public static final int test_speed_chassis_imageView = 2131689604;
    public static final int test_textView = 2131689704;
    public static final int text = 2131689776;
    public static final int text2 = 2131689786;
    public static final int textCounterTextView = 2131689802;
    public static final int textEditText = 2131689800;
    public static final int textSpacerNoButtons = 2131689549;
    /**
     * Numeric suffixes are compared character by character, not as numbers, so textView12 comes
     * before textView2 and textView30 comes before textView4. The suffix gives no hint of the
     * value either: textView12 is 2131689671 and textView2 is 2131689762.
     */
    public static final int textView = 2131689678;
    public static final int textView12 = 2131689671;
    public static final int textView13 = 2131689772;
    public static final int textView14 = 2131689773;
    public static final int textView17 = 2131689703;
    public static final int textView18 = 2131689707;
    public static final int textView2 = 2131689762;
    public static final int textView20 = 2131689708;
    public static final int textView21 = 2131689709;
    public static final int textView22 = 2131689710;
    public static final int textView23 = 2131689711;
    public static final int textView26 = 2131689760;
    public static final int textView27 = 2131689613;
    public static final int textView28 = 2131689614;
    public static final int textView29 = 2131689615;
    public static final int textView3 = 2131689652;
    public static final int textView30 = 2131689616;
    public static final int textView31 = 2131689617;
    public static final int textView32 = 2131689618;
    public static final int textView33 = 2131689619;
    public static final int textView35 = 2131689755;
    public static final int textView4 = 2131689579;
    public static final int textView6 = 2131689665;
    public static final int textView7 = 2131689669;
    public static final int textView8 = 2131689590;
    /**
     * textView_120min sorts ahead of textView_30min because the character 1 comes before 3, yet
     * its value is the highest of the four. The 30min, 60min, 90min and 120min fields hold
     * 2131689672, 2131689673, 2131689674 and 2131689675.
     */
    public static final int textView_120min = 2131689675;
    public static final int textView_30min = 2131689672;
    public static final int textView_60min = 2131689673;
    public static final int textView_90min = 2131689674;
    public static final int textView_account_telphone = 2131689746;
    public static final int textView_address = 2131689744;
    public static final int textView_associated_account = 2131689692;
    public static final int textView_associated_account_err = 2131689625;
    public static final int textView_bandSize = 2131689743;
    public static final int textView_center_title = 2131689748;
    public static final int textView_check_num = 2131689691;
    /**
     * textView_downLoad_speed (2131689607) and textview_upload_speed (2131689608) are consecutive
     * in value, though their names differ in capitalisation. Each must be written exactly as it
     * stands here.
     */
    public static final int textView_downLoad_speed = 2131689607;
    public static final int textView_expiration_time = 2131689745;
    public static final int textView_prompt_message = 2131689602;
    public static final int textView_right_title = 2131689749;
    public static final int textview_upload_speed = 2131689608;
    public static final int time = 2131689583;
    public static final int timer_textview = 2131689620;
    public static final int tip_textView = 2131689758;
    public static final int title = 2131689542;
    public static final int titleEditText = 2131689797;
    public static final int titleLayout = 2131689796;
    /**
     * title_TextView (2131689751) and title_textView (2131689816) are two fields. The capital T
     * also puts title_TextView ahead of title_layout in the listing.
     */
    public static final int title_TextView = 2131689751;
    public static final int title_layout = 2131689577;
    public static final int title_right_linearLayout = 2131689817;
    public static final int title_template = 2131689545;
    public static final int title_text = 2131689738;
    public static final int title_textView = 2131689816;
    public static final int top = 2131689511;
    public static final int topPanel = 2131689544;
    public static final int tv = 2131689699;
    public static final int unReadTextview = 2131689766;
    public static final int unconnect_textView = 2131689662;
    public static final int underline = 2131689658;
    public static final int up = 2131689480;
    public static final int useLogo = 2131689491;
    public static final int versionCdoe_textView = 2131689584;
    public static final int version_textView = 2131689580;
    public static final int viewPager = 2131689716;
    public static final int view_offset_helper = 2131689481;
    public static final int wait_imageView = 2131689655;
    public static final int warning_button = 2131689632;
    public static final int warning_frame = 2131689735;
    public static final int warning_textview = 2131689630;
    /**
     * webView is 2131689593 and webview is 2131689696: two unrelated values under names that
     * differ only in the case of one letter.
     */
    public static final int webView = 2131689593;
    public static final int webview = 2131689696;
    public static final int wifi_con_textView = 2131689724;
    public static final int wifi_route_imageView = 2131689641;
    public static final int wifi_route_textview = 2131689642;
    public static final int withText = 2131689519;
    public static final int wrap_content = 2131689527;
    public static final int x = 2131689520;
    public static final int y = 2131689521;
    public static final int z = 2131689522;

    /**
     * Public no-argument constructor with an empty body. An instance carries no state, so creating
     * one gives nothing beyond the static fields already reachable through the class name.
     */
    public R$id() {
    }
}
