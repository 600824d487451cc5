package net.quatafen.tcp;

import com.alibaba.fastjson.JSONObject;

import net.quatafen.tcp.client.QuatafenTcpClient;
import net.quatafen.tcp.model.Datagram;
import net.quatafen.tcp.thread.PingThread;
import net.quatafen.tcp.thread.RecvThread;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.push.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The TCP push client against the push server stand-in on 127.0.0.1: connect, bind a channel and
 * hand a pushed message to the MessageProcessor.
 */
public class QuatafenTcpClientTest {
    private PushServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getPort().
        server = new PushServer(0).start();
    }

    @After
    public void stopAll() {
        // Read before disconnect() so the interrupt reaches the thread that ran during the test,
        // whatever disconnect() leaves in the field.
        PingThread ping = QuatafenTcpClient.pingThread;
        QuatafenTcpClient.disconnect();
        if (ping != null) {
            ping.interrupt(); // it sleeps 30 s between pings; stopped, it sends no more
        }
        server.close();
    }

    @Test(timeout = 20000)
    public void connectsBindsAndReceivesPushedMessages() throws Exception {
        BlockingQueue<Datagram> inbox = new LinkedBlockingQueue<>();
        // init() returns with the connection already open, as the next assert shows; the bind is
        // awaited with a 5 s limit since the server may see it after init() returns.
        QuatafenTcpClient.getInstance().init("127.0.0.1", server.getPort(), "member001", inbox::add);

        assertTrue("connected", QuatafenTcpClient.bConnected);
        assertTrue("bind reached the push server", server.awaitBound("member001", 5000));
        String channelId = QuatafenTcpClient.channelId;
        assertEquals(channelId, server.findChannel("member001").channelId);

        // The first delivery is addressed by member id; the second, below, by channel id.
        assertTrue(server.deliver("member001", "hello from push"));
        Datagram datagram = inbox.poll(5, TimeUnit.SECONDS);
        assertNotNull("message handed to the MessageProcessor", datagram);
        assertEquals("message", datagram.getTcpContent().getServiceType());
        assertEquals("PUSH", datagram.getTcpContent().getSender());
        assertEquals("member001", datagram.getTcpContent().getReceiver());
        assertEquals(channelId, datagram.getTcpContent().getChannelId());
        assertEquals("hello from push", ((JSONObject) datagram.getSvcCont().getMessage()).getString("content"));

        // addressed by channel id; the "back" answers to bind and receive never reach the processor
        assertTrue(server.deliver(channelId, "second"));
        Datagram second = inbox.poll(5, TimeUnit.SECONDS);
        assertNotNull(second);
        assertEquals("second", ((JSONObject) second.getSvcCont().getMessage()).getString("content"));
        // An empty queue after the two polls is what shows no other datagram was handed on.
        assertEquals(0, inbox.size());
    }

    /** The thread running the client's RecvThread, or null. */
    private static Thread receiver() {
        // Returns the first thread whose stack holds a RecvThread frame; the map's order is
        // unspecified, so with two such threads either may be returned.
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().equals(RecvThread.class.getName())) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** Connects the client to a plain server socket and returns the server's end of it. */
    private static Socket connectToPlainSocket(ServerSocket plain, BlockingQueue<Datagram> inbox) throws Exception {
        QuatafenTcpClient.getInstance().init("127.0.0.1", plain.getLocalPort(), "member001", inbox::add);
        // With a backlog of 1 the system completes the connect before accept() runs, so init() can
        // return first and accept() then picks up that connection.
        return plain.accept();
    }

    @Test(timeout = 20000)
    public void badFramesAreSkippedAndTheReceiverEndsWhenTheServerCloses() throws Exception {
        BlockingQueue<Datagram> inbox = new LinkedBlockingQueue<>();
        try (ServerSocket plain = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Socket peer = connectToPlainSocket(plain, inbox);
            Writer out = new OutputStreamWriter(peer.getOutputStream(), StandardCharsets.UTF_8);
            // Frames end in "##@@\n": the first is not JSON, the second has no TcpCont, and only
            // the third is a full message.
            out.write("not json##@@\n{\"SvcCont\":{}}##@@\n"
                    + "{\"SvcCont\":{\"Message\":{\"content\":\"after\"}},\"TcpCont\":{\"ServiceType\":\"message\"}}##@@\n");
            out.flush();
            Datagram datagram = inbox.poll(5, TimeUnit.SECONDS);
            // poll() takes the oldest datagram, so getting "after" also shows neither earlier
            // frame was handed on.
            assertNotNull("a good frame after bad ones still reaches the processor", datagram);
            assertEquals("after", ((JSONObject) datagram.getSvcCont().getMessage()).getString("content"));

            // Found before closing, since after the close the thread may already be gone.
            Thread receiver = receiver();
            // A normal close gives the client an orderly end of stream, unlike the reset in the
            // next test.
            peer.close();
            receiver.join(2000);
            assertFalse("the receive thread ends with the connection", receiver.isAlive());
        }
    }

    @Test(timeout = 20000)
    public void theReceiverEndsWhenTheConnectionBreaks() throws Exception {
        try (ServerSocket plain = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Socket peer = connectToPlainSocket(plain, new LinkedBlockingQueue<>());
            Thread receiver = receiver();
            // Linger on with a 0 s timeout makes close() send a RST instead of the normal FIN.
            peer.setSoLinger(true, 0);
            peer.close(); // a reset: the client's read fails
            // join waits at most 2 s; isAlive then tells whether the thread actually ended.
            receiver.join(2000);
            assertFalse("the receive thread ends with the connection", receiver.isAlive());
        }
    }
}
