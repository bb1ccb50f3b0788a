/*
 * Defines a protobuf message with four string fields (Version, Platform, Session and
 * IcAddrVersion), its immutable message class, a mutable Builder, and the static descriptor wiring
 * they share. The static initializer builds the file descriptor from embedded serialized data,
 * takes the first message type from it, and builds a field accessor table over the four names; the
 * message and the builder both read these statics for reflection. Messages are read through
 * PARSER, which runs the private stream constructor, and are written by writeTo, which skips empty
 * strings. Each field is held as either a String or a ByteString and is switched lazily to
 * whichever form a caller asks for.
 */
package com.lorrito.cqjw.request;

import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Not instantiable; it only owns the descriptor statics that the nested message and builder look
 * up.
 */
public final class GetICAddrRequest {
    private GetICAddrRequest() {
    }

    /**
     * Widens the full registry to the lite type and forwards to the lite overload, whose body is
     * empty, so nothing is registered.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        GetICAddrRequest.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Assigned from inside the assigner callback in the static block rather than at declaration,
     * which is why it cannot be final.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the message type, taken as index 0 of the file's message types; the message
     * and the builder both return it from getDescriptor.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_GetICAddrRequestMessage_descriptor;
    /**
     * Reflection table over the four field names in field-number order; accessors are bound to
     * concrete classes later, through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GetICAddrRequestMessage_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor, split across string literals only to keep each piece short;
        // the runtime parses it into the descriptor everything else depends on.
        String[] descriptorData = new String[]{
            "\n\036request/GetICAddrRequest.proto\"d\n\027GetI" +
            "CAddrRequestMessage\022\017\n\007Version\030\001 \001(\t\022\020\n\010" +
            "Platform\030\002 \001(\t\022\017\n\007Session\030\003 \001(\t\022\025\n\rIcAdd" +
            "rVersion\030\004 \001(\tB,\n\030com.lorrito.cqjw.reque" +
            "stB\020GetICAddrRequestb\006proto3"
        };
        // Callback the runtime invokes with the built descriptor; it stores the descriptor in the
        // static field and returns null because there is no extension registry to supply.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };

        // Builds the descriptor with no dependency files and runs the assigner, so descriptor is
        // set before the next line reads it; in the other order getDescriptor would return null
        // and that line would throw.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
        internal_static_GetICAddrRequestMessage_descriptor = (com.google.protobuf.Descriptors.Descriptor) GetICAddrRequest.getDescriptor().getMessageTypes().get(0);
        // The names must match the accessor suffixes, so "Version" resolves to getVersion and
        // setVersion; a mismatch makes reflective field access fail.
        internal_static_GetICAddrRequestMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GetICAddrRequestMessage_descriptor, new String[]{"Version", "Platform", "Session", "IcAddrVersion"});
    }

    /**
     * Read-only view implemented by both the message and its Builder, so callers can read fields
     * from either; each field has a String getter and a UTF-8 ByteString getter.
     */
    public static interface GetICAddrRequestMessageOrBuilder
            extends MessageOrBuilder {
        public String getVersion();

        public com.google.protobuf.ByteString getVersionBytes();

        public String getPlatform();

        public com.google.protobuf.ByteString getPlatformBytes();

        public String getSession();

        public com.google.protobuf.ByteString getSessionBytes();

        public String getIcAddrVersion();

        public com.google.protobuf.ByteString getIcAddrVersionBytes();
    }

