/*
 * Background heartbeat: while the working flag holds, it sleeps for the configured ping interval.
 * It then writes a hand-built JSON ping frame, filled from static client fields, to the client's
 * shared writer. A failed write reconnects to the stored ip and port, and the loop continues.
 */
package net.quatafen.tcp.thread;

import net.quatafen.tcp.client.QuatafenTcpClient;
import net.quatafen.tcp.constants.Constants;

public class PingThread extends Thread {
	boolean isRead = true;// 是否接收成功的开关
	/**
	 * Volatile so that setWorking(false) from another thread is seen here. It must be set true
	 * before start(), or run returns at once.
	 */
	private volatile boolean isWorking = false;// 循环推送消息开关

	/**
	 * 周期性发送心跳消息，发送失败时重新连接
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		while (isWorking) {
			System.out.println("isWorking :" + isWorking);
			if (isRead) {
				isRead = false;
			}
			try {
				Thread.sleep(Constants.MESSAGE_PING_CLOCK * 1000L);
			} catch (InterruptedException e) {
			}
			// Rechecked after sleeping so that a stop requested during the wait sends no further
			// ping.
			if (!isWorking) {
				break;
			}
			String transactionId = (int) (Math.random() * 100000) + "";
			String svcMsg = "{   \"SvcCont\": {        \"Message\": { \"channelId\":\"" + QuatafenTcpClient.channelId
					+ "\"       }    },    \"TcpCont\": {        \"ServiceType\": \"ping\",        \"MsgSender\": \""
					+ QuatafenTcpClient.senderCode + "\",        \"MsgReceiver\": \"" + QuatafenTcpClient.receiverCode
					+ "\",        \"TransactionID\": \"" + transactionId + "\",        \"ChannelId\": \""
					+ QuatafenTcpClient.channelId + "\",        \"SendTime\":\"21312384776\",	       \"Sign\":\"123\"    }}";
			try {
				QuatafenTcpClient.writer.write(svcMsg + "##@@\n");
				QuatafenTcpClient.writer.flush();
			} catch (Exception e) {
				QuatafenTcpClient.getInstance().connect(QuatafenTcpClient.ip, QuatafenTcpClient.port);
			}
		}
	}

	public boolean isWorking() {
		return isWorking;
	}

	public void setWorking(boolean isWorking) {
		this.isWorking = isWorking;
	}
}
