/*
 * Keeps one TCP connection to a push server in static fields and exchanges JSON messages over it.
 * init stores the endpoint, sender code and processor, then connect closes any old link, starts a
 * ping thread, opens the socket and its streams, and starts a receive thread. It then sends a bind
 * message followed by a receive message. Every outgoing message goes through sendMessage, which
 * appends the "##@@" terminator and a newline.
 */
package net.quatafen.tcp.client;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import net.quatafen.tcp.exception.ServiceException;
import net.quatafen.tcp.inf.MessageProcessor;
import net.quatafen.tcp.thread.PingThread;
import net.quatafen.tcp.thread.RecvThread;

public class QuatafenTcpClient {
	/**
	 * All connection state is static, so every caller shares one socket whatever instance it
	 * holds.
	 */
	static Socket socket;
	public  static  BufferedReader reader; //接收
	public  static  BufferedWriter writer; 

	public  static  int port=7777;
	public  static  MessageProcessor messageProcessor;
	public  static  String senderCode="";
	public  static  String receiverCode="PUSH";  //消息接发方是有固定值PUSH
	public  static  boolean listen=true;  // 用来控制进程消息接收的循环
	public  static  String channelId="";  //连接管道号
	public  static  boolean bConnected=false; // 连接状态
	public  static  String  ip="203.0.113.10";
	public static  PingThread pingThread;

	private static QuatafenTcpClient instance;
	public static  QuatafenTcpClient getInstance() {  
        if(instance == null){  
        	instance = new QuatafenTcpClient();  
        }  
        return instance;  
    } 
	
	private   QuatafenTcpClient(){
		 //构造方法
	}
	
	//初始化并连接到服务器
	public <T>  void init(String ip,int port,String senderCode,MessageProcessor messageProcessor) throws ServiceException{
	  // A missing processor is rejected before any field is changed or any connection is
	  // attempted.
	  if(messageProcessor==null) {
		  throw new ServiceException("MessageHandle can not be null,please check!");
	  } 
	  QuatafenTcpClient.ip=ip;
	  QuatafenTcpClient.port=port;
	  QuatafenTcpClient.messageProcessor=messageProcessor;
	  QuatafenTcpClient.senderCode=senderCode;
	  
	  // connect reports failure only through bConnected, so init checks it afterwards and turns
	  // false into a ServiceException.
	  connect(ip,port);
	  if(!bConnected) {
		  throw new ServiceException("Can not connect to "+ip+":"+port);
	  }
	}
	

    /** 
     * 
     *  修改tcp/ip连接
     */
	public  void connect(String   host,int  port){
		 try{ 
			    
			    // Drops any earlier socket, streams and ping thread before the new attempt, so
			    // repeated calls replace the connection instead of adding one.
			    disconnect();
				if(bConnected){
					return;
				}
				
				//初始化ping线程
				pingThread=new PingThread();
				pingThread.setWorking(true);
				pingThread.start();
				//建立tcp连接
				// 声明一个Socket
				socket = new Socket(host, port);
				// 获取输入流
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				writer = new  BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				System.out.println("~~~~~~~~连接成功~~~~~~~~9999!");
				bConnected=true; //连接标志为真
				listen=true;  //监听连接
				new Thread(new RecvThread()).start(); 
				// After a 100 ms pause, bind must run before received, because the receive message
				// carries the channelId that bind generates.
				Thread.sleep(100);
				//绑定管道
				bind();
				//发送接收设备信息--等待接收消息
				received();
	    }catch(Exception e)	     {  
	    	// Any failure (unreachable host, stream error, or interruption during the sleep)
	    	// leaves both flags false. init turns this into an exception, but a direct caller of
	    	// connect is not told.
	    	bConnected=false;
	    	listen=false;
	    }  
	}
	
	//送接收设备信息--等待接收消息
	private   void received(){
		// Truncates Math.random()*100000 to an id in 0..99999, so 0.123456 gives "12345". Ids can
		// repeat between messages.
		String  transactionId = String.valueOf((int) (Math.random() * 100000));
		
		String body="{"+
		"   \"SvcCont\": {"+
		"        \"Message\": { }"+
		"  },"+
		"    \"TcpCont\": {"+
		"        \"ServiceType\": \"receive\","+
		"        \"MsgSender\": \""+senderCode+"\","+
		"        \"MsgReceiver\": \""+receiverCode+"\","+
		"        \"TransactionID\": \""+transactionId+"\","+
		"        \"ChannelId\": \""+channelId+"\","+
		"        \"SendTime\":\"21312384776\","+
		"        \"Sign\":\"123\""+"\t"+
		"}}";
		
		// The boolean from sendMessage is ignored here, so a failed write leaves no trace.
		sendMessage(body);
	}
	

		//关闭tcp连接
		public static void disconnect(){
			try{
				// The flags are cleared first, so the receive loop governed by listen is told to
				// stop even if closing a stream fails below.
				bConnected=false;
				listen=false;
				if(pingThread!=null){
					pingThread.setWorking(false);
					pingThread=null;
				}
				
	            // Closes the socket, then the reader, then the writer. An IOException at any step
	            // skips the remaining closes and is swallowed.
	            if (socket != null&&!socket.isClosed()) {  
	                    System.out.println("socket is not null");  
	                    socket.close();  
	            }  
				
				 if (reader != null) {  
	                    System.out.println("reader is not null");  
	                    reader.close();  
				 }  
	                 
				 if (writer != null) {  
	                    System.out.println("dos is not null");  
	                    writer.close();  
				 }  
				 
			}catch(IOException e){
				
			}
		}
		
		//连接绑定，生成新的管道号
		public static  void bind(){
			// Each bind picks a new random channelId and stores it in the static field. Later
			// messages carry it until the next bind.
			channelId = String.valueOf((int) (Math.random() * 100000));
			String  transactionId = String.valueOf((int) (Math.random() * 100000));
			
			String body="{"+
			"   \"SvcCont\": {"+
			" \"Message\": {"+
			" \"channelId\":\""+channelId+"\""+
			"       }"+
			"    },"+
			"    \"TcpCont\": {"+
			"        \"ServiceType\": \"bind\","+
			"        \"MsgSender\": \""+senderCode+"\","+
			"        \"MsgReceiver\": \""+receiverCode+"\","+
			"        \"TransactionID\": \""+transactionId+"\","+
			"        \"ChannelId\": \""+channelId+"\","+
			"        \"SendTime\":\"21312384776\","+
			"\t       \"Sign\":\"123\""+
			"    }"+
			"}";
			sendMessage(body);
		}
	
	
	/**
	 * 发送消息给中心
	 *
	 * @return false when the message could not be sent (not connected, or the write failed)
	 */
	public static boolean sendMessage(String message)  {
		try{
			// Frames each message with "##@@" and a newline. If writer is still null because no
			// connection was made, the NullPointerException is caught and false is returned.
			writer.write(message + "##@@\n");
			writer.flush();
			return true;
		}catch(Exception e){
			//发送失败
			return false;
		}
	}
	


}
