package com.example.xysdk_merger;

public final class R {

	/**
	 * 动画
	 */
	public static final class anim {
		//加载动画
		public static final int loading = 0x7f010007;
		//旋转动画
		public static final int rotate_animation = 0x7f010008;
		//从左到右
		public static final int in_lefttoright = 0x7f010006;
		public static final int dialog_alpha_cancel=0x7f010000;
		public static final int dialog_translate_show=0x7f010005;
		public static final int dialog_translate_cancel=0x7f010004;
		public static final int dialog_alpha_show=0x7f010001;
		public static final int dialog_enter=0x7f010002;
		public static final int dialog_exit=0x7f010003;
		
	}

	public static final class attr {

		public static final int border_color = 0x7f020000;
		public static final int border_width = 0x7f020001;
	}

	public static final class dimen {
		public static final int padding_large = 0x7f040000;
		public static final int padding_medium = 0x7f040001;
		public static final int padding_small = 0x7f040002;
	}

	public static final class drawable {
		public static final int bg_alert_dialog = 0x7f050002;
		public static final int frame_loading = 0x7f050008;
		public static final int ic_action_search = 0x7f050009;
		public static final int ic_launcher = 0x7f05000a;
		public static final int loading = 0x7f05000d;
		public static final int popup_bg = 0x7f05000e;
		public static final int xy_dialog_close = 0x7f050016;
		public static final int xykesdk_customer_icon = 0x7f050017;
		public static final int xykj_back = 0x7f050018;
		public static final int xykj_ball = 0x7f050019;
		public static final int xykj_bground = 0x7f05001a;
		public static final int xykj_btn_background = 0x7f05001b;
		public static final int xykj_error = 0x7f05001c;
		public static final int xykj_forget_1 = 0x7f05001d;
		public static final int xykj_forget_2 = 0x7f05001e;
		public static final int xykj_forget_3 = 0x7f05001f;
		public static final int xykj_forget_password_orange_bg = 0x7f050020;
		public static final int xykj_forget_success = 0x7f050021;
		public static final int xykj_login_close = 0x7f050022;
		public static final int xykj_mine_arrow = 0x7f050023;
		public static final int xykj_mine_mibao = 0x7f050024;
		public static final int xykj_mine_pay = 0x7f050025;
		public static final int xykj_mine_pwd = 0x7f050026;
		public static final int xykj_mine_renzheng = 0x7f050027;
		public static final int xykj_reg_select = 0x7f050028;
		public static final int xykj_reg_selectbg = 0x7f050029;
		public static final int xykj_text_view_cursor = 0x7f05002a;
		public static final int xykj_textview_round = 0x7f05002b;
		public static final int xykj_white_round = 0x7f05002c;
		public static final int xykjsdk_customer_icon_back = 0x7f05002d;
		public static final int xykjsdk_customer_icon_header = 0x7f05002e;
		public static final int xykjsdk_customer_icon_qq = 0x7f05002f;
		public static final int xykjsdk_customer_icon_tel = 0x7f050030;
		public static final int xykjsdk_customer_icon_wechat = 0x7f050031;
		public static final int xykjsdk_float_layout_bottom_bg = 0x7f050032;
		public static final int xykjsdk_float_layout_top_bg = 0x7f050033;
		public static final int xykjsdk_gift_icon_copy = 0x7f050034;
		public static final int xykjsdk_gift_icon_draw = 0x7f050035;
		public static final int xykjsdk_gift_icon_jifen = 0x7f050036;
		public static final int xykjsdk_gift_icon_role = 0x7f050037;
		public static final int xykjsdk_gift_icon_vip = 0x7f050038;
		public static final int xykjsdk_gift_item_green_bg = 0x7f050039;
		public static final int xykjsdk_gift_item_orange_bg = 0x7f05003a;
		public static final int xykjsdk_icon_arrow = 0x7f05003b;
		public static final int xykjsdk_icon_back = 0x7f05003c;
		public static final int xykjsdk_icon_float_back_game = 0x7f05003d;
		public static final int xykjsdk_icon_float_bi = 0x7f05003e;
		public static final int xykjsdk_icon_float_close_float_view = 0x7f05003f;
		public static final int xykjsdk_icon_float_custom = 0x7f050040;
		public static final int xykjsdk_icon_float_customer = 0x7f050041;
		public static final int xykjsdk_icon_float_exit = 0x7f050042;
		public static final int xykjsdk_icon_float_gift = 0x7f050043;
		public static final int xykjsdk_icon_float_header = 0x7f050044;
		public static final int xykjsdk_icon_float_jifen = 0x7f050045;
		public static final int xykjsdk_icon_float_jubaopen = 0x7f050046;
		public static final int xykjsdk_icon_float_luck_draw = 0x7f050047;
		public static final int xykjsdk_icon_float_personal_center = 0x7f050048;
		public static final int xykjsdk_icon_float_quan = 0x7f050049;
		public static final int xykjsdk_icon_float_share = 0x7f05004a;
		public static final int xykjsdk_icon_float_shop = 0x7f05004b;
		public static final int xykjsdk_icon_float_small_number = 0x7f05004c;
		public static final int xykjsdk_icon_float_try_play = 0x7f05004d;
		public static final int xykjsdk_icon_float_wabao = 0x7f05004e;
		public static final int xykjsdk_icon_float_yaoqianshu = 0x7f05004f;
		public static final int xykjsdk_icon_forget_password_code = 0x7f050050;
		public static final int xykjsdk_icon_forget_password_email = 0x7f050051;
		public static final int xykjsdk_icon_forget_password_phone = 0x7f050052;
		public static final int xykjsdk_icon_login_account = 0x7f050053;
		public static final int xykjsdk_icon_login_btn = 0x7f050054;
		public static final int xykjsdk_icon_login_no_save_password = 0x7f050055;
		public static final int xykjsdk_icon_login_password = 0x7f050056;
		public static final int xykjsdk_icon_login_qq = 0x7f050057;
		public static final int xykjsdk_icon_login_save_password = 0x7f050058;
		public static final int xykjsdk_icon_login_wechat = 0x7f050059;
		public static final int xykjsdk_icon_login_weibo = 0x7f05005a;
		public static final int xykjsdk_icon_register_card = 0x7f05005b;
		public static final int xykjsdk_icon_register_email = 0x7f05005c;
		public static final int xykjsdk_icon_register_password = 0x7f05005d;
		public static final int xykjsdk_icon_register_phone = 0x7f05005e;
		public static final int xykjsdk_icon_register_pic = 0x7f05005f;
		public static final int xykjsdk_icon_register_submit = 0x7f050060;
		public static final int xykjsdk_icon_register_user = 0x7f050061;
		public static final int xykjsdk_login_stroke_bg = 0x7f050062;
		public static final int xykjsdk_real_name_auth_bg = 0x7f050063;
		public static final int xykjsdk_real_name_auth_btn_bg = 0x7f050064;
		public static final int xykjsdk_register_pic_bg = 0x7f050065;
		public static final int xykjsdk_register_shape = 0x7f050066;
		public static final int xykjsdk_small_number_create_account = 0x7f050067;
		public static final int xykjsdk_small_number_delete = 0x7f050068;
		public static final int xykjsdk_small_number_dialog_white_bg = 0x7f050069;
		public static final int xykjsdk_small_number_edit = 0x7f05006a;
		public static final int xykjsdk_small_number_green_bg = 0x7f05006b;
		public static final int xykjsdk_small_number_header = 0x7f05006c;
		public static final int xykjsdk_small_number_orange_bg = 0x7f05006d;
		public static final int xykjsdk_small_number_revoke = 0x7f05006e;
		public static final int xykjsdk_small_number_second = 0x7f05006f;
		public static final int xykjsdk_small_number_stroke_bg = 0x7f050070;
		public static final int xykjsdk_small_number_vip = 0x7f050071;
		public static final int xykjsdk_small_number_vip_first = 0x7f050072;
		public static final int xykjsdk_small_number_white_bg = 0x7f050073;
		public static final int xykjskd_icon_float_trade = 0x7f050074;
		
	}

