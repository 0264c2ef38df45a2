package cn.valrerix.android.switches;

/**
 * 自动生成的R类
 */
public final class R {

    /**
     * 动画资源
     */
    public static final class anim {

        /**
         * 交换模式
         */
        public static final int exchange_push_down_out = 0x7f040000;
        public static final int exchange_push_up_in = 0x7f040001;
        public static final int exchange_push_up_out = 0x7f040002;

	    /**
         * 快速行动2
         */
        public static final int quickaction2_disappear = 0x7f040003;
        public static final int quickaction2_grow_from_bottom = 0x7f040004;
        public static final int quickaction2_grow_from_bottomleft_to_topright = 0x7f040005;
        public static final int quickaction2_grow_from_bottomright_to_topleft = 0x7f040006;
        public static final int quickaction2_grow_from_top = 0x7f040007;
        public static final int quickaction2_grow_from_topleft_to_bottomright = 0x7f040008;
        public static final int quickaction2_grow_from_topright_to_bottomleft = 0x7f040009;
        public static final int quickaction2_pump_bottom = 0x7f04000a;
        public static final int quickaction2_pump_top = 0x7f04000b;
        public static final int quickaction2_shrink_from_bottom = 0x7f04000c;
        public static final int quickaction2_shrink_from_bottomleft_to_topright = 0x7f04000d;
        public static final int quickaction2_shrink_from_bottomright_to_topleft = 0x7f04000e;
        public static final int quickaction2_shrink_from_top = 0x7f04000f;
        public static final int quickaction2_shrink_from_topleft_to_bottomright = 0x7f040010;
        public static final int quickaction2_shrink_from_topright_to_bottomleft = 0x7f040011;
    }

    /**
     * 数组资源
     */
    public static final class array {

        /**
         * 手电筒设置
         */
        public static final int entries_flashlight_set = 0x7f060000;
        public static final int entriesvalue_flashlight_set = 0x7f060001;


        /**
         * APN项目
         */
        public static final int entries_grps_apn = 0x7f060002;
        public static final int entriesvalue_grps_apn = 0x7f060003;

        public static final int soft_shared_mode = 0x7f060004;
    }


    public static final class attr {

        public static final int adSize = 0x7f010000;
        public static final int adUnitId = 0x7f010001;
        public static final int dragndrop_background = 0x7f010005;
        public static final int expanded_height = 0x7f010003;
        public static final int grabber = 0x7f010004;
        public static final int normal_height = 0x7f010002;
        public static final int remove_mode = 0x7f010006;
    }
    
    /**
     * 自定义的属性标识
     */

    public static final class styleable {
    	public static final int[] TouchListView = { 
    			R.attr.normal_height, R.attr.expanded_height,
    			R.attr.grabber, R.attr.dragndrop_background,
    			R.attr.remove_mode };
    	public static final int TouchListView_normal_height = 0;
    	public static final int TouchListView_expanded_height = 1;
    	public static final int TouchListView_grabber = 2;
    	public static final int TouchListView_dragndrop_background = 3;
    	public static final int TouchListView_remove_mode = 4;
        public static final int[] com_google_ads_AdView = { R.attr.adSize, R.attr.adUnitId };
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
    }

    public static final class drawable {

