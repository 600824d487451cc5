/*
 * Stand-in for the push server ("PUSH") that the TCP push client net.quatafen.tcp.client.QuatafenTcpClient
 * talks to (the code names 203.0.113.10:7777, which is never contacted). Test scope only; it listens on
 * 127.0.0.1 alone.
 *
 * It speaks the client's frames: one JSON text per line, ended by "##@@" and a newline, shaped
 * {"SvcCont":{"Message":{...}},"TcpCont":{"ServiceType":..,"MsgSender":..,"MsgReceiver":..,
 * "TransactionID":..,"ChannelId":..,"SendTime":..,"Sign":..}}.
 *  - "bind": remembers the connection as a channel under its ChannelId, with its MsgSender, and answers "back";
 *  - "receive" and "ping": answer "back" (a Result-shaped Message: resultCode SUCCESS, messageType, ...);
 *  - "receipt"/"back" from the client: only recorded.
 * deliver(receiverOrChannel, text) sends a "message" frame whose Message is {"content": text} to a bound channel.
 * Text is written and read as UTF-8 (the client reads with the platform charset, UTF-8 on Android).
 *
 * Run alone: java stubs.push.PushServer [port]   then type lines "<receiver or channel> <text>" to deliver.
 */
package stubs.push;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushServer implements Closeable {
    public static final String FRAME_END = "##@@";
    public static final String PUSH = "PUSH";

    /** One bound connection. */
    public static final class Channel {
        public final String channelId;
        public final String sender;
        final Connection connection;

        Channel(String channelId, String sender, Connection connection) {
            this.channelId = channelId;
            this.sender = sender;
            this.connection = connection;
        }
    }

    private final class Connection implements Runnable {
        final Socket socket;
        final Writer writer;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }

        synchronized boolean send(JSONObject frame) {
            try {
                writer.write(frame.toJSONString() + FRAME_END + "\n");
                writer.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void run() {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A line may hold several frames; each piece is one JSON text.
                    for (String piece : line.split(FRAME_END)) {
                        if (!piece.trim().isEmpty()) {
                            handle(this, piece);
                        }
                    }
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                channels.values().removeIf(c -> c.connection == this);
                connections.remove(this);
                closeQuietly(socket);
            }
        }
    }

    private final ServerSocket serverSocket;
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final AtomicInteger transaction = new AtomicInteger(1);
    private volatile boolean running;

    /** Binds 127.0.0.1:port (0 = any free port); call start() to accept connections. */
    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public PushServer start() {
        running = true;
        Thread acceptor = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = serverSocket.accept();
                    Connection connection = new Connection(socket);
                    connections.add(connection);
                    Thread t = new Thread(connection, "push-stand-in-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (!running) {
                        return;
                    }
                }
            }
        }, "push-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void handle(Connection connection, String text) {
        JSONObject frame;
        try {
            frame = JSONObject.parseObject(text);
        } catch (RuntimeException e) {
            return; // not a JSON frame: ignored
        }
        if (frame == null) {
            return;
        }
        received.add(frame);
        JSONObject tcp = frame.getJSONObject("TcpCont");
        if (tcp == null) {
            return;
        }
        String type = tcp.getString("ServiceType");
        String sender = tcp.getString("MsgSender");
        String channelId = tcp.getString("ChannelId");
        if ("bind".equals(type)) {
            JSONObject svc = frame.getJSONObject("SvcCont");
            JSONObject message = svc == null ? null : svc.getJSONObject("Message");
            if ((channelId == null || channelId.isEmpty()) && message != null) {
                channelId = message.getString("channelId");
            }
            if (channelId == null || channelId.isEmpty()) {
                connection.send(back(tcp, type, "FAIL", "缺少管道号"));
                return;
            }
            channels.put(channelId, new Channel(channelId, sender, connection));
            connection.send(back(tcp, type, "SUCCESS", "绑定成功"));
        } else if ("receive".equals(type) || "ping".equals(type)) {
            connection.send(back(tcp, type, "SUCCESS", "ping".equals(type) ? "pong" : "等待接收消息"));
        }
        // "receipt" and "back" frames from the client are only recorded
    }

    private JSONObject back(JSONObject request, String messageType, String resultCode, String resultMsg) {
        JSONObject message = new JSONObject(true);
        message.put("resultCode", resultCode);
        message.put("messageType", messageType);
        message.put("serverDate", System.currentTimeMillis());
        message.put("resultMsg", resultMsg);
        message.put("transactionID", request.getString("TransactionID"));
        return frame("back", request.getString("MsgSender"), request.getString("TransactionID"),
                request.getString("ChannelId"), message);
    }

    private static JSONObject frame(String serviceType, String receiver, String transactionId, String channelId,
                                    JSONObject message) {
        JSONObject svc = new JSONObject(true);
        svc.put("Message", message);
        JSONObject tcp = new JSONObject(true);
        tcp.put("ServiceType", serviceType);
        tcp.put("MsgSender", PUSH);
        tcp.put("MsgReceiver", receiver);
        tcp.put("TransactionID", transactionId);
        tcp.put("ChannelId", channelId);
        tcp.put("SendTime", String.valueOf(System.currentTimeMillis()));
        tcp.put("Sign", "123");
        JSONObject frame = new JSONObject(true);
        frame.put("SvcCont", svc);
        frame.put("TcpCont", tcp);
        return frame;
    }

    /** The channel bound under this ChannelId, or else the last one bound by this sender; null if none. */
    public Channel findChannel(String receiverOrChannel) {
        Channel channel = channels.get(receiverOrChannel);
        if (channel != null) {
            return channel;
        }
        Channel found = null;
        for (Channel c : channels.values()) {
            if (receiverOrChannel != null && receiverOrChannel.equals(c.sender)) {
                found = c;
            }
        }
        return found;
    }

    /** Sends a "message" frame with Message {"content": text}; false when no such channel is bound or the write fails. */
    public boolean deliver(String receiverOrChannel, String text) {
        Channel channel = findChannel(receiverOrChannel);
        if (channel == null) {
            return false;
        }
        JSONObject message = new JSONObject(true);
        message.put("content", text);
        return channel.connection.send(frame("message", channel.sender,
                String.valueOf(transaction.getAndIncrement()), channel.channelId, message));
    }

    /** Waits (at most timeoutMillis) until a channel is bound under this ChannelId or sender. */
    public boolean awaitBound(String receiverOrChannel, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (findChannel(receiverOrChannel) == null) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    /** Every frame received so far, in order. */
    public List<JSONObject> getReceived() {
        return new ArrayList<>(received);
    }

    @Override
    public void close() {
        running = false;
        closeQuietly(serverSocket);
        for (Connection c : connections) {
            closeQuietly(c.socket);
        }
        channels.clear();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PushServer server = new PushServer(port).start();
        System.out.println("push stand-in on 127.0.0.1:" + server.getPort()
                + "; type \"<receiver or channel> <text>\" to deliver");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            int space = line.indexOf(' ');
            if (space <= 0) {
                continue;
            }
            boolean sent = server.deliver(line.substring(0, space), line.substring(space + 1));
            System.out.println(sent ? "delivered" : "no such channel");
        }
        server.close();
    }
}
