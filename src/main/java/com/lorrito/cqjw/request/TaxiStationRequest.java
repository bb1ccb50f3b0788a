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

public final class TaxiStationRequest {
  public interface TaxiStationRequestMessageOrBuilder extends
      ag {

    /**
     * <code>float longitude = 1;</code>
     */
    float getLongitude();

    /**
     * <code>float latitude = 2;</code>
     */
    float getLatitude();

    /**
     * <code>int32 pivotID = 3;</code>
     */
    int getPivotID();

    /**
     * <code>string version = 4;</code>
     */
    String getVersion();
    /**
     * <code>string version = 4;</code>
     */
    com.google.protobuf.f_2
        getVersionBytes();

    /**
     * <code>string platform = 5;</code>
     */
    String getPlatform();
    /**
     * <code>string platform = 5;</code>
     */
    com.google.protobuf.f_2
        getPlatformBytes();

    /**
     * <code>string session = 6;</code>
     */
    String getSession();
    /**
     * <code>string session = 6;</code>
     */
    com.google.protobuf.f_2
        getSessionBytes();
  }

  private static final com.google.protobuf.j.a_2
      internal_static_TaxiStationRequestMessage_descriptor;
  private static final
  t.f_2 internal_static_TaxiStationRequestMessage_fieldAccessorTable;
  private static com.google.protobuf.j.g_2 descriptor;
  static {
    String[] descriptorData = {
      "",
    };
    com.google.protobuf.j.g_2.a_2 assigner =
        new  com.google.protobuf.j.g_2.a_2() {
          public n assignDescriptors(
              com.google.protobuf.j.g_2 root) {
            descriptor = root;
            return null;
          }
        };
    com.google.protobuf.j.g_2.a(descriptorData, new com.google.protobuf.j.g_2[] {
    }, assigner);
    internal_static_TaxiStationRequestMessage_descriptor =
      getDescriptor().g().get(0);
    internal_static_TaxiStationRequestMessage_fieldAccessorTable = new
      t.f_2(internal_static_TaxiStationRequestMessage_descriptor,
        new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session", });
  }

  public static final class TaxiStationRequestMessage extends
      t implements
      TaxiStationRequestMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use TaxiStationRequestMessage.newBuilder() to construct.
    private TaxiStationRequestMessage(t.a_2<?> builder) {
      super(builder);
    }
    private TaxiStationRequestMessage() {
      longitude_ = 0F;
      latitude_ = 0F;
      pivotID_ = 0;
      version_ = "";
      platform_ = "";
      session_ = "";
    }

    @Override
    public final at getUnknownFields() {
      return at.b();
    }
    private TaxiStationRequestMessage(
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
            case 13: {

              longitude_ = input.d();
              break;
            }
            case 21: {

              latitude_ = input.d();
              break;
            }
            case 24: {

              pivotID_ = input.g();
              break;
            }
            case 34: {
              String s = input.l();

              version_ = s;
              break;
            }
            case 42: {
              String s = input.l();

              platform_ = s;
              break;
            }
            case 50: {
              String s = input.l();

              session_ = s;
              break;
            }
          }
        }
      } catch (v e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new v(e).a(this);
      } finally {
        makeExtensionsImmutable();}
    }
    public static final com.google.protobuf.j.a_2
        getDescriptor() {
      return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
    }

    protected t.f_2
        internalGetFieldAccessorTable() {
      return TaxiStationRequest.internal_static_TaxiStationRequestMessage_fieldAccessorTable
          .a(
              TaxiStationRequestMessage.class, Builder.class);
    }

    public static final int LONGITUDE_FIELD_NUMBER = 1;
    private float longitude_;
    /**
     * <code>float longitude = 1;</code>
     */
    public float getLongitude() {
      return longitude_;
    }

    public static final int LATITUDE_FIELD_NUMBER = 2;
    private float latitude_;
    /**
     * <code>float latitude = 2;</code>
     */
    public float getLatitude() {
      return latitude_;
    }

    public static final int PIVOTID_FIELD_NUMBER = 3;
    private int pivotID_;
    /**
     * <code>int32 pivotID = 3;</code>
     */
    public int getPivotID() {
      return pivotID_;
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private volatile Object version_;
    /**
     * <code>string version = 4;</code>
     */
    public String getVersion() {
      Object ref = version_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.f_2 bs =
            (com.google.protobuf.f_2) ref;
        String s = bs.e();
        version_ = s;
        return s;
      }
    }
    /**
     * <code>string version = 4;</code>
     */
    public com.google.protobuf.f_2
        getVersionBytes() {
      Object ref = version_;
      if (ref instanceof String) {
        com.google.protobuf.f_2 b =
            com.google.protobuf.f_2.a(
                (String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    public static final int PLATFORM_FIELD_NUMBER = 5;
    private volatile Object platform_;
    /**
     * <code>string platform = 5;</code>
     */
    public String getPlatform() {
      Object ref = platform_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.f_2 bs =
            (com.google.protobuf.f_2) ref;
        String s = bs.e();
        platform_ = s;
        return s;
      }
    }
    /**
     * <code>string platform = 5;</code>
     */
    public com.google.protobuf.f_2
        getPlatformBytes() {
      Object ref = platform_;
      if (ref instanceof String) {
        com.google.protobuf.f_2 b =
            com.google.protobuf.f_2.a(
                (String) ref);
        platform_ = b;
        return b;
      } else {
        return (com.google.protobuf.f_2) ref;
      }
    }

    public static final int SESSION_FIELD_NUMBER = 6;
    private volatile Object session_;
    /**
     * <code>string session = 6;</code>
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
     * <code>string session = 6;</code>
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
      if (longitude_ != 0F) {
        output.a(1, longitude_);
      }
      if (latitude_ != 0F) {
        output.a(2, latitude_);
      }
      if (pivotID_ != 0) {
        output.b(3, pivotID_);
      }
      if (!getVersionBytes().c()) {
        t.writeString(output, 4, version_);
      }
      if (!getPlatformBytes().c()) {
        t.writeString(output, 5, platform_);
      }
      if (!getSessionBytes().c()) {
        t.writeString(output, 6, session_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (longitude_ != 0F) {
        size += com.google.protobuf.h_2
          .b(1, longitude_);
      }
      if (latitude_ != 0F) {
        size += com.google.protobuf.h_2
          .b(2, latitude_);
      }
      if (pivotID_ != 0) {
        size += com.google.protobuf.h_2
          .e(3, pivotID_);
      }
      if (!getVersionBytes().c()) {
        size += t.computeStringSize(4, version_);
      }
      if (!getPlatformBytes().c()) {
        size += t.computeStringSize(5, platform_);
      }
      if (!getSessionBytes().c()) {
        size += t.computeStringSize(6, session_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TaxiStationRequestMessage)) {
        return super.equals(obj);
      }
      TaxiStationRequestMessage other = (TaxiStationRequestMessage) obj;

      boolean result = true;
      result = result && (
          Float.floatToIntBits(getLongitude())
          == Float.floatToIntBits(
              other.getLongitude()));
      result = result && (
          Float.floatToIntBits(getLatitude())
          == Float.floatToIntBits(
              other.getLatitude()));
      result = result && (getPivotID()
          == other.getPivotID());
      result = result && getVersion()
          .equals(other.getVersion());
      result = result && getPlatform()
          .equals(other.getPlatform());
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
      hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getLongitude());
      hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getLatitude());
      hash = (37 * hash) + PIVOTID_FIELD_NUMBER;
      hash = (53 * hash) + getPivotID();
      hash = (37 * hash) + VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getVersion().hashCode();
      hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
      hash = (53 * hash) + getPlatform().hashCode();
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.f_2 data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.f_2 data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseFrom(byte[] data)
        throws v {
      return PARSER.parseFrom(data);
    }
    public static TaxiStationRequestMessage parseFrom(
        byte[] data,
        p extensionRegistry)
        throws v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseFrom(java.io.InputStream input)
        throws IOException {
      return t.parseWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseFrom(
        java.io.InputStream input,
        p extensionRegistry)
        throws IOException {
      return t.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return t.parseDelimitedWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        p extensionRegistry)
        throws IOException {
      return t.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.g_2 input)
        throws IOException {
      return t.parseWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.g_2 input,
        p extensionRegistry)
        throws IOException {
      return t.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public TaxiStationRequestMessage.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toTypedBuilder();
    }
    public static Builder newBuilder(TaxiStationRequestMessage prototype) {
      return DEFAULT_INSTANCE.toTypedBuilder().mergeFrom(prototype);
    }
    public ac.a_2 toBuilder() {
      return toTypedBuilder();
    }
    public Builder toTypedBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(
        t.b_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        t.a_2 implements
        TaxiStationRequestMessageOrBuilder {
      public static final com.google.protobuf.j.a_2
          getDescriptor() {
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
      }

      protected t.f_2
          internalGetFieldAccessorTable() {
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_fieldAccessorTable
            .a(
                TaxiStationRequestMessage.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          t.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (TaxiStationRequestMessage
                .alwaysUseFieldBuilders) {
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
        longitude_ = 0F;

        latitude_ = 0F;

        pivotID_ = 0;

        version_ = "";

        platform_ = "";

        session_ = "";

        return this;
      }

      public com.google.protobuf.j.a_2
          getDescriptorForType() {
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
      }

      public TaxiStationRequestMessage getDefaultInstanceForType() {
        return TaxiStationRequestMessage.getDefaultInstance();
      }

      public TaxiStationRequestMessage build() {
        TaxiStationRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public TaxiStationRequestMessage buildPartial() {
        TaxiStationRequestMessage result = new TaxiStationRequestMessage(this);
        result.longitude_ = longitude_;
        result.latitude_ = latitude_;
        result.pivotID_ = pivotID_;
        result.version_ = version_;
        result.platform_ = platform_;
        result.session_ = session_;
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
        if (other instanceof TaxiStationRequestMessage) {
          return mergeFrom((TaxiStationRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(TaxiStationRequestMessage other) {
        if (other == TaxiStationRequestMessage.getDefaultInstance()) return this;
        if (other.getLongitude() != 0F) {
          setLongitude(other.getLongitude());
        }
        if (other.getLatitude() != 0F) {
          setLatitude(other.getLatitude());
        }
        if (other.getPivotID() != 0) {
          setPivotID(other.getPivotID());
        }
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
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      public Builder mergeFrom(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws IOException {
        TaxiStationRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (v e) {
          parsedMessage = (TaxiStationRequestMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private float longitude_ ;
      /**
       * <code>float longitude = 1;</code>
       */
      public float getLongitude() {
        return longitude_;
      }
      /**
       * <code>float longitude = 1;</code>
       */
      public Builder setLongitude(float value) {

        longitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float longitude = 1;</code>
       */
      public Builder clearLongitude() {

        longitude_ = 0F;
        onChanged();
        return this;
      }

      private float latitude_ ;
      /**
       * <code>float latitude = 2;</code>
       */
      public float getLatitude() {
        return latitude_;
      }
      /**
       * <code>float latitude = 2;</code>
       */
      public Builder setLatitude(float value) {

        latitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float latitude = 2;</code>
       */
      public Builder clearLatitude() {

        latitude_ = 0F;
        onChanged();
        return this;
      }

      private int pivotID_ ;
      /**
       * <code>int32 pivotID = 3;</code>
       */
      public int getPivotID() {
        return pivotID_;
      }
      /**
       * <code>int32 pivotID = 3;</code>
       */
      public Builder setPivotID(int value) {

        pivotID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 pivotID = 3;</code>
       */
      public Builder clearPivotID() {

        pivotID_ = 0;
        onChanged();
        return this;
      }

      private Object version_ = "";
      /**
       * <code>string version = 4;</code>
       */
      public String getVersion() {
        Object ref = version_;
        if (!(ref instanceof String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          String s = bs.e();
          version_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string version = 4;</code>
       */
      public com.google.protobuf.f_2
          getVersionBytes() {
        Object ref = version_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b =
              com.google.protobuf.f_2.a(
                  (String) ref);
          version_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      /**
       * <code>string version = 4;</code>
       */
      public Builder setVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string version = 4;</code>
       */
      public Builder clearVersion() {
        
        version_ = TaxiStationRequestMessage.getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      /**
       * <code>string version = 4;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  TaxiStationRequestMessage.checkByteStringIsUtf8(value);
        
        version_ = value;
        onChanged();
        return this;
      }

      private Object platform_ = "";
      /**
       * <code>string platform = 5;</code>
       */
      public String getPlatform() {
        Object ref = platform_;
        if (!(ref instanceof String)) {
          com.google.protobuf.f_2 bs =
              (com.google.protobuf.f_2) ref;
          String s = bs.e();
          platform_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string platform = 5;</code>
       */
      public com.google.protobuf.f_2
          getPlatformBytes() {
        Object ref = platform_;
        if (ref instanceof String) {
          com.google.protobuf.f_2 b =
              com.google.protobuf.f_2.a(
                  (String) ref);
          platform_ = b;
          return b;
        } else {
          return (com.google.protobuf.f_2) ref;
        }
      }
      /**
       * <code>string platform = 5;</code>
       */
      public Builder setPlatform(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        platform_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string platform = 5;</code>
       */
      public Builder clearPlatform() {
        
        platform_ = TaxiStationRequestMessage.getDefaultInstance().getPlatform();
        onChanged();
        return this;
      }
      /**
       * <code>string platform = 5;</code>
       */
      public Builder setPlatformBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  TaxiStationRequestMessage.checkByteStringIsUtf8(value);
        
        platform_ = value;
        onChanged();
        return this;
      }

      private Object session_ = "";
      /**
       * <code>string session = 6;</code>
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
       * <code>string session = 6;</code>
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
       * <code>string session = 6;</code>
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
       * <code>string session = 6;</code>
       */
      public Builder clearSession() {
        
        session_ = TaxiStationRequestMessage.getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>string session = 6;</code>
       */
      public Builder setSessionBytes(
          com.google.protobuf.f_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  TaxiStationRequestMessage.checkByteStringIsUtf8(value);
        
        session_ = value;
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

    private static final TaxiStationRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TaxiStationRequestMessage();
    }

    public static TaxiStationRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final aj<TaxiStationRequestMessage>
        PARSER = new com.google.protobuf.c_2<TaxiStationRequestMessage>() {
      public TaxiStationRequestMessage parsePartialFrom(
          com.google.protobuf.g_2 input,
          p extensionRegistry)
          throws v {
        return new TaxiStationRequestMessage(input, extensionRegistry);
      }
    };

    public static aj<TaxiStationRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public aj<TaxiStationRequestMessage> getParserForType() {
      return PARSER;
    }

    public TaxiStationRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private TaxiStationRequest() {}
  public static void registerAllExtensions(
      n registry) {
    registerAllExtensions(
        (p) registry);
  }
  public static void registerAllExtensions(
      p registry) {
  }

  public static com.google.protobuf.j.g_2
      getDescriptor() {
    return descriptor;
  }
}
