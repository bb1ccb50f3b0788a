package com.ralritor.socket;

import com.ralritor.model.SocketAppPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 数据包编码器
 */
public class PacketEncoder implements ProtocolEncoder{

    /**
     *
     * @param session
     *            当前的连接会话
     * @param message
     *            要编码的消息
     * @param out
     *            编码后的结果
     */
    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {

        SocketAppPacket socketAppPacket = (SocketAppPacket) message;
        // The tag stays on the client: kept with the session until the reply to this commandId is decoded.
        session.setAttribute("tag:" + socketAppPacket.getCommandId(), socketAppPacket.getTag());
        byte [] header= new byte[]{(byte)0xaa,(byte)0xaa,(byte)0xaa,(byte)0xaa};
        // Length covers itself, the commandId and the data, but not the marker. 10 data bytes give
        // 18, and 22 bytes on the wire.
        int length = 4 + 4 + socketAppPacket.getCommandData().length;
        // Starts empty and grows as each field is put.
        IoBuffer buffer = IoBuffer.allocate(0).setAutoExpand(true);  //构造buffer方法
        buffer.put(header);
        buffer.putInt(length);
        buffer.putInt(socketAppPacket.getCommandId());
        buffer.put(socketAppPacket.getCommandData());
        // Flips the buffer so the write reads from the marker to the end of the data.
        buffer.flip();
        out.write(buffer);
        out.flush();
    }

    /**
     * 析构，没有特别要做的
     */
    @Override
    public void dispose(IoSession session) throws Exception {

    }
}
