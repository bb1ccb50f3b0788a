/*
 * Holds the Java binding for a protobuf message that carries a float longitude and latitude, an
 * int32 pivotID and three strings: version, platform and session. A static block builds the file
 * descriptor and field accessor table that reflection calls use. TaxiStationRequestMessage is the
 * immutable value, and its nested Builder collects field values and copies them into a new message
 * in buildPartial. Bytes are decoded by the private streaming constructor, which the shared PARSER
 * calls, and encoded by writeTo. Each string field holds either a String or a ByteString and swaps
 * to whichever form was last requested.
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

/**
 * Outer holder class: it is never instantiated and only carries the descriptor state shared by the
 * message and its Builder.
 */
public final class TaxiStationRequest {
  /**
   * Read-only view implemented by both the built message and its Builder, so code can read fields
   * from either one without building first.
   */
  public interface TaxiStationRequestMessageOrBuilder extends
      MessageOrBuilder {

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
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <code>string platform = 5;</code>
     */
    String getPlatform();
    /**
     * <code>string platform = 5;</code>
     */
    com.google.protobuf.ByteString
        getPlatformBytes();

    /**
     * <code>string session = 6;</code>
     */
    String getSession();
    /**
     * <code>string session = 6;</code>
     */
    com.google.protobuf.ByteString
        getSessionBytes();
  }

  /**
   * Descriptor of the single message type; it is set once in the static block below and returned
   * by both getDescriptor methods of the message and Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
      internal_static_TaxiStationRequestMessage_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable internal_static_TaxiStationRequestMessage_fieldAccessorTable;
  /**
   * Not final, because the assigner callback sets it during internalBuildGeneratedFileFrom rather
   * than by direct assignment.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    // Serialized form of the .proto file descriptor, split across string literals; the protobuf
    // runtime parses it into a FileDescriptor.
    String[] descriptorData = {
      "\n request/TaxiStationRequest.proto\"\205\001\n\031T" +
      "axiStationRequestMessage\022\021\n\tLongitude\030\001 " +
      "\001(\002\022\020\n\010Latitude\030\002 \001(\002\022\017\n\007PivotID\030\003 \001(\005\022\017" +
      "\n\007Version\030\004 \001(\t\022\020\n\010Platform\030\005 \001(\t\022\017\n\007Ses" +
      "sion\030\006 \001(\tB.\n\030com.lorrito.cqjw.requestB\022" +
      "TaxiStationRequestb\006proto3"
    };
    // Callback the runtime calls with the built root descriptor; returning null means no extension
    // registry is supplied.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new  com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The empty array means the proto file depends on no other files.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
    }, assigner);
    // Index 0 works because the file declares exactly one message type.
    internal_static_TaxiStationRequestMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These camel-case names must follow field-number order, because the accessor table looks up
    // getter and setter methods by name for reflective access.
    internal_static_TaxiStationRequestMessage_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_TaxiStationRequestMessage_descriptor,
        new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session", });
  }

  /**
   * Immutable message value; instances come only from the Builder, the parser or the static
   * default instance.
   */
  public static final class TaxiStationRequestMessage extends
      GeneratedMessageV3 implements
      TaxiStationRequestMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use TaxiStationRequestMessage.newBuilder() to construct.
    private TaxiStationRequestMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets each field to its proto3 default, and both the default instance and the parsing
     * constructor start from this state.
     */
    private TaxiStationRequestMessage() {
      longitude_ = 0F;
      latitude_ = 0F;
      pivotID_ = 0;
      version_ = "";
      platform_ = "";
      session_ = "";
    }

