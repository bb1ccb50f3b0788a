/*
 * Defines a protobuf message with two fields, an optional nested error message (field 1) and a
 * string session (field 2), together with its builder and the descriptor that reflective access
 * uses. Bytes come in through the static parseFrom methods, which all go through PARSER to the
 * private stream constructor, and go out through writeTo, sized by getSerializedSize. A Builder
 * collects values and copies them into a new message in buildPartial. The static block at the
 * bottom must finish before getDescriptor or the field accessor tables are used, and it depends on
 * the descriptor from ErrorMessageResponse.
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
 * Holder for the message type and its descriptor; the private constructor keeps it from being
 * instantiated.
 */
public final class DeleteChatRoomResponse {
  private DeleteChatRoomResponse() {}
  /**
   * The body is empty, so a call adds nothing to the given registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only selects the other
   * overload.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface DeleteChatRoomResponseMessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:DeleteChatRoomResponseMessage)
      MessageOrBuilder {

    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    boolean hasErrorMsg();
    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    ErrorMessageResponse.ErrorMessage getErrorMsg();
    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

    /**
     * <code>string Session = 2;</code>
     */
    String getSession();
    /**
     * <code>string Session = 2;</code>
     */
    com.google.protobuf.ByteString
        getSessionBytes();
  }
  /**
   * Protobuf type {@code DeleteChatRoomResponseMessage}
   */
  public  static final class DeleteChatRoomResponseMessage extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:DeleteChatRoomResponseMessage)
      DeleteChatRoomResponseMessageOrBuilder {
    // Use DeleteChatRoomResponseMessage.newBuilder() to construct.
    private DeleteChatRoomResponseMessage(GeneratedMessageV3.Builder<?> builder) {
      // The passed builder is used only for base-class state; buildPartial copies the field values
      // in afterwards.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and, through this(), by the stream constructor; errorMsg_ stays
     * null, which means absent.
     */
    private DeleteChatRoomResponseMessage() {
      session_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Returns the empty set, so unknown fields skipped during parsing are not kept on the
      // message.
      return UnknownFieldSet.getDefaultInstance();
    }
    private DeleteChatRoomResponseMessage(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets session_ to its empty default before any tags are read, so a stream without field 2
      // yields "".
      this();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type; readTag
          // returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised fields are skipped and dropped; skipField returns false on an
              // end-group tag, which also ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // 10 is field 1 with wire type 2 (1 << 3 | 2). If field 1 appears twice, the second
            // copy is merged into the first rather than replacing it.
            case 10: {
              ErrorMessageResponse.ErrorMessage.Builder subBuilder = null;
              if (errorMsg_ != null) {
                subBuilder = errorMsg_.toBuilder();
              }
              errorMsg_ = input.readMessage(ErrorMessageResponse.ErrorMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(errorMsg_);
                errorMsg_ = subBuilder.buildPartial();
              }

              break;
            }
            // 18 is field 2 with wire type 2 (2 << 3 | 2); a later occurrence overwrites an
            // earlier one, and invalid UTF-8 throws InvalidProtocolBufferException.
            case 18: {
              String s = input.readStringRequireUtf8();

              session_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so Builder.mergeFrom can still merge them before
        // rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps a plain IOException so callers only see the protobuf exception type, again
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      // Reads the descriptor that the outer class's static block sets.
      return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the reflective accessors on first use, looking up methods by the names given in the
      // outer static block.
      return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeleteChatRoomResponseMessage.class, Builder.class);
    }

    public static final int ERRORMSG_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent; hasErrorMsg and writeTo test exactly this.
     */
    private ErrorMessageResponse.ErrorMessage errorMsg_;
    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    public boolean hasErrorMsg() {
      return errorMsg_ != null;
    }
    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    public ErrorMessageResponse.ErrorMessage getErrorMsg() {
      // Never returns null: when absent it returns the default instance, so only hasErrorMsg tells
      // absent apart from present but empty.
      return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
    }
    /**
     * <pre>
     * 异常错误消息
     * </pre>
     *
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
      return getErrorMsg();
    }

    public static final int SESSION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; each getter replaces it with the form it converted
     * to, and volatile makes that swap visible to other threads.
     */
    private volatile Object session_;
    /**
     * <code>string Session = 2;</code>
     */
    public String getSession() {
      // When the field was parsed as bytes, the UTF-8 decoding happens here once and the String is
      // cached in session_.
      Object ref = session_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        session_ = s;
        return s;
      }
    }
    /**
     * <code>string Session = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSessionBytes() {
      // When a String is stored, it is encoded to UTF-8 once and the ByteString is cached, so
      // repeated serialization does not encode it again.
      Object ref = session_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        session_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // There are no required fields to check, so the result is always true once computed.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
      // Absent fields and an empty session are not written; calling getSessionBytes here also
      // leaves session_ as a ByteString for writeString.
      if (errorMsg_ != null) {
        output.writeMessage(1, getErrorMsg());
      }
      if (!getSessionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, session_);
      }
    }

    public int getSerializedSize() {
      // -1 means not yet computed; the message cannot change after it is built, so the cached size
      // stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // For example, no error message and session "ab" gives 1 tag byte + 1 length byte + 2 data
      // bytes = 4.
      if (errorMsg_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getErrorMsg());
      }
      if (!getSessionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, session_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Objects of other types go to the inherited comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DeleteChatRoomResponseMessage)) {
        return super.equals(obj);
      }
      DeleteChatRoomResponseMessage other = (DeleteChatRoomResponseMessage) obj;

      boolean result = true;
      // Presence must match first, so an absent error message is unequal to a present empty one,
      // even though both getters return equal values.
      result = result && (hasErrorMsg() == other.hasErrorMsg());
      if (hasErrorMsg()) {
        result = result && getErrorMsg()
            .equals(other.getErrorMsg());
      }
      // Session is compared as a String, so an empty session equals one that was never set.
      result = result && getSession()
          .equals(other.getSession());
      return result;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that happens to be 0 is recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps different message types with the same field values from
      // colliding, and each field number is mixed in before its value.
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasErrorMsg()) {
        hash = (37 * hash) + ERRORMSG_FIELD_NUMBER;
        hash = (53 * hash) + getErrorMsg().hashCode();
      }
      // Session is always mixed in, even when empty, in line with equals, which always compares
      // it.
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteString and byte[] overloads throw InvalidProtocolBufferException on malformed input.
     */
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a failure reading the stream
     * surfaces as IOException.
     */
    public static DeleteChatRoomResponseMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static DeleteChatRoomResponseMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance has nothing to copy, so this yields an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeleteChatRoomResponseMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Only a non-default message is merged in; the default instance would add nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent passed here is notified when this builder changes, which is how nested builders
      // report edits upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code DeleteChatRoomResponseMessage}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:DeleteChatRoomResponseMessage)
        DeleteChatRoomResponseMessageOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DeleteChatRoomResponseMessage.class, Builder.class);
      }

      // Construct using DeleteChatRoomResponse.DeleteChatRoomResponseMessage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the nested value and discards any field builder, so hasErrorMsg becomes false and
       * the session becomes "".
       */
      public Builder clear() {
        super.clear();
        if (errorMsgBuilder_ == null) {
          errorMsg_ = null;
        } else {
          errorMsg_ = null;
          errorMsgBuilder_ = null;
        }
        session_ = "";

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
      }

      public DeleteChatRoomResponseMessage getDefaultInstanceForType() {
        return DeleteChatRoomResponseMessage.getDefaultInstance();
      }

      public DeleteChatRoomResponseMessage build() {
        // isInitialized is always true for this type, so build behaves like buildPartial.
        DeleteChatRoomResponseMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DeleteChatRoomResponseMessage buildPartial() {
        DeleteChatRoomResponseMessage result = new DeleteChatRoomResponseMessage(this);
        // Once a field builder exists, errorMsg_ has been set to null, so the value must come from
        // the field builder.
        if (errorMsgBuilder_ == null) {
          result.errorMsg_ = errorMsg_;
        } else {
          result.errorMsg_ = errorMsgBuilder_.build();
        }
        // Copies whichever form, String or ByteString, the builder holds at the moment; the
        // message converts it lazily later.
        result.session_ = session_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // Messages of this type take the typed merge below; any other Message goes through the
        // inherited reflective merge.
        if (other instanceof DeleteChatRoomResponseMessage) {
          return mergeFrom((DeleteChatRoomResponseMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DeleteChatRoomResponseMessage other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == DeleteChatRoomResponseMessage.getDefaultInstance()) return this;
        if (other.hasErrorMsg()) {
          // The nested message is merged field by field, not replaced.
          mergeErrorMsg(other.getErrorMsg());
        }
        // An empty session in other does not overwrite; for example, a builder with session "x"
        // merged with a message whose session is "" keeps "x".
        if (!other.getSession().isEmpty()) {
          session_ = other.session_;
          onChanged();
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeleteChatRoomResponseMessage parsedMessage = null;
        try {
          // If parsing fails partway, the finally block still merges the fields read so far before
          // the exception leaves this method.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeleteChatRoomResponseMessage) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the failure came from the stream itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The nested value lives in exactly one of these: errorMsg_ until getErrorMsgFieldBuilder is
       * called, then errorMsgBuilder_, with errorMsg_ set to null.
       */
      private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public boolean hasErrorMsg() {
        // Checks both places, since the value may be held in either.
        return errorMsgBuilder_ != null || errorMsg_ != null;
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessage getErrorMsg() {
        if (errorMsgBuilder_ == null) {
          return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        } else {
          return errorMsgBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage value) {
        // Without a field builder the value is stored directly after the null check; with one, it
        // is handed to the field builder.
        if (errorMsgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          errorMsg_ = value;
          onChanged();
        } else {
          errorMsgBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder setErrorMsg(
          ErrorMessageResponse.ErrorMessage.Builder builderForValue) {
        if (errorMsgBuilder_ == null) {
          // The given builder is built now, so later changes to it do not reach this field.
          errorMsg_ = builderForValue.build();
          onChanged();
        } else {
          errorMsgBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder mergeErrorMsg(ErrorMessageResponse.ErrorMessage value) {
        if (errorMsgBuilder_ == null) {
          if (errorMsg_ != null) {
            // An existing value is combined with the new one by copying it into a new builder and
            // merging; with no existing value the argument is stored as it is.
            errorMsg_ =
              ErrorMessageResponse.ErrorMessage.newBuilder(errorMsg_).mergeFrom(value).buildPartial();
          } else {
            errorMsg_ = value;
          }
          onChanged();
        } else {
          errorMsgBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder clearErrorMsg() {
        // Clearing also drops any field builder, so hasErrorMsg turns false.
        if (errorMsgBuilder_ == null) {
          errorMsg_ = null;
          onChanged();
        } else {
          errorMsg_ = null;
          errorMsgBuilder_ = null;
        }

        return this;
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessage.Builder getErrorMsgBuilder() {
        
        // Creates the field builder if needed, so after this call hasErrorMsg is true even if
        // nothing is ever set on the returned builder.
        onChanged();
        return getErrorMsgFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
        // Reads without creating a field builder, and returns the default instance when the field
        // is absent.
        if (errorMsgBuilder_ != null) {
          return errorMsgBuilder_.getMessageOrBuilder();
        } else {
          return errorMsg_ == null ?
              ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        }
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>
          getErrorMsgFieldBuilder() {
        // The field builder is created lazily, seeded with the current value, and takes over as
        // the only place the value is held.
        if (errorMsgBuilder_ == null) {
          errorMsgBuilder_ = new SingleFieldBuilderV3<
              ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>(
                  getErrorMsg(),
                  getParentForChildren(),
                  isClean());
          errorMsg_ = null;
        }
        return errorMsgBuilder_;
      }

      /**
       * Same String-or-ByteString arrangement as the message field, starting as the empty string.
       */
      private Object session_ = "";
      /**
       * <code>string Session = 2;</code>
       */
      public String getSession() {
        Object ref = session_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          session_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Session = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSessionBytes() {
        Object ref = session_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          session_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder setSession(
          String value) {
        // Null is rejected; use clearSession to reset the value to "".
        if (value == null) {
    throw new NullPointerException();
  }
  
        session_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder clearSession() {
        
        // Takes the value from the default instance, which is "".
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder setSessionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException when the bytes are not valid UTF-8, because proto3 string
  // fields must hold valid UTF-8.
  checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }
      /**
       * Returns without storing anything, so the builder does not keep unknown fields either.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Likewise ignores its argument and returns the builder unchanged.
       */
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:DeleteChatRoomResponseMessage)
    }

    // @@protoc_insertion_point(class_scope:DeleteChatRoomResponseMessage)
    private static final DeleteChatRoomResponseMessage DEFAULT_INSTANCE;
    static {
      // A shared instance with no error message and an empty session, returned by
      // getDefaultInstance and used as the starting point for newBuilder.
      DEFAULT_INSTANCE = new DeleteChatRoomResponseMessage();
    }

    public static DeleteChatRoomResponseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse entry point ends here; parsePartialFrom runs the stream constructor, and
     * AbstractParser builds the byte[], ByteString and stream variants on top of it.
     */
    private static final Parser<DeleteChatRoomResponseMessage>
        PARSER = new com.google.protobuf.AbstractParser<DeleteChatRoomResponseMessage>() {
      public DeleteChatRoomResponseMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeleteChatRoomResponseMessage(input, extensionRegistry);
      }
    };

    public static Parser<DeleteChatRoomResponseMessage> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeleteChatRoomResponseMessage> getParserForType() {
      return PARSER;
    }

    public DeleteChatRoomResponseMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are assigned once in the static block below and read by the message and Builder
   * descriptor methods.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_DeleteChatRoomResponseMessage_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The file's descriptor in serialized protobuf form, passed on unchanged to the descriptor
    // builder below.
    String[] descriptorData = {
        "\n%response/DeleteChatRoomResponse.proto\032" +
        "#response/ErrorMessageResponse.proto\"Q\n\035" +
        "DeleteChatRoomResponseMessage\022\037\n\010ErrorMs" +
        "g\030\001 \001(\0132\r.ErrorMessage\022\017\n\007Session\030\002 \001(\tB" +
        "3\n\031com.lorrito.cqjw.responseB\026DeleteChat" +
        "RoomResponseb\006proto3"
    };
    // The callback receives the finished file descriptor and stores it in descriptor; returning
    // null means no extension registry needs filling.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds this file's descriptor with ErrorMessageResponse's descriptor as its dependency, so
    // that class is initialized first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          ErrorMessageResponse.getDescriptor(),
        }, assigner);
    // Must run after the call above, because getDescriptor returns the field that the assigner has
    // only just set.
    internal_static_DeleteChatRoomResponseMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must match the accessor method suffixes, such as getErrorMsg and getSession,
    // because reflection finds those methods by name.
    internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_DeleteChatRoomResponseMessage_descriptor,
        new String[] { "ErrorMsg", "Session", });
    ErrorMessageResponse.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
