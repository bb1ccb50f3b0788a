/*
 * Defines one protocol buffer message that carries two float coordinates, an int32 PivotID and
 * three UTF-8 strings (Version, Platform, Session), and converts it to and from the proto3 wire
 * format. A static block builds the file descriptor and the field accessor table that
 * getDescriptor and reflective access rely on. Messages are immutable and come either from
 * Builder.build, which copies the builder's fields, or from PARSER, which runs the private stream
 * constructor. Zero numbers and empty strings are left out of the output, and tags the parser does
 * not know are skipped and not kept.
 */
package com.lorrito.cqjw.request;

/**
 * Outer holder with a private constructor, so it is never instantiated; it only hosts the message
 * type, its descriptor and its static setup.
 */
public final class BusStationRequest {
  private BusStationRequest() {}
  /**
   * Forwards the full registry to the lite overload, whose body is empty, so neither overload adds
   * anything to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads fields
   * can take either one.
   */
  public interface BusStationRequestMessageOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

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
    com.google.protobuf.ByteString
        getVersionBytes();

    // optional string Platform = 5;
    /**
     * <code>optional string Platform = 5;</code>
     */
    String getPlatform();
    /**
     * <code>optional string Platform = 5;</code>
     */
    com.google.protobuf.ByteString
        getPlatformBytes();