    /**
     * Returns the shared empty set, so unknown fields are never exposed from a message, even when
     * the input contained them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag and value pairs until end of input (tag 0) and overwrites a field each time its
     * tag appears, so the last occurrence of a repeated scalar wins.
     */
    private TaxiStationRequestMessage(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; for example, longitude is field 1 with wire
          // type 5 (32-bit), giving 8 + 5 = 13.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Unrecognised tags are skipped and their data is dropped; skipField returns false on
            // an end-group tag, which also stops reading.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Field 1 with fixed32 wire type: 1 << 3 | 5 = 13. Field 2 likewise gives 2 << 3 | 5 =
            // 21.
            case 13: {

              longitude_ = input.readFloat();
              break;
            }
            case 21: {

              latitude_ = input.readFloat();
              break;
            }
            // Field 3 with varint wire type: 3 << 3 | 0 = 24.
            case 24: {

              pivotID_ = input.readInt32();
              break;
            }
            // Length-delimited fields 4, 5 and 6 give tags 34, 42 and 50; readStringRequireUtf8
            // throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
            case 34: {
              String s = input.readStringRequireUtf8();

              version_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              platform_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              session_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets callers such as Builder.mergeFrom recover the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so that every failure leaves this constructor as
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so a partly parsed message is in its final state
        // before it is handed out.
        makeExtensionsImmutable();}
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The table is filled in lazily on first reflective use, binding the field names to this
      // class and its Builder.
      return TaxiStationRequest.internal_static_TaxiStationRequestMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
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
    /**
     * Holds either a String or a UTF-8 ByteString; volatile makes a cached conversion written by
     * one thread visible to others.
     */
    private volatile Object version_;
    /**
     * <code>string version = 4;</code>
     */
    public String getVersion() {
      // Returns the String form directly; otherwise it decodes the ByteString once and keeps the
      // String, so later calls skip the decode.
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
     * <code>string version = 4;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      // Encodes the String to UTF-8 and caches the ByteString, which writeTo and getSerializedSize
      // rely on to avoid encoding twice.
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

    public static final int PLATFORM_FIELD_NUMBER = 5;
    private volatile Object platform_;
    /**
     * <code>string platform = 5;</code>
     */
    public String getPlatform() {
      // Same String/ByteString caching scheme as getVersion, applied to platform_.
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
     * <code>string platform = 5;</code>
     */
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      // Same caching scheme as getVersionBytes; the field keeps whichever form was requested last.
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

    public static final int SESSION_FIELD_NUMBER = 6;
    private volatile Object session_;
    /**
     * <code>string session = 6;</code>
     */
    public String getSession() {
      // Same String/ByteString caching scheme as getVersion, applied to session_.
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
     * <code>string session = 6;</code>
     */
    public com.google.protobuf.ByteString
        getSessionBytes() {
      // Same caching scheme as getVersionBytes, applied to session_.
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
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is required, so the check always stores and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Follows proto3 rules: a field equal to its default (0, 0F or an empty string) is not written
     * at all, so an all-default message encodes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // -0.0f compares equal to 0F, so a negative zero is not written and reads back as +0.0.
      if (longitude_ != 0F) {
        output.writeFloat(1, longitude_);
      }
      if (latitude_ != 0F) {
        output.writeFloat(2, latitude_);
      }
      if (pivotID_ != 0) {
        output.writeInt32(3, pivotID_);
      }
      // getVersionBytes is called first so that version_ already holds a ByteString when
      // writeString reads it.
      if (!getVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, session_);
      }
    }

    /**
     * Sums per-field sizes under the same skip-default rules as writeTo; the two must agree, or a
     * length-prefixed write would mismatch its bytes.
     */
    public int getSerializedSize() {
      // memoizedSize uses -1 as its not-computed marker, which is safe because the message is
      // immutable.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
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
      if (!getVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, session_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Compares every field by value; floats go through floatToIntBits, so NaN equals NaN but +0.0
     * and -0.0 differ.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-matching type falls through to the superclass comparison instead of returning false
      // here.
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
      // getVersion is used instead of the raw field, so a String-held and a ByteString-held value
      // with the same text compare equal.
      result = result && getVersion()
          .equals(other.getVersion());
      result = result && getPlatform()
          .equals(other.getPlatform());
      result = result && getSession()
          .equals(other.getSession());

      return result;
    }

    /**
     * Mixes the descriptor hash with each field number and value using fixed multipliers; int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
      // 0 is the not-computed marker, so a message whose hash really is 0 is recomputed on every
      // call.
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
      // Uses String hashes so the result matches equals, which also compares the String forms.
      hash = (53 * hash) + getVersion().hashCode();
      hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
      hash = (53 * hash) + getPlatform().hashCode();
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      // unknownFields is inherited from the superclass; parsing does not retain unknown fields
      // here.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads all delegate to PARSER; ByteString and byte[] inputs raise only
     * InvalidProtocolBufferException.
     */
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaxiStationRequestMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException so that plain I/O errors surface as
     * IOException instead of being wrapped.
     */
    public static TaxiStationRequestMessage parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message, which lets several messages share one
     * stream.
     */
    public static TaxiStationRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TaxiStationRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public TaxiStationRequestMessage.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Building from the default instance yields an empty Builder, because toTypedBuilder
      // special-cases it.
      return DEFAULT_INSTANCE.toTypedBuilder();
    }
    public static Builder newBuilder(TaxiStationRequestMessage prototype) {
      // Returns a Builder prefilled with the prototype's non-default fields.
      return DEFAULT_INSTANCE.toTypedBuilder().mergeFrom(prototype);
    }
    public Message.Builder toBuilder() {
      return toTypedBuilder();
    }
    /**
     * Skipping mergeFrom for the default instance avoids a pointless copy; any other message is
     * merged into a new Builder.
     */
    public Builder toTypedBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    /**
     * Used when this message is nested in a parent builder, so that edits can notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable builder: setters record a value and call onChanged, and build or buildPartial copy
     * every field into a new message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TaxiStationRequestMessageOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TaxiStationRequestMessage.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The body is empty because the message has no sub-message fields that would need nested
       * builders.
       */
      private void maybeForceBuilderInitialization() {
        if (TaxiStationRequestMessage
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all six fields to the same defaults as the message's no-argument constructor.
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
        return TaxiStationRequest.internal_static_TaxiStationRequestMessage_descriptor;
      }

      public TaxiStationRequestMessage getDefaultInstanceForType() {
        return TaxiStationRequestMessage.getDefaultInstance();
      }

      /**
       * build can never throw here in practice, because isInitialized always returns true for this
       * type.
       */
      public TaxiStationRequestMessage build() {
        TaxiStationRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * String fields are copied in whatever form they hold (String or ByteString), so no encoding
       * or decoding happens here.
       */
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
      /**
       * Uses the typed fast path for the same message type and falls back to reflective
       * field-by-field merging for any other Message.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof TaxiStationRequestMessage) {
          return mergeFrom((TaxiStationRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Follows proto3 merge rules: only non-default fields of other overwrite this builder, so
       * merging cannot reset a field to 0 or empty.
       */
      public Builder mergeFrom(TaxiStationRequestMessage other) {
        // Merging the default instance would change nothing, so it returns early.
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
          // Copies the raw object instead of calling setVersion, keeping other's cached form and
          // skipping the null check, since a built message never holds null.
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
        // Called even when no field was copied, so a parent builder is notified either way.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and merges it; on failure the finally block still merges whatever
       * was parsed before rethrowing.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        TaxiStationRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The unfinished message carries the fields read before the error, which get merged so
          // partial input is not lost.
          parsedMessage = (TaxiStationRequestMessage) e.getUnfinishedMessage();
          // Rethrows the original IOException if one was wrapped, or the protocol exception itself
          // otherwise.
          throw e.unwrapIOException();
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

      /**
       * Starts as the empty String, matching the proto3 default that writeTo skips.
       */
      private Object version_ = "";
      /**
       * <code>string version = 4;</code>
       */
      public String getVersion() {
        // Mirrors the message's getter: a stored ByteString is decoded once and replaced by its
        // String.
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
       * <code>string version = 4;</code>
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
       * <code>string version = 4;</code>
       */
      public Builder setVersion(
          String value) {
        // Null is rejected because proto3 string fields cannot be unset; use clearVersion for the
        // empty default.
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
        
        // The default instance holds an empty String, so this resets the field to "".
        version_ = TaxiStationRequestMessage.getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      /**
       * <code>string version = 4;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, so getVersion can decode a stored ByteString without
  // error.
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
       * <code>string platform = 5;</code>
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
       * <code>string platform = 5;</code>
       */
      public Builder setPlatform(
          String value) {
        // Null is rejected for the same reason as in setVersion; clearPlatform resets the field to
        // "".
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setVersionBytes, keeping getPlatform's decode from failing.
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
       * <code>string session = 6;</code>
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
       * <code>string session = 6;</code>
       */
      public Builder setSession(
          String value) {
        // Null is rejected for the same reason as in setVersion; clearSession resets the field to
        // "".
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setVersionBytes, keeping getSession's decode from failing.
  TaxiStationRequestMessage.checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }
      /**
       * Returns the builder unchanged, so unknown fields passed in are dropped.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also discards its argument, matching the parser, which skips unrecognised tags.
       */
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared all-default instance: newBuilder starts from it, and mergeFrom and toTypedBuilder
     * compare against it by identity.
     */
    private static final TaxiStationRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TaxiStationRequestMessage();
    }

    public static TaxiStationRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stateless parser shared by all parseFrom overloads and the Builder; parsePartialFrom hands
     * the stream to the private parsing constructor.
     */
    private static final Parser<TaxiStationRequestMessage>
        PARSER = new com.google.protobuf.AbstractParser<TaxiStationRequestMessage>() {
      public TaxiStationRequestMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new TaxiStationRequestMessage(input, extensionRegistry);
      }
    };

    public static Parser<TaxiStationRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public Parser<TaxiStationRequestMessage> getParserForType() {
      return PARSER;
    }

    public TaxiStationRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Private constructor, so the holder class cannot be instantiated.
   */
  private TaxiStationRequest() {}
  /**
   * Forwards to the lite overload, which registers nothing because the file declares no
   * extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Returns the descriptor stored by the assigner; it is non-null once this class's static block
   * has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