	public static final class id {
		public static final int menu_settings = 0x7f060021;
		//activity 找回密码
		public static final int sdk_forget_btn1 = 0x7f06002d;
		public static final int sdk_forget_btn2 = 0x7f06002e;
		public static final int sdk_forget_btn3 = 0x7f06002f;
		
		//点击忘记密码右侧客服
		public static final int sdk_forget_password_contact_customer = 0x7f060035;
		
		
		//填写验证码页面配置
		public static final int sdk_yanzheng_llaccount = 0x7f06006f;
		public static final int sdk_yanzheng_lltype = 0x7f060073;
		public static final int sdk_yanzheng_txttype = 0x7f060074;
		public static final int sdk_yanzheng_edtaccount = 0x7f06006e;
		public static final int sdk_yanzheng_llemail = 0x7f060070;
		public static final int sdk_yanzheng_llphone = 0x7f060072;
		public static final int sdk_yanzheng_llmibao = 0x7f060071;
		public static final int sdk_renzheng_btnok = 0x7f06005a;
		
		//修改密码
		public static final int sdk_update_edtpwd = 0x7f06005e;
		public static final int sdk_update_edttwopwd = 0x7f06005f;
		public static final int sdk_update_btnok = 0x7f06005d;
		public static final int sdk_pwd_title = 0x7f060053;
		
		
		public static final int sdk_reg_llsms = 0x7f060055;
		public static final int sdk_reg_llcode = 0x7f060054;
		