    // optional string Session = 6;
    /**
     * <code>optional string Session = 6;</code>
     */
    String getSession();
    /**
     * <code>optional string Session = 6;</code>
     */
    com.google.protobuf.ByteString
        getSessionBytes();
  }
  /**
   * Protobuf type {@code BusStationRequestMessage}
   */
  public static final class BusStationRequestMessage extends
      com.google.protobuf.GeneratedMessageV3
      implements BusStationRequestMessageOrBuilder {
    // Use BusStationRequestMessage.newBuilder() to construct.
    private BusStationRequestMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its proto3 default; the parsing constructor calls this first, so any
     * field absent from the input stays zero or empty.
     */
    private BusStationRequestMessage() {
      longitude_ = 0F;
      latitude_ = 0F;
      pivotID_ = 0;
      version_ = "";
      platform_ = "";
      session_ = "";
    }

    /**
     * Returns the empty set whatever the input held, because the parser skips unknown tags instead
     * of recording them; writeTo therefore never writes them back.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag and value pairs until the end of input and assigns each known field. A field that
     * appears twice keeps its last value, since each case simply overwrites the field.
     */
    private BusStationRequestMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are skipped; skipField returns false on an end-group tag, which also
            // stops the loop.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // A tag is the field number shifted left by 3 plus the wire type: 13 = 1*8 + 5, so
            // field 1 is read as a 4-byte fixed float.
            case 13: {

              longitude_ = input.readFloat();
              break;
            }
            // 21 = 2*8 + 5, so Latitude is also a fixed 4-byte float.
            case 21: {

              latitude_ = input.readFloat();
              break;
            }
            // 24 = 3*8 + 0, so PivotID is read as a varint.
            case 24: {

              pivotID_ = input.readInt32();
              break;
            }
            // 34 = 4*8 + 2, a length-delimited value; input that is not valid UTF-8 is rejected
            // here rather than stored.
            case 34: {
              String bs = input.readStringRequireUtf8();

              version_ = bs;
              break;
            }
            // 42 = 5*8 + 2, Platform, read with the same UTF-8 check.
            case 42: {
              String bs = input.readStringRequireUtf8();

              platform_ = bs;
              break;
            }
            // 50 = 6*8 + 2, Session, read with the same UTF-8 check.
            case 50: {
              String bs = input.readStringRequireUtf8();

              session_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped into the protobuf exception type, so this constructor
        // only ever throws that type, with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, before either the message or the exception leaves
        // the constructor.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
    }

    /**
     * Binds the shared accessor table to this class and its Builder on first use; the reflective
     * setField, clearField and getField paths depend on this binding.
     */
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusStationRequest.internal_static_BusStationRequestMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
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
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so that a converted form cached
     * by one thread is visible to others; both forms are immutable, so a race only repeats a
     * conversion.
     */
    private volatile Object version_;
    /**
     * <code>optional string Version = 4;</code>
     */
    public String getVersion() {
      // A String is returned directly; a ByteString is decoded as UTF-8 and the String replaces
      // it. getVersionBytes does the reverse, so the field holds whichever form was last asked
      // for.
      Object ref = version_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        version_ = s;
        return s;
      }
    }
    /**
     * <code>optional string Version = 4;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      // Encodes a cached String to UTF-8 once and keeps the bytes; writeTo and getSerializedSize
      // call this on each use, so later calls reuse the bytes.
      Object ref = version_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string Platform = 5;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching scheme as version_.
     */
    private volatile Object platform_;
    /**
     * <code>optional string Platform = 5;</code>
     */
    public String getPlatform() {
      Object ref = platform_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        platform_ = s;
        return s;
      }
    }
    /**
     * <code>optional string Platform = 5;</code>
     */
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      Object ref = platform_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        platform_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string Session = 6;
    public static final int SESSION_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString caching scheme as version_.
     */
    private volatile Object session_;
    /**
     * <code>optional string Session = 6;</code>
     */
    public String getSession() {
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
     * <code>optional string Session = 6;</code>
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
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending number order and skips any field at its default. Because -0.0F
     * compares equal to 0F, a negative zero coordinate is left out as well.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (longitude_ != 0F) {
        output.writeFloat(1, longitude_);
      }
      if (latitude_ != 0F) {
        output.writeFloat(2, latitude_);
      }
      if (pivotID_ != 0) {
        output.writeInt32(3, pivotID_);
      }
      // getVersionBytes caches the UTF-8 bytes in version_, so writeString on the next line
      // receives the ByteString and does not encode the text again.
      if (!getVersionBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, session_);
      }
    }

    /**
     * The size is computed once and stored in the inherited memoizedSize, where -1 means not yet
     * computed; this works because the message cannot change after it is built.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeFloatSize is a 1-byte tag plus 4 value bytes, so 5 bytes. With PivotID 3 (a 1-byte
      // tag plus a 1-byte varint, so 2 bytes) and nothing else set, the total is 7. A negative
      // PivotID takes a 10-byte varint.
      if (longitude_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, longitude_);
      }
      if (latitude_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, latitude_);
      }
      if (pivotID_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, pivotID_);
      }
      // The same default checks as in writeTo, so the computed size matches the bytes actually
      // written.
      if (!getVersionBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, session_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Compares all six fields by value. Any other object type is passed to the superclass
     * comparison.
     */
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
      // Comparing bit patterns makes NaN equal to NaN and 0.0F unequal to -0.0F, matching the
      // values hashCode mixes in below.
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
      // String getters decode any cached bytes, so a message holding bytes and one holding a
      // String with the same text compare equal.
      result = result && getVersion()
          .equals(other.getVersion());
      result = result && getPlatform()
          .equals(other.getPlatform());
      result = result && getSession()
          .equals(other.getSession());
      return result;
    }

    /**
     * Mixes each field number (times 37) and field value (times 53) into a running hash that
     * starts at 41. The result is cached in memoizedHashCode, where 0 means not yet computed, so a
     * hash that happens to be 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
      // Uses the same bit pattern as equals, so messages that are equal always hash alike.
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

    /**
     * The ByteString and byte[] overloads throw InvalidProtocolBufferException directly. The parse
     * step also checks isInitialized, which always passes for this type.
     */
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, which turns a wrapped I/O failure back
     * into a plain IOException for the caller.
     */
    public static BusStationRequest.BusStationRequestMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream. It returns null if the stream is already at its end.
     */
    public static BusStationRequest.BusStationRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BusStationRequest.BusStationRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same as newBuilder(): a fresh builder with all fields at their defaults.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE skips the merge and returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's non-default fields, since mergeFrom ignores zero and empty
     * values.
     */
    public static Builder newBuilder(BusStationRequest.BusStationRequestMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a plain Builder is made; any other message is
      // merged into a new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the library when this message is edited inside a parent builder; the parent is
     * passed on so it can be told of changes.
     */
    @Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code BusStationRequestMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        BusStationRequest.BusStationRequestMessageOrBuilder {
      /**
       * Mutable counterpart of the message. Setters record changes through onChanged, and build or
       * buildPartial copy the current values into a new immutable message.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
      }

      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusStationRequest.internal_static_BusStationRequestMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BusStationRequest.BusStationRequestMessage.class, BusStationRequest.BusStationRequestMessage.Builder.class);
      }

      // Construct using BusStationRequest.BusStationRequestMessage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * super.clear resets inherited builder state first; then each field returns to the value set
       * by the message's no-argument constructor, so a cleared builder builds a message equal to
       * the default instance.
       */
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

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return BusStationRequest.internal_static_BusStationRequestMessage_descriptor;
      }

      public BusStationRequest.BusStationRequestMessage getDefaultInstanceForType() {
        return BusStationRequest.BusStationRequestMessage.getDefaultInstance();
      }

      /**
       * Because isInitialized always returns true for this type, build yields the same message as
       * buildPartial.
       */
      public BusStationRequest.BusStationRequestMessage build() {
        BusStationRequest.BusStationRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The new message receives each field value. String fields pass their String or ByteString
       * object across unchanged, and since both are immutable, later builder changes do not reach
       * the built message.
       */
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
      public Builder clone() {
        return (Builder) super.clone();
      }
      /**
       * This method and the reflective overrides below delegate to the superclass, which resolves
       * fields through the accessor table; the casts keep the return type Builder so calls can be
       * chained.
       */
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
      /**
       * A message of this exact type takes the typed merge; any other message type is merged field
       * by field by the superclass using descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BusStationRequest.BusStationRequestMessage) {
          return mergeFrom((BusStationRequest.BusStationRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Follows proto3 merge rules: only non-default values in other overwrite the builder. For
       * example, if the builder has PivotID 7 and other has PivotID 0 and Version "a", the result
       * keeps PivotID 7 and gets Version "a".
       */
      public Builder mergeFrom(BusStationRequest.BusStationRequestMessage other) {
        // The default instance has only default values, so merging it would change nothing and is
        // skipped.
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
          // Copies the raw String or ByteString directly rather than a decoded copy, which keeps
          // any cached form.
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

      /**
       * Parses a whole message from the stream and merges it. If parsing fails, the finally block
       * still merges the partial message taken from the exception, so the builder keeps every
       * field read before the error.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        BusStationRequest.BusStationRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (BusStationRequest.BusStationRequestMessage) e.getUnfinishedMessage();
          // Rethrows the underlying IOException if the parse error wrapped one, and otherwise
          // rethrows the parse error itself.
          throw e.unwrapIOException();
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
        
        // Any float is accepted, including NaN; a value of 0F is stored but left out when the
        // message is written.
        longitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional float Longitude = 1;</code>
       */
      public Builder clearLongitude() {
        
        // Resets to 0F, which also means the field is left out of the output.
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
        // The same lazy conversion as the message getter, with the branches in reverse order; the
        // decoded String replaces the cached bytes.
        Object ref = version_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          version_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string Version = 4;</code>
       */
      public com.google.protobuf.ByteString
          getVersionBytes() {
        Object ref = version_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          version_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string Version = 4;</code>
       */
      public Builder setVersion(
          String value) {
        // Null is rejected; an empty string is allowed and behaves as unset when the message is
        // written.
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
        
        // The default instance's Version is the empty string set by the message's no-argument
        // constructor.
        version_ = getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Version = 4;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, so getVersion can always decode the value later; the
  // parser enforces the same rule with readStringRequireUtf8.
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
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          platform_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string Platform = 5;</code>
       */
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        Object ref = platform_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          platform_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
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
        
        // Resets to the default instance's empty Platform.
        platform_ = getDefaultInstance().getPlatform();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Platform = 5;</code>
       */
      public Builder setPlatformBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Applies the same UTF-8 check as setVersionBytes before the bytes are stored.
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
       * <code>optional string Session = 6;</code>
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
        
        // Resets to the default instance's empty Session.
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>optional string Session = 6;</code>
       */
      public Builder setSessionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Applies the same UTF-8 check as setVersionBytes before the bytes are stored.
  checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }
      /**
       * Returns the builder without storing the given set, in line with the message reporting no
       * unknown fields.
       */
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also drops the given set, so a merge never carries unknown fields across.
       */
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:BusStationRequestMessage)
    }

    // @@protoc_insertion_point(class_scope:BusStationRequestMessage)
    private static final BusStationRequest.BusStationRequestMessage DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field is zero or empty; newBuilder,
      // toBuilder and mergeFrom compare against this instance by identity.
      DEFAULT_INSTANCE = new BusStationRequest.BusStationRequestMessage();
    }

    public static BusStationRequest.BusStationRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates the message through the private stream constructor; AbstractParser
     * supplies the byte, ByteString and stream entry points on top of parsePartialFrom.
     */
    private static final com.google.protobuf.Parser<BusStationRequestMessage>
        PARSER = new com.google.protobuf.AbstractParser<BusStationRequestMessage>() {
      public BusStationRequestMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new BusStationRequestMessage(input, extensionRegistry);
      }
    };

    /**
     * Exposes the same parser that the static parseFrom methods use.
     */
    public static com.google.protobuf.Parser<BusStationRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<BusStationRequestMessage> getParserForType() {
      return PARSER;
    }

    public BusStationRequest.BusStationRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are filled once by the static block below, and the message and Builder read them for
   * getDescriptor and reflective access.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_BusStationRequestMessage_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_BusStationRequestMessage_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set by the assigner callback during the static block; it must be set before getDescriptor is
   * called at the end of that block.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file; the tags and wire types hard-coded in parsing and
    // writing must agree with the fields it declares.
    String[] descriptorData = {
      "\n\037request/BusStationRequest.proto\"\204\001\n\030Bu" +
      "sStationRequestMessage\022\021\n\tLongitude\030\001 \001(" +
      "\002\022\020\n\010Latitude\030\002 \001(\002\022\017\n\007PivotID\030\003 \001(\005\022\017\n\007" +
      "Version\030\004 \001(\t\022\020\n\010Platform\030\005 \001(\t\022\017\n\007Sessi" +
      "on\030\006 \001(\tB-\n\030com.lorrito.cqjw.requestB\021Bu" +
      "sStationRequestb\006proto3"
    };
    // The callback receives the built FileDescriptor and stores it; it returns null because there
    // is no extension registry to hand back.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor from the serialized data with an empty dependency array, so it refers
    // to no other descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Takes the first message type of the file as the descriptor shared by the message and the
    // Builder.
    internal_static_BusStationRequestMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names map to the getX, setX, clearX and hasX style methods found by reflection, listed
    // in field-number order 1 to 6; renaming an accessor without updating this array breaks
    // reflective access.
    internal_static_BusStationRequestMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_BusStationRequestMessage_descriptor,
        new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
