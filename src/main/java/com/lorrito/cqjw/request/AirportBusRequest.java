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

public final class AirportBusRequest {
  private AirportBusRequest() {
  }

  public static void registerAllExtensions(final n registry) {
    registerAllExtensions((p)registry);
  }

  public static void registerAllExtensions(final p registry) {
  }

  public static final class AirportBusRequestMessage extends t implements AirportBusRequestMessageOrBuilder {
    private AirportBusRequestMessage(final t.a_2<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private AirportBusRequestMessage() {
      this.memoizedIsInitialized = -1;
      this.pivotID_ = 0;
      this.version_ = "";
      this.platform_ = "";
      this.session_ = "";
    }

    // Reads the fields tag by tag until the end of the input or an end-group tag.
    private AirportBusRequestMessage(final com.google.protobuf.g_2 input, final p extensionRegistry) throws v {
      this();
      boolean done = false;
      try {
        while (!done) {
          final int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8:
              this.pivotID_ = input.g();
              break;
            case 18:
              this.version_ = input.l();
              break;
            case 26:
              this.platform_ = input.l();
              break;
            case 34:
              this.session_ = input.l();
              break;
            default:
              if (!input.b(tag)) {
                done = true;
              }
              break;
          }
        }
      }
      catch (v e) {
        throw e.a(this);
      }
      catch (IOException e) {
        throw new v(e).a(this);
      }
      finally {
        this.makeExtensionsImmutable();
      }
    }

    public static AirportBusRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public AirportBusRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final at getUnknownFields() {
      return at.b();
    }

    public static final com.google.protobuf.j.a_2 getDescriptor() {
      return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
    }

    @Override
    protected t.f_2 internalGetFieldAccessorTable() {
      return AirportBusRequest.internal_static_AirportBusRequestMessage_fieldAccessorTable.a(AirportBusRequestMessage.class, Builder.class);
    }

    @Override
    public int getPivotID() {
      return this.pivotID_;
    }

