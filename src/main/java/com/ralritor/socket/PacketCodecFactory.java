/*
 * Supplies the socket codec filter with one shared PacketDecoder and one shared PacketEncoder for
 * every session. Sharing the decoder works because CumulativeProtocolDecoder keeps pending bytes
 * per session, not in the decoder object.
 */
package com.ralritor.socket;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * socket过滤器的实现类
 *
 */
public class PacketCodecFactory implements ProtocolCodecFactory {

    final static PacketDecoder decoder = new PacketDecoder();
    final static PacketEncoder encoder = new PacketEncoder();


    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return decoder;
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }
}
