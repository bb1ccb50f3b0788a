package com.ralritor.model;

import org.apache.mina.core.session.IoSession;

/**
 * 一个socket数据包：commandId、protobuf数据、请求方的自定义标签和接收时间。
 * The tag never goes on the wire: the client keeps it with the session and puts it back on the reply.
 */
public class SocketAppPacket {

	private IoSession session;
	private int commandId;
	private byte[] commandData;
	private String tag;
	private long receiveTime;

	public SocketAppPacket(IoSession session) {
		this.session = session;
	}

	public int getCommandId() {
		return commandId;
	}

	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	public byte[] getCommandData() {
		return commandData;
	}

	public void setCommandData(byte[] commandData) {
		this.commandData = commandData;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	@Override
	public String toString() {
		return String.format("SocketAppPacket[sessionId=%s, commandId=%s, tag=%s, dataLength=%s, receiveTime=%s]",
				session == null ? null : session.getId(), commandId, tag,
				commandData == null ? 0 : commandData.length, receiveTime);
	}
}
