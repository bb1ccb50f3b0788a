package com.lorrito.cqjw.request;

public final class BusStationRequest {
  private BusStationRequest() {}
  public static void registerAllExtensions(
      com.google.protobuf.n registry) {
    registerAllExtensions(
        (com.google.protobuf.p) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.p registry) {
  }
  public interface BusStationRequestMessageOrBuilder extends
      com.google.protobuf.ag {

    // optional float Longitude = 1;
    /**
     * <code>optional float Longitude = 1;</code>
     */
    float getLongitude();

    // optional float Latitude = 2;
    /**
     * <code>optional float Latitude = 2;</code>
     */
    float getLatitude();

    // optional int32 PivotID = 3;
    /**
     * <code>optional int32 PivotID = 3;</code>
     */
    int getPivotID();

    // optional string Version = 4;
    /**
     * <code>optional string Version = 4;</code>
     */
    String getVersion();
    /**
     * <code>optional string Version = 4;</code>
     */
    com.google.protobuf.f_2
        getVersionBytes();

    // optional string Platform = 5;
    /**
     * <code>optional string Platform = 5;</code>
     */
    String getPlatform();
    /**
     * <code>optional string Platform = 5;</code>
     */
    com.google.protobuf.f_2
        getPlatformBytes();

    // optional string Session = 6;
    /**
     * <code>optional string Session = 6;</code>
     */
    String getSession();
    /**
     * <code>optional string Session = 6;</code>
     */
    com.google.protobuf.f_2
        getSessionBytes();
  }
  /**
   * Protobuf type {@code BusStationRequestMessage}
   */
  public static final class BusStationRequestMessage extends
      com.google.protobuf.t
      implements BusStationRequestMessageOrBuilder {
    // Use BusStationRequestMessage.newBuilder() to construct.
    private BusStationRequestMessage(com.google.protobuf.t.a_2<?> builder) {
      super(builder);
    }
    private BusStationRequestMessage() {
      longitude_ = 0F;
      latitude_ = 0F;
      pivotID_ = 0;
      version_ = "";
      platform_ = "";
      session_ = "";
    }

    @Override
    public final com.google.protobuf.at
    getUnknownFields() {
      return com.google.protobuf.at.b();
    }
    private BusStationRequestMessage(
        com.google.protobuf.g_2 input,
        com.google.protobuf.p extensionRegistry)
        throws com.google.protobuf.v {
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
              com.google.protobuf.f_2 bs = input.l();

              version_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.f_2 bs = input.l();

              platform_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.f_2 bs = input.l();

              session_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.v e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.v(
            e).a(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.j.a_2
        getDescriptor() {
      return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
    }

    protected com.google.protobuf.t.f_2
        internalGetFieldAccessorTable() {
      return BusStationRequest.internal_static_BusStationRequestMessage_fieldAccessorTable
          .a(
              BusStationRequest.BusStationRequestMessage.class, BusStationRequest.BusStationRequestMessage.Builder.class);
    }

    private static final long serialVersionUID = 0L;
    // optional float Longitude = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    private float longitude_;
    /**
     * <code>optional float Longitude = 1;</code>
     */
    public float getLongitude() {
      return longitude_;
    }

    // optional float Latitude = 2;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    private float latitude_;
    /**
     * <code>optional float Latitude = 2;</code>
     */
    public float getLatitude() {
      return latitude_;
    }

    // optional int32 PivotID = 3;
    public static final int PIVOTID_FIELD_NUMBER = 3;
    private int pivotID_;
    /**
     * <code>optional int32 PivotID = 3;</code>
     */
    public int getPivotID() {
      return pivotID_;
    }

    // optional string Version = 4;
    public static final int VERSION_FIELD_NUMBER = 4;
    private volatile Object version_;
    /**
     * <code>optional string Version = 4;</code>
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
     * <code>optional string Version = 4;</code>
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

    // optional string Platform = 5;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    private volatile Object platform_;
    /**
     * <code>optional string Platform = 5;</code>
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
     * <code>optional string Platform = 5;</code>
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

    // optional string Session = 6;
    public static final int SESSION_FIELD_NUMBER = 6;
    private volatile Object session_;
    /**
     * <code>optional string Session = 6;</code>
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
     * <code>optional string Session = 6;</code>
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
                        throws java.io.IOException {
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
        com.google.protobuf.t.writeString(output, 4, version_);
      }
      if (!getPlatformBytes().c()) {
        com.google.protobuf.t.writeString(output, 5, platform_);
      }
      if (!getSessionBytes().c()) {
        com.google.protobuf.t.writeString(output, 6, session_);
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
        size += com.google.protobuf.t.computeStringSize(4, version_);
      }
      if (!getPlatformBytes().c()) {
        size += com.google.protobuf.t.computeStringSize(5, platform_);
      }
      if (!getSessionBytes().c()) {
        size += com.google.protobuf.t.computeStringSize(6, session_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BusStationRequest.BusStationRequestMessage)) {
        return super.equals(obj);
      }
      BusStationRequest.BusStationRequestMessage other = (BusStationRequest.BusStationRequestMessage) obj;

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

    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.f_2 data)
        throws com.google.protobuf.v {
      return PARSER.parseFrom(data);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.f_2 data,
        com.google.protobuf.p extensionRegistry)
        throws com.google.protobuf.v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(byte[] data)
        throws com.google.protobuf.v {
      return PARSER.parseFrom(data);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        byte[] data,
        com.google.protobuf.p extensionRegistry)
        throws com.google.protobuf.v {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.p extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.p extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.g_2 input)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.g_2 input,
        com.google.protobuf.p extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.t
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder_2();
    }
    public static Builder newBuilder(BusStationRequest.BusStationRequestMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
    }
    public com.google.protobuf.ac.a_2 toBuilder() {
      return toBuilder_2();
    }
    public Builder toBuilder_2() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        com.google.protobuf.t.b_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code BusStationRequestMessage}
     */
    public static final class Builder extends
        com.google.protobuf.t.a_2 implements
        BusStationRequest.BusStationRequestMessageOrBuilder {
      public static final com.google.protobuf.j.a_2
          getDescriptor() {
        return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
      }

      protected com.google.protobuf.t.f_2
          internalGetFieldAccessorTable() {
        return BusStationRequest.internal_static_BusStationRequestMessage_fieldAccessorTable
            .a(
                BusStationRequest.BusStationRequestMessage.class, BusStationRequest.BusStationRequestMessage.Builder.class);
      }

      // Construct using BusStationRequest.BusStationRequestMessage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.t.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.t
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public com.google.protobuf.ac.a_2 clear_2() {
        return clear();
      }
      @Override
      public com.google.protobuf.ad.a_2 clear_3() {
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
        return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
      }

      public BusStationRequest.BusStationRequestMessage getDefaultInstanceForType() {
        return BusStationRequest.BusStationRequestMessage.getDefaultInstance();
      }

      public BusStationRequest.BusStationRequestMessage build() {
        BusStationRequest.BusStationRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public BusStationRequest.BusStationRequestMessage buildPartial() {
        BusStationRequest.BusStationRequestMessage result = new BusStationRequest.BusStationRequestMessage(this);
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
      public com.google.protobuf.ac.a_2 clone_5() {
        return clone_4();
      }
      @Override
      public com.google.protobuf.ad.a_2 clone_2() {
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
      public com.google.protobuf.ac.a_2 clearOneof_2(
          com.google.protobuf.j.j_2 oneof) {
        return clearOneof(oneof);
      }
      public Builder clearOneof(
          com.google.protobuf.j.j_2 oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public com.google.protobuf.t.a_2 setRepeatedField_2(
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
      public Builder mergeFrom(com.google.protobuf.ac other) {
        if (other instanceof BusStationRequest.BusStationRequestMessage) {
          return mergeFrom((BusStationRequest.BusStationRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(BusStationRequest.BusStationRequestMessage other) {
        if (other == BusStationRequest.BusStationRequestMessage.getDefaultInstance()) return this;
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
      public com.google.protobuf.ac.a_2 mergeFrom_13(
          com.google.protobuf.g_2 input,
          com.google.protobuf.p extensionRegistry)
          throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
      }

      public Builder mergeFrom(
          com.google.protobuf.g_2 input,
          com.google.protobuf.p extensionRegistry)
          throws java.io.IOException {
        BusStationRequest.BusStationRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.v e) {
          parsedMessage = (BusStationRequest.BusStationRequestMessage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // optional float Longitude = 1;
      private float longitude_ ;
      /**
       * <code>optional float Longitude = 1;</code>
       */
      public float getLongitude() {
        return longitude_;
      }
      /**
       * <code>optional float Longitude = 1;</code>
       */
      public Builder setLongitude(float value) {
        
        longitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional float Longitude = 1;</code>
       */
      public Builder clearLongitude() {
        
        longitude_ = 0F;
        onChanged();
        return this;
      }

      // optional float Latitude = 2;
      private float latitude_ ;
      /**
       * <code>optional float Latitude = 2;</code>
       */
      public float getLatitude() {
        return latitude_;
      }
      /**
       * <code>optional float Latitude = 2;</code>
       */
      public Builder setLatitude(float value) {
        
        latitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional float Latitude = 2;</code>
       */
      public Builder clearLatitude() {
        
        latitude_ = 0F;
        onChanged();
        return this;
      }

      // optional int32 PivotID = 3;
      private int pivotID_ ;
      /**
       * <code>optional int32 PivotID = 3;</code>
       */
      public int getPivotID() {
        return pivotID_;
      }
      /**
       * <code>optional int32 PivotID = 3;</code>
       */
      public Builder setPivotID(int value) {
        
        pivotID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 PivotID = 3;</code>
       */
      public Builder clearPivotID() {
        
        pivotID_ = 0;
        onChanged();
        return this;
      }

      // optional string Version = 4;
      private Object version_ = "";
      /**
       * <code>optional string Version = 4;</code>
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
       * <code>optional string Version = 4;</code>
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
       * <code>optional string Version = 4;</code>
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
       * <code>optional string Version = 4;</code>
       */
      public Builder clearVersion() {
        
        version_ = getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Version = 4;</code>
       */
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

      // optional string Platform = 5;
      private Object platform_ = "";
      /**
       * <code>optional string Platform = 5;</code>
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
       * <code>optional string Platform = 5;</code>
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
       * <code>optional string Platform = 5;</code>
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
       * <code>optional string Platform = 5;</code>
       */
      public Builder clearPlatform() {
        
        platform_ = getDefaultInstance().getPlatform();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Platform = 5;</code>
       */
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

      // optional string Session = 6;
      private Object session_ = "";
      /**
       * <code>optional string Session = 6;</code>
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
       * <code>optional string Session = 6;</code>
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
       * <code>optional string Session = 6;</code>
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
       * <code>optional string Session = 6;</code>
       */
      public Builder clearSession() {
        
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Session = 6;</code>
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
          final com.google.protobuf.at unknownFields) {
        return this;
      }

      @Override
      public com.google.protobuf.ac.a_2 mergeUnknownFields_2(
          com.google.protobuf.at unknownFields) {
        return mergeUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final com.google.protobuf.at unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:BusStationRequestMessage)
    }

    // @@protoc_insertion_point(class_scope:BusStationRequestMessage)
    private static final BusStationRequest.BusStationRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BusStationRequest.BusStationRequestMessage();
    }

    public static BusStationRequest.BusStationRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.aj<BusStationRequestMessage>
        PARSER = new com.google.protobuf.c_2<BusStationRequestMessage>() {
      public BusStationRequestMessage parsePartialFrom(
          com.google.protobuf.g_2 input,
          com.google.protobuf.p extensionRegistry)
          throws com.google.protobuf.v {
        return new BusStationRequestMessage(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.aj<BusStationRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.aj<BusStationRequestMessage> getParserForType() {
      return PARSER;
    }

    public BusStationRequest.BusStationRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.j.a_2
    internal_static_BusStationRequestMessage_descriptor;
  private static final 
    com.google.protobuf.t.f_2 internal_static_BusStationRequestMessage_fieldAccessorTable;

  public static com.google.protobuf.j.g_2
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.j.g_2
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    com.google.protobuf.j.g_2.a_2 assigner =
        new com.google.protobuf.j.g_2.a_2() {
          public com.google.protobuf.n assignDescriptors(
              com.google.protobuf.j.g_2 root) {
            descriptor = root;
            return null;
          }
        };
    com.google.protobuf.j.g_2
      .a(descriptorData,
        new com.google.protobuf.j.g_2[] {
        }, assigner);
    internal_static_BusStationRequestMessage_descriptor =
      getDescriptor().g().get(0);
    internal_static_BusStationRequestMessage_fieldAccessorTable = new
      com.google.protobuf.t.f_2(
        internal_static_BusStationRequestMessage_descriptor,
        new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
