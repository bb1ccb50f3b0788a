package com.lorrito.cqjw.request;

import com.google.protobuf.ac;
import com.google.protobuf.ad;
import com.google.protobuf.ag;
import com.google.protobuf.aj;
import com.google.protobuf.at;
import com.google.protobuf.n;
import com.google.protobuf.p;
import com.google.protobuf.t;
import com.google.protobuf.v;

import java.io.IOException;
import java.io.InputStream;

public final class GetICAddrRequest {
    private GetICAddrRequest() {
    }

    public static void registerAllExtensions(n registry) {
        GetICAddrRequest.registerAllExtensions((p) registry);
    }

    public static void registerAllExtensions(p registry) {
    }

    private static com.google.protobuf.j.g_2 descriptor;
    private static final com.google.protobuf.j.a_2 internal_static_GetICAddrRequestMessage_descriptor;
    private static final t.f_2 internal_static_GetICAddrRequestMessage_fieldAccessorTable;

    public static com.google.protobuf.j.g_2 getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{""};
        com.google.protobuf.j.g_2.a_2 assigner = new com.google.protobuf.j.g_2.a_2() {

            @Override
            public n assignDescriptors(com.google.protobuf.j.g_2 fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };

        com.google.protobuf.j.g_2.a(descriptorData, new com.google.protobuf.j.g_2[0], assigner);
        internal_static_GetICAddrRequestMessage_descriptor = (com.google.protobuf.j.a_2) GetICAddrRequest.getDescriptor().g().get(0);
        internal_static_GetICAddrRequestMessage_fieldAccessorTable = new t.f_2(internal_static_GetICAddrRequestMessage_descriptor, new String[]{"Version", "Platform", "Session", "IcAddrVersion"});
    }

    public static interface GetICAddrRequestMessageOrBuilder
            extends ag {
        public String getVersion();

        public com.google.protobuf.f_2 getVersionBytes();

        public String getPlatform();

        public com.google.protobuf.f_2 getPlatformBytes();

        public String getSession();

        public com.google.protobuf.f_2 getSessionBytes();

        public String getIcAddrVersion();

        public com.google.protobuf.f_2 getIcAddrVersionBytes();
    }

    public static final class GetICAddrRequestMessage
            extends t
            implements GetICAddrRequestMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int VERSION_FIELD_NUMBER = 1;
        private volatile Object version_;
        public static final int PLATFORM_FIELD_NUMBER = 2;
        private volatile Object platform_;
        public static final int SESSION_FIELD_NUMBER = 3;
        private volatile Object session_;
        public static final int ICADDRVERSION_FIELD_NUMBER = 4;
        private volatile Object icAddrVersion_;
        private byte memoizedIsInitialized = (byte) -1;

        private GetICAddrRequestMessage(t.a_2<?> builder) {
            super(builder);
        }

        private GetICAddrRequestMessage() {
            this.version_ = "";
            this.platform_ = "";
            this.session_ = "";
            this.icAddrVersion_ = "";
        }

        @Override
        public final at getUnknownFields() {
            return at.b();
        }