		//选择密保问题
		public static final int sdk_wenti_btn1 = 0x7f060061;
		public static final int sdk_wenti_btn2 = 0x7f060062;
		public static final int sdk_wenti_btn3 = 0x7f060063;
		public static final int sdk_wenti_btn4 = 0x7f060064;
		public static final int sdk_wenti_btn5 = 0x7f060065;
		public static final int sdk_wenti_btn6 = 0x7f060066;
		public static final int sdk_wenti_llwenti = 0x7f06006c;
		public static final int sdk_wenti_txtwenti = 0x7f06006d;
		public static final int sdk_wenti_edtpassword = 0x7f06006a;
		public static final int sdk_wenti_edtcode = 0x7f060069;
		public static final int sdk_wenti_btncancel = 0x7f060067;
		public static final int sdk_wenti_btnok = 0x7f060068;
		public static final int sdk_wenti_imgcode = 0x7f06006b;

		public static final int sdk_message = 0x7f060039;

		public static final int sdk_main_title = 0x7f060038;

		public static final int sdk_no = 0x7f060047;

		public static final int sdk_forget_llfinish = 0x7f060032;

		public static final int sdk_forget_llupdate = 0x7f060033;

		public static final int sdk_forget_llyanzheng = 0x7f060034;

		public static final int sdk_forget_btnexit = 0x7f060031;
		
		public static final int sdk_forget_btncancel = 0x7f060030;

		public static final int sdk_forget_btn0 = 0x7f06002c;

		public static final int sdk_email_edtemail = 0x7f060028;

		public static final int sdk_email_msm = 0x7f06002a;

		public static final int sdk_email_btnmsm = 0x7f060025;

		public static final int sdk_email_edtcode = 0x7f060027;

		public static final int sdk_email_imgcode = 0x7f060029;

		public static final int sdk_email_btnok = 0x7f060026;

		public static final int sdk_phone_edtphone = 0x7f060050;

		public static final int  sdk_phone_edtcode = 0x7f06004f;

		public static final int  sdk_phone_msm = 0x7f060052;

		public static final int  sdk_phone_btnmsm = 0x7f06004d;

		public static final int  sdk_phone_btnok = 0x7f06004e;

		public static final int  sdk_mibao_mRadioGroup = 0x7f060041;

		public static final int  sdk_mibao_rbwennti = 0x7f060044;

		public static final int  sdk_reg_rbaccount = 0x7f060057;

		public static final int  sdk_reg_rbphone = 0x7f060059;

		public static final int  sdk_reg_rbemail = 0x7f060058;

		public static final int  sdk_mibao_rbphone = 0x7f060043;

