package com.example.xykjsdk;

/**
 * Codes reported by the inner SDK. 1008 covers both role creation and update, so the wrapper tells
 * them apart itself.
 */
public class XinyouCallBackNumber {
	public static int CallBack_Login = 1002;//登录 返回userid,username

	public static int CallBack_PaySuccess = 1003;//支付成功

	public static int CallBack_PayFail = 1004;//支付失败

	public static int CallBack_PayExit = 1005;//退出支付

	public static int CallBack_LoginExit = 1006;//退出登录

	public static int CallBack_ChangeRole  = 1013;//切换账号 返回userid,username

	public static int CallBack_UpdatePwd = 1010;// 修改密码

	public static int CallBack_Renzheng= 1011;// 实名

	public static int CallBack_Chushihua= 1012;// 初始化

	public static int CallBack_Role = 1008;//更新 and 创建角色
}
