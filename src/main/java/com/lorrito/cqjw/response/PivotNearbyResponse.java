/*
 * Defines two Protocol Buffers message types with their builders: a record of seven scalar fields
 * (two ints, three strings, a float and another int), and a response holding an optional
 * ErrorMessage plus a repeated list of those records. Bytes come in through each class's static
 * PARSER, whose parsePartialFrom runs a private constructor that reads tags until end of input.
 * Bytes go out through writeTo, and getSerializedSize computes and caches the matching length.
 * Built messages are immutable, and changes go through a Builder whose buildPartial copies its
 * state into a new instance. The outer static block builds the file descriptor, from which both
 * classes take their descriptor and reflective accessor table.
 */
package com.lorrito.cqjw.response;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members and the nested message types; the private constructor keeps it from
 * being instantiated.
 */
public final class PivotNearbyResponse {
  private PivotNearbyResponse() {}
  /**
   * The full-registry overload casts to the lite registry and forwards, so both overloads end in
   * the same empty body: the descriptor declares no extensions to register.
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
   * Read-only view shared by PivotNearby and its Builder, so code that only reads fields can take
   * either a finished message or one still being edited.
   */
  public interface PivotNearbyOrBuilder extends
      MessageOrBuilder {

    int getNearbyID();

    int getPivotID();

    /**
     * Each string field has two getters. One returns the Java String, and the Bytes variant
     * returns the UTF-8 encoding. Implementations cache whichever form was last asked for.
     */
    String getModuleName();
    ByteString
        getModuleNameBytes();

    String getDisplayName();
    ByteString
        getDisplayNameBytes();

    float getRadius();

    int getIsEnabled();

    String getRemark();
    ByteString
        getRemarkBytes();
  }
  /**
   * Protobuf type {@code PivotNearby}
   */
  public  static final class PivotNearby extends
      GeneratedMessageV3 implements
      PivotNearbyOrBuilder {
  /**
   * PivotNearby is immutable once constructed. It is filled either by the parsing constructor or
   * by Builder.buildPartial writing its private fields directly, before the instance escapes.
   */
  private static final long serialVersionUID = 0L;
    // Use PivotNearby.newBuilder() to construct.
    private PivotNearby(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the proto3 defaults (zero, empty string). DEFAULT_INSTANCE is built this way, and the
     * parsing constructor calls it first so any field absent from the input keeps these values.
     */
    private PivotNearby() {
      nearbyID_ = 0;
      pivotID_ = 0;
      moduleName_ = "";
      displayName_ = "";
      radius_ = 0F;
      isEnabled_ = 0;
      remark_ = "";
    }

    // Unknown fields are not retained.
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // The parser consumes unrecognised tags with skipField and stores nothing. This method
      // therefore hands back the shared empty set, and those bytes are lost when the message is
      // written again.
      return UnknownFieldSet.getDefaultInstance();
    }
    private PivotNearby(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place before the loop, because proto3 omits zero-valued fields on the
      // wire, and an absent tag leaves the field untouched.
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. A tag packs the field number
          // and wire type as (number << 3) | type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are skipped so newer senders can add fields. skipField returns false on
            // an end-group tag, which also stops the loop.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0: field 1, varint. Tag 16 below is (2 << 3) | 0 for field 2,
            // and tag 48 is (6 << 3) | 0 for field 6.
            case 8: {

              nearbyID_ = input.readInt32();
              break;
            }
            case 16: {

              pivotID_ = input.readInt32();
              break;
            }
            // Tag 26 is (3 << 3) | 2: field 3, length-delimited. readStringRequireUtf8 throws
            // InvalidProtocolBufferException on bytes that are not valid UTF-8, as proto3 string
            // fields require. Tags 34 and 58 follow the same pattern for fields 4 and 7.
            case 26: {
              String s = input.readStringRequireUtf8();

              moduleName_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              displayName_ = s;
              break;
            }
            // Tag 45 is (5 << 3) | 5: field 5 on the fixed 32-bit wire type, read as a
            // little-endian IEEE float.
            case 45: {

              radius_ = input.readFloat();
              break;
            }
            case 48: {

              isEnabled_ = input.readInt32();
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              remark_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled instance to the exception, so Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers see a single exception type, and they carry
        // the partial message too.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the instance handed back through the exception
        // is in the same final state as a fully parsed one.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PivotNearbyResponse.internal_static_PivotNearby_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table backs reflective access through field descriptors.
      // ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
      return PivotNearbyResponse.internal_static_PivotNearby_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PivotNearby.class, Builder.class);
    }

    /**
     * The field-number constants match the tags the parser switches on, and writeTo passes the
     * same numbers. Changing one here without changing the descriptor breaks round-trips.
     */
    public static final int NEARBYID_FIELD_NUMBER = 1;
    private int nearbyID_;
    public int getNearbyID() {
      return nearbyID_;
    }

    public static final int PIVOTID_FIELD_NUMBER = 2;
    private int pivotID_;
    public int getPivotID() {
      return pivotID_;
    }

    public static final int MODULENAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or its UTF-8 ByteString. It is volatile so a form cached by one
     * thread's getter is seen whole by others.
     */
    private volatile Object moduleName_;
    /**
     * If the parser or builder left a ByteString, it is decoded once and the String is stored
     * back. Later calls then return at the instanceof check without decoding again.
     */
    public String getModuleName() {
      Object ref = moduleName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        moduleName_ = s;
        return s;
      }
    }
    /**
     * This is the reverse conversion. The String is encoded once and the ByteString replaces it,
     * which lets writeTo and getSerializedSize hand writeString bytes without encoding them twice.
     */
    public ByteString
        getModuleNameBytes() {
      Object ref = moduleName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moduleName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DISPLAYNAME_FIELD_NUMBER = 4;
    private volatile Object displayName_;
    public String getDisplayName() {
      Object ref = displayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      }
    }
    public ByteString
        getDisplayNameBytes() {
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RADIUS_FIELD_NUMBER = 5;
    private float radius_;
    public float getRadius() {
      return radius_;
    }

    public static final int ISENABLED_FIELD_NUMBER = 6;
    private int isEnabled_;
    public int getIsEnabled() {
      return isEnabled_;
    }

    public static final int REMARK_FIELD_NUMBER = 7;
    private volatile Object remark_;
    public String getRemark() {
      Object ref = remark_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        remark_ = s;
        return s;
      }
    }
    public ByteString
        getRemarkBytes() {
      Object ref = remark_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        remark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * A value of -1 means not yet computed and 1 means initialized. With no required fields, the
     * first call stores 1 and returns true, and later calls return at the first check.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Proto3 leaves out default values. For example, a message with only nearbyID 5 writes just
     * the two bytes 0x08 0x05, and an all-default message writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (nearbyID_ != 0) {
        output.writeInt32(1, nearbyID_);
      }
      if (pivotID_ != 0) {
        output.writeInt32(2, pivotID_);
      }
      // Calling getModuleNameBytes tests for emptiness and also converts moduleName_ to a
      // ByteString, so writeString receives the bytes ready to copy.
      if (!getModuleNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, moduleName_);
      }
      if (!getDisplayNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, displayName_);
      }
      // Radius is written as a 5-byte entry: one tag byte (45) and four float bytes.
      if (radius_ != 0F) {
        output.writeFloat(5, radius_);
      }
      if (isEnabled_ != 0) {
        output.writeInt32(6, isEnabled_);
      }
      if (!getRemarkBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, remark_);
      }
    }

    /**
     * memoizedSize is -1 until first computed. Every condition here must mirror writeTo, or the
     * length prefixes written by enclosing messages will not match the bytes emitted.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Example: nearbyID 5 adds computeInt32Size(1, 5) = 2. A negative int32 is sign-extended to
      // a 10-byte varint, so nearbyID -1 adds 11.
      if (nearbyID_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, nearbyID_);
      }
      if (pivotID_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, pivotID_);
      }
      if (!getModuleNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, moduleName_);
      }
      if (!getDisplayNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, displayName_);
      }
      if (radius_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(5, radius_);
      }
      if (isEnabled_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(6, isEnabled_);
      }
      if (!getRemarkBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, remark_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Falls back to the superclass for objects of other types. For PivotNearby it compares the
     * decoded field values, so a String-backed and a ByteString-backed copy of the same text are
     * equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PivotNearby)) {
        return super.equals(obj);
      }
      PivotNearby other = (PivotNearby) obj;

      boolean result = true;
      result = result && (getNearbyID()
          == other.getNearbyID());
      result = result && (getPivotID()
          == other.getPivotID());
      result = result && getModuleName()
          .equals(other.getModuleName());
      result = result && getDisplayName()
          .equals(other.getDisplayName());
      // floatToIntBits makes NaN equal to NaN and tells 0.0F from -0.0F, matching how hashCode
      // mixes the same bits.
      result = result && (
          Float.floatToIntBits(getRadius())
          == Float.floatToIntBits(
              other.getRadius()));
      result = result && (getIsEnabled()
          == other.getIsEnabled());
      result = result && getRemark()
          .equals(other.getRemark());
      return result;
    }

    /**
     * Zero means not yet computed. A real hash of 0 is simply recomputed on each call. Each field
     * contributes its number times 37, then its value times 53, on top of the descriptor's hash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + NEARBYID_FIELD_NUMBER;
      hash = (53 * hash) + getNearbyID();
      hash = (37 * hash) + PIVOTID_FIELD_NUMBER;
      hash = (53 * hash) + getPivotID();
      hash = (37 * hash) + MODULENAME_FIELD_NUMBER;
      hash = (53 * hash) + getModuleName().hashCode();
      hash = (37 * hash) + DISPLAYNAME_FIELD_NUMBER;
      hash = (53 * hash) + getDisplayName().hashCode();
      hash = (37 * hash) + RADIUS_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getRadius());
      hash = (37 * hash) + ISENABLED_FIELD_NUMBER;
      hash = (53 * hash) + getIsEnabled();
      hash = (37 * hash) + REMARK_FIELD_NUMBER;
      hash = (53 * hash) + getRemark().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-array and ByteString overloads delegate to PARSER, which throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static PivotNearby parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PivotNearby parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PivotNearby parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PivotNearby parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException unwraps I/O failures from the stream, so they reach the caller as
     * IOException rather than as parse errors.
     */
    public static PivotNearby parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PivotNearby parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length prefix and then parse exactly that many
     * bytes. This lets several messages sit back to back in one stream.
     */
    public static PivotNearby parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static PivotNearby parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PivotNearby parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PivotNearby parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Both entry points go through toBuilder on DEFAULT_INSTANCE, which gives a fresh Builder
      // without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PivotNearby prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For the default instance a plain new Builder already matches, so the merge is skipped.
     * Otherwise mergeFrom copies the non-default fields of this.
     */
    public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    /**
     * Used when this message is edited as a nested field. The parent is notified through onChanged
     * whenever the child builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PivotNearby}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PivotNearbyOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PivotNearbyResponse.internal_static_PivotNearby_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PivotNearbyResponse.internal_static_PivotNearby_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PivotNearby.class, Builder.class);
      }

      /**
       * The Builder holds its own copy of all seven fields, and buildPartial copies them into a
       * new PivotNearby. The builder can keep being changed and reused after a build.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * No field holds a sub-message, so even when alwaysUseFieldBuilders is set there is no
       * nested builder to create and the body stays empty.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * super.clear() resets the shared builder state. Each field is then set back to the same
       * defaults the private PivotNearby constructor uses.
       */
      public Builder clear() {
        super.clear();
        nearbyID_ = 0;

        pivotID_ = 0;

        moduleName_ = "";

        displayName_ = "";

        radius_ = 0F;

        isEnabled_ = 0;

        remark_ = "";

        return this;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PivotNearbyResponse.internal_static_PivotNearby_descriptor;
      }

      public PivotNearby getDefaultInstanceForType() {
        return PivotNearby.getDefaultInstance();
      }

      /**
       * The isInitialized check cannot fail here because there are no required fields, but build
       * keeps the usual contract of throwing on an uninitialized result.
       */
      public PivotNearby build() {
        PivotNearby result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * String fields are copied as whatever object they currently hold, String or ByteString.
       * Both are immutable, so the message and the builder can share them. onBuilt lets the
       * builder mark itself clean.
       */
      public PivotNearby buildPartial() {
        PivotNearby result = new PivotNearby(this);
        result.nearbyID_ = nearbyID_;
        result.pivotID_ = pivotID_;
        result.moduleName_ = moduleName_;
        result.displayName_ = displayName_;
        result.radius_ = radius_;
        result.isEnabled_ = isEnabled_;
        result.remark_ = remark_;
        onBuilt();
        return result;
      }

      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * A PivotNearby goes to the typed overload below. Any other Message takes the reflective
       * path in the superclass, which matches fields by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PivotNearby) {
          return mergeFrom((PivotNearby)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-default values in other overwrite this builder. For example, a builder with
       * nearbyID 5 keeps 5 when merging a message whose nearbyID is 0, and takes 7 from one whose
       * nearbyID is 7.
       */
      public Builder mergeFrom(PivotNearby other) {
        if (other == PivotNearby.getDefaultInstance()) return this;
        if (other.getNearbyID() != 0) {
          setNearbyID(other.getNearbyID());
        }
        if (other.getPivotID() != 0) {
          setPivotID(other.getPivotID());
        }
        if (!other.getModuleName().isEmpty()) {
          // Copies the raw field object rather than calling the getter, so a ByteString from other
          // stays a ByteString and is not decoded here.
          moduleName_ = other.moduleName_;
          onChanged();
        }
        if (!other.getDisplayName().isEmpty()) {
          displayName_ = other.displayName_;
          onChanged();
        }
        if (other.getRadius() != 0F) {
          setRadius(other.getRadius());
        }
        if (other.getIsEnabled() != 0) {
          setIsEnabled(other.getIsEnabled());
        }
        if (!other.getRemark().isEmpty()) {
          remark_ = other.remark_;
          onChanged();
        }
        // Called even when nothing was copied, so a parent builder is told of the merge in every
        // case except the early return for the default instance.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * PARSER.parsePartialFrom runs the parsing constructor. On failure, the partial message
       * attached to the exception is merged in the finally block before unwrapIOException rethrows
       * the underlying I/O error, if there was one.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PivotNearby parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PivotNearby) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int nearbyID_ ;
      public int getNearbyID() {
        return nearbyID_;
      }
      /**
       * Every setter and clearer calls onChanged, which propagates to a parent builder when this
       * one is nested.
       */
      public Builder setNearbyID(int value) {
        
        nearbyID_ = value;
        onChanged();
        return this;
      }
      public Builder clearNearbyID() {
        
        nearbyID_ = 0;
        onChanged();
        return this;
      }

      private int pivotID_ ;
      public int getPivotID() {
        return pivotID_;
      }
      public Builder setPivotID(int value) {
        
        pivotID_ = value;
        onChanged();
        return this;
      }
      public Builder clearPivotID() {
        
        pivotID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Like the message field, it holds a String or a ByteString and converts lazily in the
       * getters. It starts as "" to match the default.
       */
      private Object moduleName_ = "";
      public String getModuleName() {
        Object ref = moduleName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          moduleName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getModuleNameBytes() {
        Object ref = moduleName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moduleName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * A null String is rejected at once rather than being stored and failing later during
       * serialization.
       */
      public Builder setModuleName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        moduleName_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to the default instance's value, which the private constructor sets to "".
       */
      public Builder clearModuleName() {
        
        moduleName_ = getDefaultInstance().getModuleName();
        onChanged();
        return this;
      }
      /**
       * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8. The ByteString is then
       * stored as is, and getModuleName decodes it lazily.
       */
      public Builder setModuleNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        moduleName_ = value;
        onChanged();
        return this;
      }

      private Object displayName_ = "";
      public String getDisplayName() {
        Object ref = displayName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          displayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDisplayNameBytes() {
        Object ref = displayName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          displayName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setDisplayName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        displayName_ = value;
        onChanged();
        return this;
      }
      public Builder clearDisplayName() {
        
        displayName_ = getDefaultInstance().getDisplayName();
        onChanged();
        return this;
      }
      public Builder setDisplayNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        displayName_ = value;
        onChanged();
        return this;
      }

      private float radius_ ;
      public float getRadius() {
        return radius_;
      }
      public Builder setRadius(float value) {
        
        radius_ = value;
        onChanged();
        return this;
      }
      public Builder clearRadius() {
        
        radius_ = 0F;
        onChanged();
        return this;
      }

      private int isEnabled_ ;
      public int getIsEnabled() {
        return isEnabled_;
      }
      public Builder setIsEnabled(int value) {
        
        isEnabled_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsEnabled() {
        
        isEnabled_ = 0;
        onChanged();
        return this;
      }

      private Object remark_ = "";
      public String getRemark() {
        Object ref = remark_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          remark_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRemarkBytes() {
        Object ref = remark_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          remark_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setRemark(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        remark_ = value;
        onChanged();
        return this;
      }
      public Builder clearRemark() {
        
        remark_ = getDefaultInstance().getRemark();
        onChanged();
        return this;
      }
      public Builder setRemarkBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        remark_ = value;
        onChanged();
        return this;
      }

      /**
       * Both overrides return this without storing anything, consistent with the message keeping
       * no unknown fields.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared all-default instance. newBuilder, toBuilder and mergeFrom compare against it by
     * reference to take short cuts.
     */
    private static final PivotNearby DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PivotNearby();
    }

    public static PivotNearby getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path goes through parsePartialFrom, which delegates to the private parsing
     * constructor. PARSER is returned by parser() and getParserForType for nested and reflective
     * parsing.
     */
    private static final Parser<PivotNearby>
        PARSER = new AbstractParser<PivotNearby>() {
      public PivotNearby parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PivotNearby(input, extensionRegistry);
      }
    };

    public static Parser<PivotNearby> parser() {
      return PARSER;
    }

    @Override
    public Parser<PivotNearby> getParserForType() {
      return PARSER;
    }

    public PivotNearby getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the response message and its Builder, with presence for the single
   * ErrorMessage and indexed access for the repeated PivotNearby list.
   */
  public interface PivotNearbyResponseMessageOrBuilder extends
      MessageOrBuilder {

    boolean hasErrorMsg();
    ErrorMessageResponse.ErrorMessage getErrorMsg();
    ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

    List<PivotNearby> 
        getPivotNearbyList();
    PivotNearby getPivotNearby(int index);
    int getPivotNearbyCount();
    List<? extends PivotNearbyOrBuilder> 
        getPivotNearbyOrBuilderList();
    PivotNearbyOrBuilder getPivotNearbyOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code PivotNearbyResponseMessage}
   */
  public  static final class PivotNearbyResponseMessage extends
      GeneratedMessageV3 implements
      PivotNearbyResponseMessageOrBuilder {
  /**
   * Holds an optional ErrorMessage, where null means absent, and a list of PivotNearby records.
   * The message's list is either the shared empty list or an unmodifiable wrapper.
   */
  private static final long serialVersionUID = 0L;
    // Use PivotNearbyResponseMessage.newBuilder() to construct.
    private PivotNearbyResponseMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private PivotNearbyResponseMessage() {
      // Starts with the shared immutable empty list, so a message with no records allocates
      // nothing.
      pivotNearby_ = Collections.emptyList();
    }

    // Unknown fields are not retained.
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    private PivotNearbyResponseMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Bit 0x2 records whether pivotNearby_ has been replaced by a fresh ArrayList during this
      // parse, so that list is created only on the first record and wrapped only if it exists.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. If field 1 appears twice, the second
            // ErrorMessage is merged into the first through a builder instead of replacing it,
            // following proto3 rules for repeated singular message fields.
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
            case 18: {
              // Tag 18 is field 2, length-delimited. Each occurrence appends one parsed
              // PivotNearby, so records keep their wire order.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                pivotNearby_ = new ArrayList<PivotNearby>();
                mutable_bitField0_ |= 0x00000002;
              }
              pivotNearby_.add(
                  input.readMessage(PivotNearby.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so the partial message carried by the exception also
        // exposes an unmodifiable list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          pivotNearby_ = Collections.unmodifiableList(pivotNearby_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PivotNearbyResponse.internal_static_PivotNearbyResponseMessage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PivotNearbyResponse.internal_static_PivotNearbyResponseMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PivotNearbyResponseMessage.class, Builder.class);
    }

    private int bitField0_;
    public static final int ERRORMSG_FIELD_NUMBER = 1;
    private ErrorMessageResponse.ErrorMessage errorMsg_;
    /**
     * Presence is tracked only by null. A message field explicitly set to an all-default
     * ErrorMessage still reports true.
     */
    public boolean hasErrorMsg() {
      return errorMsg_ != null;
    }
    /**
     * When absent, the ErrorMessage default instance is returned instead of null, so callers can
     * read fields without checking hasErrorMsg first.
     */
    public ErrorMessageResponse.ErrorMessage getErrorMsg() {
      return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
    }
    public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
      return getErrorMsg();
    }

    public static final int PIVOTNEARBY_FIELD_NUMBER = 2;
    private List<PivotNearby> pivotNearby_;
    /**
     * Returns the internal list directly. It is unmodifiable or the shared empty list, so callers
     * cannot change the message through it.
     */
    public List<PivotNearby> getPivotNearbyList() {
      return pivotNearby_;
    }
    public List<? extends PivotNearbyOrBuilder> 
        getPivotNearbyOrBuilderList() {
      return pivotNearby_;
    }
    public int getPivotNearbyCount() {
      return pivotNearby_.size();
    }
    public PivotNearby getPivotNearby(int index) {
      return pivotNearby_.get(index);
    }
    public PivotNearbyOrBuilder getPivotNearbyOrBuilder(
        int index) {
      return pivotNearby_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The error message is written only when present. Each record is then written as its own
     * field-2 entry with a length prefix, in list order, so parsing rebuilds the same order.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (errorMsg_ != null) {
        output.writeMessage(1, getErrorMsg());
      }
      for (int i = 0; i < pivotNearby_.size(); i++) {
        output.writeMessage(2, pivotNearby_.get(i));
      }
    }

    /**
     * Must mirror writeTo. computeMessageSize covers the tag, the length varint and the nested
     * message's own getSerializedSize.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (errorMsg_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getErrorMsg());
      }
      for (int i = 0; i < pivotNearby_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, pivotNearby_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    /**
     * hasErrorMsg is compared first, so an absent error and an explicit default-valued error are
     * unequal. Lists compare element by element in order.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PivotNearbyResponseMessage)) {
        return super.equals(obj);
      }
      PivotNearbyResponseMessage other = (PivotNearbyResponseMessage) obj;

      boolean result = true;
      result = result && (hasErrorMsg() == other.hasErrorMsg());
      if (hasErrorMsg()) {
        result = result && getErrorMsg()
            .equals(other.getErrorMsg());
      }
      result = result && getPivotNearbyList()
          .equals(other.getPivotNearbyList());
      return result;
    }

    /**
     * Unlike PivotNearby, fields are mixed in only when present or non-empty, so an empty list and
     * an absent error leave the hash at the descriptor-based seed.
     */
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
      if (getPivotNearbyCount() > 0) {
        hash = (37 * hash) + PIVOTNEARBY_FIELD_NUMBER;
        hash = (53 * hash) + getPivotNearbyList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PivotNearbyResponseMessage parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PivotNearbyResponseMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PivotNearbyResponseMessage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PivotNearbyResponseMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PivotNearbyResponseMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PivotNearbyResponseMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PivotNearbyResponseMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static PivotNearbyResponseMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PivotNearbyResponseMessage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PivotNearbyResponseMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PivotNearbyResponseMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PivotNearbyResponseMessage}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PivotNearbyResponseMessageOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PivotNearbyResponse.internal_static_PivotNearbyResponseMessage_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PivotNearbyResponse.internal_static_PivotNearbyResponseMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PivotNearbyResponseMessage.class, Builder.class);
      }

      /**
       * The Builder keeps each field in one of two forms: plain values (errorMsg_, pivotNearby_),
       * or lazily created field builders for editing nested messages in place. Once a field
       * builder exists, the plain value is set to null and every accessor goes through the field
       * builder.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is set, the list's field builder is created up front so the
        // builder-backed path is taken from the start.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getPivotNearbyFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        // Both branches set errorMsg_ to null. The else branch also drops the field builder, so
        // hasErrorMsg becomes false again.
        if (errorMsgBuilder_ == null) {
          errorMsg_ = null;
        } else {
          errorMsg_ = null;
          errorMsgBuilder_ = null;
        }
        if (pivotNearbyBuilder_ == null) {
          // Going back to the shared empty list means clearing bit 0x2, since that list is not
          // owned by this builder and must be copied before any add.
          pivotNearby_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          pivotNearbyBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PivotNearbyResponse.internal_static_PivotNearbyResponseMessage_descriptor;
      }

      public PivotNearbyResponseMessage getDefaultInstanceForType() {
        return PivotNearbyResponseMessage.getDefaultInstance();
      }

      public PivotNearbyResponseMessage build() {
        PivotNearbyResponseMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The error message is taken either from the plain field or built from its field builder. In
       * the plain case the message and the builder then share the same ErrorMessage instance.
       */
      public PivotNearbyResponseMessage buildPartial() {
        PivotNearbyResponseMessage result = new PivotNearbyResponseMessage(this);
        int from_bitField0_ = bitField0_;
        if (errorMsgBuilder_ == null) {
          result.errorMsg_ = errorMsg_;
        } else {
          result.errorMsg_ = errorMsgBuilder_.build();
        }
        if (pivotNearbyBuilder_ == null) {
          // When the builder owns a mutable list, it is wrapped unmodifiable and handed to the
          // result, and the bit is cleared. The next change through this builder then copies the
          // list instead of changing the built message's records.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            pivotNearby_ = Collections.unmodifiableList(pivotNearby_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.pivotNearby_ = pivotNearby_;
        } else {
          result.pivotNearby_ = pivotNearbyBuilder_.build();
        }
        // Messages use no presence bits, so the result's bitField0_ is always reset to 0.
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        if (other instanceof PivotNearbyResponseMessage) {
          return mergeFrom((PivotNearbyResponseMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PivotNearbyResponseMessage other) {
        if (other == PivotNearbyResponseMessage.getDefaultInstance()) return this;
        // The error message is merged through mergeErrorMsg, not replaced, so fields already set
        // on this builder's ErrorMessage survive unless other overrides them.
        if (other.hasErrorMsg()) {
          mergeErrorMsg(other.getErrorMsg());
        }
        if (pivotNearbyBuilder_ == null) {
          if (!other.pivotNearby_.isEmpty()) {
            // If this builder holds no records, it adopts other's unmodifiable list by reference
            // and clears the mutable bit. A later add then copies it first. Otherwise the records
            // are appended after a copy-on-write.
            if (pivotNearby_.isEmpty()) {
              pivotNearby_ = other.pivotNearby_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensurePivotNearbyIsMutable();
              pivotNearby_.addAll(other.pivotNearby_);
            }
            onChanged();
          }
        } else {
          if (!other.pivotNearby_.isEmpty()) {
            // An empty field builder is discarded in favour of adopting other's list directly, and
            // recreated only when alwaysUseFieldBuilders demands it. Otherwise other's records are
            // appended as messages.
            if (pivotNearbyBuilder_.isEmpty()) {
              pivotNearbyBuilder_.dispose();
              pivotNearbyBuilder_ = null;
              pivotNearby_ = other.pivotNearby_;
              bitField0_ = (bitField0_ & ~0x00000002);
              pivotNearbyBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getPivotNearbyFieldBuilder() : null;
            } else {
              pivotNearbyBuilder_.addAllMessages(other.pivotNearby_);
            }
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Same partial-merge behaviour as PivotNearby.Builder: records and the error read before a
       * failure are merged in before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PivotNearbyResponseMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PivotNearbyResponseMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x2 set means pivotNearby_ is an ArrayList owned by this builder that may be changed
       * in place. When it is clear, the list may be shared with a built message or be the
       * immutable empty list.
       */
      private int bitField0_;

      private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
      /**
       * True once a field builder exists, even if nothing was set through it. For example, calling
       * getErrorMsgBuilder on a fresh builder makes this return true.
       */
      public boolean hasErrorMsg() {
        return errorMsgBuilder_ != null || errorMsg_ != null;
      }
      public ErrorMessageResponse.ErrorMessage getErrorMsg() {
        if (errorMsgBuilder_ == null) {
          return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        } else {
          return errorMsgBuilder_.getMessage();
        }
      }
      /**
       * On the plain path null is rejected here. On the field-builder path the value goes to
       * setMessage.
       */
      public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage value) {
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
       * builderForValue.build() is called right away, so later edits to that builder do not reach
       * this message.
       */
      public Builder setErrorMsg(
          ErrorMessageResponse.ErrorMessage.Builder builderForValue) {
        if (errorMsgBuilder_ == null) {
          errorMsg_ = builderForValue.build();
          onChanged();
        } else {
          errorMsgBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * With an existing ErrorMessage, the value is merged field by field into a copy via
       * newBuilder(...).mergeFrom(...).buildPartial(). With none, the value is stored as given.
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
          errorMsgBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * On the field-builder path both forms are dropped, so hasErrorMsg reports false afterwards.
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
       * Switches the field to field-builder mode and returns the nested builder, so edits made
       * through it appear in the next buildPartial.
       */
      public ErrorMessageResponse.ErrorMessage.Builder getErrorMsgBuilder() {
        
        onChanged();
        return getErrorMsgFieldBuilder().getBuilder();
      }
      public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
        if (errorMsgBuilder_ != null) {
          return errorMsgBuilder_.getMessageOrBuilder();
        } else {
          return errorMsg_ == null ?
              ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        }
      }
      /**
       * Seeds the field builder with the current message, or the default instance when unset, and
       * then sets errorMsg_ to null. From here on the SingleFieldBuilderV3 is the only holder of
       * the value.
       */
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> 
          getErrorMsgFieldBuilder() {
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
       * Starts as the shared immutable empty list with bit 0x2 clear, so the first add goes
       * through ensurePivotNearbyIsMutable.
       */
      private List<PivotNearby> pivotNearby_ =
        Collections.emptyList();
      /**
       * Copy-on-write: if the bit is clear, the current list (possibly shared with a built
       * message) is copied into a new ArrayList and the bit is set. Later changes then go straight
       * to it.
       */
      private void ensurePivotNearbyIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          pivotNearby_ = new ArrayList<PivotNearby>(pivotNearby_);
          bitField0_ |= 0x00000002;
         }
      }

      private RepeatedFieldBuilderV3<
          PivotNearby, PivotNearby.Builder, PivotNearbyOrBuilder> pivotNearbyBuilder_;

      public List<PivotNearby> getPivotNearbyList() {
        if (pivotNearbyBuilder_ == null) {
          // Wrapped on each call so callers cannot change the builder's list, which may be the
          // owned mutable ArrayList.
          return Collections.unmodifiableList(pivotNearby_);
        } else {
          return pivotNearbyBuilder_.getMessageList();
        }
      }
      public int getPivotNearbyCount() {
        if (pivotNearbyBuilder_ == null) {
          return pivotNearby_.size();
        } else {
          return pivotNearbyBuilder_.getCount();
        }
      }
      public PivotNearby getPivotNearby(int index) {
        if (pivotNearbyBuilder_ == null) {
          return pivotNearby_.get(index);
        } else {
          return pivotNearbyBuilder_.getMessage(index);
        }
      }
      /**
       * The list must already hold an element at index; List.set throws IndexOutOfBoundsException
       * otherwise. A null value is rejected before the list is copied.
       */
      public Builder setPivotNearby(
          int index, PivotNearby value) {
        if (pivotNearbyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePivotNearbyIsMutable();
          pivotNearby_.set(index, value);
          onChanged();
        } else {
          pivotNearbyBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setPivotNearby(
          int index, PivotNearby.Builder builderForValue) {
        if (pivotNearbyBuilder_ == null) {
          ensurePivotNearbyIsMutable();
          pivotNearby_.set(index, builderForValue.build());
          onChanged();
        } else {
          pivotNearbyBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends after copy-on-write. The Builder overloads below build the given builder
       * immediately and store the resulting message.
       */
      public Builder addPivotNearby(PivotNearby value) {
        if (pivotNearbyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePivotNearbyIsMutable();
          pivotNearby_.add(value);
          onChanged();
        } else {
          pivotNearbyBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addPivotNearby(
          int index, PivotNearby value) {
        if (pivotNearbyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePivotNearbyIsMutable();
          pivotNearby_.add(index, value);
          onChanged();
        } else {
          pivotNearbyBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addPivotNearby(
          PivotNearby.Builder builderForValue) {
        if (pivotNearbyBuilder_ == null) {
          ensurePivotNearbyIsMutable();
          pivotNearby_.add(builderForValue.build());
          onChanged();
        } else {
          pivotNearbyBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addPivotNearby(
          int index, PivotNearby.Builder builderForValue) {
        if (pivotNearbyBuilder_ == null) {
          ensurePivotNearbyIsMutable();
          pivotNearby_.add(index, builderForValue.build());
          onChanged();
        } else {
          pivotNearbyBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Ensures ownership first, then AbstractMessageLite.Builder.addAll appends each value from
       * the Iterable onto the owned list.
       */
      public Builder addAllPivotNearby(
          Iterable<? extends PivotNearby> values) {
        if (pivotNearbyBuilder_ == null) {
          ensurePivotNearbyIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, pivotNearby_);
          onChanged();
        } else {
          pivotNearbyBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Drops the records by swapping in the shared empty list and clearing the mutable bit,
       * rather than clearing a list that a built message may share.
       */
      public Builder clearPivotNearby() {
        if (pivotNearbyBuilder_ == null) {
          pivotNearby_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          pivotNearbyBuilder_.clear();
        }
        return this;
      }
      /**
       * Copies first if the list is shared, so removing from the builder never changes an already
       * built message.
       */
      public Builder removePivotNearby(int index) {
        if (pivotNearbyBuilder_ == null) {
          ensurePivotNearbyIsMutable();
          pivotNearby_.remove(index);
          onChanged();
        } else {
          pivotNearbyBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Calling this, or the other builder-returning accessors below, permanently moves the list
       * to field-builder mode, so nested records can be edited in place.
       */
      public PivotNearby.Builder getPivotNearbyBuilder(
          int index) {
        return getPivotNearbyFieldBuilder().getBuilder(index);
      }
      public PivotNearbyOrBuilder getPivotNearbyOrBuilder(
          int index) {
        if (pivotNearbyBuilder_ == null) {
          return pivotNearby_.get(index);  } else {
          return pivotNearbyBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends PivotNearbyOrBuilder> 
           getPivotNearbyOrBuilderList() {
        if (pivotNearbyBuilder_ != null) {
          return pivotNearbyBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(pivotNearby_);
        }
      }
      /**
       * Appends a new record seeded from the PivotNearby default instance and returns its builder,
       * so fields can be set directly in the list.
       */
      public PivotNearby.Builder addPivotNearbyBuilder() {
        return getPivotNearbyFieldBuilder().addBuilder(
            PivotNearby.getDefaultInstance());
      }
      public PivotNearby.Builder addPivotNearbyBuilder(
          int index) {
        return getPivotNearbyFieldBuilder().addBuilder(
            index, PivotNearby.getDefaultInstance());
      }
      public List<PivotNearby.Builder> 
           getPivotNearbyBuilderList() {
        return getPivotNearbyFieldBuilder().getBuilderList();
      }
      /**
       * Passes the current list with the mutability flag, so RepeatedFieldBuilderV3 knows whether
       * it may take over the list or must copy it. pivotNearby_ is then set to null and every list
       * accessor goes through the field builder.
       */
      private RepeatedFieldBuilderV3<
          PivotNearby, PivotNearby.Builder, PivotNearbyOrBuilder> 
          getPivotNearbyFieldBuilder() {
        if (pivotNearbyBuilder_ == null) {
          pivotNearbyBuilder_ = new RepeatedFieldBuilderV3<
              PivotNearby, PivotNearby.Builder, PivotNearbyOrBuilder>(
                  pivotNearby_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          pivotNearby_ = null;
        }
        return pivotNearbyBuilder_;
      }
      /**
       * Unknown fields are discarded here as well, matching getUnknownFields on the message.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Its list is the shared empty list and its error is null, so hasErrorMsg is false and
     * getPivotNearbyCount is 0.
     */
    private static final PivotNearbyResponseMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PivotNearbyResponseMessage();
    }

    public static PivotNearbyResponseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parsing always goes through the private constructor above. That constructor attaches the
     * partial message to any InvalidProtocolBufferException it throws.
     */
    private static final Parser<PivotNearbyResponseMessage>
        PARSER = new AbstractParser<PivotNearbyResponseMessage>() {
      public PivotNearbyResponseMessage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PivotNearbyResponseMessage(input, extensionRegistry);
      }
    };

    public static Parser<PivotNearbyResponseMessage> parser() {
      return PARSER;
    }

    @Override
    public Parser<PivotNearbyResponseMessage> getParserForType() {
      return PARSER;
    }

    public PivotNearbyResponseMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once by the static block below. The nested classes read them through getDescriptor
   * and internalGetFieldAccessorTable, which run only after this class has been initialized.
   */
  private static final Descriptors.Descriptor
    internal_static_PivotNearby_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_PivotNearby_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_PivotNearbyResponseMessage_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_PivotNearbyResponseMessage_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string chunks. It is passed unchanged to the
    // descriptor builder below.
    String[] descriptorData = {
      "\n\"response/PivotNearbyResponse.proto\032#re" +
      "sponse/ErrorMessageResponse.proto\"\214\001\n\013Pi" +
      "votNearby\022\020\n\010NearbyID\030\001 \001(\005\022\017\n\007PivotID\030\002" +
      " \001(\005\022\022\n\nModuleName\030\003 \001(\t\022\023\n\013DisplayName\030" +
      "\004 \001(\t\022\016\n\006Radius\030\005 \001(\002\022\021\n\tIsEnabled\030\006 \001(\005" +
      "\022\016\n\006Remark\030\007 \001(\t\"`\n\032PivotNearbyResponseM" +
      "essage\022\037\n\010ErrorMsg\030\001 \001(\0132\r.ErrorMessage\022" +
      "!\n\013PivotNearby\030\002 \003(\0132\014.PivotNearbyB0\n\031co" +
      "m.lorrito.cqjw.responseB\023PivotNearbyResp" +
      "onseb\006proto3"
    };
    // Called once the file descriptor is built, and stores it in descriptor before the message
    // types are looked up from it. Returning null registers no extensions.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The ErrorMessageResponse descriptor is passed as a dependency so the ErrorMsg field can
    // resolve its message type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ErrorMessageResponse.getDescriptor(),
        }, assigner);
    // Message types are fetched by position in declaration order: index 0 is PivotNearby and index
    // 1 is PivotNearbyResponseMessage.
    internal_static_PivotNearby_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names must follow the descriptor's field order and match the accessor suffixes
    // (getNearbyID, setNearbyID and so on), since the table finds the methods reflectively by
    // name.
    internal_static_PivotNearby_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_PivotNearby_descriptor,
        new String[] { "NearbyID", "PivotID", "ModuleName", "DisplayName", "Radius", "IsEnabled", "Remark", });
    internal_static_PivotNearbyResponseMessage_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_PivotNearbyResponseMessage_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_PivotNearbyResponseMessage_descriptor,
        new String[] { "ErrorMsg", "PivotNearby", });
    ErrorMessageResponse.getDescriptor();
  }

}
