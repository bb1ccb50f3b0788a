package com.lorrito.cqjw.response;

import com.google.protobuf.ac;
import com.google.protobuf.ag;
import com.google.protobuf.aj;
import com.google.protobuf.an;
import com.google.protobuf.at;
import com.google.protobuf.n;
import com.google.protobuf.p;
import com.google.protobuf.t;
import com.google.protobuf.v;

import java.io.IOException;
import java.io.InputStream;

public final class DeleteChatRoomResponse {
  private DeleteChatRoomResponse() {}
  public static void registerAllExtensions(
      p registry) {
  }

  public static void registerAllExtensions(
      n registry) {
    registerAllExtensions(
        (p) registry);
  }
  public interface DeleteChatRoomResponseMessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:DeleteChatRoomResponseMessage)
      ag {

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
    com.google.protobuf.f_2
        getSessionBytes();
  }
  /**
   * Protobuf type {@code DeleteChatRoomResponseMessage}
   */
  public  static final class DeleteChatRoomResponseMessage extends
      t implements
      // @@protoc_insertion_point(message_implements:DeleteChatRoomResponseMessage)
      DeleteChatRoomResponseMessageOrBuilder {
    // Use DeleteChatRoomResponseMessage.newBuilder() to construct.
    private DeleteChatRoomResponseMessage(t.a_2<?> builder) {
      super(builder);
    }
    private DeleteChatRoomResponseMessage() {
      session_ = "";
    }

    @Override
    public final at
    getUnknownFields() {
      return at.b();
    }
    private DeleteChatRoomResponseMessage(
        com.google.protobuf.g_2 input,
        p extensionRegistry)
        throws v {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.b(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ErrorMessageResponse.ErrorMessage.Builder subBuilder = null;
              if (errorMsg_ != null) {
                subBuilder = errorMsg_.toBuilder();
              }
              errorMsg_ = input.a(ErrorMessageResponse.ErrorMessage.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(errorMsg_);
                errorMsg_ = subBuilder.buildPartial();
              }

              break;
            }
            case 18: {
              String s = input.l();

              session_ = s;
              break;
            }
          }
        }
      } catch (v e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new v(
            e).a(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.j.a_2
    getDescriptor() {
      return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
    }

    @Override
    protected t.f_2
    internalGetFieldAccessorTable() {
      return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable
          .a(
              DeleteChatRoomResponseMessage.class, Builder.class);
    }

    public static final int ERRORMSG_FIELD_NUMBER = 1;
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
    private volatile Object session_;
    /**
     * <code>string Session = 2;</code>
     */
    public String getSession() {
      Object ref = session_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.f_2 bs =
            (com.google.protobuf.f_2) ref;
        String s = bs.e();
        session_ = s;
        return s;
      }
    }
    /**
     * <code>string Session = 2;</code>
     */
    public com.google.protobuf.f_2
        getSessionBytes() {
      Object ref = session_;
      if (ref instanceof String) {
        com.google.protobuf.f_2 b =
            com.google.protobuf.f_2.a(
                (String) ref);
        session_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.h_2 output)
        throws IOException {
      if (errorMsg_ != null) {
        output.a(1, getErrorMsg());
      }
      if (!getSessionBytes().c()) {
        t.writeString(output, 2, session_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (errorMsg_ != null) {
        size += com.google.protobuf.h_2
          .c(1, getErrorMsg());
      }
      if (!getSessionBytes().c()) {
        size += t.computeStringSize(2, session_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DeleteChatRoomResponseMessage)) {
        return super.equals(obj);
      }
      DeleteChatRoomResponseMessage other = (DeleteChatRoomResponseMessage) obj;

      boolean result = true;
      result = result && (hasErrorMsg() == other.hasErrorMsg());
      if (hasErrorMsg()) {
        result = result && getErrorMsg()
            .equals(other.getErrorMsg());
      }
      result = result && getSession()
          .equals(other.getSession());
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasErrorMsg()) {
        hash = (37 * hash) + ERRORMSG_FIELD_NUMBER;
        hash = (53 * hash) + getErrorMsg().hashCode();
      }
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.f_2 data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.f_2 data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseFrom(byte[] data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        byte[] data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseFrom(InputStream input)
        throws IOException {
      return t
          .parseWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        InputStream input,
        p extensionRegistry)
        throws IOException {
      return t
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return t
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseDelimitedFrom(
        InputStream input,
        p extensionRegistry)
        throws IOException {
      return t.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.g_2 input)
        throws IOException {
      return t
          .parseWithIOException(PARSER, input);
    }
    public static DeleteChatRoomResponseMessage parseFrom(
        com.google.protobuf.g_2 input,
        p extensionRegistry)
        throws IOException {
      return t
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeleteChatRoomResponseMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        t.b_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code DeleteChatRoomResponseMessage}
     */
    public static final class Builder extends
        t.a_2 implements
        // @@protoc_insertion_point(builder_implements:DeleteChatRoomResponseMessage)
        DeleteChatRoomResponseMessageOrBuilder {
      public static final com.google.protobuf.j.a_2
      getDescriptor() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
      }

      protected t.f_2
          internalGetFieldAccessorTable() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable
            .a(
                DeleteChatRoomResponseMessage.class, Builder.class);
      }

      // Construct using DeleteChatRoomResponse.DeleteChatRoomResponseMessage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          t.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (t.alwaysUseFieldBuilders) {
        }
      }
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

      public com.google.protobuf.j.a_2
      getDescriptorForType() {
        return DeleteChatRoomResponse.internal_static_DeleteChatRoomResponseMessage_descriptor;
      }

      public DeleteChatRoomResponseMessage getDefaultInstanceForType() {
        return DeleteChatRoomResponseMessage.getDefaultInstance();
      }

      public DeleteChatRoomResponseMessage build() {
        DeleteChatRoomResponseMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DeleteChatRoomResponseMessage buildPartial() {
        DeleteChatRoomResponseMessage result = new DeleteChatRoomResponseMessage(this);
        if (errorMsgBuilder_ == null) {
          result.errorMsg_ = errorMsg_;
        } else {
          result.errorMsg_ = errorMsgBuilder_.d();
        }
        result.session_ = session_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone_4();
      }
      public Builder setField(
          com.google.protobuf.j.f_2 field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          com.google.protobuf.j.f_2 field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          com.google.protobuf.j.j_2 oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          com.google.protobuf.j.f_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }
      public Builder addRepeatedField(
          com.google.protobuf.j.f_2 field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(ac other) {
        if (other instanceof DeleteChatRoomResponseMessage) {
          return mergeFrom((DeleteChatRoomResponseMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DeleteChatRoomResponseMessage other) {
        if (other == DeleteChatRoomResponseMessage.getDefaultInstance()) return this;
        if (other.hasErrorMsg()) {
          mergeErrorMsg(other.getErrorMsg());
        }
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
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws IOException {
        DeleteChatRoomResponseMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (v e) {
          parsedMessage = (DeleteChatRoomResponseMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
      private an<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public boolean hasErrorMsg() {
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
          return errorMsgBuilder_.c();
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
        if (errorMsgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          errorMsg_ = value;
          onChanged();
        } else {
          errorMsgBuilder_.a(value);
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
          errorMsg_ = builderForValue.build();
          onChanged();
        } else {
          errorMsgBuilder_.a(builderForValue.build());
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
            errorMsg_ =
              ErrorMessageResponse.ErrorMessage.newBuilder(errorMsg_).mergeFrom(value).buildPartial();
          } else {
            errorMsg_ = value;
          }
          onChanged();
        } else {
          errorMsgBuilder_.b(value);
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
        
        onChanged();
        return getErrorMsgFieldBuilder().e();
      }
      /**
       * <pre>
       * 异常错误消息
       * </pre>
       *
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
        if (errorMsgBuilder_ != null) {
          return errorMsgBuilder_.f();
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
      private an<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>
          getErrorMsgFieldBuilder() {
        if (errorMsgBuilder_ == null) {
          errorMsgBuilder_ = new an<
              ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>(
                  getErrorMsg(),
                  getParentForChildren(),
                  isClean());
          errorMsg_ = null;
        }
        return errorMsgBuilder_;
      }

      private Object session_ = "";
      /**
       * <code>string Session = 2;</code>
       */
      public String getSession() {
        Object ref = session_;
        if (!(ref instanceof String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          String s = bs.e();
          session_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Session = 2;</code>
       */
      public com.google.protobuf.f_2
          getSessionBytes() {
        Object ref = session_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b =
              com.google.protobuf.f_2.a(
                  (String) ref);
          session_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder setSession(
          String value) {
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
        
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder setSessionBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final at unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final at unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:DeleteChatRoomResponseMessage)
    }

    // @@protoc_insertion_point(class_scope:DeleteChatRoomResponseMessage)
    private static final DeleteChatRoomResponseMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeleteChatRoomResponseMessage();
    }

    public static DeleteChatRoomResponseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final aj<DeleteChatRoomResponseMessage>
        PARSER = new com.google.protobuf.c_2<DeleteChatRoomResponseMessage>() {
      public DeleteChatRoomResponseMessage parsePartialFrom(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws v {
        return new DeleteChatRoomResponseMessage(input, extensionRegistry);
      }
    };

    public static aj<DeleteChatRoomResponseMessage> parser() {
      return PARSER;
    }

    @Override
    public aj<DeleteChatRoomResponseMessage> getParserForType() {
      return PARSER;
    }

    public DeleteChatRoomResponseMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.j.a_2
    internal_static_DeleteChatRoomResponseMessage_descriptor;
  private static final 
    t.f_2 internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable;

  public static com.google.protobuf.j.g_2
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.j.g_2
      descriptor;
  static {
    String[] descriptorData = {
        ""
    };
    com.google.protobuf.j.g_2.a_2 assigner =
        new com.google.protobuf.j.g_2.a_2() {
          public n assignDescriptors(
              com.google.protobuf.j.g_2 root) {
            descriptor = root;
            return null;
          }
        };
    com.google.protobuf.j.g_2
      .a(descriptorData,
        new com.google.protobuf.j.g_2[] {
          ErrorMessageResponse.getDescriptor(),
        }, assigner);
    internal_static_DeleteChatRoomResponseMessage_descriptor =
      getDescriptor().g().get(0);
    internal_static_DeleteChatRoomResponseMessage_fieldAccessorTable = new
      t.f_2(
        internal_static_DeleteChatRoomResponseMessage_descriptor,
        new String[] { "ErrorMsg", "Session", });
    ErrorMessageResponse.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