    @Override
    public String getVersion() {
      final Object ref = this.version_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.f_2 s = (com.google.protobuf.f_2) ref;
      final String string = s.e();
      this.version_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.f_2 getVersionBytes() {
      final Object ref = this.version_;
      if (ref instanceof String) {
        final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
        this.version_ = b;
        return b;
      }
      return (com.google.protobuf.f_2) ref;
    }

    @Override
    public String getPlatform() {
      final Object ref = this.platform_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.f_2 s = (com.google.protobuf.f_2) ref;
      final String string = s.e();
      this.platform_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.f_2 getPlatformBytes() {
      final Object ref = this.platform_;
      if (ref instanceof String) {
        final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
        this.platform_ = b;
        return b;
      }
      return (com.google.protobuf.f_2) ref;
    }

    @Override
    public String getSession() {
      final Object ref = this.session_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.f_2 s = (com.google.protobuf.f_2) ref;
      final String string = s.e();
      this.session_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.f_2 getSessionBytes() {
      final Object ref = this.session_;
      if (ref instanceof String) {
        final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
        this.session_ = b;
        return b;
      }
      return (com.google.protobuf.f_2) ref;
    }

    @Override
    public final boolean isInitialized() {
      final byte b = this.memoizedIsInitialized;
      if (b == 1) {
        return true;
      }
      if (b == 0) {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(final com.google.protobuf.h_2 output) throws IOException {
      if (this.pivotID_ != 0) {
        output.b(1, this.pivotID_);
      }
      if (!this.getVersionBytes().c()) {
        writeString(output, 2, this.version_);
      }
      if (!this.getPlatformBytes().c()) {
        writeString(output, 3, this.platform_);
      }
      if (!this.getSessionBytes().c()) {
        writeString(output, 4, this.session_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (this.pivotID_ != 0) {
        size += com.google.protobuf.h_2.e(1, this.pivotID_);
      }
      if (!this.getVersionBytes().c()) {
        size += computeStringSize(2, this.version_);
      }
      if (!this.getPlatformBytes().c()) {
        size += computeStringSize(3, this.platform_);
      }
      if (!this.getSessionBytes().c()) {
        size += computeStringSize(4, this.session_);
      }
      return this.memoizedSize = size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AirportBusRequestMessage)) {
        return super.equals(obj);
      }
      final AirportBusRequestMessage other = (AirportBusRequestMessage)obj;
      return this.getPivotID() == other.getPivotID() && this.getVersion().equals(other.getVersion()) && this.getPlatform().equals(other.getPlatform()) && this.getSession().equals(other.getSession());
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 779;
      hash = hash + this.getDescriptorForType().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.getPivotID();
      hash = 37 * hash + 2;
      hash = 53 * hash + this.getVersion().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + this.getPlatform().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + this.getSession().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      return this.memoizedHashCode = hash;
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.f_2 data) throws v {
      return AirportBusRequestMessage.PARSER.parseFrom(data);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.f_2 data, final p extensionRegistry) throws v {
      return AirportBusRequestMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static AirportBusRequestMessage parseFrom(final byte[] data) throws v {
      return AirportBusRequestMessage.PARSER.parseFrom(data);
    }

    public static AirportBusRequestMessage parseFrom(final byte[] data, final p extensionRegistry) throws v {
      return AirportBusRequestMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static AirportBusRequestMessage parseFrom(final InputStream input) throws IOException {
      return t.parseWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseFrom(final InputStream input, final p extensionRegistry) throws IOException {
      return t.parseWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    public static AirportBusRequestMessage parseDelimitedFrom(final InputStream input) throws IOException {
      return t.parseDelimitedWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseDelimitedFrom(final InputStream input, final p extensionRegistry) throws IOException {
      return t.parseDelimitedWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.g_2 input) throws IOException {
      return t.parseWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.g_2 input, final p extensionRegistry) throws IOException {
      return t.parseWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return AirportBusRequestMessage.DEFAULT_INSTANCE.toBuilder_2();
    }

    public static Builder newBuilder(final AirportBusRequestMessage prototype) {
      return AirportBusRequestMessage.DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
    }

    public Builder toBuilder_2() {
      return (this == AirportBusRequestMessage.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final t.b_2 parent) {
      return new Builder(parent);
    }

    public static aj<AirportBusRequestMessage> parser() {
      return AirportBusRequestMessage.PARSER;
    }

    @Override
    public aj<AirportBusRequestMessage> getParserForType() {
      return AirportBusRequestMessage.PARSER;
    }

    public ac.a_2 toBuilder() {
      return this.toBuilder_2();
    }

    private static final long serialVersionUID = 0L;
    private static final AirportBusRequestMessage DEFAULT_INSTANCE = new AirportBusRequestMessage();
    private static final aj<AirportBusRequestMessage> PARSER = new com.google.protobuf.c_2<AirportBusRequestMessage>() {
      @Override
      public AirportBusRequestMessage parsePartialFrom(final com.google.protobuf.g_2 input, final p extensionRegistry) throws v {
        return new AirportBusRequestMessage(input, extensionRegistry);
      }
    };
    public static final int PIVOTID_FIELD_NUMBER = 1;
    private int pivotID_;
    public static final int VERSION_FIELD_NUMBER = 2;
    private volatile Object version_;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private volatile Object platform_;
    public static final int SESSION_FIELD_NUMBER = 4;
    private volatile Object session_;
    private byte memoizedIsInitialized;

    public static final class Builder extends t.a_2 implements AirportBusRequestMessageOrBuilder {
      private int pivotID_;
      private Object version_;
      private Object platform_;
      private Object session_;

      public static final com.google.protobuf.j.a_2 getDescriptor() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
      }

      @Override
      protected t.f_2 internalGetFieldAccessorTable() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_fieldAccessorTable.a(AirportBusRequestMessage.class, Builder.class);
      }

      private Builder() {
        this.version_ = "";
        this.platform_ = "";
        this.session_ = "";
        this.maybeForceBuilderInitialization();
      }

      private Builder(final t.b_2 parent) {
        super(parent);
        this.version_ = "";
        this.platform_ = "";
        this.session_ = "";
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (AirportBusRequestMessage.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        this.pivotID_ = 0;
        this.version_ = "";
        this.platform_ = "";
        this.session_ = "";
        return this;
      }

      @Override
      public com.google.protobuf.j.a_2 getDescriptorForType() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
      }

      @Override
      public AirportBusRequestMessage getDefaultInstanceForType() {
        return AirportBusRequestMessage.getDefaultInstance();
      }

      @Override
      public AirportBusRequestMessage build() {
        final AirportBusRequestMessage result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AirportBusRequestMessage buildPartial() {
        final AirportBusRequestMessage result = new AirportBusRequestMessage(this);
        result.pivotID_ = this.pivotID_;
        result.version_ = this.version_;
        result.platform_ = this.platform_;
        result.session_ = this.session_;
        this.onBuilt();
        return result;
      }

      @Override
      public Builder clone_4() {
        return (Builder)super.clone_4();
      }

      @Override
      public Builder setField(final com.google.protobuf.j.f_2 field, final Object value) {
        return (Builder)super.setField(field, value);
      }

      @Override
      public Builder clearField(final com.google.protobuf.j.f_2 field) {
        return (Builder)super.clearField(field);
      }

      @Override
      public Builder clearOneof(final com.google.protobuf.j.j_2 oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(final com.google.protobuf.j.f_2 field, final int index, final Object value) {
        return (Builder)super.setRepeatedField_2(field, index, value);
      }

      @Override
      public Builder addRepeatedField(final com.google.protobuf.j.f_2 field, final Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(final ac other) {
        if (other instanceof AirportBusRequestMessage) {
          return this.mergeFrom((AirportBusRequestMessage)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(final AirportBusRequestMessage other) {
        if (other == AirportBusRequestMessage.getDefaultInstance()) {
          return this;
        }
        if (other.getPivotID() != 0) {
          this.setPivotID(other.getPivotID());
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
        this.onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(final com.google.protobuf.g_2 input, final p extensionRegistry) throws IOException {
        AirportBusRequestMessage parsedMessage = null;
        try {
          parsedMessage = (AirportBusRequestMessage)AirportBusRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (v e) {
          parsedMessage = (AirportBusRequestMessage)e.a();
          throw e.b();
        }
        finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public int getPivotID() {
        return this.pivotID_;
      }

      public Builder setPivotID(final int value) {
        this.pivotID_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearPivotID() {
        this.pivotID_ = 0;
        this.onChanged();
        return this;
      }

      @Override
      public String getVersion() {
        final Object ref = this.version_;
        if (!(ref instanceof String)) {
          final com.google.protobuf.f_2 s = (com.google.protobuf.f_2)ref;
          final String string = s.e();
          this.version_ = string;
          return string;
        }
        return (String)ref;
      }

      @Override
      public com.google.protobuf.f_2 getVersionBytes() {
        final Object ref = this.version_;
        if (ref instanceof String) {
          final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String)ref);
          this.version_ = b;
          return b;
        }
        return (com.google.protobuf.f_2) ref;
      }

      public Builder setVersion(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.version_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearVersion() {
        this.version_ = AirportBusRequestMessage.getDefaultInstance().getVersion();
        this.onChanged();
        return this;
      }

      public Builder setVersionBytes(final com.google.protobuf.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.version_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public String getPlatform() {
        final Object ref = this.platform_;
        if (!(ref instanceof String)) {
          final com.google.protobuf.f_2 s = (com.google.protobuf.f_2)ref;
          final String string = s.e();
          this.platform_ = string;
          return string;
        }
        return (String)ref;
      }

      @Override
      public com.google.protobuf.f_2 getPlatformBytes() {
        final Object ref = this.platform_;
        if (ref instanceof String) {
          final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String)ref);
          this.platform_ = b;
          return b;
        }
        return (com.google.protobuf.f_2)ref;
      }

      public Builder setPlatform(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.platform_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearPlatform() {
        this.platform_ = AirportBusRequestMessage.getDefaultInstance().getPlatform();
        this.onChanged();
        return this;
      }

      public Builder setPlatformBytes(final com.google.protobuf.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.platform_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public String getSession() {
        final Object ref = this.session_;
        if (ref instanceof String) {
          return (String)ref;
        }
        final com.google.protobuf.f_2 s = (com.google.protobuf.f_2)ref;
        final String string = s.e();
        this.session_ = string;
        return string;
      }

      @Override
      public com.google.protobuf.f_2 getSessionBytes() {
        final Object ref = this.session_;
        if (ref instanceof String) {
          final com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String)ref);
          this.session_ = b;
          return b;
        }
        return (com.google.protobuf.f_2)ref;
      }

      public Builder setSession(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.session_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearSession() {
        this.session_ = AirportBusRequestMessage.getDefaultInstance().getSession();
        this.onChanged();
        return this;
      }

      public Builder setSessionBytes(final com.google.protobuf.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.session_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(final at unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(final at unknownFields) {
        return this;
      }

      @Override
      public ac.a_2 clear_2() {
        return this.clear();
      }

      @Override
      public ad.a_2 clear_3() {
        return this.clear();
      }

      @Override
      public ac.a_2 clone_5() {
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
      public Object clone() throws CloneNotSupportedException {
        return this.clone_4();
      }

      @Override
      public ac.a_2 mergeFrom_13(final com.google.protobuf.g_2 input, final p extensionRegistry) throws IOException {
        return this.mergeFrom(input, extensionRegistry);
      }

      @Override
      public ac.a_2 mergeUnknownFields_2(final at unknownFields) {
        return this.mergeUnknownFields(unknownFields);
      }

      @Override
      public t.a_2 setRepeatedField_2(final com.google.protobuf.j.f_2 field, final int index, final Object value) {
        return this.setRepeatedField(field, index, value);
      }

      @Override
      public ac.a_2 clearOneof_2(final com.google.protobuf.j.j_2 oneof) {
        return this.clearOneof(oneof);
      }
    }
  }

  public interface AirportBusRequestMessageOrBuilder extends ag
  {
    int getPivotID();

    String getVersion();

    com.google.protobuf.f_2 getVersionBytes();

    String getPlatform();

    com.google.protobuf.f_2 getPlatformBytes();

    String getSession();

    com.google.protobuf.f_2 getSessionBytes();
  }

  private static final com.google.protobuf.j.a_2 internal_static_AirportBusRequestMessage_descriptor;
  private static final t.f_2 internal_static_AirportBusRequestMessage_fieldAccessorTable;
  private static com.google.protobuf.j.g_2 descriptor;

  public static com.google.protobuf.j.g_2 getDescriptor() {
    return AirportBusRequest.descriptor;
  }

  static {
    com.google.protobuf.j.g_2.a(new String[] {
      ""
    }, new com.google.protobuf.j.g_2[0], new com.google.protobuf.j.g_2.a_2() {
      @Override
      public n assignDescriptors(final com.google.protobuf.j.g_2 root) {
        AirportBusRequest.descriptor = root;
        return null;
      }
    });
    internal_static_AirportBusRequestMessage_descriptor = (com.google.protobuf.j.a_2) AirportBusRequest.getDescriptor().g().get(0);
    internal_static_AirportBusRequestMessage_fieldAccessorTable = new t.f_2
      (AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor, new String[] { "PivotID", "Version", "Platform", "Session" });
  }
}
