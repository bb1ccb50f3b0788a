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

public final class GetPagedUserAdviseListRequest {
  private GetPagedUserAdviseListRequest() {}
  private static final com.google.protobuf.j.a_2 internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
  private static final t.f_2 internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable;
  private static com.google.protobuf.j.g_2 descriptor;
  static {
    java.lang.String[] descriptorData = {"" };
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
        }, assigner);
    internal_static_GetPagedUserAdviseListRequestMessage_descriptor =
      getDescriptor().g().get(0);
    internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable = new
      t.f_2(
        internal_static_GetPagedUserAdviseListRequestMessage_descriptor,
        new String[] { "Version", "Platform", "Session", "PageIndex", "PageSize", "Userid", });
  }

  public static com.google.protobuf.j.g_2 getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(
      n registry) {
    registerAllExtensions(
        (p) registry);
  }

  public static void registerAllExtensions(
      p registry) {
  }

  public interface GetPagedUserAdviseListRequestMessageOrBuilder extends
      ag {

    java.lang.String getVersion();
    com.google.protobuf.f_2
        getVersionBytes();

    java.lang.String getPlatform();
    com.google.protobuf.f_2
        getPlatformBytes();

    java.lang.String getSession();
    com.google.protobuf.f_2
        getSessionBytes();

    int getPageIndex();

    int getPageSize();

    int getUserid();
  }
  /**
   * Protobuf type {@code GetPagedUserAdviseListRequestMessage}
   */
  public  static final class GetPagedUserAdviseListRequestMessage extends
      t implements
      GetPagedUserAdviseListRequestMessageOrBuilder {
    // Use GetPagedUserAdviseListRequestMessage.newBuilder() to construct.
    private GetPagedUserAdviseListRequestMessage(t.a_2<?> builder) {
      super(builder);
    }
    private GetPagedUserAdviseListRequestMessage() {
      version_ = "";
      platform_ = "";
      session_ = "";
      pageIndex_ = 0;
      pageSize_ = 0;
      userid_ = 0;
    }

    @Override
    public final at
    getUnknownFields() {
      return at.b();
    }
    private GetPagedUserAdviseListRequestMessage(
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
              java.lang.String s = input.l();

              version_ = s;
              break;
            }
            case 18: {
              java.lang.String s = input.l();

              platform_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.l();

              session_ = s;
              break;
            }
            case 32: {

              pageIndex_ = input.g();
              break;
            }
            case 40: {

              pageSize_ = input.g();
              break;
            }
            case 48: {

              userid_ = input.g();
              break;
            }
          }
        }
      } catch (v e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new v(
            e).a(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.j.a_2
        getDescriptor() {
      return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
    }

    @Override
    protected t.f_2
        internalGetFieldAccessorTable() {
      return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable
          .a(
              GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.class, GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder.class);
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private volatile java.lang.Object version_;
    public java.lang.String getVersion() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.f_2 bs = 
            (com.google.protobuf.f_2) ref;
        java.lang.String s = bs.e();
        version_ = s;
        return s;
      }
    }
    public com.google.protobuf.f_2
        getVersionBytes() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.f_2 b = 
            com.google.protobuf.f_2.a(
                (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private volatile java.lang.Object platform_;
    public java.lang.String getPlatform() {
      java.lang.Object ref = platform_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.f_2 bs = 
            (com.google.protobuf.f_2) ref;
        java.lang.String s = bs.e();
        platform_ = s;
        return s;
      }
    }
    public com.google.protobuf.f_2
        getPlatformBytes() {
      java.lang.Object ref = platform_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.f_2 b = 
            com.google.protobuf.f_2.a(
                (java.lang.String) ref);
        platform_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    public static final int SESSION_FIELD_NUMBER = 3;
    private volatile java.lang.Object session_;
    public java.lang.String getSession() {
      java.lang.Object ref = session_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.f_2 bs = 
            (com.google.protobuf.f_2) ref;
        java.lang.String s = bs.e();
        session_ = s;
        return s;
      }
    }
    public com.google.protobuf.f_2
        getSessionBytes() {
      java.lang.Object ref = session_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.f_2 b = 
            com.google.protobuf.f_2.a(
                (java.lang.String) ref);
        session_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    public static final int PAGEINDEX_FIELD_NUMBER = 4;
    private int pageIndex_;
    public int getPageIndex() {
      return pageIndex_;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 5;
    private int pageSize_;
    public int getPageSize() {
      return pageSize_;
    }

    public static final int USERID_FIELD_NUMBER = 6;
    private int userid_;
    public int getUserid() {
      return userid_;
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
                        throws java.io.IOException {
      if (!getVersionBytes().c()) {
        t.writeString(output, 1, version_);
      }
      if (!getPlatformBytes().c()) {
        t.writeString(output, 2, platform_);
      }
      if (!getSessionBytes().c()) {
        t.writeString(output, 3, session_);
      }
      if (pageIndex_ != 0) {
        output.b(4, pageIndex_);
      }
      if (pageSize_ != 0) {
        output.b(5, pageSize_);
      }
      if (userid_ != 0) {
        output.b(6, userid_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getVersionBytes().c()) {
        size += t.computeStringSize(1, version_);
      }
      if (!getPlatformBytes().c()) {
        size += t.computeStringSize(2, platform_);
      }
      if (!getSessionBytes().c()) {
        size += t.computeStringSize(3, session_);
      }
      if (pageIndex_ != 0) {
        size += com.google.protobuf.h_2
          .e(4, pageIndex_);
      }
      if (pageSize_ != 0) {
        size += com.google.protobuf.h_2
          .e(5, pageSize_);
      }
      if (userid_ != 0) {
        size += com.google.protobuf.h_2
          .e(6, userid_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage)) {
        return super.equals(obj);
      }
      GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage other = (GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage) obj;

      boolean result = true;
      result = result && getVersion()
          .equals(other.getVersion());
      result = result && getPlatform()
          .equals(other.getPlatform());
      result = result && getSession()
          .equals(other.getSession());
      result = result && (getPageIndex()
          == other.getPageIndex());
      result = result && (getPageSize()
          == other.getPageSize());
      result = result && (getUserid()
          == other.getUserid());
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getVersion().hashCode();
      hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
      hash = (53 * hash) + getPlatform().hashCode();
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      hash = (37 * hash) + PAGEINDEX_FIELD_NUMBER;
      hash = (53 * hash) + getPageIndex();
      hash = (37 * hash) + PAGESIZE_FIELD_NUMBER;
      hash = (53 * hash) + getPageSize();
      hash = (37 * hash) + USERID_FIELD_NUMBER;
      hash = (53 * hash) + getUserid();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.f_2 data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.f_2 data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(byte[] data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        byte[] data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return t.parseWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        java.io.InputStream input,
        p extensionRegistry)
        throws java.io.IOException {
      return t.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return t.parseDelimitedWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        p extensionRegistry)
        throws java.io.IOException {
      return t.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.g_2 input)
        throws java.io.IOException {
      return t.parseWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return t.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilderForType() { return newBuilder(); }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder_2();
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilder(GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
    }
    public ac.a_2 toBuilder() {
      return toBuilder_2();
    }
    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder toBuilder_2() {
      return this == DEFAULT_INSTANCE
          ? new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder() : new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder().mergeFrom(this);
    }

    @Override
    protected GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilderForType(
        t.b_2 parent) {
      GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder builder = new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code GetPagedUserAdviseListRequestMessage}
     */
    public static final class Builder extends
        t.a_2 implements
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessageOrBuilder {
      public static final com.google.protobuf.j.a_2
          getDescriptor() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
      }

      @Override
      protected t.f_2
          internalGetFieldAccessorTable() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable
            .a(
                GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.class, GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder.class);
      }

      // Construct using GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.newBuilder()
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
      @Override
      public ac.a_2 clear_2() {
        return clear();
      }
      @Override
      public ad.a_2 clear_3() {
        return clear();
      }
      public Builder clear() {
        super.clear();
        version_ = "";

        platform_ = "";

        session_ = "";

        pageIndex_ = 0;

        pageSize_ = 0;

        userid_ = 0;

        return this;
      }

      public com.google.protobuf.j.a_2
          getDescriptorForType() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
      }

      public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstanceForType() {
        return GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.getDefaultInstance();
      }

      public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage build() {
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage buildPartial() {
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage result = new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage(this);
        result.version_ = version_;
        result.platform_ = platform_;
        result.session_ = session_;
        result.pageIndex_ = pageIndex_;
        result.pageSize_ = pageSize_;
        result.userid_ = userid_;
        onBuilt();
        return result;
      }

      @Override
      public ac.a_2 clone_5() {
        return clone_4();
      }
      @Override
      public ad.a_2 clone_2() {
        return clone_4();
      }
      @Override
      public com.google.protobuf.b_2.a_2 clone_3() {
        return clone_4();
      }
      @Override
      public Builder clone_4() {
        return (Builder) super.clone_4();
      }
      @Override
      public Object clone() throws CloneNotSupportedException {
        return clone_4();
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
      @Override
      public ac.a_2 clearOneof_2(
          com.google.protobuf.j.j_2 oneof) {
        return clearOneof(oneof);
      }
      public Builder clearOneof(
          com.google.protobuf.j.j_2 oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public t.a_2 setRepeatedField_2(
          com.google.protobuf.j.f_2 field,
          int index, Object value) {
        return setRepeatedField(field, index, value);
      }
      @Override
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
        if (other instanceof GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage) {
          return mergeFrom((GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage other) {
        if (other == GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.getDefaultInstance()) return this;
        if (!other.getVersion().isEmpty()) {
          version_ = other.version_;
          onChanged();
        }
        if (!other.getPlatform().isEmpty()) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getSession().isEmpty()) {
          session_ = other.session_;
          onChanged();
        }
        if (other.getPageIndex() != 0) {
          setPageIndex(other.getPageIndex());
        }
        if (other.getPageSize() != 0) {
          setPageSize(other.getPageSize());
        }
        if (other.getUserid() != 0) {
          setUserid(other.getUserid());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ac.a_2 mergeFrom_13(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
      }

      public Builder mergeFrom(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws java.io.IOException {
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (v e) {
          parsedMessage = (GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private java.lang.Object version_ = "";
      public java.lang.String getVersion() {
        java.lang.Object ref = version_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          java.lang.String s = bs.e();
          version_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.f_2
          getVersionBytes() {
        java.lang.Object ref = version_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b = 
              com.google.protobuf.f_2.a(
                  (java.lang.String) ref);
          version_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      public Builder setVersion(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        version_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersion() {
        
        version_ = getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        version_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object platform_ = "";
      public java.lang.String getPlatform() {
        java.lang.Object ref = platform_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          java.lang.String s = bs.e();
          platform_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.f_2
          getPlatformBytes() {
        java.lang.Object ref = platform_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b = 
              com.google.protobuf.f_2.a(
                  (java.lang.String) ref);
          platform_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      public Builder setPlatform(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        platform_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlatform() {
        
        platform_ = getDefaultInstance().getPlatform();
        onChanged();
        return this;
      }
      public Builder setPlatformBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        platform_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object session_ = "";
      public java.lang.String getSession() {
        java.lang.Object ref = session_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          java.lang.String s = bs.e();
          session_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.f_2
          getSessionBytes() {
        java.lang.Object ref = session_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b = 
              com.google.protobuf.f_2.a(
                  (java.lang.String) ref);
          session_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      public Builder setSession(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        session_ = value;
        onChanged();
        return this;
      }
      public Builder clearSession() {
        
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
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

      private int pageIndex_ ;
      public int getPageIndex() {
        return pageIndex_;
      }
      public Builder setPageIndex(int value) {
        
        pageIndex_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageIndex() {
        
        pageIndex_ = 0;
        onChanged();
        return this;
      }

      private int pageSize_ ;
      public int getPageSize() {
        return pageSize_;
      }
      public Builder setPageSize(int value) {
        
        pageSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageSize() {
        
        pageSize_ = 0;
        onChanged();
        return this;
      }

      private int userid_ ;
      public int getUserid() {
        return userid_;
      }
      public Builder setUserid(int value) {
        
        userid_ = value;
        onChanged();
        return this;
      }
      public Builder clearUserid() {
        
        userid_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final at unknownFields) {
        return this;
      }

      @Override
      public ac.a_2 mergeUnknownFields_2(
          final at unknownFields) {
        return mergeUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final at unknownFields) {
        return this;
      }

    }

    private static final GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage();
    }

    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final aj<GetPagedUserAdviseListRequestMessage>
        PARSER = new com.google.protobuf.c_2<GetPagedUserAdviseListRequestMessage>() {
      public GetPagedUserAdviseListRequestMessage parsePartialFrom(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws v {
          return new GetPagedUserAdviseListRequestMessage(input, extensionRegistry);
      }
    };

    public static aj<GetPagedUserAdviseListRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public aj<GetPagedUserAdviseListRequestMessage> getParserForType() {
      return PARSER;
    }

    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
}