        private GetICAddrRequestMessage(com.google.protobuf.g_2 input, p extensionRegistry) throws v {
            this();
            boolean done = false;
            try {
                block10:
                while (!done) {
                    int tag;
                    // tag 0 marks the end of the input
                    if ((tag = input.a()) == 0) {
                        done = true;
                        continue;
                    }
                    switch (tag) {
                        default: {
                            if (input.b(tag)) continue block10;
                            done = true;
                            continue block10;
                        }
                        case 10: {
                            String value = input.l();
                            this.version_ = value;
                            continue block10;
                        }
                        case 18: {
                            String value = input.l();
                            this.platform_ = value;
                            continue block10;
                        }
                        case 26: {
                            String value = input.l();
                            this.session_ = value;
                            continue block10;
                        }
                        case 34: {
                            String value = input.l();
                            this.icAddrVersion_ = value;
                            continue block10;
                        }
                    }
                }
            } catch (v e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new v(e).a(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.j.a_2 getDescriptor() {
            return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
        }

        @Override
        protected t.f_2 internalGetFieldAccessorTable() {
            return GetICAddrRequest.internal_static_GetICAddrRequestMessage_fieldAccessorTable.a(GetICAddrRequestMessage.class, Builder.class);
        }

        @Override
        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
            String value = bytes.e();
            this.version_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.f_2 getVersionBytes() {
            Object ref = this.version_;
            if (ref instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                this.version_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2) ref;
        }

        @Override
        public String getPlatform() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
            String value = bytes.e();
            this.platform_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.f_2 getPlatformBytes() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                this.platform_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2) ref;
        }

        @Override
        public String getSession() {
            Object ref = this.session_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
            String value = bytes.e();
            this.session_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.f_2 getSessionBytes() {
            Object ref = this.session_;
            if (ref instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                this.session_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2) ref;
        }

        @Override
        public String getIcAddrVersion() {
            Object ref = this.icAddrVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
            String value = bytes.e();
            this.icAddrVersion_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.f_2 getIcAddrVersionBytes() {
            Object ref = this.icAddrVersion_;
            if (ref instanceof String) {
                com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                this.icAddrVersion_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.f_2) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.h_2 output) throws IOException {
            if (!this.getVersionBytes().c()) {
                t.writeString(output, 1, this.version_);
            }
            if (!this.getPlatformBytes().c()) {
                t.writeString(output, 2, this.platform_);
            }
            if (!this.getSessionBytes().c()) {
                t.writeString(output, 3, this.session_);
            }
            if (!this.getIcAddrVersionBytes().c()) {
                t.writeString(output, 4, this.icAddrVersion_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.getVersionBytes().c()) {
                size += t.computeStringSize(1, this.version_);
            }
            if (!this.getPlatformBytes().c()) {
                size += t.computeStringSize(2, this.platform_);
            }
            if (!this.getSessionBytes().c()) {
                size += t.computeStringSize(3, this.session_);
            }
            if (!this.getIcAddrVersionBytes().c()) {
                size += t.computeStringSize(4, this.icAddrVersion_);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof GetICAddrRequestMessage)) {
                return super.equals(object);
            }
            GetICAddrRequestMessage other = (GetICAddrRequestMessage) object;
            if (!this.getVersion().equals(other.getVersion())) {
                return false;
            }
            if (!this.getPlatform().equals(other.getPlatform())) {
                return false;
            }
            if (!this.getSession().equals(other.getSession())) {
                return false;
            }
            if (!this.getIcAddrVersion().equals(other.getIcAddrVersion())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash;
            hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 779 + this.getDescriptorForType().hashCode()) + 1) + this.getVersion().hashCode()) + 2) + this.getPlatform().hashCode()) + 3) + this.getSession().hashCode()) + 4) + this.getIcAddrVersion().hashCode();
            this.memoizedHashCode = hash = 29 * hash + this.unknownFields.hashCode();
            return hash;
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.f_2 data) throws v {
            return PARSER.parseFrom(data);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.f_2 data, p extensionRegistry) throws v {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseFrom(byte[] data) throws v {
            return PARSER.parseFrom(data);
        }

        public static GetICAddrRequestMessage parseFrom(byte[] data, p extensionRegistry) throws v {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseFrom(InputStream inputStream) throws IOException {
            return t.parseWithIOException(PARSER, inputStream);
        }

        public static GetICAddrRequestMessage parseFrom(InputStream inputStream, p extensionRegistry) throws IOException {
            return t.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return t.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static GetICAddrRequestMessage parseDelimitedFrom(InputStream inputStream, p extensionRegistry) throws IOException {
            return t.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.g_2 input) throws IOException {
            return t.parseWithIOException(PARSER, input);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
            return t.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return GetICAddrRequestMessage.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder_2();
        }

        public static Builder newBuilder(GetICAddrRequestMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
        }

        public ac.a_2 toBuilder() {
            return this.toBuilder_2();
        }

        public Builder toBuilder_2() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(t.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static GetICAddrRequestMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final GetICAddrRequestMessage DEFAULT_INSTANCE = new GetICAddrRequestMessage();

        private static final aj<GetICAddrRequestMessage> PARSER = new com.google.protobuf.c_2<GetICAddrRequestMessage>() {

            @Override
            public GetICAddrRequestMessage parsePartialFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws v {
                return new GetICAddrRequestMessage(input, extensionRegistry);
            }
        };

        public static aj<GetICAddrRequestMessage> parser() {
            return PARSER;
        }

        @Override
        public aj<GetICAddrRequestMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public GetICAddrRequestMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends t.a_2<Builder>
                implements GetICAddrRequestMessageOrBuilder {
            private Object version_;
            private Object platform_;
            private Object session_;
            private Object icAddrVersion_;

            public static final com.google.protobuf.j.a_2 getDescriptor() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
            }

            @Override
            protected t.f_2 internalGetFieldAccessorTable() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_fieldAccessorTable.a(GetICAddrRequestMessage.class, Builder.class);
            }

            private Builder() {
                this.version_ = "";
                this.platform_ = "";
                this.session_ = "";
                this.icAddrVersion_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(t.b_2 parent) {
                super(parent);
                this.version_ = "";
                this.platform_ = "";
                this.session_ = "";
                this.icAddrVersion_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (t.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.version_ = "";
                this.platform_ = "";
                this.session_ = "";
                this.icAddrVersion_ = "";
                return this;
            }

            @Override
            public com.google.protobuf.j.a_2 getDescriptorForType() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
            }

            @Override
            public GetICAddrRequestMessage getDefaultInstanceForType() {
                return GetICAddrRequestMessage.getDefaultInstance();
            }

            @Override
            public GetICAddrRequestMessage build() {
                GetICAddrRequestMessage message = this.buildPartial();
                if (!message.isInitialized()) {
                    throw newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public GetICAddrRequestMessage buildPartial() {
                GetICAddrRequestMessage message = new GetICAddrRequestMessage(this);
                message.version_ = this.version_;
                message.platform_ = this.platform_;
                message.session_ = this.session_;
                message.icAddrVersion_ = this.icAddrVersion_;
                this.onBuilt();
                return message;
            }

            @Override
            public Builder clone_4() {
                return (Builder) super.clone_4();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return this.clone_4();
            }

            @Override
            public ad.a_2 clone_2() {
                return this.clone_4();
            }

            @Override
            public com.google.protobuf.b_2.a_2 clone_3() {
                return this.clone_4();
            }

            @Override
            public ac.a_2 clone_5() {
                return this.clone_4();
            }

            @Override
            public ad.a_2 clear_3() {
                return this.clear();
            }

            @Override
            public ac.a_2 clear_2() {
                return this.clear();
            }

            @Override
            public Builder setField(com.google.protobuf.j.f_2 field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(com.google.protobuf.j.f_2 field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(com.google.protobuf.j.j_2 oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public ac.a_2 clearOneof_2(com.google.protobuf.j.j_2 oneof) {
                return this.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(com.google.protobuf.j.f_2 field, int index, Object value) {
                return (Builder) super.setRepeatedField_2(field, index, value);
            }

            @Override
            public t.a_2 setRepeatedField_2(com.google.protobuf.j.f_2 field, int index, Object value) {
                return this.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(com.google.protobuf.j.f_2 field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(ac other) {
                if (other instanceof GetICAddrRequestMessage) {
                    return this.mergeFrom((GetICAddrRequestMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public ac.a_2 mergeFrom_13(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            public Builder mergeFrom(GetICAddrRequestMessage other) {
                if (other == GetICAddrRequestMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.getVersion().isEmpty()) {
                    this.version_ = other.version_;
                    this.onChanged();
                }
                if (!other.getPlatform().isEmpty()) {
                    this.platform_ = other.platform_;
                    this.onChanged();
                }
                if (!other.getSession().isEmpty()) {
                    this.session_ = other.session_;
                    this.onChanged();
                }
                if (!other.getIcAddrVersion().isEmpty()) {
                    this.icAddrVersion_ = other.icAddrVersion_;
                    this.onChanged();
                }
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.g_2 input, p extensionRegistry) throws IOException {
                GetICAddrRequestMessage parsedMessage = null;
                try {
                    parsedMessage = GetICAddrRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (v e) {
                    // keep whatever was read before the failure
                    parsedMessage = (GetICAddrRequestMessage) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getVersion() {
                Object ref = this.version_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
                    String value = bytes.e();
                    this.version_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.f_2 getVersionBytes() {
                Object ref = this.version_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                    this.version_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2) ref;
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
                this.version_ = GetICAddrRequestMessage.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            public Builder setVersionBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetICAddrRequestMessage.checkByteStringIsUtf8(value);
                this.version_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public String getPlatform() {
                Object ref = this.platform_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
                    String value = bytes.e();
                    this.platform_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.f_2 getPlatformBytes() {
                Object ref = this.platform_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                    this.platform_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2) ref;
            }

            public Builder setPlatform(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.platform_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPlatform() {
                this.platform_ = GetICAddrRequestMessage.getDefaultInstance().getPlatform();
                this.onChanged();
                return this;
            }

            public Builder setPlatformBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetICAddrRequestMessage.checkByteStringIsUtf8(value);
                this.platform_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public String getSession() {
                Object ref = this.session_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
                    String value = bytes.e();
                    this.session_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.f_2 getSessionBytes() {
                Object ref = this.session_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                    this.session_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2) ref;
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
                this.session_ = GetICAddrRequestMessage.getDefaultInstance().getSession();
                this.onChanged();
                return this;
            }

            public Builder setSessionBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetICAddrRequestMessage.checkByteStringIsUtf8(value);
                this.session_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public String getIcAddrVersion() {
                Object ref = this.icAddrVersion_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.f_2 bytes = (com.google.protobuf.f_2) ref;
                    String value = bytes.e();
                    this.icAddrVersion_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.f_2 getIcAddrVersionBytes() {
                Object ref = this.icAddrVersion_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 bytes = com.google.protobuf.f_2.a((String) ref);
                    this.icAddrVersion_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.f_2) ref;
            }

            public Builder setIcAddrVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.icAddrVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIcAddrVersion() {
                this.icAddrVersion_ = GetICAddrRequestMessage.getDefaultInstance().getIcAddrVersion();
                this.onChanged();
                return this;
            }

            public Builder setIcAddrVersionBytes(com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetICAddrRequestMessage.checkByteStringIsUtf8(value);
                this.icAddrVersion_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(at unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(at unknownFields) {
                return this;
            }

            @Override
            public ac.a_2 mergeUnknownFields_2(at unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }
        }
    }
}
