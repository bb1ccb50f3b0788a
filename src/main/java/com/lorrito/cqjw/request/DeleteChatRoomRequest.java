package com.lorrito.cqjw.request;

import com.google.protobuf.ac;
import com.google.protobuf.ad;
import com.google.protobuf.ag;
import com.google.protobuf.aj;
import com.google.protobuf.at;
import com.google.protobuf.n;
import com.google.protobuf.p;
import com.google.protobuf.t;
import com.google.protobuf.u;
import com.google.protobuf.v;

import java.io.IOException;
import java.io.InputStream;

public final class DeleteChatRoomRequest {
    private static com.google.protobuf.j.g_2 descriptor;
    private static final t.f_2 internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable;
    private static final com.google.protobuf.j.a_2 internal_static_DeleteChatRoomRequestMessage_descriptor;

    private DeleteChatRoomRequest() {
    }

    public static void registerAllExtensions(n registry) {
        DeleteChatRoomRequest.registerAllExtensions((p)registry);
    }

    public static void registerAllExtensions(p registry) {
    }

    public static com.google.protobuf.j.g_2 getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData;
        descriptorData = new String[]{""};
        com.google.protobuf.j.g_2.a_2 assigner = new com.google.protobuf.j.g_2.a_2(){

            @Override
            public n assignDescriptors(com.google.protobuf.j.g_2 root) {
                descriptor = root;
                return null;
            }
        };
        com.google.protobuf.j.g_2.a(descriptorData, new com.google.protobuf.j.g_2[0], assigner);
        internal_static_DeleteChatRoomRequestMessage_descriptor = (com.google.protobuf.j.a_2) DeleteChatRoomRequest.getDescriptor().g().get(0);
        internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable = new t.f_2(internal_static_DeleteChatRoomRequestMessage_descriptor, new String[]{"Version", "Session", "Account", "RoomId", ""});
    }

    public static final class DeleteChatRoomRequestMessage
            extends t
            implements DeleteChatRoomRequestMessageOrBuilder {
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int SESSION_FIELD_NUMBER = 2;
        public static final int ACCOUNT_FIELD_NUMBER = 3;
        public static final int ROOMID_FIELD_NUMBER = 4;
        public static final int RID_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final DeleteChatRoomRequestMessage DEFAULT_INSTANCE;
        private static final aj<DeleteChatRoomRequestMessage> PARSER;
        private volatile Object version_;
        private volatile Object session_;
        private volatile Object account_;
        private volatile Object roomId_;
        private long rId_;
        private byte memoizedIsInitialized = (byte)-1;

        private DeleteChatRoomRequestMessage(t.a_2<?> builder) {
            super(builder);
        }

        private DeleteChatRoomRequestMessage() {
            this.version_ = "";
            this.session_ = "";
            this.account_ = "";
            this.roomId_ = "";
            this.rId_ = 0L;
        }

        public final at getUnknownFields() {
            return at.b();
        }

        // Reads fields by wire tag until the end of input or an unhandled tag.
        private DeleteChatRoomRequestMessage(com.google.protobuf.g_2 input, p extensionRegistry) throws v {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        default: {
                            if (input.b(tag)) continue;
                            done = true;
                            continue;
                        }
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            this.version_ = input.l();
                            continue;
                        }
                        case 18: {
                            this.session_ = input.l();
                            continue;
                        }
                        case 26: {
                            this.account_ = input.l();
                            continue;
                        }
                        case 34: {
                            this.roomId_ = input.l();
                            continue;
                        }
                        case 40: {
                            this.rId_ = input.f();
                        }
                    }
                }
            }
            catch (v e) {
                throw e.a(this);
            }
            catch (IOException iOException) {
                throw new v(iOException).a(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.j.a_2 getDescriptor() {
            return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
        }

        protected t.f_2 internalGetFieldAccessorTable() {
            return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable.a(DeleteChatRoomRequestMessage.class, Builder.class);
        }

        public String getVersion() {
            Object object = this.version_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
            String string = bytes.e();
            this.version_ = string;
            return string;
        }

        public com.google.protobuf.f_2 getVersionBytes() {
            Object object = this.version_;
            if (object instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                this.version_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2)object;
        }

        public String getSession() {
            Object object = this.session_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
            String string = bytes.e();
            this.session_ = string;
            return string;
        }

        public com.google.protobuf.f_2 getSessionBytes() {
            Object object = this.session_;
            if (object instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                this.session_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2)object;
        }

        public String getAccount() {
            Object object = this.account_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
            String string = bytes.e();
            this.account_ = string;
            return string;
        }

        public com.google.protobuf.f_2 getAccountBytes() {
            Object object = this.account_;
            if (object instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                this.account_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2)object;
        }

        public String getRoomId() {
            Object object = this.roomId_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
            String string = bytes.e();
            this.roomId_ = string;
            return string;
        }

        public com.google.protobuf.f_2 getRoomIdBytes() {
            Object object = this.roomId_;
            if (object instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                this.roomId_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2)object;
        }

        public long getRId() {
            return this.rId_;
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.h_2 output) throws IOException {
            if (!this.getVersionBytes().c()) {
                t.writeString(output, 1, this.version_);
            }
            if (!this.getSessionBytes().c()) {
                t.writeString(output, 2, this.session_);
            }
            if (!this.getAccountBytes().c()) {
                t.writeString(output, 3, this.account_);
            }
            if (!this.getRoomIdBytes().c()) {
                t.writeString(output, 4, this.roomId_);
            }
            if (this.rId_ != 0L) {
                output.a(5, this.rId_);
            }
        }

        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1) {
                return cached;
            }
            int size = 0;
            if (!this.getVersionBytes().c()) {
                size += t.computeStringSize(1, this.version_);
            }
            if (!this.getSessionBytes().c()) {
                size += t.computeStringSize(2, this.session_);
            }
            if (!this.getAccountBytes().c()) {
                size += t.computeStringSize(3, this.account_);
            }
            if (!this.getRoomIdBytes().c()) {
                size += t.computeStringSize(4, this.roomId_);
            }
            if (this.rId_ != 0L) {
                size += com.google.protobuf.h_2.d(5, this.rId_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof DeleteChatRoomRequestMessage)) {
                return super.equals(object);
            }
            DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)object;
            boolean result = true;
            result = result && this.getVersion().equals(deleteChatRoomRequestMessage.getVersion());
            result = result && this.getSession().equals(deleteChatRoomRequestMessage.getSession());
            result = result && this.getAccount().equals(deleteChatRoomRequestMessage.getAccount());
            result = result && this.getRoomId().equals(deleteChatRoomRequestMessage.getRoomId());
            result = result && this.getRId() == deleteChatRoomRequestMessage.getRId();
            return result;
        }

        public int hashCode() {
            int result;
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + this.getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getVersion().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getSession().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getAccount().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + u.a(this.getRId());
            this.memoizedHashCode = result = 29 * hash + this.unknownFields.hashCode();
            return result;
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.f_2 data) throws v {
            return PARSER.parseFrom(data);
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.f_2 data, p extensionRegistry) throws v {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteChatRoomRequestMessage parseFrom(byte[] data) throws v {
            return PARSER.parseFrom(data);
        }

        public static DeleteChatRoomRequestMessage parseFrom(byte[] data, p extensionRegistry) throws v {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteChatRoomRequestMessage parseFrom(InputStream inputStream) throws IOException {
            return t.parseWithIOException(PARSER, inputStream);
        }

        public static DeleteChatRoomRequestMessage parseFrom(InputStream inputStream, p extensionRegistry) throws IOException {
            return t.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static DeleteChatRoomRequestMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return t.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DeleteChatRoomRequestMessage parseDelimitedFrom(InputStream inputStream, p extensionRegistry) throws IOException {
            return t.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.g_2 input) throws IOException {
            return t.parseWithIOException(PARSER, input);
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
            return t.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return DeleteChatRoomRequestMessage.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder_2();
        }

        public static Builder newBuilder(DeleteChatRoomRequestMessage deleteChatRoomRequestMessage) {
            return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(deleteChatRoomRequestMessage);
        }

        public ac.a_2 toBuilder() {
            return this.toBuilder_2();
        }

        public Builder toBuilder_2() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(t.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static DeleteChatRoomRequestMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static aj<DeleteChatRoomRequestMessage> parser() {
            return PARSER;
        }

        public aj<DeleteChatRoomRequestMessage> getParserForType() {
            return PARSER;
        }

        public DeleteChatRoomRequestMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new DeleteChatRoomRequestMessage();
            PARSER = new com.google.protobuf.c_2<DeleteChatRoomRequestMessage>(){

                @Override
                public DeleteChatRoomRequestMessage parsePartialFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws v {
                    return new DeleteChatRoomRequestMessage(input, extensionRegistry);
                }
            };
        }

        public static final class Builder
                extends t.a_2
                implements DeleteChatRoomRequestMessageOrBuilder {
            private Object version_ = "";
            private Object session_ = "";
            private Object account_ = "";
            private Object roomId_ = "";
            private long rId_;

            public static final com.google.protobuf.j.a_2 getDescriptor() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
            }

            protected t.f_2 internalGetFieldAccessorTable() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable.a(DeleteChatRoomRequestMessage.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(t.b_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DeleteChatRoomRequestMessage.alwaysUseFieldBuilders) {
                }
            }

            public ac.a_2 clear_2() {
                return this.clear();
            }

            public ad.a_2 clear_3() {
                return this.clear();
            }

            public Builder clear() {
                super.clear();
                this.version_ = "";
                this.session_ = "";
                this.account_ = "";
                this.roomId_ = "";
                this.rId_ = 0L;
                return this;
            }

            public com.google.protobuf.j.a_2 getDescriptorForType() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
            }

            public DeleteChatRoomRequestMessage getDefaultInstanceForType() {
                return DeleteChatRoomRequestMessage.getDefaultInstance();
            }

            public DeleteChatRoomRequestMessage build() {
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = this.buildPartial();
                if (!deleteChatRoomRequestMessage.isInitialized()) {
                    throw Builder.newUninitializedMessageException(deleteChatRoomRequestMessage);
                }
                return deleteChatRoomRequestMessage;
            }

            public DeleteChatRoomRequestMessage buildPartial() {
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = new DeleteChatRoomRequestMessage(this);
                deleteChatRoomRequestMessage.version_ = this.version_;
                deleteChatRoomRequestMessage.session_ = this.session_;
                deleteChatRoomRequestMessage.account_ = this.account_;
                deleteChatRoomRequestMessage.roomId_ = this.roomId_;
                deleteChatRoomRequestMessage.rId_ = this.rId_;
                this.onBuilt();
                return deleteChatRoomRequestMessage;
            }

            public ac.a_2 clone_5() {
                return this.clone_4();
            }

            public ad.a_2 clone_2() {
                return this.clone_4();
            }

            public com.google.protobuf.b_2.a_2 clone_3() {
                return this.clone_4();
            }

            public Builder clone_4() {
                return (Builder)super.clone_4();
            }

            public Object clone() throws CloneNotSupportedException {
                return this.clone_4();
            }

            public Builder setField(com.google.protobuf.j.f_2 field, Object object) {
                return (Builder)super.setField(field, object);
            }

            public Builder clearField(com.google.protobuf.j.f_2 field) {
                return (Builder)super.clearField(field);
            }

            public ac.a_2 clearOneof_2(com.google.protobuf.j.j_2 oneof) {
                return this.clearOneof(oneof);
            }

            public Builder clearOneof(com.google.protobuf.j.j_2 oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public t.a_2 setRepeatedField_2(com.google.protobuf.j.f_2 field, int index, Object object) {
                return this.setRepeatedField(field, index, object);
            }

            public Builder setRepeatedField(com.google.protobuf.j.f_2 field, int index, Object object) {
                return (Builder)super.setRepeatedField_2(field, index, object);
            }

            public Builder addRepeatedField(com.google.protobuf.j.f_2 field, Object object) {
                return (Builder)super.addRepeatedField(field, object);
            }

            public ac.a_2 mergeUnknownFields_2(at fields) {
                return this.mergeUnknownFields(fields);
            }

            public final Builder mergeUnknownFields(at fields) {
                return this;
            }

            public final Builder setUnknownFields(at fields) {
                return this;
            }

            public Builder mergeFrom(ac other) {
                if (other instanceof DeleteChatRoomRequestMessage) {
                    return this.mergeFrom((DeleteChatRoomRequestMessage)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DeleteChatRoomRequestMessage deleteChatRoomRequestMessage) {
                if (deleteChatRoomRequestMessage == DeleteChatRoomRequestMessage.getDefaultInstance()) {
                    return this;
                }
                if (!deleteChatRoomRequestMessage.getVersion().isEmpty()) {
                    this.version_ = deleteChatRoomRequestMessage.version_;
                    this.onChanged();
                }
                if (!deleteChatRoomRequestMessage.getSession().isEmpty()) {
                    this.session_ = deleteChatRoomRequestMessage.session_;
                    this.onChanged();
                }
                if (!deleteChatRoomRequestMessage.getAccount().isEmpty()) {
                    this.account_ = deleteChatRoomRequestMessage.account_;
                    this.onChanged();
                }
                if (!deleteChatRoomRequestMessage.getRoomId().isEmpty()) {
                    this.roomId_ = deleteChatRoomRequestMessage.roomId_;
                    this.onChanged();
                }
                if (deleteChatRoomRequestMessage.getRId() != 0L) {
                    this.setRId(deleteChatRoomRequestMessage.getRId());
                }
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public ac.a_2 mergeFrom_13(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            // On a parse error the partially read message is still merged before rethrowing.
            public Builder mergeFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = null;
                try {
                    deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)DeleteChatRoomRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (v e) {
                    deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)e.a();
                    throw e.b();
                }
                finally {
                    if (deleteChatRoomRequestMessage != null) {
                        this.mergeFrom(deleteChatRoomRequestMessage);
                    }
                }
                return this;
            }

            public String getVersion() {
                Object object = this.version_;
                if (!(object instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
                    String string = bytes.e();
                    this.version_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.f_2 getVersionBytes() {
                Object object = this.version_;
                if (object instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                    this.version_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2)object;
            }

            public Builder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.version_ = DeleteChatRoomRequestMessage.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            public Builder setVersionBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                DeleteChatRoomRequestMessage.checkByteStringIsUtf8(value);
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public String getSession() {
                Object object = this.session_;
                if (!(object instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
                    String string = bytes.e();
                    this.session_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.f_2 getSessionBytes() {
                Object object = this.session_;
                if (object instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                    this.session_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2)object;
            }

            public Builder setSession(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.session_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSession() {
                this.session_ = DeleteChatRoomRequestMessage.getDefaultInstance().getSession();
                this.onChanged();
                return this;
            }

            public Builder setSessionBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                DeleteChatRoomRequestMessage.checkByteStringIsUtf8(value);
                this.session_ = value;
                this.onChanged();
                return this;
            }

            public String getAccount() {
                Object object = this.account_;
                if (!(object instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
                    String string = bytes.e();
                    this.account_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.f_2 getAccountBytes() {
                Object object = this.account_;
                if (object instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                    this.account_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2)object;
            }

            public Builder setAccount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.account_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAccount() {
                this.account_ = DeleteChatRoomRequestMessage.getDefaultInstance().getAccount();
                this.onChanged();
                return this;
            }

            public Builder setAccountBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                DeleteChatRoomRequestMessage.checkByteStringIsUtf8(value);
                this.account_ = value;
                this.onChanged();
                return this;
            }

            public String getRoomId() {
                Object object = this.roomId_;
                if (!(object instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2)object;
                    String string = bytes.e();
                    this.roomId_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.f_2 getRoomIdBytes() {
                Object object = this.roomId_;
                if (object instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String)object);
                    this.roomId_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2)object;
            }

            public Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.roomId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRoomId() {
                this.roomId_ = DeleteChatRoomRequestMessage.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            public Builder setRoomIdBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                DeleteChatRoomRequestMessage.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }

            public long getRId() {
                return this.rId_;
            }

            public Builder setRId(long value) {
                this.rId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRId() {
                this.rId_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public static interface DeleteChatRoomRequestMessageOrBuilder
            extends ag {
        public String getVersion();

        public com.google.protobuf.f_2 getVersionBytes();

        public String getSession();

        public com.google.protobuf.f_2 getSessionBytes();

        public String getAccount();

        public com.google.protobuf.f_2 getAccountBytes();

        public String getRoomId();

        public com.google.protobuf.f_2 getRoomIdBytes();

        public long getRId();
    }

}
