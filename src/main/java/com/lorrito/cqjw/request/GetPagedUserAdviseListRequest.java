/*
 * Holds a protobuf message with three string fields (Version, Platform, Session) and three int32
 * fields (PageIndex, PageSize, Userid), together with its Builder and its parse entry points. The
 * outer class's static block builds the file descriptor from embedded serialized data, then
 * derives the message descriptor and the reflection accessor table that the message and Builder
 * both read. Values enter through a Builder (set fields, then build) or through PARSER, which runs
 * the stream-reading constructor. They leave through writeTo, which emits only fields that differ
 * from their defaults. Unknown fields are skipped during parsing and never retained.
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

/**
 * The private constructor prevents instances; the static fields hold descriptor state shared by
 * the nested message and its Builder.
 */
public final class GetPagedUserAdviseListRequest {
  private GetPagedUserAdviseListRequest() {}
  /**
   * Descriptor of the single message type, taken from index 0 of the file's message types in the
   * static block. Both the message's and the Builder's getDescriptor return it.
   */
  private static final com.google.protobuf.Descriptors.Descriptor internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
  /**
   * Reflection table that maps descriptor fields to accessor methods. Its name array must follow
   * the descriptor's field order, and ensureFieldAccessorsInitialized binds it to the message and
   * Builder classes on first use.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable;
  /**
   * Not final because it is assigned inside the assigner callback rather than directly in the
   * static block. It stays null until that callback runs.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    // Serialized form of the file descriptor, split into concatenated string pieces and parsed by
    // internalBuildGeneratedFileFrom. The field names, numbers and types used throughout this
    // class must agree with it.
    java.lang.String[] descriptorData = {
        "\n+request/GetPagedUserAdviseListRequest." +
        "proto\"\217\001\n$GetPagedUserAdviseListRequestM" +
        "essage\022\017\n\007Version\030\001 \001(\t\022\020\n\010Platform\030\002 \001(" +
        "\t\022\017\n\007Session\030\003 \001(\t\022\021\n\tPageIndex\030\004 \001(\005\022\020\n" +
        "\010PageSize\030\005 \001(\005\022\016\n\006Userid\030\006 \001(\005B9\n\030com.l" +
        "orrito.cqjw.requestB\035GetPagedUserAdviseL" +
        "istRequestb\006proto3"
    };
    // The descriptor builder calls this with the finished root descriptor; returning null means no
    // extension registry has to be filled.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor with no dependencies (the empty array) and invokes the assigner.
    // The two statements below rely on getDescriptor() being non-null once this call returns.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    internal_static_GetPagedUserAdviseListRequestMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These CamelCase names are used to locate the matching getX and setX accessors reflectively.
    // Their order matches descriptor fields 1 to 6.
    internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_GetPagedUserAdviseListRequestMessage_descriptor,
        new String[] { "Version", "Platform", "Session", "PageIndex", "PageSize", "Userid", });
  }

  /**
   * Returns null only if called during static initialization, before the assigner has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Delegates to the lite overload. The file declares no extensions, so neither overload registers
   * anything.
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
   * Read-side interface shared by the immutable message and its Builder, so callers can read
   * fields from either. Each string field has two getters: the decoded String and its UTF-8
   * ByteString.
   */
  public interface GetPagedUserAdviseListRequestMessageOrBuilder extends
      MessageOrBuilder {

    java.lang.String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();

    java.lang.String getPlatform();
    com.google.protobuf.ByteString
        getPlatformBytes();

    java.lang.String getSession();
    com.google.protobuf.ByteString
        getSessionBytes();

    /**
     * Int fields read as 0 when unset, because proto3 scalars carry no presence; a stored 0 cannot
     * be told apart from an absent field.
     */
    int getPageIndex();

    int getPageSize();

    int getUserid();
  }
  /**
   * Protobuf type {@code GetPagedUserAdviseListRequestMessage}
   */
  public  static final class GetPagedUserAdviseListRequestMessage extends
      GeneratedMessageV3 implements
      GetPagedUserAdviseListRequestMessageOrBuilder {
    // Use GetPagedUserAdviseListRequestMessage.newBuilder() to construct.
    private GetPagedUserAdviseListRequestMessage(GeneratedMessageV3.Builder<?> builder) {
      // Field values are copied in by Builder.buildPartial after this constructor returns.
      super(builder);
    }
    /**
     * Sets proto3 defaults. DEFAULT_INSTANCE uses this constructor, and so does the parsing
     * constructor as its first step.
     */
    private GetPagedUserAdviseListRequestMessage() {
      version_ = "";
      platform_ = "";
      session_ = "";
      pageIndex_ = 0;
      pageSize_ = 0;
      userid_ = 0;
    }

    /**
     * Always reports an empty set. The parsing constructor skips unrecognized fields instead of
     * storing them, and the Builder's unknown-field setters drop their input, so unknown data
     * never survives a parse-then-write round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Used by PARSER. Reads tags until the end of input, storing known fields and skipping the
     * rest. If a field appears twice, the later occurrence overwrites the earlier one, so the last
     * value on the wire wins.
     */
    private GetPagedUserAdviseListRequestMessage(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type, and readTag returns 0 at the end of input.
          // Example: field 2 (Platform) with length-delimited wire type 2 gives 2*8+2 = 18; field
          // 5 (PageSize) as a varint (type 0) gives 5*8+0 = 40.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown field numbers, and known numbers arriving with an unexpected wire type, land
            // here. skipField consumes the value and returns false only for an end-group tag,
            // which also ends the loop.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so a
              // parsed message holds only valid strings.
              java.lang.String s = input.readStringRequireUtf8();

              version_ = s;
              break;
            }
            case 18: {
              java.lang.String s = input.readStringRequireUtf8();

              platform_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();

              session_ = s;
              break;
            }
            case 32: {

              // Varint-decoded. A negative int32 arrives as a ten-byte sign-extended varint and
              // still decodes to the original value.
              pageIndex_ = input.readInt32();
              break;
            }
            case 40: {

              pageSize_ = input.readInt32();
              break;
            }
            case 48: {

              userid_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that callers such as Builder.mergeFrom can recover
        // the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped the same way, so every parse error surfaces as
        // InvalidProtocolBufferException with the unfinished message attached.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing succeeds or fails.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
    }

    /**
     * Backs reflective access such as getField and setField; the ensure call binds the accessor
     * table to these two classes lazily.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.class, GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder.class);
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of the same UTF-8 text, so switching forms never
     * changes the value. It is volatile so that the form cached by one thread's getter is visible
     * to other threads.
     */
    private volatile java.lang.Object version_;
    /**
     * If the field holds bytes (as it does after parsing), decodes them once and caches the String
     * in their place. Example: bytes 0x31 0x2E 0x30 decode to "1.0", and later calls take the
     * String branch directly.
     */
    public java.lang.String getVersion() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        version_ = s;
        return s;
      }
    }
    /**
     * Mirror of getVersion: encodes a held String to UTF-8 once and caches the ByteString. writeTo
     * and getSerializedSize call this, so serializing leaves the field in byte form.
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      java.lang.Object ref = version_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Platform and Session use the same String/ByteString caching as Version.
     */
    public static final int PLATFORM_FIELD_NUMBER = 2;
    private volatile java.lang.Object platform_;
    public java.lang.String getPlatform() {
      java.lang.Object ref = platform_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        platform_ = s;
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      java.lang.Object ref = platform_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        platform_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SESSION_FIELD_NUMBER = 3;
    private volatile java.lang.Object session_;
    public java.lang.String getSession() {
      java.lang.Object ref = session_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        session_ = s;
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSessionBytes() {
      java.lang.Object ref = session_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        session_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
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

    /**
     * Tri-state cache: -1 not yet computed, 0 false, 1 true. With no required fields the check can
     * only succeed.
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
     * Emits fields in ascending field-number order, skipping empty strings and zero ints, so a
     * default message serializes to zero bytes. Each string check also converts the field to its
     * cached ByteString before writeString reads it.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!getVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, session_);
      }
      // A zero is not written, but a reader gets 0 back through the default, so the round trip
      // still yields an equal value.
      if (pageIndex_ != 0) {
        output.writeInt32(4, pageIndex_);
      }
      if (pageSize_ != 0) {
        output.writeInt32(5, pageSize_);
      }
      if (userid_ != 0) {
        output.writeInt32(6, userid_);
      }
    }

    /**
     * Computes the exact byte length that writeTo will produce, using the same skip rules, and
     * caches it in memoizedSize (-1 means not yet computed). The cached value stays correct
     * because field values are fixed once the message is built; only the string representation can
     * change.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Example: Version "1.0" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
      if (!getVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, version_);
      }
      if (!getPlatformBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, platform_);
      }
      if (!getSessionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, session_);
      }
      if (pageIndex_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, pageIndex_);
      }
      // Example: PageSize 20 costs 1 tag byte + 1 varint byte = 2. A negative value costs 1 + 10 =
      // 11, because int32 negatives are sign-extended to 64 bits.
      if (pageSize_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, pageSize_);
      }
      if (userid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, userid_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Compares decoded string values, so a message holding bytes equals one holding the same text
     * as a String. Objects of any other type fall back to the superclass comparison.
     */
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

    /**
     * Memoized in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
     * recomputed on every call. Mixes in the descriptor, then each field number with its value,
     * covering the same fields that equals compares.
     */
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
      // Reads the inherited unknownFields field directly rather than calling getUnknownFields().
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteString and byte[] variants delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, which rethrows the underlying IOException
     * instead of the protobuf wrapper.
     */
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Because it starts from DEFAULT_INSTANCE, toBuilder takes its shortcut and returns an empty
     * Builder without merging.
     */
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into a new Builder; mergeFrom describes how
     * default values are handled.
     */
    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilder(GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other instance is
     * merged field by field.
     */
    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder() : new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside a parent builder, which the new Builder reports its
     * changes to.
     */
    @Override
    protected GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder builder = new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code GetPagedUserAdviseListRequestMessage}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessageOrBuilder {
      /**
       * Builder is the mutable counterpart: setters store values and call onChanged, and build()
       * copies the values into a new immutable message. Its string fields use the same
       * String/ByteString dual storage as the message.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.class, GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.Builder.class);
      }

      // Construct using GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * No field of this message is itself a message, so there are no nested field builders to
       * create.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * super.clear() runs first to reset state held by the superclass. Every field then returns
       * to its proto3 default, and the method returns this for chaining.
       */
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

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return GetPagedUserAdviseListRequest.internal_static_GetPagedUserAdviseListRequestMessage_descriptor;
      }

      public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstanceForType() {
        return GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.getDefaultInstance();
      }

      /**
       * isInitialized always returns true, so build never throws here and returns the same result
       * as buildPartial.
       */
      public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage build() {
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the current field objects, which may be ByteStrings, into a new message. Later
       * setter calls replace the Builder's own fields and leave the built message untouched.
       */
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
      @Override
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
       * Messages of this type take the typed merge below; any other Message goes through the
       * superclass's reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage) {
          return mergeFrom((GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only non-empty strings and non-zero ints, so a merge can never reset a field to its
       * default. Example: a Builder with PageSize 20 merged with a message whose PageSize is 0
       * keeps 20, while a PageSize of 50 replaces it.
       */
      public Builder mergeFrom(GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage other) {
        // Merging the default instance changes nothing, so it returns early without calling
        // onChanged.
        if (other == GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage.getDefaultInstance()) return this;
        if (!other.getVersion().isEmpty()) {
          // Copies the raw field object (String or ByteString) rather than the decoded text, which
          // avoids a second conversion.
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

      /**
       * There are no required fields, so a Builder can always be built.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message from the stream and merges it into this Builder. If parsing fails, the
       * finally block still merges the partly read message before the exception propagates, so
       * fields read before the error remain set.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage) e.getUnfinishedMessage();
          // Rethrows the wrapped IOException if the protobuf error carries one; otherwise rethrows
          // the protobuf exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder strings start as "" rather than null, so the getters never return null.
       */
      private java.lang.Object version_ = "";
      public java.lang.String getVersion() {
        java.lang.Object ref = version_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          version_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVersionBytes() {
        java.lang.Object ref = version_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          version_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null; clearVersion is the way to reset the field to "". The String is stored as
       * given and encoded only when bytes are requested.
       */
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
        
        // The default instance's Version is "", so this amounts to assigning "".
        version_ = getDefaultInstance().getVersion();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without decoding them. checkByteStringIsUtf8 first rejects invalid UTF-8,
       * so the field never holds bytes that getVersion could not decode faithfully.
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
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
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          platform_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        java.lang.Object ref = platform_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          platform_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same contract as setVersion: null throws NullPointerException; any other value is stored
       * and onChanged is called.
       */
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
          com.google.protobuf.ByteString value) {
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
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          session_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSessionBytes() {
        java.lang.Object ref = session_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          session_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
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
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }

      /**
       * Int fields start at 0 through Java field initialization. The setters accept any int,
       * including negatives and 0, and a value of 0 is omitted when the message is written.
       */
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
      /**
       * Returns this without storing anything, so unknown fields given to a Builder are dropped,
       * in line with getUnknownFields always being empty.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also drops its argument; merging unknown fields leaves the Builder unchanged.
       */
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared all-default message, created once during class initialization. newBuilder, toBuilder
     * and mergeFrom compare against it by identity.
     */
    private static final GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage();
    }

    public static GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance. parsePartialFrom builds each message through the stream constructor,
     * which runs the tag loop.
     */
    private static final Parser<GetPagedUserAdviseListRequestMessage>
        PARSER = new com.google.protobuf.AbstractParser<GetPagedUserAdviseListRequestMessage>() {
      public GetPagedUserAdviseListRequestMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new GetPagedUserAdviseListRequestMessage(input, extensionRegistry);
      }
    };

    /**
     * Returns the same PARSER that getParserForType returns.
     */
    public static Parser<GetPagedUserAdviseListRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetPagedUserAdviseListRequestMessage> getParserForType() {
      return PARSER;
    }

    public GetPagedUserAdviseListRequest.GetPagedUserAdviseListRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
}
