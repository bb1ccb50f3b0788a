/*
 * Defines a protocol buffer message with four UTF-8 string fields (numbers 1 to 4) and one 64-bit
 * integer field (number 5), along with its immutable message class, mutable builder and shared
 * read-only interface. The outer class's static block builds the file descriptor from embedded
 * data, then derives the message descriptor and the reflective accessor table, which the message
 * and the builder both read. Bytes come in through the static PARSER, whose stream constructor
 * fills a message tag by tag. Messages go out through writeTo and getSerializedSize, which skip
 * any field holding its default. New messages are made by setting fields on a Builder and calling
 * build or buildPartial.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static descriptor state and the nested types; the private constructor keeps it from
 * being instantiated.
 */
public final class DeleteChatRoomRequest {
    /**
     * Set once, from inside the assigner callback during static initialization, and read back
     * right away to pick the message descriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * Maps descriptor fields to the accessor methods of the message and the builder; both
     * internalGetFieldAccessorTable overrides return it.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_DeleteChatRoomRequestMessage_descriptor;

    private DeleteChatRoomRequest() {
    }

    /**
     * Casts to the lite registry and forwards, so both overloads behave the same way.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        DeleteChatRoomRequest.registerAllExtensions((ExtensionRegistryLite)registry);
    }

    /**
     * The body is empty, so calling either overload adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData;
        // Holds the serialized file descriptor as escaped text. The field names and numbers it
        // declares must agree with the accessor table below and with the tags the stream
        // constructor switches on, so all three have to be edited together.
        descriptorData = new String[]{
            "\n#request/DeleteChatRoomRequest.proto\"n\n" +
            "\034DeleteChatRoomRequestMessage\022\017\n\007Version" +
            "\030\001 \001(\t\022\017\n\007Session\030\002 \001(\t\022\017\n\007Account\030\003 \001(\t" +
            "\022\016\n\006RoomId\030\004 \001(\t\022\013\n\003RId\030\005 \001(\003B1\n\030com.lor" +
            "rito.cqjw.requestB\025DeleteChatRoomRequest" +
            "b\006proto3"
        };
        // The callback receives the fully built FileDescriptor, and storing it is the only way
        // this class gets hold of it.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner(){

            @Override
            public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                // Returning null tells the builder that no extension registry is needed to finish
                // building.
                return null;
            }
        };
        // The empty array means the descriptor depends on no other files. A parse failure here
        // throws during class initialization, and the class becomes unusable.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
        // Takes the first message type in the file, which is the one the nested message class is
        // built around. The nested class reads this field, so its first use triggers this static
        // block.
        internal_static_DeleteChatRoomRequestMessage_descriptor = (com.google.protobuf.Descriptors.Descriptor) DeleteChatRoomRequest.getDescriptor().getMessageTypes().get(0);
        // Reflection joins each name with prefixes such as get and set, so "RId" resolves to
        // getRId and setRId. The names must stay in descriptor field order and keep the exact
        // spelling of the accessor methods.
        internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_DeleteChatRoomRequestMessage_descriptor, new String[]{"Version", "Session", "Account", "RoomId", "RId"});
    }

    /**
     * Values are immutable once built; getters only swap a field between its String and ByteString
     * forms. Instances come from the builder, the parser or DEFAULT_INSTANCE.
     */
    public static final class DeleteChatRoomRequestMessage
            extends GeneratedMessageV3
            implements DeleteChatRoomRequestMessageOrBuilder {
        /**
         * A wire tag is (number << 3) | wire type. Field 4, a string, uses type 2: 4 * 8 + 2 = 34,
         * which matches case 34 in the stream constructor.
         */
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int SESSION_FIELD_NUMBER = 2;
        public static final int ACCOUNT_FIELD_NUMBER = 3;
        public static final int ROOMID_FIELD_NUMBER = 4;
        public static final int RID_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        /**
         * Holds "" in every string field and 0 in rId_. newBuilder, toBuilder and the clearX
         * methods all start from this instance.
         */
        private static final DeleteChatRoomRequestMessage DEFAULT_INSTANCE;
        private static final Parser<DeleteChatRoomRequestMessage> PARSER;
        /**
         * Each string field holds either a String or a ByteString. The getters convert to the form
         * asked for and cache it. volatile means a converted value written by one thread is seen
         * whole by another.
         */
        private volatile Object version_;
        private volatile Object session_;
        private volatile Object account_;
        private volatile Object roomId_;
        /**
         * Stored as a primitive, so 0 cannot be told apart from "not set". writeTo skips 0 for
         * this reason.
         */
        private long rId_;
        /**
         * -1 means not yet checked and 1 means checked and true. Only isInitialized ever assigns
         * it, and only the value 1.
         */
        private byte memoizedIsInitialized = (byte)-1;

        /**
         * Leaves all five fields unset. buildPartial assigns every one of them right after this
         * call; a missing assignment would leave a string field null.
         */
        private DeleteChatRoomRequestMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used both for DEFAULT_INSTANCE and as the first step of the stream constructor, so any
         * field missing from the input reads as "" or 0.
         */
        private DeleteChatRoomRequestMessage() {
            this.version_ = "";
            this.session_ = "";
            this.account_ = "";
            this.roomId_ = "";
            this.rId_ = 0L;
        }

        /**
         * Always returns the empty set. Fields skipped while parsing are not kept and do not come
         * back out of writeTo.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        // Reads fields by wire tag until the end of input or an unhandled tag.
        private DeleteChatRoomRequestMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // The defaults are set first; otherwise any string field absent from the input would
            // stay null.
            this();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the clean end of the input, which case 0 turns into
                    // loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        default: {
                            // skipField throws away an unrecognized field and returns true. It
                            // returns false for an end-group tag, and that stops parsing.
                            if (input.skipField(tag)) continue;
                            done = true;
                            continue;
                        }
                        case 0: {
                            done = true;
                            continue;
                        }
                        // 10 = (1 << 3) | 2, field 1 as length-delimited data. If a tag appears
                        // more than once, the later value overwrites the earlier one.
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, and the first catch below handles it.
                            this.version_ = input.readStringRequireUtf8();
                            continue;
                        }
                        case 18: {
                            this.session_ = input.readStringRequireUtf8();
                            continue;
                        }
                        case 26: {
                            this.account_ = input.readStringRequireUtf8();
                            continue;
                        }
                        case 34: {
                            this.roomId_ = input.readStringRequireUtf8();
                            continue;
                        }
                        // 40 = (5 << 3) | 0, field 5 as a varint. With no continue, control leaves
                        // the switch and the loop tests done, which is still false.
                        case 40: {
                            // A negative value takes ten bytes on the wire. A positive value such
                            // as 300 takes two.
                            this.rId_ = input.readInt64();
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches the half-filled message, so a caller can recover the fields read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException iOException) {
                // Any other I/O failure is wrapped, so callers only ever see
                // InvalidProtocolBufferException, with the partial message attached.
                throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and on failure alike, before the partial message can leave
                // through an exception.
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
        }

        /**
         * On first use, ensureFieldAccessorsInitialized binds the reflective accessors against
         * these two classes. Later calls reuse the binding.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(DeleteChatRoomRequestMessage.class, Builder.class);
        }

        /**
         * Returns the cached String when it has one. Otherwise it decodes the parsed ByteString
         * once and stores the String, so later calls skip decoding.
         */
        public String getVersion() {
            Object object = this.version_;
            if (object instanceof String) {
                return (String)object;
            }
            // The field only ever holds a String or a ByteString, so the cast cannot fail.
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
            String string = bytes.toStringUtf8();
            this.version_ = string;
            return string;
        }

        /**
         * The mirror of getVersion. It encodes a held String to UTF-8 once and caches the bytes,
         * which writeTo and getSerializedSize then reuse.
         */
        public com.google.protobuf.ByteString getVersionBytes() {
            Object object = this.version_;
            if (object instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                this.version_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString)object;
        }

        /**
         * Uses the same decode-once caching as getVersion, applied to field 2.
         */
        public String getSession() {
            Object object = this.session_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
            String string = bytes.toStringUtf8();
            this.session_ = string;
            return string;
        }

        public com.google.protobuf.ByteString getSessionBytes() {
            Object object = this.session_;
            if (object instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                this.session_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString)object;
        }

        public String getAccount() {
            Object object = this.account_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
            String string = bytes.toStringUtf8();
            this.account_ = string;
            return string;
        }

        public com.google.protobuf.ByteString getAccountBytes() {
            Object object = this.account_;
            if (object instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                this.account_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString)object;
        }

        /**
         * Uses the same decode-once caching as getVersion, applied to field 4.
         */
        public String getRoomId() {
            Object object = this.roomId_;
            if (object instanceof String) {
                return (String)object;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
            String string = bytes.toStringUtf8();
            this.roomId_ = string;
            return string;
        }

        public com.google.protobuf.ByteString getRoomIdBytes() {
            Object object = this.roomId_;
            if (object instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                this.roomId_ = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString)object;
        }

        /**
         * Returns 0 both when the value was explicitly set to 0 and when it was never set.
         */
        public long getRId() {
            return this.rId_;
        }

        /**
         * Has no required fields to check. It stores 1 on the first call and returns true from
         * then on.
         */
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

        /**
         * Writes fields in ascending number order. Each emptiness check calls getXBytes, which
         * leaves the ByteString form cached, so writeString sends those bytes without encoding
         * again.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!this.getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.version_);
            }
            if (!this.getSessionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.session_);
            }
            if (!this.getAccountBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.account_);
            }
            if (!this.getRoomIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.roomId_);
            }
            // Zero is the default and is left off the wire entirely. A reader rebuilding the
            // message gets 0 back from the constructor.
            if (this.rId_ != 0L) {
                output.writeInt64(5, this.rId_);
            }
        }

        /**
         * Must count exactly what writeTo writes. Example: version "1.0" alone gives 1 tag byte +
         * 1 length byte + 3 data bytes = 5, and adding rId_ = 1 adds 1 tag byte + 1 value byte,
         * for 7 in total.
         */
        public int getSerializedSize() {
            int cached = this.memoizedSize;
            // -1 marks a size that has not been computed yet. Any other value is returned as is.
            if (cached != -1) {
                return cached;
            }
            int size = 0;
            if (!this.getVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.version_);
            }
            if (!this.getSessionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.session_);
            }
            if (!this.getAccountBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.account_);
            }
            if (!this.getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.roomId_);
            }
            if (this.rId_ != 0L) {
                // computeInt64Size counts the tag and the varint value. A negative value costs 1 +
                // 10 = 11 bytes.
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, this.rId_);
            }
            // The cache stays valid because getters change only a field's form, never its value.
            this.memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when all five field values match. A String field and a ByteString
         * field with the same text compare equal, because both sides go through the String
         * getters.
         */
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof DeleteChatRoomRequestMessage)) {
                // Any other object falls back to the superclass comparison and does not use the
                // fields here.
                return super.equals(object);
            }
            DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)object;
            // The && chain stops comparing after the first field that differs.
            boolean result = true;
            result = result && this.getVersion().equals(deleteChatRoomRequestMessage.getVersion());
            result = result && this.getSession().equals(deleteChatRoomRequestMessage.getSession());
            result = result && this.getAccount().equals(deleteChatRoomRequestMessage.getAccount());
            result = result && this.getRoomId().equals(deleteChatRoomRequestMessage.getRoomId());
            result = result && this.getRId() == deleteChatRoomRequestMessage.getRId();
            return result;
        }

        /**
         * The result is cached in memoizedHashCode, with 0 meaning "not computed". A hash that
         * works out to exactly 0 is therefore recomputed on every call.
         */
        public int hashCode() {
            int result;
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Seeding with the descriptor's hash keeps messages of other types with equal field
            // values from easily colliding.
            hash = 779 + this.getDescriptorForType().hashCode();
            // Each field mixes in its number times 37, then its value times 53, so swapping values
            // between fields changes the result.
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getVersion().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getSession().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getAccount().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(this.getRId());
            // Also folds in the unknown-field set, then stores the result for later calls.
            this.memoizedHashCode = result = 29 * hash + this.unknownFields.hashCode();
            return result;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload goes through PARSER. The byte-array and
         * ByteString forms throw InvalidProtocolBufferException; the stream forms declare
         * IOException.
         */
        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteChatRoomRequestMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeleteChatRoomRequestMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException passes on the stream's own IOException, unwrapped, instead of a
         * wrapped parse exception.
         */
        public static DeleteChatRoomRequestMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DeleteChatRoomRequestMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream.
         */
        public static DeleteChatRoomRequestMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DeleteChatRoomRequestMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream the caller already has, without creating a new one.
         */
        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DeleteChatRoomRequestMessage parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return DeleteChatRoomRequestMessage.newBuilder();
        }

        /**
         * Starting from DEFAULT_INSTANCE gives a Builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The builder starts from defaults and then receives only the fields of the argument that
         * are not at their default.
         */
        public static Builder newBuilder(DeleteChatRoomRequestMessage deleteChatRoomRequestMessage) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(deleteChatRoomRequestMessage);
        }

        public Builder toBuilder() {
            // The default instance skips the merge, because merging it would copy nothing.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent builder is notified through onChanged when this builder is modified.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static DeleteChatRoomRequestMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeleteChatRoomRequestMessage> parser() {
            return PARSER;
        }

        public Parser<DeleteChatRoomRequestMessage> getParserForType() {
            return PARSER;
        }

        public DeleteChatRoomRequestMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Must exist before newBuilder or toBuilder is called. Static initialization
            // guarantees this, since both are static members or members of instances.
            DEFAULT_INSTANCE = new DeleteChatRoomRequestMessage();
            // parsePartialFrom wraps the stream constructor. The parseFrom entry points inherited
            // from AbstractParser also check isInitialized, which always passes for this type.
            PARSER = new com.google.protobuf.AbstractParser<DeleteChatRoomRequestMessage>(){

                @Override
                public DeleteChatRoomRequestMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new DeleteChatRoomRequestMessage(input, extensionRegistry);
                }
            };
        }

        /**
         * Mutable and not synchronized. Each setter or clear method returns this so calls can be
         * chained, and calls onChanged so a parent builder hears of the change.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements DeleteChatRoomRequestMessageOrBuilder {
            /**
             * These start at the same defaults as the message's no-arg constructor, so building a
             * fresh Builder gives a message equal to DEFAULT_INSTANCE.
             */
            private Object version_ = "";
            private Object session_ = "";
            private Object account_ = "";
            private Object roomId_ = "";
            private long rId_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(DeleteChatRoomRequestMessage.class, Builder.class);
            }

            /**
             * Reached through newBuilder or toBuilder, and has no parent to notify.
             */
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * The if has an empty body, so this method does nothing either way.
             */
            private void maybeForceBuilderInitialization() {
                if (DeleteChatRoomRequestMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Calls super.clear first, then resets all five fields to their defaults. Returns this
             * for chaining.
             */
            public Builder clear() {
                super.clear();
                this.version_ = "";
                this.session_ = "";
                this.account_ = "";
                this.roomId_ = "";
                this.rId_ = 0L;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return DeleteChatRoomRequest.internal_static_DeleteChatRoomRequestMessage_descriptor;
            }

            public DeleteChatRoomRequestMessage getDefaultInstanceForType() {
                return DeleteChatRoomRequestMessage.getDefaultInstance();
            }

            /**
             * buildPartial does the work. The check that follows cannot fail here, because
             * isInitialized always returns true.
             */
            public DeleteChatRoomRequestMessage build() {
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = this.buildPartial();
                if (!deleteChatRoomRequestMessage.isInitialized()) {
                    throw Builder.newUninitializedMessageException(deleteChatRoomRequestMessage);
                }
                return deleteChatRoomRequestMessage;
            }

            /**
             * Copies field references, not text. Both String and ByteString are immutable, so the
             * builder and the message can share them.
             */
            public DeleteChatRoomRequestMessage buildPartial() {
                // That constructor leaves the fields unset, which is why all five assignments
                // below are required.
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = new DeleteChatRoomRequestMessage(this);
                deleteChatRoomRequestMessage.version_ = this.version_;
                deleteChatRoomRequestMessage.session_ = this.session_;
                deleteChatRoomRequestMessage.account_ = this.account_;
                deleteChatRoomRequestMessage.roomId_ = this.roomId_;
                deleteChatRoomRequestMessage.rId_ = this.rId_;
                // onBuilt lets the superclass track that a message was produced from this builder.
                this.onBuilt();
                return deleteChatRoomRequestMessage;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            /**
             * The reflective setField, clearField, setRepeatedField and addRepeatedField methods
             * delegate through the accessor table. They are overridden only to narrow the return
             * type to Builder.
             */
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object object) {
                return (Builder)super.setField(field, object);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object object) {
                return (Builder)super.setRepeatedField(field, index, object);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object object) {
                return (Builder)super.addRepeatedField(field, object);
            }

            /**
             * Ignores its argument, consistent with the message's getUnknownFields always being
             * empty.
             */
            public final Builder mergeUnknownFields(UnknownFieldSet fields) {
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet fields) {
                return this;
            }

            /**
             * Uses the typed merge for this message type. Any other Message goes to the
             * superclass, which merges field by field through descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof DeleteChatRoomRequestMessage) {
                    return this.mergeFrom((DeleteChatRoomRequestMessage)other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies only fields that are not at their default, so a merge can never clear a
             * field. Example: if this builder holds roomId "a" and the argument holds roomId "",
             * roomId stays "a".
             */
            public Builder mergeFrom(DeleteChatRoomRequestMessage deleteChatRoomRequestMessage) {
                // An identity check: merging the default instance would change nothing, so it
                // returns early without calling onChanged.
                if (deleteChatRoomRequestMessage == DeleteChatRoomRequestMessage.getDefaultInstance()) {
                    return this;
                }
                // Copies the raw String-or-ByteString field and avoids converting it, even though
                // the emptiness test goes through the String getter.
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
                // Goes through setRId, which already calls onChanged. A value of 0 is treated as
                // unset and not copied.
                if (deleteChatRoomRequestMessage.getRId() != 0L) {
                    this.setRId(deleteChatRoomRequestMessage.getRId());
                }
                // Runs even when no field was copied, so listeners are notified on every merge
                // that passes the default-instance check.
                this.onChanged();
                return this;
            }

            /**
             * Always returns true, matching the message, so build never throws for a missing
             * field.
             */
            public final boolean isInitialized() {
                return true;
            }

            // On a parse error the partially read message is still merged before rethrowing.
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Stays null when the exception carries no partial message, and in that case the
                // finally block merges nothing.
                DeleteChatRoomRequestMessage deleteChatRoomRequestMessage = null;
                try {
                    // Reads the whole input into a separate message first; the merge into this
                    // builder happens afterwards, in finally.
                    deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)DeleteChatRoomRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    // Collects whatever the stream constructor read before failing, so those
                    // fields still get merged.
                    deleteChatRoomRequestMessage = (DeleteChatRoomRequestMessage)e.getUnfinishedMessage();
                    // If a plain IOException was wrapped earlier, it is thrown again as itself.
                    throw e.unwrapIOException();
                }
                finally {
                    // Runs on success and on failure alike, so this builder ends up holding every
                    // field read up to the point of any error.
                    if (deleteChatRoomRequestMessage != null) {
                        this.mergeFrom(deleteChatRoomRequestMessage);
                    }
                }
                return this;
            }

            /**
             * The same decode-once caching as the message getter, with the test inverted. Because
             * the builder is mutable, the cached value is replaced on the next set.
             */
            public String getVersion() {
                Object object = this.version_;
                if (!(object instanceof String)) {
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
                    String string = bytes.toStringUtf8();
                    this.version_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.ByteString getVersionBytes() {
                Object object = this.version_;
                if (object instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                    this.version_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString)object;
            }

            /**
             * Rejecting null keeps every field holding a String or a ByteString, which the
             * getters' unchecked casts rely on.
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
             * Takes the value from the default instance's getter, which returns "".
             */
            public Builder clearVersion() {
                this.version_ = DeleteChatRoomRequestMessage.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            /**
             * Stores the bytes directly without decoding them. getVersion converts them later, if
             * it is called.
             */
            public Builder setVersionBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException on malformed UTF-8, so every stored ByteString
                // can later be decoded to a String without loss.
                DeleteChatRoomRequestMessage.checkByteStringIsUtf8(value);
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public String getSession() {
                Object object = this.session_;
                if (!(object instanceof String)) {
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
                    String string = bytes.toStringUtf8();
                    this.session_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.ByteString getSessionBytes() {
                Object object = this.session_;
                if (object instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                    this.session_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString)object;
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

            public Builder setSessionBytes(com.google.protobuf.ByteString value) {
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
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
                    String string = bytes.toStringUtf8();
                    this.account_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.ByteString getAccountBytes() {
                Object object = this.account_;
                if (object instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                    this.account_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString)object;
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

            public Builder setAccountBytes(com.google.protobuf.ByteString value) {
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
                    com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)object;
                    String string = bytes.toStringUtf8();
                    this.roomId_ = string;
                    return string;
                }
                return (String)object;
            }

            public com.google.protobuf.ByteString getRoomIdBytes() {
                Object object = this.roomId_;
                if (object instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String)object);
                    this.roomId_ = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString)object;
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

            public Builder setRoomIdBytes(com.google.protobuf.ByteString value) {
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

            /**
             * Accepts any long. Setting 0 has the same effect as clearRId, because writeTo and
             * mergeFrom both treat 0 as unset.
             */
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

    /**
     * The read accessors shared by the message and its Builder, so code can read fields from
     * either without building a message first.
     */
    public static interface DeleteChatRoomRequestMessageOrBuilder
            extends MessageOrBuilder {
        public String getVersion();

        public com.google.protobuf.ByteString getVersionBytes();

        public String getSession();

        public com.google.protobuf.ByteString getSessionBytes();

        public String getAccount();

        public com.google.protobuf.ByteString getAccountBytes();

        public String getRoomId();

        public com.google.protobuf.ByteString getRoomIdBytes();

        public long getRId();
    }

}
