/*
 * Holds shared constants for the TCP/UDP messaging and payment code: the ServiceType names used in
 * message headers, result and pay-result codes, pay type names, the UDP gateway endpoint, and
 * WeChat order settings. Most fields are public static and not final, so any code can reassign
 * them at run time and every reader sees the change. MESSAGE_TYPE_BACK and MESSAGE_TYPE_UDP_BACK
 * share the value "back", so a comparison against one also matches the other.
 */
package net.quatafen.tcp.constants;

/**
 * 系统常量定义
 * 
 */
public class Constants {
	// 保存文件目录
	public static String FILE_SAVE_PATH = "d:/temp";
	
	// 行业分类
	public static String INDUSTRY_TYPE = "industry";

	// 传输视频（视频标识）
	public static String VIDEO_TYPE = "video";
	
	// 传输音频
	public static String UDP_MESSAGE_DATA_TYPE_AUDIO = "audio";
	 
	
		// 消息接收
	public static String MESSAGE_TYPE_RECEIVE = "receive";
		
	// service_type（信令类型）：绑定
		public static String MESSAGE_TYPE_BIND = "bind";
		
	//消息
	public static String MESSAGE_TYPE_MESSAGE = "message";
	
	//终端收到场景图消息发送回执信息
	public static String MESSAGE_TYPE_MESSAGE_BACK = "receipt";
	
	//服务中心反馈
	public static String MESSAGE_TYPE_BACK = "back";
	
	//PING包，物理检测
	public static String MESSAGE_TYPE_PING = "ping";
	
	//PING包发送时钟
	public static long   MESSAGE_PING_CLOCK = 30;
	
	
	//UDP请求NAT
	public static String MESSAGE_TYPE_UDP = "udpNat";
	//UDP收到NAT确认
	public static String MESSAGE_TYPE_UDP_BACK = "back";
	
	//UDP收到账号登录
	public static String MESSAGE_TYPE_UDP_LOGIN = "login";
	
	//UDP收到P2P请求
	public static String MESSAGE_TYPE_UDP_REQUEST = "request";
	//UDP收到P2P定向打洞
	public static String MESSAGE_TYPE_UDP_PUNCH_HOLE_TO = "punch";
	
	//UDP收到p2p定向打洞成功
	public static String MESSAGE_TYPE_UDP_SUCCESS_HOLE_TO = "punchSuccess";
	
	//UDP收到p2p定向打洞成功
	public static String MESSAGE_TYPE_UDP_SUCCESS_BACK_HOLE_TO = "backPunchSuccess";
		
	//UDP收到数字摘要信令接收情况
	public static String MESSAGE_TYPE_UDP_PUNCH_DIG = "dig";
		
	//UDP收到P2P信令交换
	public static String MESSAGE_TYPE_UDP_EXCHANGE = "exchange";
	
	//UDP收到P2P交换失败
	public static String MESSAGE_TYPE_UDP_P2P_STATUS_FAIL = "p2pFail";
	
	//UDP收到P2P交换成功
	public static String MESSAGE_TYPE_UDP_P2P_STATUS_SUCCESS = "p2pSuccess";
	
	//UDP收到P2P交换状态情况（包括：成功，失败）
	public static String MESSAGE_TYPE_UDP_P2P_STATUS = "p2pStatus";
	
	//UDP P2P 全局状态
	public static boolean UDP_P2P_STATUS=false;
	
	//UDP P2P 当前打洞目标IP端口
	public static String UDP_P2P_TARGET_IP = "";
	/**
	 * Has no initializer, so it reads 0 until a target port is assigned. UDP_P2P_TARGET_IP starts
	 * as an empty string instead.
	 */
	public static int UDP_P2P_TARGET_PORT;
	
	// UDP 网关IP
	public static String UDP_SERVER_IP = "203.0.113.10";
	
	// UDP 网关端口
	public static int UDP_SERVER_PORT = 7778;
	
	//RESULT_CODE（服务执行状态）：成功
	public static String    RESULT_CODE_SUCCESS = "SUCCESS";
	
	//RESULT_CODE（服务执行状态）：失败
	public static String    RESULT_CODE_FAIL = "FAIL";
	
	/**
	 * These two hold the executing side's outcome and are kept apart from RESULT_CODE_SUCCESS and
	 * RESULT_CODE_FAIL, which describe the service status.
	 */
	public static String    RESULT_CODE_OK = "OK";  //执行方执行成功
	public static String    RESULT_CODE_NONE = "NONE";  //无结果
	
	
	//支付方式：支付宝
	public static String    PAY_TYPE_ALIPAY = "alipay";
	
	//支付方式：微信支付
	public static String    PAY_TYPE_WECHAT = "wechat";
	
	//支付方式名称：支付宝
	public static String    PAY_TYPE_NAME_ALIPAY = "支付宝";
	
	//支付方式名称：微信
	public static String    PAY_TYPE_NAME_WECHAT = "微信";
	
	//支付结果代码：未处理
	public static String    PAY_RESULT_CODE_NONE = "0";
	
	//支付结果代码：成功
	public static String    PAY_RESULT_CODE_SUCCESS = "1";
	
	//支付结果代码：失败
	public static String    PAY_RESULT_CODE_FAIL = "2";
	
	/**
	 * Starts empty and, like the other non-final fields, can be reassigned at run time.
	 */
	public static String    REQUEST_RETURN_JUMP = "";
	
	/**
	 * 微信统一下单接口地址
	 */
	public static final String WEIXIN_PAY_UNIFIED_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	
	/**
	 * 订单号前缀
	 */
	public static final String PREFIX_ORDER = "11";

	/**
	 * 微信自定义格式化时间
	 */
	public static final String WECHATDATEFORMAT = "yyyyMMddHHmmss";
}
