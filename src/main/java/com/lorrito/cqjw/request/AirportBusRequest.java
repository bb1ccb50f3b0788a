/*
 * Defines a proto3 protocol-buffers message with one int32 field and three string fields, together
 * with its mutable Builder, a read-only interface that both implement, and the static descriptor
 * data that reflection relies on. Bytes become a message through PARSER, which runs the
 * tag-reading constructor, and a message becomes bytes through writeTo, which emits only the
 * fields that differ from their zero or empty defaults. Builders start from DEFAULT_INSTANCE
 * through toBuilder, are filled by setters or mergeFrom, and are turned into messages by
 * buildPartial. String fields are held as either String or ByteString, and the getters convert
 * lazily and cache the converted form.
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
import java.io.InputStream;

public final class AirportBusRequest {
  private AirportBusRequest() {
  }

  /**
   * Widens the registry to its lite type and delegates; the lite overload has an empty body, so
   * the registry is left unchanged.
   */
  public static void registerAllExtensions(final ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(final ExtensionRegistryLite registry) {
  }

  /**
   * The string fields are declared as Object so they can hold either a String or a UTF-8
   * ByteString, and the getters below replace one form with the other on demand.
   */
  public static final class AirportBusRequestMessage extends GeneratedMessageV3 implements AirportBusRequestMessageOrBuilder {
    private AirportBusRequestMessage(final GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      // A value of -1 means the initialization check has not run yet; isInitialized replaces it
      // with 1 on its first call.
      this.memoizedIsInitialized = -1;
    }

    private AirportBusRequestMessage() {
      this.memoizedIsInitialized = -1;
      // These are the proto3 zero values that writeTo and getSerializedSize skip, so a message
      // holding only these values serializes to zero bytes.
      this.pivotID_ = 0;
      this.version_ = "";
      this.platform_ = "";
      this.session_ = "";
    }

    // Reads the fields tag by tag until the end of the input or an end-group tag.
    private AirportBusRequestMessage(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Starting from the defaults means any field absent from the input keeps zero or the empty
      // string.
      this();
      boolean done = false;
      try {
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type, and readTag
          // returns 0 at the end of the input. If a field appears twice, the later value
          // overwrites the earlier one.
          final int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 is (1 << 3) | 0, meaning field 1 with varint wire type 0.
            case 8:
              this.pivotID_ = input.readInt32();
              break;
            // 18 is (2 << 3) | 2, meaning field 2 as length-delimited data. readStringRequireUtf8
            // rejects malformed UTF-8 with InvalidProtocolBufferException, which the catch below
            // handles.
            case 18:
              this.version_ = input.readStringRequireUtf8();
              break;
            case 26:
              this.platform_ = input.readStringRequireUtf8();
              break;
            // 34 is (4 << 3) | 2, meaning field 4; 26 above is field 3 worked out the same way.
            case 34:
              this.session_ = input.readStringRequireUtf8();
              break;
            default:
              // skipField returns false on an end-group tag, which ends the loop. Any other
              // unrecognised field is read past and not stored.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
          }
        }
      }
      catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom keep the fields that were
        // read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e) {
        // A plain IOException from the stream is wrapped so that callers always see the protobuf
        // exception type with the partial message attached.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally {
        // Runs on both success and failure, so even the partial message attached to an exception
        // is finalized.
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

    /**
     * Because the parsing constructor skips unrecognised fields, this returns the shared empty
     * set.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AirportBusRequest.internal_static_AirportBusRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AirportBusRequestMessage.class, Builder.class);
    }

    @Override
    public int getPivotID() {
      return this.pivotID_;
    }

    @Override
    public String getVersion() {
      // After parsing, the field already holds a String. A ByteString appears only when
      // getVersionBytes cached one or a Builder passed bytes in. Caching the decoded String makes
      // later calls skip the UTF-8 decode.
      final Object ref = this.version_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString) ref;
      final String string = s.toStringUtf8();
      this.version_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.ByteString getVersionBytes() {
      final Object ref = this.version_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes, so repeated serialization reuses them; a later
        // getVersion then decodes the same bytes back.
        final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.version_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    @Override
    public String getPlatform() {
      final Object ref = this.platform_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString) ref;
      final String string = s.toStringUtf8();
      this.platform_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.ByteString getPlatformBytes() {
      final Object ref = this.platform_;
      if (ref instanceof String) {
        final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.platform_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    @Override
    public String getSession() {
      final Object ref = this.session_;
      if (ref instanceof String) {
        return (String) ref;
      }
      final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString) ref;
      final String string = s.toStringUtf8();
      this.session_ = string;
      return string;
    }

    @Override
    public com.google.protobuf.ByteString getSessionBytes() {
      final Object ref = this.session_;
      if (ref instanceof String) {
        final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.session_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    @Override
    public final boolean isInitialized() {
      // No field here is required, so once the check runs the result is memoized as 1 and true is
      // returned.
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
    public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order, and only when they are non-default.
      // The bytes getters run first, so version_ and the other string fields already hold a
      // ByteString when writeString receives them.
      if (this.pivotID_ != 0) {
        output.writeInt32(1, this.pivotID_);
      }
      if (!this.getVersionBytes().isEmpty()) {
        writeString(output, 2, this.version_);
      }
      if (!this.getPlatformBytes().isEmpty()) {
        writeString(output, 3, this.platform_);
      }
      if (!this.getSessionBytes().isEmpty()) {
        writeString(output, 4, this.session_);
      }
    }

    @Override
    public int getSerializedSize() {
      // The code treats -1 as "not yet computed". The conditions below must mirror writeTo,
      // because the cached size is used as a length prefix for delimited writes. For example,
      // pivotID 5 and version "abc" give 2 (a tag byte plus a one-byte varint) plus 5 (tag, length
      // and three bytes), which is 7. A negative pivotID needs a 10-byte varint, giving 11 bytes
      // for that field.
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (this.pivotID_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.pivotID_);
      }
      if (!this.getVersionBytes().isEmpty()) {
        size += computeStringSize(2, this.version_);
      }
      if (!this.getPlatformBytes().isEmpty()) {
        size += computeStringSize(3, this.platform_);
      }
      if (!this.getSessionBytes().isEmpty()) {
        size += computeStringSize(4, this.session_);
      }
      return this.memoizedSize = size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Non-matching types defer to the base class. String fields are compared in decoded form, so
      // a value held as a ByteString equals the same text held as a String.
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
      // Zero marks "not computed", so a hash that happens to work out to 0 is recomputed on every
      // call. Each field contributes 37 * hash + fieldNumber and then 53 * hash + value, so equal
      // values in different fields hash differently.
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

    /**
     * Every parseFrom overload delegates to PARSER, which builds the message through the
     * tag-reading constructor.
     */
    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return AirportBusRequestMessage.PARSER.parseFrom(data);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return AirportBusRequestMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static AirportBusRequestMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return AirportBusRequestMessage.PARSER.parseFrom(data);
    }

    public static AirportBusRequestMessage parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return AirportBusRequestMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException, so a wrapped I/O failure surfaces as
     * the underlying IOException.
     */
    public static AirportBusRequestMessage parseFrom(final InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint byte length, then parses exactly that many bytes, so
     * several messages can be stored back to back in one stream.
     */
    public static AirportBusRequestMessage parseDelimitedFrom(final InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(AirportBusRequestMessage.PARSER, input);
    }

    public static AirportBusRequestMessage parseFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(AirportBusRequestMessage.PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return AirportBusRequestMessage.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final AirportBusRequestMessage prototype) {
      // Only the prototype's non-default fields are copied, as described at the typed mergeFrom.
      return AirportBusRequestMessage.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      // For the default instance the merge would copy nothing, so a fresh Builder is returned
      // directly.
      return (this == AirportBusRequestMessage.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static Parser<AirportBusRequestMessage> parser() {
      return AirportBusRequestMessage.PARSER;
    }

    @Override
    public Parser<AirportBusRequestMessage> getParserForType() {
      return AirportBusRequestMessage.PARSER;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Built with the no-argument constructor, so all of its fields hold defaults. The typed
     * mergeFrom and toBuilder compare against it by identity.
     */
    private static final AirportBusRequestMessage DEFAULT_INSTANCE = new AirportBusRequestMessage();
    /**
     * AbstractParser supplies the public parse overloads and routes each of them through
     * parsePartialFrom here.
     */
    private static final Parser<AirportBusRequestMessage> PARSER = new com.google.protobuf.AbstractParser<AirportBusRequestMessage>() {
      @Override
      public AirportBusRequestMessage parsePartialFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new AirportBusRequestMessage(input, extensionRegistry);
      }
    };
    /**
     * Each of these numbers equals the tag shifted right by three in the parsing constructor; for
     * example, 18 >> 3 is 2, which is VERSION_FIELD_NUMBER.
     */
    public static final int PIVOTID_FIELD_NUMBER = 1;
    private int pivotID_;
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Volatile, because the getters may swap the stored String/ByteString form after construction.
     */
    private volatile Object version_;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private volatile Object platform_;
    public static final int SESSION_FIELD_NUMBER = 4;
    private volatile Object session_;
    private byte memoizedIsInitialized;

    /**
     * The Builder holds the same dual String/ByteString form without volatile. buildPartial hands
     * its references to the new message, and because later setter calls replace references rather
     * than change objects, reusing the builder after build does not affect messages already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AirportBusRequestMessageOrBuilder {
      private int pivotID_;
      private Object version_;
      private Object platform_;
      private Object session_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AirportBusRequestMessage.class, Builder.class);
      }

      private Builder() {
        this.version_ = "";
        this.platform_ = "";
        this.session_ = "";
        this.maybeForceBuilderInitialization();
      }

      private Builder(final GeneratedMessageV3.BuilderParent parent) {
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
        // Resets to the same values the constructors set, so a cleared builder builds a message
        // equal to DEFAULT_INSTANCE.
        super.clear();
        this.pivotID_ = 0;
        this.version_ = "";
        this.platform_ = "";
        this.session_ = "";
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor;
      }

      @Override
      public AirportBusRequestMessage getDefaultInstanceForType() {
        return AirportBusRequestMessage.getDefaultInstance();
      }

      @Override
      public AirportBusRequestMessage build() {
        // Adds the message's initialization check on top of buildPartial.
        final AirportBusRequestMessage result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AirportBusRequestMessage buildPartial() {
        // The builder-taking constructor leaves the fields unset; they are assigned directly
        // below.
        final AirportBusRequestMessage result = new AirportBusRequestMessage(this);
        result.pivotID_ = this.pivotID_;
        result.version_ = this.version_;
        result.platform_ = this.platform_;
        result.session_ = this.session_;
        this.onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder)super.clone();
      }

      @Override
      public Builder setField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
        return (Builder)super.setField(field, value);
      }

      @Override
      public Builder clearField(final com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }

      @Override
      public Builder clearOneof(final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(final com.google.protobuf.Descriptors.FieldDescriptor field, final int index, final Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(final Message other) {
        // A message of this exact type takes the field-by-field path. Any other Message goes
        // through the base class's descriptor-driven merge.
        if (other instanceof AirportBusRequestMessage) {
          return this.mergeFrom((AirportBusRequestMessage)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(final AirportBusRequestMessage other) {
        // Identity check: the default instance has nothing non-default to copy.
        if (other == AirportBusRequestMessage.getDefaultInstance()) {
          return this;
        }
        // Follows proto3 merge rules: only non-default values overwrite. For example, a builder
        // holding pivotID 7, merged with a message whose pivotID is 0, keeps 7. A field therefore
        // cannot be reset to 0 or "" by merging.
        if (other.getPivotID() != 0) {
          this.setPivotID(other.getPivotID());
        }
        if (!other.getVersion().isEmpty()) {
          // Copies the other message's stored reference in whichever form it holds, with no decode
          // or encode.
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
      public Builder mergeFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        // The finally block merges whatever was parsed, including the partial message recovered
        // from the exception, before the exception propagates. For example, input with a valid
        // field 1 followed by a truncated field 2 leaves pivotID set on this builder, and the call
        // still throws.
        AirportBusRequestMessage parsedMessage = null;
        try {
          parsedMessage = (AirportBusRequestMessage)AirportBusRequestMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          parsedMessage = (AirportBusRequestMessage)e.getUnfinishedMessage();
          // unwrapIOException returns the original IOException if the parse failure wrapped one,
          // otherwise the protobuf exception itself.
          throw e.unwrapIOException();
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

      /**
       * Any int is accepted. A value of 0 is kept here, but writeTo omits it, so after a round
       * trip it reads back the same as unset.
       */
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
          final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString)ref;
          final String string = s.toStringUtf8();
          this.version_ = string;
          return string;
        }
        return (String)ref;
      }

      @Override
      public com.google.protobuf.ByteString getVersionBytes() {
        final Object ref = this.version_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
          this.version_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }

      public Builder setVersion(final String value) {
        // Null is rejected; the empty string is accepted and serializes the same as unset.
        if (value == null) {
          throw new NullPointerException();
        }
        this.version_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearVersion() {
        // The default instance's version is the empty string set by its constructor.
        this.version_ = AirportBusRequestMessage.getDefaultInstance().getVersion();
        this.onChanged();
        return this;
      }

      public Builder setVersionBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // checkByteStringIsUtf8 throws IllegalArgumentException for malformed bytes, so the stored
        // bytes always decode to text in the getters and pass the reader's UTF-8 check when
        // written and parsed again.
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.version_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public String getPlatform() {
        final Object ref = this.platform_;
        // The same lazy decode-and-cache as the message getter, written with the test inverted.
        if (!(ref instanceof String)) {
          final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString)ref;
          final String string = s.toStringUtf8();
          this.platform_ = string;
          return string;
        }
        return (String)ref;
      }

      @Override
      public com.google.protobuf.ByteString getPlatformBytes() {
        final Object ref = this.platform_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
          this.platform_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString)ref;
      }

      /**
       * Null is rejected, in the same way as setVersion.
       */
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

      public Builder setPlatformBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The same UTF-8 validation as setVersionBytes, so malformed bytes never reach the stored
        // platform value.
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.platform_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public String getSession() {
        // A session set through setSessionBytes stays a ByteString until this first call decodes
        // and caches it.
        final Object ref = this.session_;
        if (ref instanceof String) {
          return (String)ref;
        }
        final com.google.protobuf.ByteString s = (com.google.protobuf.ByteString)ref;
        final String string = s.toStringUtf8();
        this.session_ = string;
        return string;
      }

      @Override
      public com.google.protobuf.ByteString getSessionBytes() {
        final Object ref = this.session_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
          this.session_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString)ref;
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
        // Restores the empty string from the default instance, after which writeTo omits field 4.
        this.session_ = AirportBusRequestMessage.getDefaultInstance().getSession();
        this.onChanged();
        return this;
      }

      public Builder setSessionBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AirportBusRequestMessage.checkByteStringIsUtf8(value);
        this.session_ = value;
        this.onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return this;
      }
    }
  }

  /**
   * Implemented by both the message and its Builder, so read-only code can accept either one.
   */
  public interface AirportBusRequestMessageOrBuilder extends MessageOrBuilder
  {
    int getPivotID();

    String getVersion();

    com.google.protobuf.ByteString getVersionBytes();

    String getPlatform();

    com.google.protobuf.ByteString getPlatformBytes();

    String getSession();

    com.google.protobuf.ByteString getSessionBytes();
  }

  private static final com.google.protobuf.Descriptors.Descriptor internal_static_AirportBusRequestMessage_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_AirportBusRequestMessage_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return AirportBusRequest.descriptor;
  }

  static {
    // Builds the file descriptor from the embedded serialized descriptor, with no dependency
    // files. The assigner callback stores the built root in descriptor before the lines below read
    // it.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
      "\n\037request/AirportBusRequest.proto\"_\n\030Air" +
      "portBusRequestMessage\022\017\n\007PivotID\030\001 \001(\005\022\017" +
      "\n\007Version\030\002 \001(\t\022\020\n\010Platform\030\003 \001(\t\022\017\n\007Ses" +
      "sion\030\004 \001(\tB-\n\030com.lorrito.cqjw.requestB\021" +
      "AirportBusRequestb\006proto3"
    }, new com.google.protobuf.Descriptors.FileDescriptor[0], new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(final com.google.protobuf.Descriptors.FileDescriptor root) {
        AirportBusRequest.descriptor = root;
        return null;
      }
    });
    // Takes the first message type of the file. The accessor table pairs each field name with its
    // accessors by name when ensureFieldAccessorsInitialized first runs. For example, "PivotID"
    // resolves to getPivotID, setPivotID and clearPivotID, so renaming any of those methods breaks
    // reflection.
    internal_static_AirportBusRequestMessage_descriptor = (com.google.protobuf.Descriptors.Descriptor) AirportBusRequest.getDescriptor().getMessageTypes().get(0);
    internal_static_AirportBusRequestMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable
      (AirportBusRequest.internal_static_AirportBusRequestMessage_descriptor, new String[] { "PivotID", "Version", "Platform", "Session" });
  }
}