    /**
     * Immutable message; each string field holds a String or a ByteString, and the getters convert
     * on demand and cache the converted form back into the field.
     */
    public static final class GetICAddrRequestMessage
            extends GeneratedMessageV3
            implements GetICAddrRequestMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers used on the wire; a tag is the field number shifted left by three, plus
         * wire type 2 for strings, so fields 1 to 4 give the tags 10, 18, 26 and 34 that the parse
         * loop matches.
         */
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Volatile because any thread's getter may replace the reference with the equivalent other
         * form, and other threads must see a fully formed object.
         */
        private volatile Object version_;
        public static final int PLATFORM_FIELD_NUMBER = 2;
        private volatile Object platform_;
        public static final int SESSION_FIELD_NUMBER = 3;
        private volatile Object session_;
        public static final int ICADDRVERSION_FIELD_NUMBER = 4;
        private volatile Object icAddrVersion_;
        /**
         * Memo for isInitialized, where -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = (byte) -1;

        /**
         * Used by buildPartial, which fills in the field references right after this call.
         */
        private GetICAddrRequestMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Empty strings are the proto3 defaults; this constructor backs DEFAULT_INSTANCE and gives
         * parsing its starting state.
         */
        private GetICAddrRequestMessage() {
            this.version_ = "";
            this.platform_ = "";
            this.session_ = "";
            this.icAddrVersion_ = "";
        }

