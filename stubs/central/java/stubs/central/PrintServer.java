package stubs.central;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the store's label printers: a WebSocket server on 127.0.0.1:18766, the place that
 * the stand-in's print list and BuildConfig.PRINT_WEB_SOCKET_URL name. The app connects, sends one
 * message {json: "{ContainerNo, StoreNo, StoreName}"} and closes; the server keeps each label with
 * the path of the printer it was sent to.
 */
public class PrintServer extends WebSocketServer {
    public static final int PORT = 18766;
    /** The labels taken, in order: ContainerNo, StoreNo, StoreName and the printer's path. */
    public final List<JSONObject> labels = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    private PrintServer() {
        super(new InetSocketAddress("127.0.0.1", PORT));
        setReuseAddr(true);
    }

    /** Starts a print server and waits until it listens. */
    public static PrintServer open() throws InterruptedException {
        PrintServer server = new PrintServer();
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS) || server.failure != null) {
            throw new IllegalStateException("print server did not start", server.failure);
        }
        return server;
    }

    public void close() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject label = JSON.parseObject(JSON.parseObject(message).getString("json"));
        label.put("printer", conn.getResourceDescriptor());
        labels.add(label);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}
