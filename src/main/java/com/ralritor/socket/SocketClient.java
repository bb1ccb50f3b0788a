/*
 * Keeps one MINA socket session to the server and sends commands over it, each send on its own new
 * thread. Every send method ends in sendCommandAsync, which calls connect when the session is
 * missing or not usable and then writes a SocketAppPacket. Connection and network failures come
 * back as a MessageEvent on the default EventBus, while replies arrive through
 * SocketClientHandler. connect is synchronized, so threads that race to reconnect run it one at a
 * time, and later ones return early on the fresh session.
 */
package com.ralritor.socket;

import com.ralritor.base.BaseApplication;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.network.ApiClient;
import com.ralritor.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeoutException;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 异步Socket操作
 */
public class SocketClient {

    final String tag = getClass().getSimpleName();
    /**
     * socket会话，绑定到具体的socketserver端，一个会话对应一个socket
     */
    private volatile IoSession session = null;

    /**
     * 当前会话所属的connector，重新连接时释放
     */
    private NioSocketConnector connector = null;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SocketClient instance = null;

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    /**
     * sockt连接
     *
     * @param timeOut timeOut时间
     * @throws TimeoutException socket连接超时时，抛出异常
     */
    private synchronized void connect(int timeOut) throws TimeoutException {
        // A usable session must be connected, active and not closing; the same test in
        // sendCommandAsync decides whether connect is called at all.
        if (session != null && session.isConnected() && session.isActive() && !session.isClosing()) {
            return;
        }
        // The old connector is disposed before a new one is made, so its resources are released on
        // reconnect.
        if (this.connector != null) {
            this.connector.dispose();
            this.connector = null;
        }
        NioSocketConnector connector = new NioSocketConnector();

        long timeout = timeOut;
        // Zero or negative timeouts fall back to 100000 ms; the callers in this class pass 10 *
        // 1000.
        if (timeout < 1) {
            timeout = 100000;
        }
        connector.setConnectTimeoutMillis(timeout);

        //链中添加日志过滤器
        connector.getFilterChain().addLast("logger", new LoggingFilter());
        //链中添加Socket编解码过滤器
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new PacketCodecFactory()));

        //注册socket回调的接口
        connector.setHandler(new SocketClientHandler());

        ConnectFuture future = connector.connect(ApiClient.socketAddress("203.0.113.10", 8072));
        // 等待连接创建成功
        future.awaitUninterruptibly();

        // awaitUninterruptibly returns on success, failure or timeout alike, so isConnected
        // decides the outcome. On failure the new connector is disposed and the connector field
        // stays null.
        if (!future.isConnected()) {
            connector.dispose();
            throw new TimeoutException("网络连接超时，请检查网络后重试");
        }

        this.connector = connector;
        // 获取session返回，调用者可用来发送消息
        session = future.getSession();
    }

    /**
     * 发送请求。自动连接socket
     *
     * @param commandId   请求的commandId
     * @param commandData 请求的commandData
     */
    public void sendCommand(int commandId, byte[] commandData) {
        sendCommandWithTimeout(commandId, commandData, 10 * 1000);
    }

    /**
     * @param commandId   请求的commandId
     * @param commandData 请求的commandData
     * @param timeOut     socket连接超时时间
     */
    public void sendCommandWithTimeout(final int commandId, final byte[] commandData, final int timeOut) {
        // An empty tag is sent, so the reply packet's tag is empty too.
        sendCommandAsync(commandId, commandData, timeOut, "");
    }

    /**
     * 异步发送请求。自动连接socket
     *
     * @param commandId   请求的commandId
     * @param commandData 请求的commandData
     * @param timeOut     socket连接超时时间
     * @param tag         自定义标签，回调的时候使用此标签进行判断
     */
    public void sendCommandAsync(final int commandId, final byte[] commandData, final int timeOut, final String tag) {

        new Thread(new Runnable() {

            // Set only when connecting fails, so the wait loop and the write below are skipped.
            boolean finished = false;

            @Override
            public void run() {
                if (session == null || !session.isConnected() || !session.isActive() || session.isClosing()) {
                    //重新建立socket连接，然后发送socket请求
                    try {
                        // With no network connection, the thrown Exception goes straight to the
                        // catch below and is posted as a MessageEvent carrying its message.
                        if (!NetworkUtils.isNetworkConnected((BaseApplication.getInstance().getApplicationContext()))) {
                            throw new Exception("网络未连接，请连接后重试");
                        }
                        connect(timeOut);

                        // 等待session可用
                        while (session == null && !finished)
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        if (!finished) {
                            SocketAppPacket packet = new SocketAppPacket(session);
                            packet.setCommandData(commandData);
                            packet.setCommandId(commandId);
                            packet.setTag(tag);
                            // The encoder stores the tag under this commandId before the bytes go
                            // out, so the decoder can attach it to the reply.
                            session.write(packet);                //尝试发送数据包
                            System.out.println(SocketClient.this.tag + "\tSocketClient[" + tag + "]" + String.format("请求.：sessionId：%s,commandId：%s,commandData：" +
                                    "%s", session.getId(), commandId, commandData.toString()));
                        }
                    } catch (TimeoutException e) {
                        finished = true;
                        // Connect timeouts are posted with the caller's tag.
                        EventBus.getDefault().post(new MessageEvent(commandId, e.getMessage(), tag));
                    } catch (Exception e) {
                        // Any other failure, including the no-network case above, is posted the
                        // same way with the caller's commandId and tag, so the sender can match
                        // it.
                        finished = true;
                        EventBus.getDefault().post(new MessageEvent(commandId, e.getMessage(), tag));
                        e.printStackTrace();
                    }
                } else {
                    // Fast path: the session is already usable, so no network check or connect is
                    // done.
                    SocketAppPacket packet = new SocketAppPacket(session);
                    packet.setCommandData(commandData);
                    packet.setCommandId(commandId);
                    packet.setTag(tag);
                    session.write(packet);
                    System.out.println(SocketClient.this.tag + "\tSocketClient[" + tag + "]" + String.format("请求..：sessionId：%s,commandId：%s,commandData：%s",
                            session.getId(), commandId, commandData.toString()));
                }
            }
        }).start();
    }

    /**
     * 根据自定义标签发送请求
     *
     * @param tag 引用方自定义的标签
     */
    public void sendCommandWithTag(int commandId, byte[] commandData, String tag) {
        // Same as sendCommand, but with a caller tag that the reply packet will carry.
        sendCommandAsync(commandId, commandData, 10 * 1000, tag);
    }

}
