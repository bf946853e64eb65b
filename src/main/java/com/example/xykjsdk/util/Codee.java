/*
 * Turns a numeric result code from a server response into a toast on the activity stored in
 * BaseActivity.currentActivity. Code "0" shows the response's own "data" text, or "msg" when data
 * is blank or the literal "null". Code "40" depends on the shared optionType: when it names the
 * pay-password query, the response is passed to PersonalCenterActivity instead of shown. Any code
 * without a case, such as "1", "32" or "33", does nothing.
 */
package com.example.xykjsdk.util;

import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.ui.ball.ui.PersonalCenterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Codee {
    /**
     * Static and shared by all callers, so it must hold the current request type before Code runs.
     * While it keeps its default "", code "40" always shows the pay-password message.
     */
    public static String optionType = "";
    /**
     * The switch on a String throws NullPointerException if code is null; response is read only by
     * cases "0" and "40".
     */
    public static void Code(String code, JSONObject response) {
        switch (code) {
            case "0":
                try {
                    // getString returns the text "null" for a JSON null, which the trimmed
                    // comparison catches. For example, "data":" null " and "data":"" both fall
                    // back to "msg", while "data":"ok" shows "ok". If "data" or "msg" is missing,
                    // the JSONException is caught and no toast appears.
                    if (response.getString("data") != null && response.getString("data").length() > 0
                            && !"null".equals(response.getString("data").trim())) {

                        Toast.makeText(BaseActivity.currentActivity, response.getString("data"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseActivity.currentActivity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // From here on, each case except "40" shows one fixed message and ignores response.
            case "2":
                Toast.makeText(BaseActivity.currentActivity,"pid异常",  Toast.LENGTH_SHORT).show();
                break;
            case "3":
                Toast.makeText(BaseActivity.currentActivity,"合作暂停",  Toast.LENGTH_SHORT).show();
                break;
            case "4":
                Toast.makeText(BaseActivity.currentActivity,"游戏id异常",  Toast.LENGTH_SHORT).show();
                break;
            case "5":
                Toast.makeText(BaseActivity.currentActivity,"游戏服id异常或未到开服时间",  Toast.LENGTH_SHORT).show();
                break;
            case "6":
                Toast.makeText(BaseActivity.currentActivity,"用户id异常",  Toast.LENGTH_SHORT).show();
                break;
            case "7":
                Toast.makeText(BaseActivity.currentActivity,"time参数异常",  Toast.LENGTH_SHORT).show();
                break;
            case "8":
                Toast.makeText(BaseActivity.currentActivity,"订单号已存在",  Toast.LENGTH_SHORT).show();
                break;
            case "9":
                Toast.makeText(BaseActivity.currentActivity,"充值金额异常",  Toast.LENGTH_SHORT).show();
                break;
            case "10":
                Toast.makeText(BaseActivity.currentActivity,"请求类型异常",  Toast.LENGTH_SHORT).show();
                break;
            case "11":
                Toast.makeText(BaseActivity.currentActivity,"sign错误",  Toast.LENGTH_SHORT).show();
                break;
            case "12":
                Toast.makeText(BaseActivity.currentActivity,"ip不在白名单",  Toast.LENGTH_SHORT).show();
                break;
            case "13":
                Toast.makeText(BaseActivity.currentActivity,"支付方式异常",  Toast.LENGTH_SHORT).show();
                break;
            case "14":
                Toast.makeText(BaseActivity.currentActivity,"注册账号不合法",  Toast.LENGTH_SHORT).show();
                break;
            case "15":
                Toast.makeText(BaseActivity.currentActivity,"账号已存在",  Toast.LENGTH_SHORT).show();
                break;
            case "16":
                Toast.makeText(BaseActivity.currentActivity,"密码不符合要求",  Toast.LENGTH_SHORT).show();
                break;
            case "17":
                Toast.makeText(BaseActivity.currentActivity,"手机号不正确",  Toast.LENGTH_SHORT).show();
                break;
            case "18":
                Toast.makeText(BaseActivity.currentActivity,"邮箱不正确",  Toast.LENGTH_SHORT).show();
                break;
            case "19":
                Toast.makeText(BaseActivity.currentActivity,"真实姓名错误",  Toast.LENGTH_SHORT).show();
                break;
            case "20":
                Toast.makeText(BaseActivity.currentActivity,"身份证号错误",  Toast.LENGTH_SHORT).show();
                break;
            case "21":
                Toast.makeText(BaseActivity.currentActivity,"手机号已被绑定",  Toast.LENGTH_SHORT).show();
                break;
            case "22":
                Toast.makeText(BaseActivity.currentActivity,"邮箱已被绑定",  Toast.LENGTH_SHORT).show();
                break;
            case "23":
                Toast.makeText(BaseActivity.currentActivity,"账号不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "24":
                Toast.makeText(BaseActivity.currentActivity,"绑定手机号不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "25":
                Toast.makeText(BaseActivity.currentActivity,"绑定邮箱不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "26":
                Toast.makeText(BaseActivity.currentActivity,"登陆密码错误",  Toast.LENGTH_SHORT).show();
                break;
            case "27":
                Toast.makeText(BaseActivity.currentActivity,"登陆受限",  Toast.LENGTH_SHORT).show();
                break;
            case "28":
                Toast.makeText(BaseActivity.currentActivity,"密保问题不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "29":
                Toast.makeText(BaseActivity.currentActivity,"密保答案不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "30":
                Toast.makeText(BaseActivity.currentActivity,"来源异常",  Toast.LENGTH_SHORT).show();
                break;
            case "31":
                Toast.makeText(BaseActivity.currentActivity,"验证码错误",  Toast.LENGTH_SHORT).show();
                break;
            case "34":
                Toast.makeText(BaseActivity.currentActivity,"请求超时",  Toast.LENGTH_SHORT).show();
                break;
            case "35":
                Toast.makeText(BaseActivity.currentActivity,"平台币数量异常",  Toast.LENGTH_SHORT).show();
                break;
            case "36":
                Toast.makeText(BaseActivity.currentActivity,"礼包编号异常或者礼包不存在",  Toast.LENGTH_SHORT).show();
                break;
            case "37":
                Toast.makeText(BaseActivity.currentActivity,"礼包已领取完",  Toast.LENGTH_SHORT).show();
                break;
            case "38":
                Toast.makeText(BaseActivity.currentActivity,"优惠券码错误",  Toast.LENGTH_SHORT).show();
                break;
            case "39":
                Toast.makeText(BaseActivity.currentActivity,"vip等级不满足要求",  Toast.LENGTH_SHORT).show();
                break;
            case "40":
                // For the pay-password query, code "40" is a normal answer rather than an error.
                // The response goes to doSelectPaypwdSuccess, but only when the current activity
                // is a PersonalCenterActivity; otherwise nothing is shown.
                if (optionType.equals("xy.vip.query.paypassword")) {
                    if (BaseActivity.currentActivity instanceof PersonalCenterActivity) {
                        ((PersonalCenterActivity) BaseActivity.currentActivity).doSelectPaypwdSuccess(response);
                    }
                }else {
                    Toast.makeText(BaseActivity.currentActivity,"支付密码未设置或错误",  Toast.LENGTH_SHORT).show();
                }
                break;
            case "41":
                Toast.makeText(BaseActivity.currentActivity,"积分不足,扣除失败",  Toast.LENGTH_SHORT).show();
                break;
            case "42":
                Toast.makeText(BaseActivity.currentActivity,"游戏接口不存在或异常",  Toast.LENGTH_SHORT).show();
                break;
            case "43":
                Toast.makeText(BaseActivity.currentActivity,"未登录站点",  Toast.LENGTH_SHORT).show();
                break;
            case "44":
                Toast.makeText(BaseActivity.currentActivity,"没有此操作的权限",  Toast.LENGTH_SHORT).show();
                break;
            // Codes "121" to "123" only show a message; no logout or token clearing happens here.
            case "121":
                Toast.makeText(BaseActivity.currentActivity,"设备已下线，请重新登录",  Toast.LENGTH_SHORT).show();
                break;
            case "122":
                Toast.makeText(BaseActivity.currentActivity,"token为空",  Toast.LENGTH_SHORT).show();
                break;
            case "123":
                Toast.makeText(BaseActivity.currentActivity,"令牌失效",  Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
