// Stand-in for the app's backend (a server): on 127.0.0.1 it speaks the app's socket framing (the app's own
// PacketCodecFactory over MINA) and answers each command with one reply of the message the app parses, doing
// the work on its own data in memory (Store, seeded from seed.json); on its HTTP port it serves the app's HTTP
// calls (HttpApi). Start it alone with main(socketPort, httpPort), or in-process with start(0, 0), and point the
// app at it with -Dralritor.backend=127.0.0.1:<socketPort>:<httpPort> (property()).
package com.ralritor.backend;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.lorrito.cqjw.response.AddAccessLogResponse;
import com.ralritor.model.ErrorCode;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.network.ApiClient;
import com.ralritor.socket.PacketCodecFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class BackendServer {

    /** What a command does with its parsed request: the reply. */
    interface Handler<Q extends Message> {
        Message handle(Q request) throws Exception;
    }

    private static class Command {
        final Message request;
        final Message reply;
        final Handler<Message> handler;

        Command(Message request, Message reply, Handler<Message> handler) {
            this.request = request;
            this.reply = reply;
            this.handler = handler;
        }
    }

    final Store store;
    private final Map<Integer, Command> commands = new HashMap<>();
    private NioSocketAcceptor acceptor;
    private HttpApi http;
    private int socketPort;
    private int httpPort;

    public BackendServer() throws IOException {
        store = new Store();
        new AccountCommands(this, store);
        new TravelCommands(this, store);
        new ReportCommands(this, store);
        new RoomCommands(this, store);
    }

    /** Registers command id: its request type, its reply type and the work. */
    @SuppressWarnings("unchecked")
    <Q extends Message> void on(int id, Q request, Message reply, Handler<Q> handler) {
        commands.put(id, new Command(request, reply, (Handler<Message>) handler));
    }

    /** Listens on 127.0.0.1 (port 0 = any free port). */
    public synchronized BackendServer start(int socketPort, int httpPort) throws IOException {
        http = new HttpApi(store);
        this.httpPort = http.start(httpPort);
        store.httpBase = "http://127.0.0.1:" + this.httpPort;
        acceptor = new NioSocketAcceptor();
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new PacketCodecFactory()));
        acceptor.setHandler(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object message) {
                SocketAppPacket request = (SocketAppPacket) message;
                SocketAppPacket reply = new SocketAppPacket(session);
                reply.setCommandId(request.getCommandId());
                reply.setCommandData(answer(request.getCommandId(), request.getCommandData()).toByteArray());
                session.write(reply);
            }

            @Override
            public void exceptionCaught(IoSession session, Throwable cause) {
                System.err.println("backend stand-in: " + cause);
                session.closeNow();
            }
        });
        acceptor.setReuseAddress(true);
        acceptor.bind(new InetSocketAddress("127.0.0.1", socketPort));
        this.socketPort = ((InetSocketAddress) acceptor.getLocalAddress()).getPort();
        return this;
    }

    public synchronized void stop() {
        if (acceptor != null) {
            acceptor.unbind();
            acceptor.dispose(true);
            acceptor = null;
        }
        if (http != null) {
            http.stop();
            http = null;
        }
    }

    public int socketPort() {
        return socketPort;
    }

    public int httpPort() {
        return httpPort;
    }

    /** The value of the app's backend setting (ApiClient.BACKEND_PROPERTY) that points it here. */
    public String property() {
        return "127.0.0.1:" + socketPort + ":" + httpPort;
    }

    /** The reply to one frame: the command's work, or its reply type carrying the error. */
    Message answer(int commandId, byte[] data) {
        Command command = commands.get(commandId);
        if (command == null) {
            // every reply carries ErrorMsg as field 1: the plainest reply type says what went wrong
            return withError(AddAccessLogResponse.AddAccessLogResponseMessage.getDefaultInstance(),
                    ErrorCode.ERROR_REQUEST_VALIDATE_FAIL, "未知的命令：" + commandId);
        }
        synchronized (store) {
            try {
                Message request = command.request.getParserForType().parseFrom(data);
                FieldDescriptor session = request.getDescriptorForType().findFieldByName("Session");
                String token = session == null ? "" : (String) request.getField(session);
                if (!token.isEmpty() && !store.sessions.containsKey(token)) {
                    return withError(command.reply, ErrorCode.ERROR_SESSION_TIME_OUT,
                            ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_SESSION_TIME_OUT));
                }
                return command.handler.handle(request);
            } catch (InvalidProtocolBufferException e) {
                return withError(command.reply, ErrorCode.ERROR_REQUEST_VALIDATE_FAIL,
                        ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_REQUEST_VALIDATE_FAIL));
            } catch (Exception e) {
                e.printStackTrace();
                return withError(command.reply, ErrorCode.ERROR_UNKNOWN_EXCEPTION,
                        ErrorCode.getErrorMessageWithCode(ErrorCode.ERROR_UNKNOWN_EXCEPTION));
            }
        }
    }

    /** A reply of the given type carrying only ErrorMsg {code, text}. */
    static Message withError(Message type, int code, String text) {
        Message.Builder builder = type.newBuilderForType();
        return builder.setField(builder.getDescriptorForType().findFieldByName("ErrorMsg"), Store.error(code, text)).build();
    }

    /** Runs alone: args socket port and HTTP port (defaults 8072 and 8071), until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8072,
                args.length > 1 ? Integer.parseInt(args[1]) : 8071);
        System.out.println("Backend stand-in: socket 127.0.0.1:" + server.socketPort() + ", HTTP 127.0.0.1:" + server.httpPort()
                + "; start the app with -D" + ApiClient.BACKEND_PROPERTY + "=" + server.property());
    }
}
