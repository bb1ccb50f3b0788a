/*
 * Defines a protobuf message with an optional nested ErrorMessage in field 1 and a session string
 * in field 2, along with its builder, its parser and the descriptor wiring they depend on. The
 * static initializer builds the file descriptor and the field accessor table, and both the message
 * and the builder read them from the outer class for reflective access. Bytes come in through the
 * static parseFrom methods, which route through PARSER into the stream-reading constructor.
 * Messages are produced by filling a Builder and calling build or buildPartial, which copy its
 * fields into a new message. The session value is held as either a String or a UTF-8 ByteString
 * and converted lazily in whichever direction a getter asks for.
 */
package com.lorrito.cqjw.response;

import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the descriptor state plus the message and builder types; the static block at the
 * bottom fills the static fields before any nested class can use them.
 */
public final class UpdateChatRoomResponse {
    /**
     * Assigned only inside the assigner callback run by internalBuildGeneratedFileFrom, so
     * getDescriptor depends on the static block having finished.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the single message type, taken as the first message type of the file
     * descriptor.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_UpdateChatRoomResponseMessage_descriptor;
    /**
     * Reflection table mapping the descriptor's fields to the ErrorMsg and Session accessors; it
     * is finished lazily by ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_UpdateChatRoomResponseMessage_fieldAccessorTable;

    /**
     * Read-only view shared by the built message and its Builder, so callers can read either one
     * without knowing which they have.
     */
    public interface UpdateChatRoomResponseMessageOrBuilder extends MessageOrBuilder {
        ErrorMessageResponse.ErrorMessage getErrorMsg();

        ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

        String getSession();

        com.google.protobuf.ByteString getSessionBytes();

        boolean hasErrorMsg();
    }

    /**
     * Message built by Builder.buildPartial or the parsing constructor; it exposes only getters,
     * serialization and equality.
     */
    public static final class UpdateChatRoomResponseMessage extends GeneratedMessageV3 implements UpdateChatRoomResponseMessageOrBuilder {
        /**
         * Protobuf field numbers; they must match the tags 10 and 18 handled by the parsing
         * constructor.
         */
        public static final int ERRORMSG_FIELD_NUMBER = 1;
        public static final int SESSION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Empty message used as the shared default; toBuilder and mergeFrom compare against it by
         * identity to skip needless work.
         */
        private static final UpdateChatRoomResponseMessage DEFAULT_INSTANCE = new UpdateChatRoomResponseMessage();
        /**
         * Every parse path ends here; parsePartialFrom delegates to the stream-reading
         * constructor.
         */
        private static final Parser<UpdateChatRoomResponseMessage> PARSER = new com.google.protobuf.AbstractParser<UpdateChatRoomResponseMessage>() {
            @Override
            public UpdateChatRoomResponseMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UpdateChatRoomResponseMessage(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Holds a String or a ByteString, whichever form was last produced; it is volatile so that
         * a swap done in one thread is seen whole by another.
         */
        private volatile Object session_;
        /**
         * Null means field 1 is absent; the getters then return ErrorMessage's default instance
         * instead of null.
         */
        private ErrorMessageResponse.ErrorMessage errorMsg_;

        /**
         * Mutable builder. The error field lives either in errorMsg_ or in errorMsgBuilder_, never
         * in both at once: once the nested builder exists, errorMsg_ is kept null.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateChatRoomResponseMessageOrBuilder {
            /**
             * Created lazily by getErrorMsgFieldBuilder; while it is non-null it owns the error
             * field.
             */
            private SingleFieldBuilderV3<ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
            private ErrorMessageResponse.ErrorMessage errorMsg_;
            /**
             * Like the message's field, this holds a String or a ByteString depending on which
             * setter or getter touched it last.
             */
            private Object session_;

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Same descriptor the message class returns; builder reflection and message reflection
             * share it.
             */
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return UpdateChatRoomResponse.internal_static_UpdateChatRoomResponseMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Finishes the shared accessor table against both classes on first use and returns
                // it.
                return UpdateChatRoomResponse.internal_static_UpdateChatRoomResponseMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateChatRoomResponseMessage.class, Builder.class);
            }

