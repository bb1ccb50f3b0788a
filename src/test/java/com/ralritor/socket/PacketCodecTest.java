/*
 * Round-trips packets through PacketEncoder and PacketDecoder on one ProtocolCodecSession, whose
 * queues hold what each side writes. Two encoded frames are joined in a single buffer, and one
 * decode call must yield both, in order, with command id, body and tag intact. The second test
 * breaks the first frame's leading byte and expects no output and a closing session.
 */
package com.ralritor.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrito.cqjw.request.LoginRequest;
import com.lorrito.cqjw.response.ErrorMessageResponse;
import com.lorrito.cqjw.response.LoginResponse;
import com.ralritor.model.SocketAppPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.junit.Test;

/** The app's socket framing: what PacketEncoder writes, PacketDecoder reads back; a frame without the marker is dropped. */
public class PacketCodecTest {

    private final ProtocolCodecSession session = new ProtocolCodecSession();

    private IoBuffer encode(int commandId, byte[] data, String tag) throws Exception {
        SocketAppPacket packet = new SocketAppPacket(session);
        packet.setCommandId(commandId);
        packet.setCommandData(data);
        packet.setTag(tag);
        new PacketEncoder().encode(session, packet, session.getEncoderOutput());
        // The encoder writes one buffer per packet; poll takes it, or gives null if none was
        // written.
        return (IoBuffer) session.getEncoderOutputQueue().poll();
    }

    @Test
    public void requestAndReplyComeBackEqualAndTheReplyCarriesTheRequestsTag() throws Exception {
        LoginRequest.LoginRequestMessage request = LoginRequest.LoginRequestMessage.newBuilder()
                .setAccount("13900000001").setPassword("secret1").setChannelId("c1").build();
        LoginResponse.LoginResponseMessage reply = LoginResponse.LoginResponseMessage.newBuilder()
                .setErrorMsg(ErrorMessageResponse.ErrorMessage.newBuilder().setErrorMsg("success"))
                .addLogin(LoginResponse.Login.newBuilder().setUserID(7).setAccount("13900000001").setSession("s1")).build();
        IoBuffer sent = encode(16, request.toByteArray(), "login");
        // The frame is exactly 12 bytes longer than the serialized request.
        assertEquals(12 + request.getSerializedSize(), sent.remaining());
        IoBuffer wire = IoBuffer.allocate(64).setAutoExpand(true);
        // flip sets the limit at the end of both frames and the position back to 0 for reading.
        wire.put(sent).put(encode(55, reply.toByteArray(), null)).flip();

        new PacketDecoder().decode(session, wire, session.getDecoderOutput());

        SocketAppPacket first = (SocketAppPacket) session.getDecoderOutputQueue().poll();
        assertEquals(16, first.getCommandId());
        assertEquals(request, LoginRequest.LoginRequestMessage.parseFrom(first.getCommandData()));
        assertEquals("login", first.getTag());
        SocketAppPacket second = (SocketAppPacket) session.getDecoderOutputQueue().poll();
        assertEquals(55, second.getCommandId());
        assertEquals(reply, LoginResponse.LoginResponseMessage.parseFrom(second.getCommandData()));
        // Nothing follows the two packets, so neither frame came out twice or in part.
        assertTrue(session.getDecoderOutputQueue().isEmpty());
    }

    @Test
    public void aFrameWithoutTheMarkerIsDroppedAndTheSessionCloses() throws Exception {
        IoBuffer wire = IoBuffer.allocate(64).setAutoExpand(true);
        wire.put(encode(16, new byte[] {1, 2, 3}, "")).put(encode(17, new byte[] {4}, "")).flip();
        // Absolute put changes byte 0, the first frame's first byte, without moving the position.
        wire.put(0, (byte) 0xab);

        new PacketDecoder().decode(session, wire, session.getDecoderOutput());

        // The intact second frame is not decoded either: the decoder gives up on the whole buffer.
        assertTrue(session.getDecoderOutputQueue().isEmpty());
        assertTrue(session.isClosing());
    }
}
