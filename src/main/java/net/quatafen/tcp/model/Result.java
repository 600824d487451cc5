/*
 * A plain bean for the receipt a server returns for a sent message. It holds the status, the type
 * and transaction ID of the acknowledged message, the server time and an explanation.
 */
package net.quatafen.tcp.model;

/**
 * 执行结果（回执的 Message 内容）
 */
public class Result {
	// 执行状态：SUCCESS/FAIL
	private String resultCode;
	// 被回执的消息类型
	private String messageType;
	// 时间（毫秒）
	private long serverDate;
	// 结果说明
	private String resultMsg;
	// 被回执消息的流水号
	private String transactionID;

	/**
	 * The no-argument constructor lets a JSON mapper create the object before it calls the
	 * setters.
	 */
	public Result() {
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public long getServerDate() {
		return serverDate;
	}

	public void setServerDate(long serverDate) {
		this.serverDate = serverDate;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	/**
	 * Pairs this receipt with the frame whose TcpContent carried the same transaction ID.
	 */
	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

}
