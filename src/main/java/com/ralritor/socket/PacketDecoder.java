/*
 * Splits the incoming byte stream into SocketAppPacket objects. Each frame is four 0xaa marker
 * bytes, then a 4-byte length, a 4-byte commandId and the command data; the length counts itself,
 * the commandId and the data, but not the marker. doDecode takes one complete frame per call and
 * leaves a partial frame in the buffer for the next read. decodePacket builds the packet and
 * restores the tag that the encoder stored for that commandId.
 */
package com.ralritor.socket;

import com.ralritor.model.SocketAppPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 数据包解码器
 */
public class PacketDecoder extends CumulativeProtocolDecoder {

   @Override
    public void dispose(IoSession session) throws Exception {}
    @Override
    public boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        //进行半包处理，直到接收完整的包后，才进行下一步。否则不作处理
        in.setAutoExpand(false);

        boolean hasFullPacket = false;

        // Fewer than 4 bytes cannot hold the marker, so false is returned and MINA waits for more
        // input.
        if (in.remaining() >= 4) {
            if (in.remaining() > 0) {
                byte[] header = new byte[4];
                // The mark lets each incomplete case rewind to the start of the marker, so the
                // whole frame is read again once more bytes arrive.
                in.mark();
                in.get(header, 0, 4);
                if (header[0] == (byte)0xaa && header[1] == (byte)0xaa && header[2] == (byte)0xaa && header[3] == (byte)0xaa) {
                    //长度字段尚未接收完整，则reset游标到包头标识的位置
                    if (in.remaining() < 4) {
                        in.reset();
                        return false;
                    }

                    //解析数据包长度
                    int length = in.getInt();

                    //长度至少包含长度字段和commandId，否则为无效包
                    if (length < 4 + 4) {
                        in.clear();
                        session.closeOnFlush();
                        return false;
                    }

                    //通信里总长度扣除 4个字节的包头标识
                    int dataLength = length - 4;

                    //若数据包没有接收完整，则reset游标到包头标识的位置
                    if (dataLength > in.remaining()) {
                        in.reset();
                    } else {
                        // Example: a length of 20 leaves 16 bytes after the length field, 4 for
                        // the commandId and 12 of command data.
                        byte[] receivedData = new byte[dataLength];
                        in.get(receivedData, 0, dataLength);

                        IoBuffer buffer = IoBuffer.wrap(receivedData);
                        //解析包
                        SocketAppPacket packet = this.decodePacket(session, buffer, length);
                        out.write(packet);

                        //若in中未读的数据超过0，则需要进行doDecode的迭代递归处理
                        if (in.remaining() > 0) {
                            // Returning true makes CumulativeProtocolDecoder call doDecode again
                            // for the next frame already in the buffer.
                            hasFullPacket = true;
                        }
                    }
                } else {
                    //无效包重置会话
                    in.clear();
                    session.closeOnFlush();
                }
            }
        }
        return hasFullPacket;
    }


    /**
     * 解析包的内容
     */
    private SocketAppPacket decodePacket(IoSession session, IoBuffer buffer, int length) {
        int commandId = buffer.getInt();

        //构造返回结果
        SocketAppPacket packet = new SocketAppPacket(session);
        packet.setReceiveTime(System.currentTimeMillis());

        packet.setCommandId(commandId);
        packet.setTag((String) session.removeAttribute("tag:" + commandId));
        byte[] commandData = new byte[length - 4 - 4];
        buffer.get(commandData);
        packet.setCommandData(commandData);
        return packet;
    }
    @Override
    public void finishDecode(IoSession iosession, ProtocolDecoderOutput protocoldecoderoutput) throws Exception { }

}
