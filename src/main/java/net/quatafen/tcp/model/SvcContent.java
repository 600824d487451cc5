package net.quatafen.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 业务内容（帧的 SvcCont 部分）
 * Message holds the frame's payload: {channelId} for bind and ping, a Result for the
 * acknowledgement, and whatever the push server sends for a message (a JSONObject after parsing).
 */
public class SvcContent {
	@JSONField(name="Message")
	private Object message;

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

}
