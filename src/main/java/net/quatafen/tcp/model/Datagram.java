/*
 * Holds the two sections of one JSON frame, which fastjson maps from the keys SvcCont and TcpCont.
 * The receive loop skips any frame whose TcpCont is absent.
 */
package net.quatafen.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Datagram {
	@JSONField(name="SvcCont")
	private SvcContent svcCont;
	@JSONField(name="TcpCont")
	private TcpContent tcpContent;

	public TcpContent getTcpContent() {
		return tcpContent;
	}

	public void setTcpContent(TcpContent tcpCont) {
		this.tcpContent = tcpCont;
	}

	public SvcContent getSvcCont() {
		return svcCont;
	}

	public void setSvcCont(SvcContent svcCont) {
		this.svcCont = svcCont;
	}

}
