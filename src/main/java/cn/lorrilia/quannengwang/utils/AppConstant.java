/*
 * Shared static string constants that other code reads by name: WeChat and Alipay settings,
 * preference keys for the last login phone and for three verification-code countdowns, and keys
 * for cached address and trade JSON. PUtils sends WX_APP_ID as the appid parameter when it asks
 * the server for WeChat payment data.
 */
package cn.lorrilia.quannengwang.utils;

public class AppConstant {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";


    public static final String USER_CODE = "user_code";
    public static final String TARGET_ID = "";
    public static final String LAST_LOGIN_PHONE = "last_login_phone";//上次用户登录手机号

    public static final String REGISTER_CODE_TIMER = "register_code_timer";//注册验证码倒计时
    public static final String FORGET_PSW_CODE_TIMER = "forget_psw_code_timer";//忘记密码验证码倒计时
    public static final String BIND_PHONE_CODE_TIMER = "bind_phone_code_timer";//绑定手机验证码倒计时


    // 支付宝参数
    //商户PID
    public static final String PID = "YOUR_ALIPAY_PID";
    //商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String APPID = "YOUR_ALIPAY_APP_ID";


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static final String ALLADDRESS_JSON = "all_address_json";
    public static final String ALLTRADDE_JSON = "all_trade_json";

}
