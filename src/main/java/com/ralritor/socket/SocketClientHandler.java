/*
 * Receives the session events that MINA raises for the socket opened by SocketClient.connect.
 * Decoded packets are posted unchanged on the default EventBus, where screens pick out replies by
 * commandId. Socket exceptions are posted as a MessageEvent, and the remaining callbacks only call
 * the base class and log.
 */
package com.ralritor.socket;

import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * 处理所有service接口的返回数据
 */
public class SocketClientHandler extends IoHandlerAdapter {

    final String tag = getClass().getSimpleName();

    //socket异常时调用
    @Override
    public void exceptionCaught(IoSession session, Throwable e) throws Exception {
        super.exceptionCaught(session, e);
        System.out.println(tag + ":" + e.getMessage());
        // The error event uses commandId 0 and an empty tag because an exception here is not tied
        // to one request, so subscribers cannot match it to a specific command.
        EventBus.getDefault().post(new MessageEvent(0, e.getMessage(), ""));
    }

    //输入通道关闭时
    @Override
    public void inputClosed(IoSession session) throws Exception {
        super.inputClosed(session);
        LogUtil.logDebug("SocketClient","inputClosed");
    }

    //接收到消息
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);

        // The cast holds because the codec filter's PacketDecoder writes only SocketAppPacket
        // objects.
        SocketAppPacket packet = (SocketAppPacket) message;

        // Posting happens on MINA's I/O thread; subscribers such as FeedbackListFragment use
        // onEventMainThread to handle the packet on the main thread.
        EventBus.getDefault().post(packet);
        LogUtil.logDebug("SocketClient",String.format("socket响应commandId：%s，sessionId：%s," +
                        "commandData：" + "%s",
                packet.getCommandId(), session.getId(), packet.getCommandData().toString()));
    }

    //单个消息发送成功时
    @Override
    public void messageSent(IoSession session, Object message)
            throws Exception {
        super.messageSent(session, message);
        LogUtil.logDebug("SocketClient","socket请求 " + message);
    }

    //关闭会话时调用
    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        LogUtil.logDebug("SocketClient","sessionClosed");
    }

    //创建会话时调用
    @Override
    public void sessionCreated(IoSession session) throws Exception {
        super.sessionCreated(session);
        LogUtil.logDebug("SocketClient","sessionCreated");
    }

    //会话进入idle状态时调用
    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        LogUtil.logDebug("SocketClient","sessionIdle");
    }

    //会话打开时调用
    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        LogUtil.logDebug("SocketClient","sessionOpened");
    }

}