            /**
             * Starts with no error and an empty session, matching DEFAULT_INSTANCE.
             */
            private Builder() {
                this.errorMsg_ = null;
                this.session_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-aware form used by newBuilderForType(parent), so edits to a nested builder
             * can notify its enclosing builder.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.errorMsg_ = null;
                this.session_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (UpdateChatRoomResponseMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Both branches end with the error field absent; dropping errorMsgBuilder_ also means
             * the next nested-builder request starts again from the default instance.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (this.errorMsgBuilder_ == null) {
                    this.errorMsg_ = null;
                } else {
                    this.errorMsg_ = null;
                    this.errorMsgBuilder_ = null;
                }
                this.session_ = "";
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return UpdateChatRoomResponse.internal_static_UpdateChatRoomResponseMessage_descriptor;
            }

            @Override
            public UpdateChatRoomResponseMessage getDefaultInstanceForType() {
                return UpdateChatRoomResponseMessage.getDefaultInstance();
            }

            /**
             * The message's isInitialized only ever memoizes true here, so build returns the same
             * result as buildPartial.
             */
            @Override
            public UpdateChatRoomResponseMessage build() {
                UpdateChatRoomResponseMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies the current field values into a new message. With a nested builder active,
             * its current state is built, so later edits to that builder do not reach the returned
             * message. onBuilt tells the base class a message was produced.
             */
            @Override
            public UpdateChatRoomResponseMessage buildPartial() {
                UpdateChatRoomResponseMessage result = new UpdateChatRoomResponseMessage(this);
                if (this.errorMsgBuilder_ == null) {
                    result.errorMsg_ = this.errorMsg_;
                } else {
                    result.errorMsg_ = (ErrorMessageResponse.ErrorMessage) this.errorMsgBuilder_.build();
                }
                // The session reference is shared as is, in either String or ByteString form; both
                // forms are immutable.
                result.session_ = this.session_;
                onBuilt();
                return result;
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
             * Takes the typed fast path for this message type and leaves any other Message to the
             * base class's reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof UpdateChatRoomResponseMessage) {
                    return mergeFrom((UpdateChatRoomResponseMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges field by field. The error message is merged recursively through
             * mergeErrorMsg. Session is copied only when the other message's session is non-empty,
             * so merging a message with "" never clears an existing session. Merging
             * DEFAULT_INSTANCE returns at once without change notification.
             */
            public Builder mergeFrom(UpdateChatRoomResponseMessage other) {
                if (other == UpdateChatRoomResponseMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasErrorMsg()) {
                    mergeErrorMsg(other.getErrorMsg());
                }
                if (!other.getSession().isEmpty()) {
                    // Copies the raw reference instead of the string from getSession, keeping
                    // whichever form other already holds.
                    this.session_ = other.session_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. When parsing
             * fails, the partly read message attached to the exception is merged first and the
             * error is then rethrown, so fields read before the failure stay in the builder.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UpdateChatRoomResponseMessage parsedMessage = null;
                UpdateChatRoomResponseMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (UpdateChatRoomResponseMessage) UpdateChatRoomResponseMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was read before the failure so it can still be merged
                        parsedMessage = (UpdateChatRoomResponseMessage) e.getUnfinishedMessage();
                        // unwrapIOException rethrows the underlying IOException when the failure
                        // came from the stream itself instead of from malformed data.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasErrorMsg() {
                // Reports presence when either slot is set, so calling getErrorMsgBuilder alone
                // makes the field present, even with no values set on it.
                return (this.errorMsgBuilder_ == null && this.errorMsg_ == null) ? false : true;
            }

            /**
             * Never returns null: an absent field yields ErrorMessage's default instance, and an
             * active nested builder yields its current message.
             */
            @Override
            public ErrorMessageResponse.ErrorMessage getErrorMsg() {
                if (this.errorMsgBuilder_ == null) {
                    return this.errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : this.errorMsg_;
                } else {
                    return (ErrorMessageResponse.ErrorMessage) this.errorMsgBuilder_.getMessage();
                }
            }

            /**
             * Replaces the error field outright, discarding anything previously set, unlike
             * mergeErrorMsg. In plain mode a null value throws before any state changes.
             */
            public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage value) {
                if (this.errorMsgBuilder_ != null) {
                    this.errorMsgBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.errorMsg_ = value;
                    onChanged();
                }
                return this;
            }

            /**
             * Builds the given builder right away, so later changes to builderForValue are not
             * seen by this builder.
             */
            public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage.Builder builderForValue) {
                if (this.errorMsgBuilder_ == null) {
                    this.errorMsg_ = (ErrorMessageResponse.ErrorMessage) builderForValue.build();
                    onChanged();
                } else {
                    this.errorMsgBuilder_.setMessage((ErrorMessageResponse.ErrorMessage) builderForValue.build());
                }
                return this;
            }

            /**
             * When a value already exists, the two are combined through a fresh ErrorMessage
             * builder: fields set in value override, and the others are kept. When nothing is set
             * yet, value is adopted as is.
             */
            public Builder mergeErrorMsg(ErrorMessageResponse.ErrorMessage value) {
                if (this.errorMsgBuilder_ == null) {
                    if (this.errorMsg_ != null) {
                        this.errorMsg_ = ((ErrorMessageResponse.ErrorMessage.Builder) ErrorMessageResponse.ErrorMessage.newBuilder(this.errorMsg_).mergeFrom(value)).buildPartial();
                    } else {
                        this.errorMsg_ = value;
                    }
                    onChanged();
                } else {
                    this.errorMsgBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * Returns the field to absent; dropping the nested builder ends nested-builder mode
             * until getErrorMsgBuilder is called again.
             */
            public Builder clearErrorMsg() {
                if (this.errorMsgBuilder_ == null) {
                    this.errorMsg_ = null;
                    onChanged();
                } else {
                    this.errorMsg_ = null;
                    this.errorMsgBuilder_ = null;
                }
                return this;
            }

            /**
             * Switches to nested-builder mode and hands out a live builder. Edits to it show up in
             * later getErrorMsg and buildPartial calls, and hasErrorMsg turns true from then on.
             */
            public ErrorMessageResponse.ErrorMessage.Builder getErrorMsgBuilder() {
                onChanged();
                return (ErrorMessageResponse.ErrorMessage.Builder) getErrorMsgFieldBuilder().getBuilder();
            }

            @Override
            public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
                if (this.errorMsgBuilder_ != null) {
                    return (ErrorMessageResponse.ErrorMessageOrBuilder) this.errorMsgBuilder_.getMessageOrBuilder();
                }
                return this.errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : this.errorMsg_;
            }

            /**
             * On first call, seeds the nested builder from the current value (the default instance
             * if unset) and nulls errorMsg_, so the nested builder becomes the only holder of the
             * field. isClean decides whether child changes must be reported upward.
             */
            private SingleFieldBuilderV3<ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> getErrorMsgFieldBuilder() {
                if (this.errorMsgBuilder_ == null) {
                    this.errorMsgBuilder_ = new SingleFieldBuilderV3<>(getErrorMsg(), getParentForChildren(), isClean());
                    this.errorMsg_ = null;
                }
                return this.errorMsgBuilder_;
            }

            /**
             * Decodes a stored ByteString once and caches the String. For example, after
             * setSessionBytes with the UTF-8 bytes of "abc", the first call decodes them and
             * stores "abc", and later calls return it directly.
             */
            @Override
            public String getSession() {
                Object ref = this.session_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                this.session_ = s;
                return s;
            }

            /**
             * The reverse conversion: encodes a stored String to UTF-8 once and caches the
             * ByteString so that serialization does not re-encode it.
             */
            @Override
            public com.google.protobuf.ByteString getSessionBytes() {
                Object ref = this.session_;
                if (!(ref instanceof String)) {
                    return (com.google.protobuf.ByteString) ref;
                }
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.session_ = b;
                return b;
            }

            /**
             * Null is rejected up front because the field cannot hold null; unset is represented
             * by "".
             */
            public Builder setSession(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.session_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's session, which is the empty string set in the
             * no-argument constructor.
             */
            public Builder clearSession() {
                this.session_ = UpdateChatRoomResponseMessage.getDefaultInstance().getSession();
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 rejects invalid UTF-8 here, so getSession's later decode never
             * meets bad bytes from this path.
             */
            public Builder setSessionBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                UpdateChatRoomResponseMessage.checkByteStringIsUtf8(value);
                this.session_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Fields are left unset here; buildPartial assigns them right after construction.
         */
        private UpdateChatRoomResponseMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Default state: error absent and session empty; the parsing constructor also starts from
         * this.
         */
        private UpdateChatRoomResponseMessage() {
            this.memoizedIsInitialized = (byte) -1;
            this.session_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until end of input. Tag 0 signals end of input. Tag 10 is field 1 with wire
         * type 2 (1 << 3 | 2), and tag 18 is field 2 with wire type 2 (2 << 3 | 2). Any other tag
         * is skipped.
         */
        private UpdateChatRoomResponseMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        ErrorMessageResponse.ErrorMessage.Builder subBuilder;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // When field 1 appears more than once, the new value is merged over
                            // the earlier one instead of replacing it, matching protobuf's rule
                            // for repeated embedded messages.
                            case 10:
                                subBuilder = null;
                                if (this.errorMsg_ != null) {
                                    subBuilder = this.errorMsg_.toBuilder();
                                }
                                // Reads the newly encountered occurrence on its own first, so it
                                // can be merged over the old value through subBuilder.
                                this.errorMsg_ = (ErrorMessageResponse.ErrorMessage) input.readMessage(ErrorMessageResponse.ErrorMessage.parser(), extensionRegistry);
                                if (subBuilder == null) {
                                    break;
                                }
                                subBuilder.mergeFrom(this.errorMsg_);
                                this.errorMsg_ = (ErrorMessageResponse.ErrorMessage) subBuilder.buildPartial();
                                break;
                            case 18:
                                // Rejects bytes that are not valid UTF-8 with
                                // InvalidProtocolBufferException instead of storing a garbled
                                // string.
                                this.session_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // skipField returns false on an end-group tag, which ends this
                                // message's loop; otherwise the unknown field is consumed and
                                // dropped.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        InvalidProtocolBufferException e2 = e;
                        // Attaches the partly filled message, so Builder.mergeFrom can recover the
                        // fields read before the error.
                        throw e2.setUnfinishedMessage((Message) this);
                    } catch (IOException e3) {
                        // Plain stream errors are wrapped the same way, so callers see one
                        // exception type with the partial message attached.
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage((Message) this);
                    }
                } catch (Throwable th) {
                    // Runs on both the failure path and the normal path below, so the message is
                    // finalized either way.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return UpdateChatRoomResponse.internal_static_UpdateChatRoomResponseMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UpdateChatRoomResponse.internal_static_UpdateChatRoomResponseMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateChatRoomResponseMessage.class, Builder.class);
        }

        @Override
        public boolean hasErrorMsg() {
            // Presence follows errorMsg_ directly; the message never holds a nested builder.
            return this.errorMsg_ != null;
        }

        @Override
        public ErrorMessageResponse.ErrorMessage getErrorMsg() {
            return this.errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : this.errorMsg_;
        }

        @Override
        public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
            // The message is immutable, so the message itself serves as the OrBuilder view.
            return getErrorMsg();
        }

        /**
         * Same lazy String caching as the builder's getter; a parsed message holds a String from
         * readStringRequireUtf8 and returns it directly.
         */
        @Override
        public String getSession() {
            Object ref = this.session_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            this.session_ = s;
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getSessionBytes() {
            Object ref = this.session_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.session_ = b;
            return b;
        }

        /**
         * Computes the answer once and caches it; in this class the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Fields holding their default are not written: field 1 only when present and field 2 only
         * when non-empty. A default-valued message therefore serializes to zero bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.errorMsg_ != null) {
                output.writeMessage(1, getErrorMsg());
            }
            if (!getSessionBytes().isEmpty()) {
                // writeString accepts either form of session_, writing a cached ByteString without
                // re-encoding it.
                writeString(output, 2, this.session_);
            }
        }

        /**
         * Memoized in memoizedSize, where -1 means not yet computed. Example: no error and session
         * "ab" gives 1 tag byte + 1 length byte + 2 data bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.errorMsg_ != null) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getErrorMsg());
            }
            // getSessionBytes also caches the encoded form, so the later writeTo call reuses it.
            if (!getSessionBytes().isEmpty()) {
                size += computeStringSize(2, this.session_);
            }
            this.memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when error presence matches, the error messages are equal
         * whenever present, and the session strings are equal. Objects of other types fall through
         * to the base class comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UpdateChatRoomResponseMessage)) {
                return super.equals(obj);
            }
            UpdateChatRoomResponseMessage other = (UpdateChatRoomResponseMessage) obj;
            boolean z = true;
            if (hasErrorMsg() != other.hasErrorMsg()) {
                return false;
            }
            if (hasErrorMsg()) {
                z = getErrorMsg().equals(other.getErrorMsg());
            }
            if (z && getSession().equals(other.getSession())) {
                return true;
            }
            return false;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed; a hash that happens to equal 0
         * is therefore recomputed on every call. It mixes the same fields equals compares, so
         * equal messages hash alike.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasErrorMsg()) {
                // The error field contributes only when present, mirroring equals, where an absent
                // error is not compared against a default one.
                hash = (((hash * 37) + 1) * 53) + getErrorMsg().hashCode();
            }
            this.memoizedHashCode = (((((hash * 37) + 2) * 53) + getSession().hashCode()) * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        /**
         * The ByteString and byte[] overloads report malformed input as
         * InvalidProtocolBufferException.
         */
        public static UpdateChatRoomResponseMessage parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return (UpdateChatRoomResponseMessage) PARSER.parseFrom(data);
        }

        public static UpdateChatRoomResponseMessage parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdateChatRoomResponseMessage) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UpdateChatRoomResponseMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UpdateChatRoomResponseMessage) PARSER.parseFrom(data);
        }

        public static UpdateChatRoomResponseMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdateChatRoomResponseMessage) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so stream read failures surface as
         * IOException.
         */
        public static UpdateChatRoomResponseMessage parseFrom(InputStream input) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UpdateChatRoomResponseMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes, which allows several
         * messages to sit back to back on one stream.
         */
        public static UpdateChatRoomResponseMessage parseDelimitedFrom(InputStream input) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UpdateChatRoomResponseMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UpdateChatRoomResponseMessage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UpdateChatRoomResponseMessage parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UpdateChatRoomResponseMessage) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starting from DEFAULT_INSTANCE takes toBuilder's fast path, so this always yields an
         * empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Produces a builder preloaded with prototype's fields through the typed mergeFrom.
         */
        public static Builder newBuilder(UpdateChatRoomResponseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check skips a merge that would copy nothing; any other message is
            // copied field by field into a fresh builder.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Used for nested builders so that changes propagate to the parent builder.
            return new Builder(parent);
        }