		public static final int  sdk_mibao_rbemail = 0x7f060042;

		public static final int  sdk_mibao_llwenti = 0x7f060040;

		public static final int  sdk_mibao_btnok = 0x7f06003a;

		public static final int  sdk_mibao_txcheck = 0x7f060045;

		public static final int  sdk_mibao_txtwenti = 0x7f060046;

		public static final int  sdk_mibao_edtpassword = 0x7f06003c;

		public static final int  sdk_mibao_edtcode = 0x7f06003b;

		public static final int  sdk_mibao_imgcode = 0x7f06003d;

		public static final int  sdk_mibao_llemail = 0x7f06003e;

		public static final int  sdk_mibao_llphone = 0x7f06003f;

		public static final int  sdk_finish_btnok = 0x7f06002b;

		public static final int  sdk_llfinish_text = 0x7f060037;

		public static final int  sdk_pay_llfail = 0x7f06004b;

		public static final int  sdk_pay_btnfail = 0x7f060049;

		public static final int  sdk_pay_rlpay = 0x7f06004c;

		public static final int  sdk_pay_btnreturn = 0x7f06004a;

		public static final int  sdk_web_btnexit = 0x7f060060;

		public static final int  sdk_pay = 0x7f060048;

		public static final int  sdk_txt_exit = 0x7f06005c;

		public static final int sdk_title = 0x7f06005b;

		public static final int sdk_llaccount = 0x7f060036;

		public static final int img = 0x7f060012;
		
		public static final int edt_user = 0x7f060010;

		//activity 填写注册帐号
		public static final int iv_back = 0x7f060013;
		public static final int iv_qr_code = 0x7f060014;
		public static final int iv_register = 0x7f060015;
		public static final int ll_user = 0x7f06001f;
		public static final int ll_phone = 0x7f06001b;
		public static final int ll_email = 0x7f060019;
		public static final int ll_card = 0x7f060017;
		public static final int ll_nickname = 0x7f06001a;
		public static final int ll_code = 0x7f060018;
		public static final int edt_phone = 0x7f06000e;
		public static final int edt_phone_code = 0x7f06000f;
		public static final int edt_nickname = 0x7f06000c;
		public static final int tv_send_phone = 0x7f06007f;
		public static final int tv_send_email = 0x7f06007e;
		public static final int ll_send_phone_code = 0x7f06001e;
		public static final int ll_send_email = 0x7f06001d;
		public static final int edt_email_code = 0x7f06000b;
		public static final int edt_email = 0x7f06000a;
		public static final int edt_card = 0x7f060007;
		public static final int edt_password = 0x7f06000d;
		public static final int edt_confirm_password = 0x7f060009;
		public static final int edt_code = 0x7f060008;
		public static final int cb_agree = 0x7f060002;
		
		//activity 注册
		public static final int sdk_reg_mRadioGroup = 0x7f060056;
		public static final int ll_root = 0x7f06001c;
		public static final int dialog_view=0x7f060006;


		public static final int splash_imgview_65 = 0x7f060076;

		public static final int wv = 0x7f060083;

		public static final int tv_confirm = 0x7f06007a;

		public static final int tv_cancel = 0x7f060079;

		public static final int tv_content = 0x7f06007b;

		public static final int tv_title = 0x7f060081;

		public static final int tv_temp = 0x7f060080;

		public static final int pb = 0x7f060022;

		public static final int alert_window_imagebtn = 0x7f060000;

		public static final int loadWebView = 0x7f060020;

		public static final int tipTextView = 0x7f060077;

		public static final int close_webview = 0x7f060003;

		public static final int tv_no = 0x7f06007c;

		public static final int tv_register_agree = 0x7f06007d;

		public static final int sdk_phone_imgcode = 0x7f060051;

		public static final int sdk_yes = 0x7f060075;

		
		//微信登录
		public static final int xykjsdk_weChatLogin = 0x7f0600d1;
		
		//微博登录
		public static final int xykjsdk_weiBoLogin =0x7f0600d5;
		
		//QQ登录
		public static final int xykjsdk_qqLogin =0x7f0600c1;
		
