/*
 * Integer codes the wrapper passes as the first argument of its listener's onSuccess, so the game
 * can tell which step finished; 1002 to 1006, 1008 and 1010 to 1012 have the same values as the
 * SDK's callback class of the same name.
 */
package com.belvenor;

public class XinyouCallBackNumber {
    public static int CallBack_Start = 1001;//开始
    public static int CallBack_Login = 1002;//登录 返回uid,uname

    public static int CallBack_PaySuccess = 1003;//支付成功

    public static int CallBack_PayFail = 1004;//支付失败

    public static int CallBack_PayExit = 1005;//退出支付

    public static int CallBack_LoginExit = 1006;//退出登录

    public static int CallBack_CreatRole = 1007;// 创建角色

    public static int CallBack_Role = 1008;//更新角色

    public static int CallBack_LoginClose = 1009;//游戏关闭

    public static int CallBack_UpdatePwd = 1010;// 修改密码

    public static int CallBack_Renzheng= 1011;// 实名

    public static int CallBack_Chushihua= 1012;// 初始化

    public static int  CallBack_CutLogin= 10013;// 切换账号

    public static int  CallBack_LoginExitGame= 1014;// 游戏退出账号
}
