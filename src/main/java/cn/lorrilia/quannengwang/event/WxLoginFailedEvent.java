package cn.lorrilia.quannengwang.event;

/**
 * 微信登录失败
 */
public class WxLoginFailedEvent {
}