		//账号注册
		public static final int xykjsdk_login_register = 0x7f0600b8;//xykjsdk_login_register
		
		//账号密码登录
		public static final int xykjsdk_login_password = 0x7f0600b7;  // xykjsdk_login_password
		
		//账号名称登录
		public static final int xykjsdk_login_account = 0x7f0600b3; // xykjsdk_login_account
		
		//保存密码
		public static final int xykjsdk_login_save_password = 0x7f0600b9;  //xykjsdk_login_save_password
		
		//忘记密码
		public static final int xykjsdk_login_forget_password = 0x7f0600b6; //xykjsdk_login_forget_password
		
		public static final int xykjsdk_login_back = 0x7f0600b4; // xykjsdk_login_back
		public static final int xykjsdk_login_btn = 0x7f0600b5; // xykjsdk_login_btn
		public static final int xykjsdk_mine_back = 0x7f0600ba; // xykjsdk_mine_back
		public static final int xykjsdk_mine_isSetPassword = 0x7f0600bc; // xykjsdk_mine_isSetPassword
		public static final int xykjsdk_customer_qq_account_first = 0x7f060097; // xykjsdk_customer_qq_account_first
		public static final int xykjsdk_customer_qq_account_second = 0x7f060098; // xykjsdk_customer_qq_account_second
		public static final int xykjsdk_customer_wechat_account_first = 0x7f06009b; // xykjsdk_customer_wechat_account_first
		public static final int xykjsdk_customer_wechat_account_second = 0x7f06009c; // xykjsdk_customer_wechat_account_second
		public static final int xykjsdk_customer_tel_account_first = 0x7f060099; // xykjsdk_customer_tel_account_first
		public static final int xykjsdk_customer_tel_account_second = 0x7f06009a; // xykjsdk_customer_tel_account_second
		public static final int xykjsdk_customer_back = 0x7f060096; // xykjsdk_customer_back
		public static final int xykjsdk_mine_rlmibao = 0x7f0600bd; // xykjsdk_mine_rlmibao
		public static final int xykjsdk_mine_rlpwd = 0x7f0600bf; // xykjsdk_mine_rlpwd
		public static final int xykjsdk_mine_rlpaypwd = 0x7f0600be; // xykjsdk_mine_rlpaypwd
		public static final int xykjsdk_mine_rlrenzheng = 0x7f0600c0; // xykjsdk_mine_rlrenzheng
		//修改密码
		public static final int xykjsdk_change_password_back = 0x7f060091; // xykjsdk_change_password_back
		public static final int xykjsdk_change_password_btnpwd = 0x7f060092; // xykjsdk_change_password_btnpwd
		public static final int xykjsdk_change_password_newpwd = 0x7f060093; // xykjsdk_change_password_newpwd
		public static final int xykjsdk_change_password_oldpwd = 0x7f060094; // xykjsdk_change_password_oldpwd
		public static final int xykjsdk_change_password_twopwd = 0x7f060095; // xykjsdk_change_password_twopwd
		public static final int xykjsdk_mine_btnExit = 0x7f0600bb; // xykjsdk_mine_btnExit
		public static final int xykjsdk_real_name_auth_close = 0x7f0600c2; // xykjsdk_real_name_auth_close
		public static final int xykjsdk_auth_back = 0x7f060089; // xykjsdk_auth_back
		public static final int xykjsdk_auth_bind = 0x7f06008a; // xykjsdk_auth_bind
		public static final int xykjsdk_auth_binded = 0x7f06008b; // xykjsdk_auth_binded
		public static final int xykjsdk_auth_et_idcard = 0x7f06008c; // xykjsdk_auth_et_idcard
		public static final int xykjsdk_auth_et_name = 0x7f06008d; // xykjsdk_auth_et_name
		public static final int xykjsdk_auth_sure = 0x7f06008e; // xykjsdk_auth_sure
		public static final int xykjsdk_auth_tv_idcard = 0x7f06008f; // xykjsdk_auth_tv_idcard
		public static final int xykjsdk_auth_tv_name = 0x7f060090; // xykjsdk_auth_tv_name
		public static final int xykj_real_name_auth_name = 0x7f060088; // xykj_real_name_auth_name
		public static final int xykj_real_name_auth_idCard = 0x7f060087; // xykj_real_name_auth_idCard
		public static final int xykj_real_name_auth_commit = 0x7f060086;  // xykj_real_name_auth_commit
        public static final int xykjsdk_small_number_listView = 0x7f0600cf; // xykjsdk_small_number_listView
		