        public static UpdateChatRoomResponseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UpdateChatRoomResponseMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<UpdateChatRoomResponseMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public UpdateChatRoomResponseMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    static {
        // Serialized descriptor data for this file, handed whole to internalBuildGeneratedFileFrom
        // below.
        String[] descriptorData = new String[]{
            "\n%response/UpdateChatRoomResponse.proto\032" +
            "#response/ErrorMessageResponse.proto\"Q\n\035" +
            "UpdateChatRoomResponseMessage\022\037\n\010ErrorMs" +
            "g\030\001 \001(\0132\r.ErrorMessage\022\017\n\007Session\030\002 \001(\tB" +
            "3\n\031com.lorrito.cqjw.responseB\026UpdateChat" +
            "RoomResponseb\006proto3"
        };
        // The callback stores the built file descriptor; returning null means no extra extensions
        // need registering.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                UpdateChatRoomResponse.descriptor = root;
                return null;
            }
        };
        // ErrorMessageResponse's descriptor is passed as a dependency, so that class is
        // initialized first. This call must finish before the next line, since getDescriptor reads
        // the field the assigner sets.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{ErrorMessageResponse.getDescriptor()}, assigner);
        // Takes the first message type declared in the file, which both nested classes use as
        // their descriptor.
        internal_static_UpdateChatRoomResponseMessage_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // These names must match the accessor names (getErrorMsg, getSession and so on), because
        // the table locates those methods by reflection.
        internal_static_UpdateChatRoomResponseMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_UpdateChatRoomResponseMessage_descriptor, new String[]{"ErrorMsg", "Session"});
        // Touches the dependency's descriptor again so its class is loaded and its descriptor is
        // ready whenever this one is.
        ErrorMessageResponse.getDescriptor();
    }

    /**
     * Never instantiated; the class only groups static members and nested types.
     */
    private UpdateChatRoomResponse() {
    }

    /**
     * Has an empty body, so no extensions are added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Widens to the lite registry form and delegates, so both registry types behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor that the static block's assigner stored.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
