/*
 * A string-only bean for a frame's header, read and written whole by fastjson. No field is
 * checked, converted or derived here. The signal type, send time and signature therefore hold
 * exactly what the JSON gave or what a caller set.
 */
package net.quatafen.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 信令头（帧的 TcpCont 部分）；fastjson 按 JSON 键名映射到这些字段，与 Java 名称无关。
 */
public class TcpContent {
	// 信令类型：bind/receive/ping/message/receipt/back
	@JSONField(name="ServiceType")
	private String serviceType;
	// 发送方
	@JSONField(name="MsgSender")
	private String sender;
	// 接收方
	@JSONField(name="MsgReceiver")
	private String receiver;
	// 流水号
	@JSONField(name="TransactionID")
	private String transactionID;
	// 管道号
	@JSONField(name="ChannelId")
	private String channelId;
	// 发送时间
	@JSONField(name="SendTime")
	private String sendTime;
	// 签名
	@JSONField(name="Sign")
	private String sign;

	public String getServiceType() {
		return serviceType;
	}

	/**
	 * Any string is accepted. Values outside the listed signal types are not rejected here.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getSign() {
		return sign;
	}

	/**
	 * The signature is stored as given. This class neither computes nor verifies it.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

}
