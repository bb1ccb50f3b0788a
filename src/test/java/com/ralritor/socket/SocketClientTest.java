/*
 * Drives the SocketClient singleton against TestBackend, started once for the class, and collects
 * every SocketAppPacket posted on EventBus. call sends a request and runs the main looper for up
 * to ten seconds until a packet with the same command id arrives, then parses its body. register
 * chains a verification-code request (command 2) into a registration (command 17) that carries the
 * returned code; login is command 16. Each test registers its own phone number on the shared
 * backend.
 */
package com.ralritor.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.request.LoginRequest;
import com.lorrito.cqjw.request.RegistRequest;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;
import com.lorrito.cqjw.response.LoginResponse;
import com.lorrito.cqjw.response.RegistResponse;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.SocketAppPacket;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's SocketClient against the backend stand-in, replies taken from EventBus on the main looper as the screens take them. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {

    /**
     * Written by onEventMainThread only when call idles the main looper, and emptied one match at
     * a time by call.
     */
    private final List<SocketAppPacket> replies = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps this finished test instance off the shared default bus, where it
        // would keep collecting packets.
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus 2 finds subscribers by this method name and delivers on the main thread,
     * so the name must stay as it is.
     */
    public void onEventMainThread(SocketAppPacket packet) {
        replies.add(packet);
    }

    /** Sends as the screens do and waits for the reply with that command id. */
    private <T extends Message> T call(int commandId, Message request, Parser<T> reply) throws Exception {
        SocketClient.getInstance().sendCommand(commandId, request.toByteArray());
        // Polls every 20 ms until a 10000 ms deadline, about 500 rounds at most.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (SocketAppPacket packet : replies) {
                if (packet.getCommandId() == commandId) {
                    // Removing during the for-each works only because the method returns at once,
                    // before the iterator is used again.
                    replies.remove(packet);
                    return reply.parseFrom(packet.getCommandData());
                }
            }
        }
        // fail throws, so the return is never reached, but the compiler requires it.
        fail("no reply to " + commandId);
        return null;
    }

    private RegistResponse.RegistResponseMessage register(String phone, String password) throws Exception {
        // The code in this reply is what the registration below must carry.
        GetVerifyCodeResponse.GetVerifyCodeResponseMessage code = call(2, GetVerifyCodeRequest.GetVerifyCodeRequestMessage.newBuilder()
                .setTelephone(phone).setType("register").build(), GetVerifyCodeResponse.GetVerifyCodeResponseMessage.parser());
        return call(17, RegistRequest.RegistRequestMessage.newBuilder().setAccount(phone).setPassword(password)
                .setVerifyCode(code.getVerifyCode()).build(), RegistResponse.RegistResponseMessage.parser());
    }

    private LoginResponse.LoginResponseMessage login(String phone, String password) throws Exception {
        return call(16, LoginRequest.LoginRequestMessage.newBuilder().setAccount(phone).setPassword(password).build(),
                LoginResponse.LoginResponseMessage.parser());
    }

    @Test
    public void registersThenLogsIn() throws Exception {
        RegistResponse.RegistResponseMessage registered = register("13900000001", "secret1");
        assertEquals(0, registered.getErrorMsg().getErrorCode());
        assertEquals("13900000001", registered.getRegist(0).getAccount());

        LoginResponse.LoginResponseMessage login = login("13900000001", "secret1");

        assertTrue(login.hasErrorMsg());
        assertEquals(0, login.getErrorMsg().getErrorCode());
        assertEquals(registered.getRegist(0).getUserID(), login.getLogin(0).getUserID());
        assertFalse(login.getLogin(0).getSession().isEmpty());
    }

    @Test
    public void aWrongPasswordComesBackAsTheLoginError() throws Exception {
        // The registration reply is not checked; the test relies on it succeeding.
        register("13900000002", "secret2");

        LoginResponse.LoginResponseMessage login = login("13900000002", "secret3");

        assertEquals(20001, login.getErrorMsg().getErrorCode());
        assertEquals("密码错误", login.getErrorMsg().getErrorMsg());
        assertEquals(0, login.getLoginCount());
    }
}
