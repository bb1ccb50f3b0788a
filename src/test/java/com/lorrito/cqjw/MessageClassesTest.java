/*
 * Checks the generated protobuf message classes of the request and response packages. One test
 * round-trips an error reply and reads back its code and text. The other test loads every outer
 * class in the two compiled package directories and fills each nested message type's fields with
 * sample values. It then checks that each message survives serialising and parsing and that every
 * field name shows in its printed form.
 */
package com.lorrito.cqjw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.lorrito.cqjw.response.ErrorMessageResponse;
import com.lorrito.cqjw.response.UpdateChatRoomResponse;

import java.io.File;

import org.junit.Test;

/** The socket messages: every class loads, builds, goes over the wire and prints; an error reply keeps its text. */
public class MessageClassesTest {

    @Test
    public void errorReplyParsesWithItsCodeAndText() throws Exception {
        byte[] wire = UpdateChatRoomResponse.UpdateChatRoomResponseMessage.newBuilder()
                .setErrorMsg(ErrorMessageResponse.ErrorMessage.newBuilder().setErrorCode(20001).setErrorMsg("密码错误"))
                .build().toByteArray();
        UpdateChatRoomResponse.UpdateChatRoomResponseMessage reply =
                UpdateChatRoomResponse.UpdateChatRoomResponseMessage.parseFrom(wire);
        assertTrue(reply.hasErrorMsg());
        assertEquals(20001, reply.getErrorMsg().getErrorCode());
        assertEquals("密码错误", reply.getErrorMsg().getErrorMsg());
    }

    @Test
    public void everyMessageClassRoundTripsAndPrints() throws Exception {
        int outers = 0;
        int messages = 0;
        for (String pkg : new String[] {"request", "response"}) {
            // The package must be a directory on the classpath, since the resource URI is opened
            // as a File; nested classes, whose file names contain '$', are skipped.
            File dir = new File(getClass().getClassLoader().getResource("com/lorrito/cqjw/" + pkg).toURI());
            for (String name : dir.list()) {
                if (!name.endsWith(".class") || name.contains("$")) continue;
                outers++;
                for (Class<?> c : Class.forName("com.lorrito.cqjw." + pkg + "." + name.replace(".class", "")).getDeclaredClasses()) {
                    if (!GeneratedMessageV3.class.isAssignableFrom(c)) continue;
                    messages++;
                    // Fields are set on a builder taken from the default instance; a repeated
                    // field gets a single sample element.
                    Message.Builder b = ((Message) c.getMethod("getDefaultInstance").invoke(null)).toBuilder();
                    for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
                        Object v = sample(b, f);
                        if (f.isRepeated()) b.addRepeatedField(f, v); else b.setField(f, v);
                    }
                    Message m = b.build();
                    // parseFrom is called by reflection on the concrete class; equality with the
                    // built message shows that no field was lost.
                    Message back = (Message) c.getMethod("parseFrom", byte[].class).invoke(null, (Object) m.toByteArray());
                    assertEquals(c.getName(), m, back);
                    for (FieldDescriptor f : m.getDescriptorForType().getFields()) {
                        // Every field was set to a non-default value, so each one should appear by
                        // name in the text form.
                        assertTrue(c.getName() + " prints " + f.getName(), back.toString().contains(f.getName()));
                    }
                }
            }
        }
        // The minimum counts make an empty or partial scan fail instead of passing with nothing
        // checked.
        assertTrue("outer classes: " + outers, outers >= 102);
        assertTrue("message types: " + messages, messages >= 139);
    }

    private static Object sample(Message.Builder b, FieldDescriptor f) {
        switch (f.getJavaType()) {
            // Each Java type gets a fixed non-default value, and strings include the field name so
            // they differ from field to field; any other type gets an empty message built for that
            // field.
            case INT: return 7;
            case LONG: return 8L;
            case FLOAT: return 1.5f;
            case STRING: return "值" + f.getName();
            case BYTE_STRING: return ByteString.copyFromUtf8("x");
            default: return b.newBuilderForField(f).build();
        }
    }
}