        public static final int appwidget_bg_black0 = 0x7f020000;
        public static final int appwidget_bg_black1 = 0x7f020001;
        public static final int appwidget_bg_black10 = 0x7f020002;
        public static final int appwidget_bg_black2 = 0x7f020003;
        public static final int appwidget_bg_black3 = 0x7f020004;
        public static final int appwidget_bg_black4 = 0x7f020005;
        public static final int appwidget_bg_black5 = 0x7f020006;
        public static final int appwidget_bg_black6 = 0x7f020007;
        public static final int appwidget_bg_black7 = 0x7f020008;
        public static final int appwidget_bg_black8 = 0x7f020009;
        public static final int appwidget_bg_black9 = 0x7f02000a;
        public static final int appwidget_bg_blackneg0 = 0x7f02000b;
        public static final int appwidget_bg_blackneg1 = 0x7f02000c;
        public static final int appwidget_bg_blackneg10 = 0x7f02000d;
        public static final int appwidget_bg_blackneg2 = 0x7f02000e;
        public static final int appwidget_bg_blackneg3 = 0x7f02000f;
        public static final int appwidget_bg_blackneg4 = 0x7f020010;
        public static final int appwidget_bg_blackneg5 = 0x7f020011;
        public static final int appwidget_bg_blackneg6 = 0x7f020012;
        public static final int appwidget_bg_blackneg7 = 0x7f020013;
        public static final int appwidget_bg_blackneg8 = 0x7f020014;
        public static final int appwidget_bg_blackneg9 = 0x7f020015;
        public static final int appwidget_bg_white0 = 0x7f020016;
        public static final int appwidget_bg_white1 = 0x7f020017;
        public static final int appwidget_bg_white10 = 0x7f020018;
        public static final int appwidget_bg_white2 = 0x7f020019;
        public static final int appwidget_bg_white3 = 0x7f02001a;
        public static final int appwidget_bg_white4 = 0x7f02001b;
        public static final int appwidget_bg_white5 = 0x7f02001c;
        public static final int appwidget_bg_white6 = 0x7f02001d;
        public static final int appwidget_bg_white7 = 0x7f02001e;
        public static final int appwidget_bg_white8 = 0x7f02001f;
        public static final int appwidget_bg_white9 = 0x7f020020;
        public static final int appwidget_button_center = 0x7f020021;
        public static final int appwidget_button_left = 0x7f020022;
        public static final int appwidget_button_right = 0x7f020023;
        public static final int appwidget_inner = 0x7f020024;
        public static final int appwidget_inner_default = 0x7f020025;
        public static final int appwidget_inner_focus_c = 0x7f020026;
        public static final int appwidget_inner_focus_l = 0x7f020027;
        public static final int appwidget_inner_focus_r = 0x7f020028;
        public static final int appwidget_inner_press_c = 0x7f020029;
        public static final int appwidget_inner_press_l = 0x7f02002a;
        public static final int appwidget_inner_press_r = 0x7f02002b;
        public static final int appwidget_inner_pressed = 0x7f02002c;
        public static final int appwidget_outer_default = 0x7f02002d;
        public static final int appwidget_outer_pressed = 0x7f02002e;
        public static final int appwidget_settings_divider = 0x7f02002f;
        public static final int appwidget_settings_divider_v = 0x7f020030;
        public static final int appwidget_settings_ind_off_c = 0x7f020031;
        public static final int appwidget_settings_ind_off_l = 0x7f020032;
        public static final int appwidget_settings_ind_off_r = 0x7f020033;
        public static final int appwidget_settings_ind_off_s = 0x7f020034;
        public static final int appwidget_settings_ind_on_c_bl = 0x7f020035;
        public static final int appwidget_settings_ind_on_c_g = 0x7f020036;
        public static final int appwidget_settings_ind_on_c_gr = 0x7f020037;
        public static final int appwidget_settings_ind_on_c_p = 0x7f020038;
        public static final int appwidget_settings_ind_on_c_pu = 0x7f020039;
        public static final int appwidget_settings_ind_on_c_r = 0x7f02003a;
        public static final int appwidget_settings_ind_on_c_y = 0x7f02003b;
        public static final int appwidget_settings_ind_on_l_bl = 0x7f02003c;
        public static final int appwidget_settings_ind_on_l_g = 0x7f02003d;
        public static final int appwidget_settings_ind_on_l_gr = 0x7f02003e;
        public static final int appwidget_settings_ind_on_l_p = 0x7f02003f;
        public static final int appwidget_settings_ind_on_l_pu = 0x7f020040;
        public static final int appwidget_settings_ind_on_l_r = 0x7f020041;
        public static final int appwidget_settings_ind_on_l_y = 0x7f020042;
        public static final int appwidget_settings_ind_on_r_bl = 0x7f020043;
        public static final int appwidget_settings_ind_on_r_g = 0x7f020044;
        public static final int appwidget_settings_ind_on_r_gr = 0x7f020045;
        public static final int appwidget_settings_ind_on_r_p = 0x7f020046;
        public static final int appwidget_settings_ind_on_r_pu = 0x7f020047;
        public static final int appwidget_settings_ind_on_r_r = 0x7f020048;
        public static final int appwidget_settings_ind_on_r_y = 0x7f020049;
        public static final int appwidget_settings_ind_on_s_bl = 0x7f02004a;
        public static final int appwidget_settings_ind_on_s_g = 0x7f02004b;
        public static final int appwidget_settings_ind_on_s_gr = 0x7f02004c;
        public static final int appwidget_settings_ind_on_s_p = 0x7f02004d;
        public static final int appwidget_settings_ind_on_s_pu = 0x7f02004e;
        public static final int appwidget_settings_ind_on_s_r = 0x7f02004f;
        public static final int appwidget_settings_ind_on_s_y = 0x7f020050;
        public static final int backdialog = 0x7f020051;
        public static final int carbon = 0x7f020052;
        public static final int exchange_ban = 0x7f020053;
        public static final int exchange_ban_bottom_reverse = 0x7f020054;
        public static final int exchange_ban_top = 0x7f020055;
        public static final int exchange_ban_top_reverse = 0x7f020056;
        public static final int exchange_banner_grey = 0x7f020057;
        public static final int exchange_bottom_switcher_collapsed_background = 0x7f020058;
        public static final int exchange_bottom_switcher_expanded_background = 0x7f020059;
        public static final int exchange_btn_gradient_dark_grey = 0x7f02005a;
        public static final int exchange_btn_gradient_grey = 0x7f02005b;
        public static final int exchange_darkbg = 0x7f02005c;
        public static final int exchange_detail = 0x7f02005d;
        public static final int exchange_detail365 = 0x7f02005e;
        public static final int exchange_download_gradient_grey = 0x7f02005f;
        public static final int exchange_gradient_grey = 0x7f020060;
        public static final int exchange_gradient_grey1 = 0x7f020061;
        public static final int exchange_gradient_grey2 = 0x7f020062;
        public static final int exchange_horizontal_divider = 0x7f020063;
        public static final int exchange_kaijuan_bg = 0x7f020064;
        public static final int exchange_link_radius_shape = 0x7f020065;
        public static final int exchange_loading = 0x7f020066;
        public static final int exchange_messagebar_bg = 0x7f020067;
        public static final int exchange_progressbar = 0x7f020068;
        public static final int exchange_radius_shape = 0x7f020069;
        public static final int exchange_recoleft = 0x7f02006a;
        public static final int exchange_recoright = 0x7f02006b;
        public static final int exchange_shape_gradient_blue = 0x7f02006c;
        public static final int exchange_shape_gradient_blue_container = 0x7f02006d;
        public static final int exchange_shape_gradient_grey_0 = 0x7f02006e;
        public static final int exchange_shape_gradient_grey_1 = 0x7f02006f;
        public static final int exchange_shape_gradient_grey_2 = 0x7f020070;
        public static final int exchange_shape_gradient_grey_3 = 0x7f020071;
        public static final int exchange_shape_gradient_grey_4 = 0x7f020072;
        public static final int exchange_shape_gradient_grey_5 = 0x7f020073;
        public static final int exchange_shape_gradient_grey_list = 0x7f020074;
        public static final int exchange_shape_gradient_shadow_down = 0x7f020075;
        public static final int exchange_shape_grey = 0x7f020076;
        public static final int exchange_strock_bg_1 = 0x7f020077;
        public static final int exchange_tag_l_2 = 0x7f020078;
        public static final int exchange_tag_r_collapsed = 0x7f020079;
        public static final int exchange_tag_r_expanded = 0x7f02007a;
        public static final int exchange_tag_top_collapsed = 0x7f02007b;
        public static final int exchange_tag_top_expanded = 0x7f02007c;
        public static final int exchange_tagarrow = 0x7f02007d;
        public static final int exchange_tagl = 0x7f02007e;
        public static final int exchange_top_switcher_collapsed_background = 0x7f02007f;
        public static final int exchange_top_switcher_expanded_background = 0x7f020080;
        public static final int exchange_vertical_divider = 0x7f020081;
        public static final int exchange_zhanwei = 0x7f020082;
        public static final int expander_ic_maximized = 0x7f020083;
        public static final int grabber = 0x7f020084;
        public static final int header = 0x7f020085;
        public static final int ic_menu_crop = 0x7f020086;
        public static final int ic_menu_delete = 0x7f020087;
        public static final int ic_menu_edit = 0x7f020088;
        public static final int ic_menu_manage = 0x7f020089;
        public static final int ic_menu_mark = 0x7f02008a;
        public static final int ic_menu_preferences = 0x7f02008b;
        public static final int ic_menu_save = 0x7f02008c;
        public static final int ic_menu_upload = 0x7f02008d;
        public static final int icon = 0x7f02008e;
        public static final int line = 0x7f02008f;
        public static final int ln_icon = 0x7f020090;