		public static final int xykjsdk_small_number_back = 0x7f0600c3; // xykjsdk_small_number_back
		
		public static final int xykjsdk_small_number_bigLogin = 0x7f0600c4; // xykjsdk_small_number_bigLogin
		
		public static final int xykjsdk_small_number_dialog_title = 0x7f0600c9; //xykjsdk_small_number_dialog_title
		
		public static final int xykjsdk_small_number_create_account = 0x7f0600c5; //xykjsdk_small_number_create_account
		
		public static final int xykjsdk_small_number_title = 0x7f0600d0; //xykjsdk_small_number_title
		
		public static final int xykjsdk_small_number_dialog_input_name = 0x7f0600c7; //xykjsdk_small_number_dialog_input_name
		
		public static final int xykjsdk_small_number_dialog_cancel = 0x7f0600c6; //xykjsdk_small_number_dialog_cancel
		
		public static final int xykjsdk_small_number_dialog_sure = 0x7f0600c8; //xykjsdk_small_number_dialog_sure
		
		public static final int xykjsdk_small_number_item_delete = 0x7f0600ca; //xykjsdk_small_number_item_delete
		
		public static final int xykjsdk_small_number_item_header = 0x7f0600cc; //xykjsdk_small_number_item_header
		
		public static final int xykjsdk_small_number_item_edit = 0x7f0600cb; //xykjsdk_small_number_item_edit
		
		public static final int xykjsdk_small_number_item_name = 0x7f0600cd; //xykjsdk_small_number_item_name
		
		public static final int xykjsdk_small_number_item_to_game = 0x7f0600ce; //xykjsdk_small_number_item_to_game
		
		public static final int xykjsdk_gift_pack_dialog_cancel = 0x7f0600b0; //xykjsdk_gift_pack_dialog_cancel
		
		public static final int xykjsdk_gift_pack_dialog_sure = 0x7f0600b2; //xykjsdk_gift_pack_dialog_sure
		
		public static final int xykjsdk_gift_pack_dialog_input_password = 0x7f0600b1; //xykjsdk_gift_pack_dialog_input_password
	
		public static final int xykjsdk_float_back_game =0x7f06009d; 
		public static final int xykjsdk_float_header =0x7f0600a2; 
		public static final int xykjsdk_float_jifen =0x7f0600a3; 
		public static final int xykjsdk_float_quan =0x7f0600a6; 
		public static final int xykjsdk_float_bi =0x7f06009e; 
		public static final int xykjsdk_float_nickName =0x7f0600a5; 
		public static final int xykjsdk_float_gridView =0x7f0600a1; 
		public static final int xykjsdk_float_exit =0x7f0600a0; 
		public static final int xykjsdk_float_close =0x7f06009f; 
		public static final int xykjsdk_float_level =0x7f0600a4; 
		
		
		public static final int xykj_float_item_img=0x7f060084;
		public static final int xykj_float_item_name  =0x7f060085;
	
		public static final int xykjsdk_gift_icon_giftContent  =0x7f0600a8;
	
		public static final int xykjsdk_gift_back  =0x7f0600a7;
	
		public static final int xykjsdk_gift_listView  =0x7f0600af;
	
		public static final int xykjsdk_gift_item_role  =0x7f0600ad;
		public static final int xykjsdk_gift_item_giftName  =0x7f0600ab;
		public static final int xykjsdk_gift_item_jifen  =0x7f0600ac;
		public static final int xykjsdk_gift_item_copy  =0x7f0600a9;
		public static final int xykjsdk_gift_item_draw  =0x7f0600aa;
		public static final int xykjsdk_gift_item_vip  =0x7f0600ae;
		
