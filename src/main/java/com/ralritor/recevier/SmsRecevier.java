/*
 * Logs the text of every SMS part in a received broadcast. The pdus extra holds one raw PDU byte
 * array per part, and each one is decoded with SmsMessage.createFromPdu.
 */
package com.ralritor.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.ralritor.util.LogUtil;

public class SmsRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logMessage("短信拦截2onReceive: ");
        Bundle bundle = intent.getExtras();
        Object messages [] = (Object []) bundle.get("pdus");
        // A broadcast with no pdus entry logs only the opening line.
        if(messages!=null) {
            int len = messages.length;
            for (int i = 0; i < len; i++) {
                byte[] data = (byte[]) messages[i];
                SmsMessage message = SmsMessage.createFromPdu(data);
                LogUtil.logMessage("短信拦截2onReceive: "+message.getDisplayMessageBody());
            }
        }
    }
}