        /**
         * Reports an empty unknown-field set; the parse loop below skips unrecognised tags instead
         * of storing them.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads fields until tag 0 or until skipField reports an end-group tag; when a field
         * number appears twice, the later value overwrites the earlier one.
         */
        private GetICAddrRequestMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Starts from empty strings so that fields absent from the input read as empty.
            this();
            boolean done = false;
            try {
                block10:
                while (!done) {
                    int tag;
                    // tag 0 marks the end of the input
                    if ((tag = input.readTag()) == 0) {
                        done = true;
                        continue;
                    }
                    switch (tag) {
                        default: {
                            // skipField consumes and drops an unknown field and returns true; it
                            // returns false on an end-group tag, which ends this message.
                            if (input.skipField(tag)) continue block10;
                            done = true;
                            continue block10;
                        }
                        // Field 1, length-delimited: (1 << 3) | 2 = 10. readStringRequireUtf8
                        // throws on invalid UTF-8, and the catch below turns that into a
                        // partial-message error.
                        case 10: {
                            String value = input.readStringRequireUtf8();
                            this.version_ = value;
                            continue block10;
                        }
                        // Field 2: (2 << 3) | 2 = 18.
                        case 18: {
                            String value = input.readStringRequireUtf8();
                            this.platform_ = value;
                            continue block10;
                        }
                        // Field 3: (3 << 3) | 2 = 26.
                        case 26: {
                            String value = input.readStringRequireUtf8();
                            this.session_ = value;
                            continue block10;
                        }
                        // Field 4: (4 << 3) | 2 = 34.
                        case 34: {
                            String value = input.readStringRequireUtf8();
                            this.icAddrVersion_ = value;
                            continue block10;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so that callers such as Builder.mergeFrom can
                // recover them.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O failures in the protobuf exception type so they take the same
                // partial-message path.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflection table to the message and builder classes on first use; later
            // calls reuse that binding.
            return GetICAddrRequest.internal_static_GetICAddrRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(GetICAddrRequestMessage.class, Builder.class);
        }

        /**
         * Decodes a ByteString only once and caches the resulting String, so repeated calls return
         * the same object without decoding again.
         */
        @Override
        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
            String value = bytes.toStringUtf8();
            this.version_ = value;
            return value;
        }

        /**
         * Mirror of getVersion: encodes a String to UTF-8 once and caches the bytes; writeTo and
         * getSerializedSize call it to test for emptiness.
         */
        @Override
        public com.google.protobuf.ByteString getVersionBytes() {
            Object ref = this.version_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.version_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same lazy String caching as getVersion, applied to platform_.
         */
        @Override
        public String getPlatform() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
            String value = bytes.toStringUtf8();
            this.platform_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.ByteString getPlatformBytes() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.platform_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same lazy String caching as getVersion, applied to session_.
         */
        @Override
        public String getSession() {
            Object ref = this.session_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
            String value = bytes.toStringUtf8();
            this.session_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.ByteString getSessionBytes() {
            Object ref = this.session_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.session_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same lazy String caching as getVersion, applied to icAddrVersion_.
         */
        @Override
        public String getIcAddrVersion() {
            Object ref = this.icAddrVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
            String value = bytes.toStringUtf8();
            this.icAddrVersion_ = value;
            return value;
        }

        @Override
        public com.google.protobuf.ByteString getIcAddrVersionBytes() {
            Object ref = this.icAddrVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.icAddrVersion_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Nothing is checked before storing 1, so this returns true for every message.
         */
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

        /**
         * Writes only non-empty fields, in field-number order, following the proto3 rule that a
         * default value is omitted; a message with all four fields empty serializes to zero bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // The Bytes getter leaves the UTF-8 form cached in the field, so writeString receives
            // that ByteString instead of encoding the String again.
            if (!this.getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.version_);
            }
            if (!this.getPlatformBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.platform_);
            }
            if (!this.getSessionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.session_);
            }
            if (!this.getIcAddrVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.icAddrVersion_);
            }
        }

        /**
         * memoizedSize of -1 means not computed; because the message is immutable, the size is
         * computed once and reused. For example, a message with only Version set to "1.0" takes 1
         * tag byte, 1 length byte and 3 data bytes, 5 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.getVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.version_);
            }
            if (!this.getPlatformBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.platform_);
            }
            if (!this.getSessionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.session_);
            }
            if (!this.getIcAddrVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.icAddrVersion_);
            }
            this.memoizedSize = size;
            return size;
        }

        /**
         * Compares the four strings by value; any object of another type is handed to the
         * superclass's equality.
         */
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

        /**
         * A memoizedHashCode of 0 means not yet computed, so a hash that happens to equal 0 is
         * recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash;
            // For each field in order, folds in 37 * hash + fieldNumber and then 53 * hash + the
            // value's hash, starting from 779 + the descriptor's hash; equal messages therefore
            // hash equally.
            hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 53 * (hash = 37 * (hash = 779 + this.getDescriptorForType().hashCode()) + 1) + this.getVersion().hashCode()) + 2) + this.getPlatform().hashCode()) + 3) + this.getSession().hashCode()) + 4) + this.getIcAddrVersion().hashCode();
            // Mixes in the inherited unknownFields hash and caches the result.
            this.memoizedHashCode = hash = 29 * hash + this.unknownFields.hashCode();
            return hash;
        }

        /**
         * The ByteString and byte-array overloads go straight to PARSER, which throws
         * InvalidProtocolBufferException on malformed bytes.
         */
        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetICAddrRequestMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads pass I/O errors through as IOException instead of wrapping them.
         */
        public static GetICAddrRequestMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static GetICAddrRequestMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can be
         * read in sequence from one stream.
         */
        public static GetICAddrRequestMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static GetICAddrRequestMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetICAddrRequestMessage parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return GetICAddrRequestMessage.newBuilder();
        }

        /**
         * Every new builder comes from the default instance, which yields a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the non-empty fields of prototype into the new builder.
         */
        public static Builder newBuilder(GetICAddrRequestMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Skips the merge for the default instance, because all of its fields are empty and
         * merging would change nothing.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent, which onChanged notifies of edits.
         */
        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static GetICAddrRequestMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared empty message; Builder.mergeFrom compares against it by identity to skip the
         * work.
         */
        private static final GetICAddrRequestMessage DEFAULT_INSTANCE = new GetICAddrRequestMessage();

        /**
         * One parser shared by every caller; parsePartialFrom does not check isInitialized, while
         * the inherited AbstractParser.parseFrom methods do.
         */
        private static final Parser<GetICAddrRequestMessage> PARSER = new com.google.protobuf.AbstractParser<GetICAddrRequestMessage>() {

            @Override
            public GetICAddrRequestMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetICAddrRequestMessage(input, extensionRegistry);
            }
        };

        public static Parser<GetICAddrRequestMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetICAddrRequestMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public GetICAddrRequestMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable builder; buildPartial copies field references into the message, and since String
         * and ByteString are immutable, later edits to the builder never change a message already
         * built.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements GetICAddrRequestMessageOrBuilder {
            /**
             * Same String-or-ByteString storage as the message fields, but not volatile.
             */
            private Object version_;
            private Object platform_;
            private Object session_;
            private Object icAddrVersion_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(GetICAddrRequestMessage.class, Builder.class);
            }

            /**
             * Standalone builder whose four fields start empty.
             */
            private Builder() {
                this.version_ = "";
                this.platform_ = "";
                this.session_ = "";
                this.icAddrVersion_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.version_ = "";
                this.platform_ = "";
                this.session_ = "";
                this.icAddrVersion_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Lets the superclass reset its own state, then empties all four fields.
             */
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
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return GetICAddrRequest.internal_static_GetICAddrRequestMessage_descriptor;
            }

            @Override
            public GetICAddrRequestMessage getDefaultInstanceForType() {
                return GetICAddrRequestMessage.getDefaultInstance();
            }

            /**
             * Adds the isInitialized check to buildPartial; the check always passes for this
             * message.
             */
            @Override
            public GetICAddrRequestMessage build() {
                GetICAddrRequestMessage message = this.buildPartial();
                if (!message.isInitialized()) {
                    throw newUninitializedMessageException(message);
                }
                return message;
            }

            /**
             * Hands the current references to the new message without copying them; onBuilt lets
             * the builder's parent, if any, know that a message was built.
             */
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
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Takes the typed path for this message class and falls back to the superclass's
             * reflective merge for any other Message.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetICAddrRequestMessage) {
                    return this.mergeFrom((GetICAddrRequestMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Proto3 merge: each non-empty field in other replaces the builder's value and empty
             * fields leave it alone, so merging {Version "2"} into {Version "1", Platform "x"}
             * gives {Version "2", Platform "x"}.
             */
            public Builder mergeFrom(GetICAddrRequestMessage other) {
                if (other == GetICAddrRequestMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.getVersion().isEmpty()) {
                    // Copies the raw reference, String or ByteString, so no conversion happens
                    // during the merge.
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

            /**
             * Parses a whole message first and then merges it; on error, the finally block still
             * merges the partial message before the exception propagates.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetICAddrRequestMessage parsedMessage = null;
                try {
                    parsedMessage = GetICAddrRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (GetICAddrRequestMessage) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the failure came from the stream,
                    // and the protobuf exception itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder version of the lazy conversion: a ByteString stored by setVersionBytes is
             * decoded here once and replaced by the String.
             */
            @Override
            public String getVersion() {
                Object ref = this.version_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.version_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.ByteString getVersionBytes() {
                Object ref = this.version_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.version_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Rejects null up front, since every getter and the serializer assume a non-null
             * String or ByteString.
             */
            public Builder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.version_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Restores the default value, which is the empty string.
             */
            public Builder clearVersion() {
                this.version_ = GetICAddrRequestMessage.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8, so a later
             * getVersion can always decode what was stored.
             */
            public Builder setVersionBytes(com.google.protobuf.ByteString value) {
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
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.platform_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.ByteString getPlatformBytes() {
                Object ref = this.platform_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.platform_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Same null check as setVersion, for platform_.
             */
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

            /**
             * Same UTF-8 check as setVersionBytes, for platform_.
             */
            public Builder setPlatformBytes(com.google.protobuf.ByteString value) {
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
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.session_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.ByteString getSessionBytes() {
                Object ref = this.session_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.session_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Same null check as setVersion, for session_.
             */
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

            /**
             * Same UTF-8 check as setVersionBytes, for session_.
             */
            public Builder setSessionBytes(com.google.protobuf.ByteString value) {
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
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                    String value = bytes.toStringUtf8();
                    this.icAddrVersion_ = value;
                    return value;
                }
                return (String) ref;
            }

            @Override
            public com.google.protobuf.ByteString getIcAddrVersionBytes() {
                Object ref = this.icAddrVersion_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.icAddrVersion_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Same null check as setVersion, for icAddrVersion_.
             */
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

            /**
             * Same UTF-8 check as setVersionBytes, for icAddrVersion_.
             */
            public Builder setIcAddrVersionBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                GetICAddrRequestMessage.checkByteStringIsUtf8(value);
                this.icAddrVersion_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Ignores the given set and returns the builder unchanged, matching the message's
             * empty getUnknownFields.
             */
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also ignores the given set, so merging unknown fields has no effect on the builder.
             */
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