        /**
         * 快速行动2
         */
        public static final int quickaction2_action_item_btn = 0x7f020091;
        public static final int quickaction2_action_item_selected = 0x7f020092;
        public static final int quickaction2_arrow_down = 0x7f020093;
        public static final int quickaction2_arrow_up = 0x7f020094;
        public static final int quickaction2_popup = 0x7f020095;

        public static final int switch_button_2g3g_black_off = 0x7f020096;
        public static final int switch_button_2g3g_black_on = 0x7f020097;
        public static final int switch_button_2g3g_off = 0x7f020098;
        public static final int switch_button_2g3g_on = 0x7f020099;
        public static final int switch_button_airplane_black_off = 0x7f02009a;
        public static final int switch_button_airplane_black_on = 0x7f02009b;
        public static final int switch_button_airplane_off = 0x7f02009c;
        public static final int switch_button_airplane_on = 0x7f02009d;
        public static final int switch_button_alwayson_black_off = 0x7f02009e;
        public static final int switch_button_alwayson_black_on = 0x7f02009f;
        public static final int switch_button_alwayson_off = 0x7f0200a0;
        public static final int switch_button_alwayson_on = 0x7f0200a1;
        public static final int switch_button_apn_black_off = 0x7f0200a2;
        public static final int switch_button_apn_black_on = 0x7f0200a3;
        public static final int switch_button_apn_off = 0x7f0200a4;
        public static final int switch_button_apn_on = 0x7f0200a5;
        public static final int switch_button_autorotate_black_off = 0x7f0200a6;
        public static final int switch_button_autorotate_black_on = 0x7f0200a7;
        public static final int switch_button_autorotate_off = 0x7f0200a8;
        public static final int switch_button_autorotate_on = 0x7f0200a9;
        public static final int switch_button_battery_black_blank = 0x7f0200aa;
        public static final int switch_button_battery_black_full = 0x7f0200ab;
        public static final int switch_button_battery_blank = 0x7f0200ac;
        public static final int switch_button_battery_full = 0x7f0200ad;
        public static final int switch_button_bluetooth_black_off = 0x7f0200ae;
        public static final int switch_button_bluetooth_black_on = 0x7f0200af;
        public static final int switch_button_bluetooth_off = 0x7f0200b0;
        public static final int switch_button_bluetooth_on = 0x7f0200b1;
        public static final int switch_button_brightness_auto = 0x7f0200b2;
        public static final int switch_button_brightness_black_auto = 0x7f0200b3;
        public static final int switch_button_brightness_black_dim = 0x7f0200b4;
        public static final int switch_button_brightness_black_fairly = 0x7f0200b5;
        public static final int switch_button_brightness_black_light = 0x7f0200b6;
        public static final int switch_button_brightness_dim = 0x7f0200b7;
        public static final int switch_button_brightness_fairly = 0x7f0200b8;
        public static final int switch_button_brightness_light = 0x7f0200b9;
        public static final int switch_button_flashlight_black_off = 0x7f0200ba;
        public static final int switch_button_flashlight_black_on = 0x7f0200bb;
        public static final int switch_button_flashlight_off = 0x7f0200bc;
        public static final int switch_button_flashlight_on = 0x7f0200bd;
        public static final int switch_button_freememory_black_on = 0x7f0200be;
        public static final int switch_button_freememory_on = 0x7f0200bf;
        public static final int switch_button_gps_black_off = 0x7f0200c0;
        public static final int switch_button_gps_black_on = 0x7f0200c1;
        public static final int switch_button_gps_off = 0x7f0200c2;
        public static final int switch_button_gps_on = 0x7f0200c3;
        public static final int switch_button_lockscreen_black_on = 0x7f0200c4;
        public static final int switch_button_lockscreen_off = 0x7f0200c5;
        public static final int switch_button_lockscreen_on = 0x7f0200c6;
        public static final int switch_button_mount_black_off = 0x7f0200c7;
        public static final int switch_button_mount_black_on = 0x7f0200c8;
        public static final int switch_button_mount_off = 0x7f0200c9;
        public static final int switch_button_mount_on = 0x7f0200ca;
        public static final int switch_button_mute_black_off = 0x7f0200cb;
        public static final int switch_button_mute_black_on = 0x7f0200cc;
        public static final int switch_button_mute_off = 0x7f0200cd;
        public static final int switch_button_mute_on = 0x7f0200ce;
        public static final int switch_button_ring_normal = 0x7f0200cf;
        public static final int switch_button_ring_normal_black = 0x7f0200d0;
        public static final int switch_button_ring_silen = 0x7f0200d1;
        public static final int switch_button_ring_silen_black = 0x7f0200d2;
        public static final int switch_button_ring_vibrate = 0x7f0200d3;
        public static final int switch_button_ring_vibrate_black = 0x7f0200d4;
        public static final int switch_button_screen_timeout_black_off = 0x7f0200d5;
        public static final int switch_button_screen_timeout_black_on = 0x7f0200d6;
        public static final int switch_button_screen_timeout_off = 0x7f0200d7;
        public static final int switch_button_screen_timeout_on = 0x7f0200d8;
        public static final int switch_button_stayawake_black_off = 0x7f0200d9;
        public static final int switch_button_stayawake_black_on = 0x7f0200da;
        public static final int switch_button_stayawake_off = 0x7f0200db;
        public static final int switch_button_stayawake_on = 0x7f0200dc;
        public static final int switch_button_sync_black_off = 0x7f0200dd;
        public static final int switch_button_sync_black_on = 0x7f0200de;
        public static final int switch_button_sync_off = 0x7f0200df;
        public static final int switch_button_sync_on = 0x7f0200e0;
        public static final int switch_button_volumemanager = 0x7f0200e1;
        public static final int switch_button_volumemanager_black = 0x7f0200e2;
        public static final int switch_button_wifi_black_off = 0x7f0200e3;
        public static final int switch_button_wifi_black_on = 0x7f0200e4;
        public static final int switch_button_wifi_off = 0x7f0200e5;
        public static final int switch_button_wifi_on = 0x7f0200e6;
        public static final int test_1 = 0x7f0200e7;
        public static final int test_120x150 = 0x7f0200e8;
        public static final int test_120x150_1 = 0x7f0200e9;
        public static final int test_240x150 = 0x7f0200ea;
        public static final int test_360x150 = 0x7f0200eb;
    }


