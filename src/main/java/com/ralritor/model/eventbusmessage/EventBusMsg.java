/*
 * Carries one integer message type for event-bus posts; the constants 1001 to 1004 name received
 * device data, disconnection, connection and received location data.
 */
package com.ralritor.model.eventbusmessage;

public class EventBusMsg {
    private int MsgType;//消息类型

    public static final int MSG_Receive_Device_data = 1001;//接受设备发来的数据
    public static final int MSG_Device_disconnect = 1002;//设备已经断开连接
    public static final int MSG_Device_connected = 1003;//设备已经连接
    public static final int MSG_device_location_data = 1004;//接收到设备数据中的位置数据

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }
}