		public static final int xykjsdk_web_title  =0x7f0600d4;
		public static final int xykjsdk_web_back  =0x7f0600d3;
		public static final int xykjsdk_webView  =0x7f0600d2;
	}

	public static final class layout {
		public static final int activity_splash = 0x7f070001;
		public static final int dialog_confirm = 0x7f070003;
		public static final int xy_cirview_dialog = 0x7f070005;
		public static final int xy_load_webview = 0x7f070007;

		public static final int xykjsdk_activity_ball = 0x7f070009;

		public static final int xykjsdk_activity_alert = 0x7f070008; //xykjsdk_activity_alert

		public static final int xykjsdk_activity_forget = 0x7f07000d; //xykjsdk_activity_forget
		
		public static final int xykjsdk_activity_forgetitem = 0x7f07000e; //xykjsdk_activity_forgetitem

		public static final int xykjsdk_activity_pay = 0x7f070015; //xykjsdk_activity_pay

		public static final int xykjsdk_activity_loading = 0x7f070011; //xykjsdk_activity_loading
		
		public static final int xykjsdk_activity_login = 0x7f070012; //  xykjsdk_activity_login

		public static final int xykjsdk_activity_register = 0x7f070018; //xykjsdk_activity_register

		public static final int xykjsdk_activity_real_name_auth =0x7f070017;// xykjsdk_activity_real_name_auth
		
		public static final int xykjsdk_real_name_auth =0x7f070020; //xykjsdk_real_name_auth
		
		//xykjsdk_activity_customer
		public static final int xykjsdk_activity_customer =0x7f07000b; 
		
		public static final int xykjsdk_activity_mibao =0x7f070013; 
		public static final int xykjsdk_activity_mibaoitem =0x7f070014; 
		public static final int xykjsdk_activity_personal_center =0x7f070016; 
		
		//修改密码
		public static final int xykjsdk_activity_change_password =0x7f07000a; 
		
		//xykjsdk_float_layout
		//悬浮界面
		public static final int xykjsdk_float_layout =0x7f07001e; 
		
		public static final int xykjsdk_float_item_layout =0x7f07001d; 
		
		public static final int xykjsdk_activity_gift_pack =0x7f07000f; 
		
		public static final int xykjsdk_gift_item_layout =0x7f07001f; 
		
		public static final int xykjsdk_small_number_item_layout =0x7f070021; 
		
		public static final int xykjsdk_activity_small_number =0x7f070019; 
		
		public static final int xykjsdk_activity_small_number_edit_dialog =0x7f07001b; 
		
		public static final int xykjsdk_activity_small_number_delete_dialog =0x7f07001a; 
		
		public static final int xykjsdk_dialog_confirm  =0x7f07001c; 
		
		public static final int xykjsdk_activity_gift_pack_input_password_dialog  =0x7f070010; 
		
		public static final int xykjsdk_activity_float_web  =0x7f07000c; 
		
	}

	public static final class menu {
		public static final int activity_splash = 0x7f080000;
	}

	public static final class string {
		public static final int hello_world = 0x7f0a0002;
		public static final int menu_settings = 0x7f0a0003;
		public static final int title_activity_splash = 0x7f0a0004;
	}

	public static final class style {
		public static final int AppTheme = 0x7f0b0001;
		public static final int CheckBoxTheme = 0x7f0b0003;
		public static final int LDialog =0x7f0b0004;
		//选择弹出框渐显动画效果
		public static final int PopWindowAnimStyle =0x7f0b0005;
		public static final int TransDialogStyle =0x7f0b0006;
		public static final int WhiteDialogStyle =0x7f0b0007;
		
		//透明度
		public static final int dialog_alpha =0x7f0b0008;
		//位移
		public static final int dialog_translate =0x7f0b0009;
		 public static final int dialogstyle =0x7f0b000a;
	}

	public static final class styleable {
		public static final int XinyouImageView_border_color = 0;
		public static final int XinyouImageView_border_width = 1;
		public static final int[] XinyouImageView = {
				R.attr.border_color,R.attr.border_width
				};

	}
}