    public static final class id {

		public static final int ABOUT_AUTHOR = 0x7f07000a;
		public static final int ABOUT_COPYRIGHT = 0x7f07000c;
		public static final int ABOUT_HOMEPAGE = 0x7f07000b;
		public static final int ABOUT_VERSION = 0x7f070009;
		public static final int BANNER = 0x7f070000;
		public static final int IAB_BANNER = 0x7f070002;
		public static final int IAB_LEADERBOARD = 0x7f070003;
		public static final int IAB_MRECT = 0x7f070001;
		public static final int about_Button = 0x7f0700a7;
		public static final int active_widget_Button = 0x7f0700a2;
		public static final int adView = 0x7f0700a8;
		public static final int alertDialogCheckBox = 0x7f070035;
		public static final int checkbox1 = 0x7f0700ab;
		public static final int clear_Button = 0x7f0700a4;
		public static final int dis_switch = 0x7f070089;
		public static final int dis_switch_layout = 0x7f07008a;
		public static final int divider = 0x7f070046;
		public static final int dlCon = 0x7f07004d;
		public static final int exchange_ScrollView = 0x7f07004b;
		public static final int exchange_app = 0x7f07005b;
		public static final int exchange_appIcon = 0x7f07005c;
		public static final int exchange_appIcon0 = 0x7f07003b;
		public static final int exchange_appname = 0x7f070049;
		public static final int exchange_back = 0x7f070044;
		public static final int exchange_background = 0x7f070052;
		public static final int exchange_banner = 0x7f070047;
		public static final int exchange_banner_bg = 0x7f07003a;
		public static final int exchange_bkContainer = 0x7f070041;
		public static final int exchange_bottom = 0x7f070037;
		public static final int exchange_cancel = 0x7f07005a;
		public static final int exchange_content0 = 0x7f070040;
		public static final int exchange_des = 0x7f070066;
		public static final int exchange_des0 = 0x7f07004c;
		public static final int exchange_description = 0x7f070060;
		public static final int exchange_detail0 = 0x7f070042;
		public static final int exchange_dev = 0x7f07004a;
		public static final int exchange_display = 0x7f070038;
		public static final int exchange_dlCon = 0x7f070056;
		public static final int exchange_download = 0x7f070048;
		public static final int exchange_flipper = 0x7f07003c;
		public static final int exchange_footer = 0x7f070065;
		public static final int exchange_icon = 0x7f070050;
		public static final int exchange_icon_container = 0x7f07004f;
		public static final int exchange_list = 0x7f070063;
		public static final int exchange_message = 0x7f070053;
		public static final int exchange_more = 0x7f070045;
		public static final int exchange_name = 0x7f070051;
		public static final int exchange_name0 = 0x7f07003e;
		public static final int exchange_notice_img = 0x7f070054;
		public static final int exchange_notice_txt = 0x7f070055;
		public static final int exchange_notification = 0x7f07005e;
		public static final int exchange_ok = 0x7f070059;
		public static final int exchange_panelHeight = 0x7f070036;
		public static final int exchange_pb = 0x7f07004e;
		public static final int exchange_photo = 0x7f070057;
		public static final int exchange_progress_bar = 0x7f070061;
		public static final int exchange_progress_text = 0x7f07005d;
		public static final int exchange_recom = 0x7f070067;
		public static final int exchange_rootId = 0x7f070062;
		public static final int exchange_shadow = 0x7f070064;
		public static final int exchange_size = 0x7f070058;
		public static final int exchange_size0 = 0x7f07003f;
		public static final int exchange_title = 0x7f07005f;
		public static final int exchange_titleContainer = 0x7f07003d;
		public static final int exchange_top_ban = 0x7f070043;
		public static final int feedback_Button = 0x7f0700a6;
		public static final int fling = 0x7f070005;
		public static final int grabber = 0x7f07007e;
		public static final int icon = 0x7f07007a;
		public static final int icon_image1 = 0x7f070096;
		public static final int icon_image10 = 0x7f07009f;
		public static final int icon_image2 = 0x7f070097;
		public static final int icon_image3 = 0x7f070098;
		public static final int icon_image4 = 0x7f070099;
		public static final int icon_image5 = 0x7f07009a;
		public static final int icon_image6 = 0x7f07009b;
		public static final int icon_image7 = 0x7f07009c;
		public static final int icon_image8 = 0x7f07009d;
		public static final int icon_image9 = 0x7f07009e;
		public static final int none = 0x7f070004;
		public static final int quickaction2_arrow_down = 0x7f07006d;
		public static final int quickaction2_arrow_up = 0x7f07006c;
		public static final int quickaction2_icon = 0x7f070068;
		public static final int quickaction2_scroller = 0x7f07006a;
		public static final int quickaction2_title = 0x7f070069;
		public static final int quickaction2_tracks = 0x7f07006b;
		public static final int rootlayout = 0x7f0700a1;
		public static final int settings_Button = 0x7f0700a3;
		public static final int settings_volume_button1 = 0x7f070074;
		public static final int settings_volume_button2 = 0x7f070075;
		public static final int shared_Button = 0x7f0700a5;
		public static final int slide = 0x7f070006;
		public static final int slideLeft = 0x7f070008;
		public static final int slideRight = 0x7f070007;
		public static final int slider1 = 0x7f0700ad;
		public static final int slider2 = 0x7f0700af;
		public static final int slider3 = 0x7f0700b1;
		public static final int slider4 = 0x7f0700b3;
		public static final int slider5 = 0x7f0700b5;
		public static final int slider6 = 0x7f0700b7;
		public static final int sound_setlist = 0x7f0700b8;
		public static final int switch_add_button_add = 0x7f070077;
		public static final int switch_add_button_image = 0x7f07007b;
		public static final int switch_add_button_introduce = 0x7f07007d;
		public static final int switch_add_button_layout = 0x7f070076;
		public static final int switch_add_button_listview = 0x7f070079;
		public static final int switch_add_button_model = 0x7f070078;
		public static final int switch_add_button_name = 0x7f07007c;
		public static final int switch_background_imageview = 0x7f07007f;
		public static final int switch_background_textview = 0x7f070080;
		public static final int switch_btn_1 = 0x7f07000e;
		public static final int switch_btn_2 = 0x7f070013;
		public static final int switch_btn_3 = 0x7f070018;
		public static final int switch_btn_4 = 0x7f07001d;
		public static final int switch_btn_5 = 0x7f070022;
		public static final int switch_btn_6 = 0x7f070027;
		public static final int switch_btn_7 = 0x7f07002c;
		public static final int switch_btn_8 = 0x7f070031;
		public static final int switch_button_model_date = 0x7f070084;
		public static final int switch_button_model_image = 0x7f070083;
		public static final int switch_button_model_layout = 0x7f070093;
		public static final int switch_button_model_listview = 0x7f070081;
		public static final int switch_button_model_name = 0x7f070082;
		public static final int switch_buttons_item_image = 0x7f070086;
		public static final int switch_buttons_item_introduce = 0x7f070088;
		public static final int switch_buttons_item_name = 0x7f070087;
		public static final int switch_buttons_listview = 0x7f070085;
		public static final int switch_divider_1 = 0x7f070012;
		public static final int switch_divider_2 = 0x7f070017;
		public static final int switch_divider_3 = 0x7f07001c;
		public static final int switch_divider_4 = 0x7f070021;
		public static final int switch_divider_5 = 0x7f070026;
		public static final int switch_divider_6 = 0x7f07002b;
		public static final int switch_divider_7 = 0x7f070030;
		public static final int switch_img_1 = 0x7f07000f;
		public static final int switch_img_2 = 0x7f070014;
		public static final int switch_img_3 = 0x7f070019;
		public static final int switch_img_4 = 0x7f07001e;
		public static final int switch_img_5 = 0x7f070023;
		public static final int switch_img_6 = 0x7f070028;
		public static final int switch_img_7 = 0x7f07002d;
		public static final int switch_img_8 = 0x7f070032;
		public static final int switch_include = 0x7f070092;
		public static final int switch_ind_1 = 0x7f070011;
		public static final int switch_ind_2 = 0x7f070016;
		public static final int switch_ind_3 = 0x7f07001b;
		public static final int switch_ind_4 = 0x7f070020;
		public static final int switch_ind_5 = 0x7f070025;
		public static final int switch_ind_6 = 0x7f07002a;
		public static final int switch_ind_7 = 0x7f07002f;
		public static final int switch_ind_8 = 0x7f070034;
		public static final int switch_ind_color_textview = 0x7f070094;
		public static final int switch_shadowcolor_text = 0x7f070095;
		public static final int switch_text_1 = 0x7f070010;
		public static final int switch_text_2 = 0x7f070015;
		public static final int switch_text_3 = 0x7f07001a;
		public static final int switch_text_4 = 0x7f07001f;
		public static final int switch_text_5 = 0x7f070024;
		public static final int switch_text_6 = 0x7f070029;
		public static final int switch_text_7 = 0x7f07002e;
		public static final int switch_text_8 = 0x7f070033;
		public static final int switch_theme_set_layout = 0x7f070091;
		public static final int switch_tool_bar = 0x7f07008b;
		public static final int switch_widget = 0x7f07000d;
		public static final int switch_widget_image = 0x7f0700a0;
		public static final int swtiches_themepacks_name = 0x7f0700a9;
		public static final int swtiches_themepacks_preview = 0x7f0700aa;
		public static final int text1 = 0x7f0700ac;
		public static final int text2 = 0x7f0700ae;
		public static final int text3 = 0x7f0700b0;
		public static final int text4 = 0x7f0700b2;
		public static final int text5 = 0x7f0700b4;
		public static final int text6 = 0x7f0700b6;
		public static final int time_10min = 0x7f070072;
		public static final int time_15sec = 0x7f07006e;
		public static final int time_1min = 0x7f070070;
		public static final int time_2min = 0x7f070071;
		public static final int time_30min = 0x7f070073;
		public static final int time_30sec = 0x7f07006f;
		public static final int tool_bar_add = 0x7f070090;
		public static final int tool_bar_model = 0x7f07008f;
		public static final int tool_bar_set = 0x7f07008e;
		public static final int tool_bar_switch = 0x7f07008c;
		public static final int tool_bar_theme = 0x7f07008d;
		public static final int top_ban = 0x7f070039;
    }


