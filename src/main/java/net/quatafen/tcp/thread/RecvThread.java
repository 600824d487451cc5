package net.quatafen.tcp.thread;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;

import net.quatafen.tcp.client.QuatafenTcpClient;
import net.quatafen.tcp.constants.Constants;
import net.quatafen.tcp.model.Datagram;
import net.quatafen.tcp.model.Result;

public class RecvThread implements Runnable {
	public static boolean beConnect = false;

	@Override
	public void run() {
		// Stops when listen turns false or the connection ends (end of stream or a read error); the
		// ping thread reconnects once a ping fails.
		while (QuatafenTcpClient.listen) {
			try {
				String line = "";
				while ((line = QuatafenTcpClient.reader.readLine()) != null) {
					if (line.endsWith("##@@")) {
						System.out.println("客户端接受消息:" + line);
						// One line may hold several frames; split drops the trailing empty piece,
						// and empty pieces are skipped below.
						String[] frames = line.split("##@@");
						for (int j = 0; j < frames.length; j++) {
							if (!StringUtil.isEmpty(frames[j])) {
								Datagram datagram;
								try {
									datagram = JSONObject.parseObject(
											frames[j].replaceAll("##@@", ""), Datagram.class);
								} catch (JSONException e) {
									continue; // not a JSON frame: skipped
								}
								if (datagram == null || datagram.getTcpContent() == null) {
									continue; // no TCP section: skipped
								}
								String serviceType = datagram.getTcpContent().getServiceType();// 消息标志位
								if (Constants.MESSAGE_TYPE_MESSAGE.equals(serviceType)
										|| Constants.MESSAGE_TYPE_MESSAGE_BACK.equals(serviceType)) {
									QuatafenTcpClient.messageProcessor.messageHandle(datagram);
								}
							}
						}
					}
				}
				break; // end of stream: the server closed the connection
			} catch (IOException e) {
				break; // the connection is broken
			}
		}
	}

	/**
	 * 心跳监听
	 * 
	 * @param socket
	 * @return
	 */
	public Boolean isListen(Socket socket) {
		try {
			// Succeeds only while the socket still accepts writes; any exception reports the
			// connection as lost.
			socket.sendUrgentData(0xFF);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 返回接受成功
	 * 
	 * @param datagram
	 */
	public void messageHandle(Datagram datagram) {
		// Turns the received datagram into its acknowledgement in place: same transaction ID, type
		// set to back, and sender and receiver swapped.
		Result result = new Result();
		result.setResultCode(Constants.RESULT_CODE_SUCCESS);
		result.setMessageType(Constants.MESSAGE_TYPE_MESSAGE);
		result.setServerDate(new Date().getTime());
		result.setResultMsg("消息已接收");
		result.setTransactionID(datagram.getTcpContent().getTransactionID());
		datagram.getSvcCont().setMessage(result);
		datagram.getTcpContent().setServiceType(Constants.MESSAGE_TYPE_BACK);
		String sender = datagram.getTcpContent().getSender();
		String receiver = datagram.getTcpContent().getReceiver();
		datagram.getTcpContent().setSender(receiver);
		datagram.getTcpContent().setReceiver(sender);
		QuatafenTcpClient.sendMessage(JSONObject.toJSONString(datagram));
	}

}