    public static final class layout {

        public static final int about = 0x7f030000;
        public static final int activewidget_item = 0x7f030001;
        public static final int activewidget_item1 = 0x7f030002;
        public static final int activewidget_item2 = 0x7f030003;
        public static final int activewidget_item3 = 0x7f030004;
        public static final int activewidget_item4 = 0x7f030005;
        public static final int alertdialogview = 0x7f030006;
        
        /**
         * 交换模式
         */
        public static final int exchange_big_handler_bottom_content = 0x7f030007;
        public static final int exchange_big_handler_bottom_handler = 0x7f030008;
        public static final int exchange_big_handler_flipper_content = 0x7f030009;
        public static final int exchange_big_handler_top_content = 0x7f03000a;
        public static final int exchange_big_handler_top_handler = 0x7f03000b;
        public static final int exchange_component_back_bottom = 0x7f03000c;
        public static final int exchange_component_back_top = 0x7f03000d;
        public static final int exchange_component_focus_banner = 0x7f03000e;
        public static final int exchange_component_foucused_app = 0x7f03000f;
        public static final int exchange_container_banner = 0x7f030010;
        public static final int exchange_download_dialog = 0x7f030011;
        public static final int exchange_download_notification = 0x7f030012;
        public static final int exchange_full_screen_focus = 0x7f030013;
        public static final int exchange_full_screen_list = 0x7f030014;
        public static final int exchange_highlight_banner = 0x7f030015;
        public static final int exchange_normal_banner = 0x7f030016;
        public static final int exchange_recom_header = 0x7f030017;
        public static final int exchange_small_handler_bottom_focus = 0x7f030018;
        public static final int exchange_small_handler_bottom_list = 0x7f030019;
        public static final int exchange_small_handler_top_focus = 0x7f03001a;
        public static final int exchange_small_handler_top_list = 0x7f03001b;

        /**
         * 快速行动2
         */
        public static final int quickaction2_item = 0x7f03001c;
        public static final int quickaction2_popup = 0x7f03001d;
        public static final int screen_time_out_selector = 0x7f03001e;
        public static final int settings_volume_streams = 0x7f03001f;
        public static final int switch_add_button = 0x7f030020;
        public static final int switch_add_button_listview_item = 0x7f030021;
        public static final int switch_backgroundpick = 0x7f030022;
        public static final int switch_button_model = 0x7f030023;
        public static final int switch_button_model_listview_item = 0x7f030024;
        public static final int switch_buttons_list = 0x7f030025;
        public static final int switch_buttons_list_item = 0x7f030026;
        public static final int switch_config = 0x7f030027;
        public static final int switch_ind_color = 0x7f030028;
        public static final int switch_shadowcolor = 0x7f030029;
        public static final int switch_theme_icon = 0x7f03002a;
        public static final int switch_theme_set = 0x7f03002b;
        public static final int switch_widget = 0x7f03002c;
        public static final int switch_widget_bg_black0 = 0x7f03002d;
        public static final int switch_widget_bg_black1 = 0x7f03002e;
        public static final int switch_widget_bg_black10 = 0x7f03002f;
        public static final int switch_widget_bg_black2 = 0x7f030030;
        public static final int switch_widget_bg_black3 = 0x7f030031;
        public static final int switch_widget_bg_black4 = 0x7f030032;
        public static final int switch_widget_bg_black5 = 0x7f030033;
        public static final int switch_widget_bg_black6 = 0x7f030034;
        public static final int switch_widget_bg_black7 = 0x7f030035;
        public static final int switch_widget_bg_black8 = 0x7f030036;
        public static final int switch_widget_bg_black9 = 0x7f030037;
        public static final int switch_widget_bg_blackneg0 = 0x7f030038;
        public static final int switch_widget_bg_blackneg1 = 0x7f030039;
        public static final int switch_widget_bg_blackneg10 = 0x7f03003a;
        public static final int switch_widget_bg_blackneg2 = 0x7f03003b;
        public static final int switch_widget_bg_blackneg3 = 0x7f03003c;
        public static final int switch_widget_bg_blackneg4 = 0x7f03003d;
        public static final int switch_widget_bg_blackneg5 = 0x7f03003e;
        public static final int switch_widget_bg_blackneg6 = 0x7f03003f;
        public static final int switch_widget_bg_blackneg7 = 0x7f030040;
        public static final int switch_widget_bg_blackneg8 = 0x7f030041;
        public static final int switch_widget_bg_blackneg9 = 0x7f030042;
        public static final int switch_widget_bg_white0 = 0x7f030043;
        public static final int switch_widget_bg_white1 = 0x7f030044;
        public static final int switch_widget_bg_white10 = 0x7f030045;
        public static final int switch_widget_bg_white2 = 0x7f030046;
        public static final int switch_widget_bg_white3 = 0x7f030047;
        public static final int switch_widget_bg_white4 = 0x7f030048;
        public static final int switch_widget_bg_white5 = 0x7f030049;
        public static final int switch_widget_bg_white6 = 0x7f03004a;
        public static final int switch_widget_bg_white7 = 0x7f03004b;
        public static final int switch_widget_bg_white8 = 0x7f03004c;
        public static final int switch_widget_bg_white9 = 0x7f03004d;
        public static final int switch_widget_settings = 0x7f03004e;
        public static final int switch_widget_skin = 0x7f03004f;
        public static final int themepacks_item = 0x7f030050;
        public static final int volume_control = 0x7f030051;
    }


    public static final class string {

        public static final int ButtonList_Activitity_GPRS_state_info = 0x7f09006b;
        public static final int Mail_body = 0x7f09007b;
        public static final int Mail_subject = 0x7f09007a;
        public static final int aboutauthor = 0x7f0900b7;
        public static final int aboutbutton_more = 0x7f0900b5;
        public static final int aboutcopyright = 0x7f0900b4;
        public static final int abouthomepage = 0x7f0900b3;
        public static final int aboutversion = 0x7f0900b6;
        public static final int app_lable = 0x7f090001;
        public static final int app_name = 0x7f090000;
        public static final int app_name1x1 = 0x7f090005;
        public static final int app_name1x2 = 0x7f090004;
        public static final int app_name1x3 = 0x7f090003;
        public static final int app_name1x4 = 0x7f090002;
        public static final int hello = 0x7f0900c1;

        public static final int msg_zero_notification_warning = 0x7f0900b1;
        public static final int msg_zero_ringer_warning = 0x7f0900b0;


        /**
         * 全局资源
         */
        public static final int opda_global_already_close = 0x7f0900be;
        public static final int opda_global_already_open = 0x7f0900bd;

        public static final int opda_global_back = 0x7f0900ba;
        public static final int opda_global_cancel = 0x7f0900b9;
        public static final int opda_global_no = 0x7f0900bc;
        public static final int opda_global_ok = 0x7f0900b8;
        public static final int opda_global_set = 0x7f0900bf;

        public static final int opda_global_tip = 0x7f0900c0;
        public static final int opda_global_yes = 0x7f0900bb;

        public static final int switch_button_introduce_2gChange3g = 0x7f09001d;
        public static final int switch_button_introduce_airplane = 0x7f090011;
        public static final int switch_button_introduce_alwayson = 0x7f090019;
        public static final int switch_button_introduce_apn = 0x7f09001f;
        public static final int switch_button_introduce_autorotate = 0x7f09000d;
        public static final int switch_button_introduce_battery = 0x7f09001b;
        public static final int switch_button_introduce_bluetooth = 0x7f090009;
        public static final int switch_button_introduce_brightness = 0x7f090015;
        public static final int switch_button_introduce_flashlight = 0x7f090013;
        public static final int switch_button_introduce_freememory = 0x7f090021;
        public static final int switch_button_introduce_gps = 0x7f09000b;
        public static final int switch_button_introduce_lockscreen = 0x7f090027;
        public static final int switch_button_introduce_ring = 0x7f090017;
        public static final int switch_button_introduce_screen_time_out = 0x7f09002b;
        public static final int switch_button_introduce_sound = 0x7f090025;
        public static final int switch_button_introduce_stayAwake = 0x7f09002d;
        public static final int switch_button_introduce_sync = 0x7f09000f;
        public static final int switch_button_introduce_usb_storage = 0x7f090029;
        public static final int switch_button_introduce_volume = 0x7f090023;
        public static final int switch_button_introduce_wifi = 0x7f090007;

        public static final int switch_button_name_2gChange3g = 0x7f09001c;
        public static final int switch_button_name_airplane = 0x7f090010;
        public static final int switch_button_name_alwayson = 0x7f090018;
        public static final int switch_button_name_apn = 0x7f09001e;
        public static final int switch_button_name_autorotate = 0x7f09000c;
        public static final int switch_button_name_battery = 0x7f09001a;
        public static final int switch_button_name_bluetooth = 0x7f090008;
        public static final int switch_button_name_brightness = 0x7f090014;
        public static final int switch_button_name_flashlight = 0x7f090012;
        public static final int switch_button_name_freememory = 0x7f090020;
        public static final int switch_button_name_gps = 0x7f09000a;
        public static final int switch_button_name_lockscreen = 0x7f090026;
        public static final int switch_button_name_ring = 0x7f090016;
        public static final int switch_button_name_screen_time_out = 0x7f09002a;
        public static final int switch_button_name_sound = 0x7f090024;
        public static final int switch_button_name_stayAwake = 0x7f09002c;
        public static final int switch_button_name_sync = 0x7f09000e;
        public static final int switch_button_name_usb_storage = 0x7f090028;
        public static final int switch_button_name_volume = 0x7f090022;
        public static final int switch_button_name_wifi = 0x7f090006;

        public static final int switchwidget_add_switchbutton = 0x7f09004a;
        public static final int switchwidget_apply = 0x7f090084;
        public static final int switchwidget_background_grey = 0x7f090044;
        public static final int switchwidget_background_masaki = 0x7f090045;
        public static final int switchwidget_background_slate = 0x7f090043;
        public static final int switchwidget_brightness_150 = 0x7f09005c;
        public static final int switchwidget_brightness_255 = 0x7f09005f;
        public static final int switchwidget_brightness_80 = 0x7f090059;
        public static final int switchwidget_brightness_dim = 0x7f090057;
        public static final int switchwidget_brightness_dim_summary = 0x7f090058;
        public static final int switchwidget_brightness_fairly = 0x7f09005a;
        public static final int switchwidget_brightness_fairly_summary = 0x7f09005b;
        public static final int switchwidget_brightness_light = 0x7f09005d;
        public static final int switchwidget_brightness_light_summary = 0x7f09005e;
        public static final int switchwidget_button_atleast = 0x7f090047;
        public static final int switchwidget_button_full = 0x7f090046;
        public static final int switchwidget_click_circle = 0x7f090053;
        public static final int switchwidget_custom = 0x7f090062;
        public static final int switchwidget_custom_color = 0x7f090061;
        public static final int switchwidget_default_color = 0x7f090060;
        public static final int switchwidget_delete_model = 0x7f09004e;
        public static final int switchwidget_delete_switch = 0x7f090048;
        public static final int switchwidget_edit_newname = 0x7f09004c;
        public static final int switchwidget_having_tip = 0x7f090037;
        public static final int switchwidget_ifsave_model = 0x7f090050;
        public static final int switchwidget_indcolor_blue = 0x7f090063;
        public static final int switchwidget_indcolor_gery = 0x7f090067;
        public static final int switchwidget_indcolor_green = 0x7f090064;
        public static final int switchwidget_indcolor_pink = 0x7f090068;
        public static final int switchwidget_indcolor_purple = 0x7f090069;
        public static final int switchwidget_indcolor_red = 0x7f090065;
        public static final int switchwidget_indcolor_yellow = 0x7f090066;
        public static final int switchwidget_load_model = 0x7f09004d;
        public static final int switchwidget_lock_2_2 = 0x7f09006a;
        public static final int switchwidget_model = 0x7f090083;

        public static final int switchwidget_model_name = 0x7f09004f;
        public static final int switchwidget_model_net = 0x7f09007f;
        public static final int switchwidget_model_power = 0x7f090080;
        public static final int switchwidget_model_stock = 0x7f09007e;
        public static final int switchwidget_no_sdCard = 0x7f09003a;
        public static final int switchwidget_open_network = 0x7f090039;
        public static final int switchwidget_rename_switch = 0x7f090049;
        public static final int switchwidget_save_model = 0x7f09004b;
        public static final int switchwidget_screentimeout_m1 = 0x7f090030;
        public static final int switchwidget_screentimeout_m10 = 0x7f090032;
        public static final int switchwidget_screentimeout_m2 = 0x7f090031;
        public static final int switchwidget_screentimeout_m30 = 0x7f090033;
        public static final int switchwidget_screentimeout_s15 = 0x7f09002e;
        public static final int switchwidget_screentimeout_s30 = 0x7f09002f;
        public static final int switchwidget_settings_about = 0x7f090075;
        public static final int switchwidget_settings_activeWidget = 0x7f09006d;
        public static final int switchwidget_settings_active_tip = 0x7f090077;
        public static final int switchwidget_settings_alertdialogChecked = 0x7f09007c;
        public static final int switchwidget_settings_apn_error = 0x7f09007d;
        public static final int switchwidget_settings_clean = 0x7f09006f;
        public static final int switchwidget_settings_clean_tip = 0x7f09006c;
        public static final int switchwidget_settings_feedback = 0x7f090070;
        public static final int switchwidget_settings_plug = 0x7f09006e;
        public static final int switchwidget_settings_share = 0x7f090071;
        public static final int switchwidget_settings_soft_feedback = 0x7f090072;
        public static final int switchwidget_settings_soft_share = 0x7f090073;
        public static final int switchwidget_settings_soft_share_content = 0x7f090074;
        public static final int switchwidget_settings_text = 0x7f090078;
        public static final int switchwidget_settings_text2 = 0x7f090079;
        public static final int switchwidget_settings_title = 0x7f090076;
        public static final int switchwidget_switchbutton = 0x7f090081;
        public static final int switchwidget_theme = 0x7f090082;
        public static final int switchwidget_theme_apn = 0x7f09009f;
        public static final int switchwidget_theme_apn_select = 0x7f0900a0;
        public static final int switchwidget_theme_apn_set = 0x7f09009e;
        public static final int switchwidget_theme_background = 0x7f090087;
        public static final int switchwidget_theme_background_select = 0x7f090088;
        public static final int switchwidget_theme_background_transparent = 0x7f090089;
        public static final int switchwidget_theme_background_transparentselect = 0x7f090055;
        public static final int switchwidget_theme_backgroundselect = 0x7f090054;
        public static final int switchwidget_theme_brightness_dim = 0x7f0900a2;
        public static final int switchwidget_theme_brightness_fairly = 0x7f0900a3;
        public static final int switchwidget_theme_brightness_light = 0x7f0900a4;
        public static final int switchwidget_theme_brightness_set = 0x7f0900a1;
        public static final int switchwidget_theme_brightness_set_dim = 0x7f0900a5;
        public static final int switchwidget_theme_brightness_set_fairly = 0x7f0900a6;
        public static final int switchwidget_theme_brightness_set_light = 0x7f0900a7;
        public static final int switchwidget_theme_colorselect = 0x7f090051;
        public static final int switchwidget_theme_colorselecter = 0x7f090052;
        public static final int switchwidget_theme_disline = 0x7f090091;
        public static final int switchwidget_theme_disline_show = 0x7f090092;
        public static final int switchwidget_theme_disline_show_off = 0x7f090094;
        public static final int switchwidget_theme_disline_show_on = 0x7f090093;
        public static final int switchwidget_theme_download_tip = 0x7f090038;
        public static final int switchwidget_theme_flashlight = 0x7f09009c;
        public static final int switchwidget_theme_flashlight_select = 0x7f09009d;
        public static final int switchwidget_theme_flashlight_set = 0x7f09009b;
        public static final int switchwidget_theme_icon = 0x7f090085;
        public static final int switchwidget_theme_icon_color = 0x7f09003b;
        public static final int switchwidget_theme_icon_custom_color = 0x7f09003c;
        public static final int switchwidget_theme_icon_select = 0x7f090086;
        public static final int switchwidget_theme_indicator = 0x7f09008b;
        public static final int switchwidget_theme_indicator_color = 0x7f09008f;
        public static final int switchwidget_theme_indicator_color_select = 0x7f090090;
        public static final int switchwidget_theme_indicator_show = 0x7f09008c;
        public static final int switchwidget_theme_indicator_show_off = 0x7f09008e;

        public static final int switchwidget_theme_indicator_show_on = 0x7f09008d;
        public static final int switchwidget_theme_lable = 0x7f090095;
        public static final int switchwidget_theme_lable_color = 0x7f090097;
        public static final int switchwidget_theme_lable_color_select = 0x7f090098;

        public static final int switchwidget_theme_lable_show = 0x7f090096;
        public static final int switchwidget_theme_lable_show_off = 0x7f09009a;
        public static final int switchwidget_theme_lable_show_on = 0x7f090099;
        public static final int switchwidget_theme_themepacks = 0x7f09003d;
        public static final int switchwidget_theme_themepacks_download = 0x7f09003e;
        public static final int switchwidget_theme_themepacks_download_click = 0x7f09003f;
        public static final int switchwidget_theme_themepacks_download_ok = 0x7f090040;
        public static final int switchwidget_theme_themepacks_download_used = 0x7f090041;
        public static final int switchwidget_theme_themepacks_isinSD = 0x7f090042;
        public static final int switchwidget_theme_themepacks_select = 0x7f090034;
        public static final int switchwidget_theme_transparent = 0x7f090056;
        public static final int switchwidget_theme_transparent_set = 0x7f09008a;
        public static final int switchwidget_used_theme_tip = 0x7f090036;
        public static final int switchwidget_theme_used_themepacks_select = 0x7f090035;
        public static final int txt_volume = 0x7f0900a8;
        public static final int txt_volume_alarm = 0x7f0900ad;
        public static final int txt_volume_bind = 0x7f0900b2;
        public static final int txt_volume_descr = 0x7f0900a9;
        public static final int txt_volume_media = 0x7f0900ac;
        public static final int txt_volume_notification = 0x7f0900ab;
        public static final int txt_volume_ringer = 0x7f0900aa;
        public static final int txt_volume_system = 0x7f0900af;
        public static final int txt_volume_voice_call = 0x7f0900ae;
    }


    public static final class style {

        public static final int Animations = 0x7f080004;
        public static final int Animations_PopDownMenu = 0x7f080005;
        public static final int Animations_PopDownMenu_Center = 0x7f080006;
        public static final int Animations_PopDownMenu_Left = 0x7f080007;
        public static final int Animations_PopDownMenu_Reflect = 0x7f080009;
        public static final int Animations_PopDownMenu_Right = 0x7f080008;
        public static final int Animations_PopUpMenu = 0x7f08000a;
        public static final int Animations_PopUpMenu_Center = 0x7f08000b;
        public static final int Animations_PopUpMenu_Left = 0x7f08000c;
        public static final int Animations_PopUpMenu_Reflect = 0x7f08000e;
        public static final int Animations_PopUpMenu_Right = 0x7f08000d;
        
        /**
         * 交换模式
         */
        public static final int exchange_dialog_but = 0x7f080003;
        public static final int exchange_download_but = 0x7f080001;
        public static final int exchange_grad_but = 0x7f080000;
        public static final int exchange_more_but = 0x7f080002;
        public static final int configTheme = 0x7f08000f;
    }

    public static final class xml {

        /**
         * 设备管理
         */
        public static final int my_admin = 0x7f050000;

        public static final int switch_info = 0x7f050001;

        public static final int switch_info1 = 0x7f050002;
        public static final int switch_info2 = 0x7f050003;
        public static final int switch_info3 = 0x7f050004;
        
        public static final int switch_theme_prefer = 0x7f050005;

        public static final int switch_widget_set = 0x7f050006;
    }

}
