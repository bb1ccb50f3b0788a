/*
 * Defines two protocol buffer message types, SaveEasemobLocationResponseMessage and EasemobUser,
 * each with an immutable message class, a mutable Builder and a read-only OrBuilder interface that
 * both implement. Bytes enter through each type's PARSER, which runs a private stream constructor
 * that fills fields tag by tag. Builders set or merge values, and buildPartial copies them into a
 * fresh message. The outer message holds an ErrorMessage, six strings, a 64-bit integer and a
 * repeated list of EasemobUser entries. The static block at the end builds the file descriptor,
 * with ErrorMessageResponse as a dependency, plus the field accessor tables that the getDescriptor
 * and reflection methods of both types read.
 */
package com.lorrito.cqjw.response;

import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SaveEasemobLocationResponse {
  /**
   * Private, so the holder is never instantiated; it only groups the nested types and the
   * descriptor statics.
   */
  private SaveEasemobLocationResponse() {}

  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads share one
   * body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Registers nothing: the body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read fields from either
   * without building first. Both implementations return defaults for unset fields: empty strings,
   * zero, an empty list or the ErrorMessage default instance.
   */
  public interface SaveEasemobLocationResponseMessageOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    boolean hasErrorMsg();
    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    ErrorMessageResponse.ErrorMessage getErrorMsg();
    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

    // string Session = 2;
    String getSession();
    /**
     * <code>string Session = 2;</code>
     */
    com.google.protobuf.ByteString
        getSessionBytes();

    // repeated .EasemobUser EasemobUser = 3;
    List<EasemobUser> 
        getEasemobUserList();
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    EasemobUser getEasemobUser(int index);
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    int getEasemobUserCount();
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    List<? extends EasemobUserOrBuilder> 
        getEasemobUserOrBuilderList();
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    EasemobUserOrBuilder getEasemobUserOrBuilder(
        int index);

    /**
     * Field 4 has no has-method, so a value of 0 and an unset field cannot be told apart.
     */
    long getRid();

    // string RoomId = 5;
    /**
     * <code>string RoomId = 5;</code>
     */
    String getRoomId();
    /**
     * <code>string RoomId = 5;</code>
     */
    com.google.protobuf.ByteString
        getRoomIdBytes();

    // string ChatRoomName = 6;
    /**
     * <code>string ChatRoomName = 6;</code>
     */
    String getChatRoomName();
    /**
     * <code>string ChatRoomName = 6;</code>
     */
    com.google.protobuf.ByteString
        getChatRoomNameBytes();

    // string ChatRoomDesc = 7;
    /**
     * <code>string ChatRoomDesc = 7;</code>
     */
    String getChatRoomDesc();
    /**
     * <code>string ChatRoomDesc = 7;</code>
     */
    com.google.protobuf.ByteString
        getChatRoomDescBytes();

    // string Destination = 8;
    /**
     * <code>string Destination = 8;</code>
     */
    String getDestination();
    /**
     * <code>string Destination = 8;</code>
     */
    com.google.protobuf.ByteString
        getDestinationBytes();

    // string Owner = 9;
    /**
     * <code>string Owner = 9;</code>
     */
    String getOwner();
    /**
     * <code>string Owner = 9;</code>
     */
    com.google.protobuf.ByteString
        getOwnerBytes();
  }
  /**
   * Protobuf type {@code SaveEasemobLocationResponseMessage}
   */
  public  static final class SaveEasemobLocationResponseMessage extends
      GeneratedMessageV3 implements
      SaveEasemobLocationResponseMessageOrBuilder {
    // Use SaveEasemobLocationResponseMessage.newBuilder() to construct.
    private SaveEasemobLocationResponseMessage(GeneratedMessageV3.Builder<?> builder) {
      // Reached only from Builder.buildPartial, which then assigns every field directly on the new
      // instance.
      super(builder);
    }
    /**
     * Puts every field at its proto3 default. The stream constructor calls this first, so fields
     * missing from the input keep these values. The static DEFAULT_INSTANCE is also built with it.
     */
    private SaveEasemobLocationResponseMessage() {
      session_ = "";
      easemobUser_ = Collections.emptyList();
      rid_ = 0L;
      roomId_ = "";
      chatRoomName_ = "";
      chatRoomDesc_ = "";
      destination_ = "";
      owner_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always reports an empty set, because the parsing loop skips unrecognized tags instead of
      // storing them. Nothing unrecognized in the input survives a parse followed by a write.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag/value pairs until the stream ends (tag 0) or skipField reports an end-group tag,
     * and fills fields as it goes. PARSER.parsePartialFrom is the caller shown here.
     */
    private SaveEasemobLocationResponseMessage(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Local flag word for this parse. Bit 0x00000004 is set once the shared immutable empty list
      // has been replaced by a private ArrayList, and the finally block reads it to seal that
      // list.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type. readTag returns 0
          // at a clean end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognized tags are skipped and discarded. skipField returns false on an end-group
            // tag, which also ends this message.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2: field 1, a length-delimited ErrorMessage. If the field occurs
            // more than once, the earlier value is turned into a builder and the new one is merged
            // into it instead of replacing it, as protobuf does for singular message fields.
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
            // Tag 18 = (2 << 3) | 2, the Session string. readStringRequireUtf8 throws
            // InvalidProtocolBufferException on malformed UTF-8, and a later occurrence simply
            // overwrites an earlier one.
            case 18: {
              String s = input.readStringRequireUtf8();

              session_ = s;
              break;
            }
            // Tag 26 = (3 << 3) | 2, one EasemobUser per occurrence. The first occurrence swaps
            // the shared empty list for an ArrayList and sets the flag, so later occurrences
            // append to that same list in input order.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                easemobUser_ = new ArrayList<EasemobUser>();
                mutable_bitField0_ |= 0x00000004;
              }
              easemobUser_.add(
                  input.readMessage(EasemobUser.parser(), extensionRegistry));
              break;
            }
            // Tag 32 = (4 << 3) | 0, a varint. readInt64 accepts the full signed range, and a
            // negative value takes ten bytes on the wire.
            case 32: {

              rid_ = input.readInt64();
              break;
            }
            // Tag 42 = (5 << 3) | 2 for RoomId. Tags 50, 58, 66 and 74 below follow the same rule
            // for fields 6 to 9, and the last occurrence of each wins.
            case 42: {
              String s = input.readStringRequireUtf8();

              roomId_ = s;
              break;
            }
            // 50 = (6 << 3) | 2, field 6.
            case 50: {
              String s = input.readStringRequireUtf8();

              chatRoomName_ = s;
              break;
            }
            // 58 = (7 << 3) | 2, field 7.
            case 58: {
              String s = input.readStringRequireUtf8();

              chatRoomDesc_ = s;
              break;
            }
            // 66 = (8 << 3) | 2, field 8.
            case 66: {
              String s = input.readStringRequireUtf8();

              destination_ = s;
              break;
            }
            // 74 = (9 << 3) | 2, field 9.
            case 74: {
              String s = input.readStringRequireUtf8();

              owner_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream, ...) can still merge whatever was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are wrapped so callers see one exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. It seals the list only if this parse created it; when no
        // entry was read, the field still holds the shared immutable empty list from the no-arg
        // constructor.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          easemobUser_ = Collections.unmodifiableList(easemobUser_);
        }
        // Library hook called at the end of every parse, whether it finished or failed.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Descriptor that the outer class's static block took as message type 0 of the file.
      return SaveEasemobLocationResponse.internal_static_SaveEasemobLocationResponseMessage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection table that pairs this class and its Builder with the field names listed in the
      // static block. ensureFieldAccessorsInitialized fills in the accessors on first use.
      return SaveEasemobLocationResponse.internal_static_SaveEasemobLocationResponseMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SaveEasemobLocationResponseMessage.class, Builder.class);
    }

    private int bitField0_;
    public static final int ERRORMSG_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. Getters substitute the default instance so callers never see
     * null, and hasErrorMsg is the only way to tell the two apart.
     */
    private ErrorMessageResponse.ErrorMessage errorMsg_;
    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    @Override
    public boolean hasErrorMsg() {
      return errorMsg_ != null;
    }
    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    @Override
    public ErrorMessageResponse.ErrorMessage getErrorMsg() {
      return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
    }
    /**
     * <code>.ErrorMessage ErrorMsg = 1;</code>
     */
    @Override
    public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
      // The immutable message itself serves as the read-only view, so no separate object is
      // created.
      return getErrorMsg();
    }

    public static final int SESSION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Each getter converts on demand and writes the
     * converted form back, so repeated calls skip the conversion. volatile makes that write-back
     * visible to other threads; a race only repeats the conversion, because both forms hold the
     * same text.
     */
    private volatile Object session_;
    /**
     * <code>string Session = 2;</code>
     */
    @Override
    public String getSession() {
      // Parsing stores a String, so this branch usually returns at once. The ByteString path is
      // taken when a builder was given bytes through setSessionBytes and buildPartial copied them
      // over, or after getSessionBytes cached the encoded form.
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
     * <code>string Session = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSessionBytes() {
      // Encodes a String to UTF-8 once and caches the bytes. writeTo and getSerializedSize call
      // this before writing, so after serialization the field holds a ByteString.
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

    public static final int EASEMOBUSER_FIELD_NUMBER = 3;
    /**
     * Never modified after construction. It holds the shared empty list, a list sealed at the end
     * of parsing, or a list that buildPartial took from the builder.
     */
    private List<EasemobUser> easemobUser_;
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    @Override
    public List<EasemobUser> getEasemobUserList() {
      // Returns the stored list without copying; callers cannot change it through this reference,
      // because every list stored here is unmodifiable.
      return easemobUser_;
    }
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    @Override
    public List<? extends EasemobUserOrBuilder> 
        getEasemobUserOrBuilderList() {
      return easemobUser_;
    }
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    @Override
    public int getEasemobUserCount() {
      // An empty list gives 0; writeTo then writes nothing for field 3.
      return easemobUser_.size();
    }
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    @Override
    public EasemobUser getEasemobUser(int index) {
      // Throws IndexOutOfBoundsException unless 0 <= index < getEasemobUserCount().
      return easemobUser_.get(index);
    }
    /**
     * <code>repeated .EasemobUser EasemobUser = 3;</code>
     */
    @Override
    public EasemobUserOrBuilder getEasemobUserOrBuilder(
        int index) {
      return easemobUser_.get(index);
    }

    public static final int RID_FIELD_NUMBER = 4;
    private long rid_;
    @Override
    public long getRid() {
      return rid_;
    }

    public static final int ROOMID_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching as session_.
     */
    private volatile Object roomId_;
    /**
     * <code>string RoomId = 5;</code>
     */
    @Override
    public String getRoomId() {
      // Same conversion and write-back as getSession, applied to roomId_.
      Object ref = roomId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        roomId_ = s;
        return s;
      }
    }
    /**
     * <code>string RoomId = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRoomIdBytes() {
      // Caches the UTF-8 bytes in roomId_ so serialization encodes only once.
      Object ref = roomId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        roomId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHATROOMNAME_FIELD_NUMBER = 6;
    /**
     * Same caching scheme as session_, for field 6.
     */
    private volatile Object chatRoomName_;
    /**
     * <code>string ChatRoomName = 6;</code>
     */
    @Override
    public String getChatRoomName() {
      Object ref = chatRoomName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        chatRoomName_ = s;
        return s;
      }
    }
    /**
     * <code>string ChatRoomName = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getChatRoomNameBytes() {
      Object ref = chatRoomName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        chatRoomName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHATROOMDESC_FIELD_NUMBER = 7;
    /**
     * Same caching scheme as session_, for field 7.
     */
    private volatile Object chatRoomDesc_;
    /**
     * <code>string ChatRoomDesc = 7;</code>
     */
    @Override
    public String getChatRoomDesc() {
      Object ref = chatRoomDesc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        chatRoomDesc_ = s;
        return s;
      }
    }
    /**
     * <code>string ChatRoomDesc = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getChatRoomDescBytes() {
      Object ref = chatRoomDesc_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        chatRoomDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DESTINATION_FIELD_NUMBER = 8;
    /**
     * Same caching scheme as session_, for field 8.
     */
    private volatile Object destination_;
    /**
     * <code>string Destination = 8;</code>
     */
    @Override
    public String getDestination() {
      Object ref = destination_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        destination_ = s;
        return s;
      }
    }
    /**
     * <code>string Destination = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDestinationBytes() {
      Object ref = destination_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        destination_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int OWNER_FIELD_NUMBER = 9;
    /**
     * Same caching scheme as session_, for field 9.
     */
    private volatile Object owner_;
    /**
     * <code>string Owner = 9;</code>
     */
    @Override
    public String getOwner() {
      Object ref = owner_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        owner_ = s;
        return s;
      }
    }
    /**
     * <code>string Owner = 9;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getOwnerBytes() {
      Object ref = owner_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        owner_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked and 1 means checked and true. The method below has nothing to
     * inspect, so its first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Writes fields in field-number order and skips proto3 defaults (absent message, empty
      // string, zero, empty list), so an all-default message serializes to zero bytes. The cases
      // must stay the same as in getSerializedSize, which sums the same fields.
      if (errorMsg_ != null) {
        output.writeMessage(1, getErrorMsg());
      }
      // Testing the byte form also converts and caches session_ as a ByteString, so writeString
      // below writes the cached bytes without encoding again.
      if (!getSessionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, session_);
      }
      // Each entry becomes its own length-delimited field 3 record, in list order. An EasemobUser
      // with every field empty is still written as a tag and a zero length.
      for (int i = 0; i < easemobUser_.size(); i++) {
        output.writeMessage(3, easemobUser_.get(i));
      }
      // Zero is the default and is left out, so a reader sees 0 either way.
      if (rid_ != 0L) {
        output.writeInt64(4, rid_);
      }
      if (!getRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, roomId_);
      }
      if (!getChatRoomNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, chatRoomName_);
      }
      if (!getChatRoomDescBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, chatRoomDesc_);
      }
      if (!getDestinationBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, destination_);
      }
      if (!getOwnerBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, owner_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 in the library base class. The first call computes and stores
      // the total, which can be reused because the message never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      // Worked example: a message whose only non-default field is Rid = 1 gives
      // computeInt64Size(4, 1) = 1 tag byte + 1 varint byte = 2.
      size = 0;
      if (errorMsg_ != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getErrorMsg());
      }
      if (!getSessionBytes().isEmpty()) {
        // For Session "ab": 1 tag byte + 1 length byte + 2 data bytes = 4.
        size += GeneratedMessageV3.computeStringSize(2, session_);
      }
      for (int i = 0; i < easemobUser_.size(); i++) {
        // Each entry is sized with its own tag and length prefix, the same way writeTo frames it.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, easemobUser_.get(i));
      }
      if (rid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, rid_);
      }
      if (!getRoomIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, roomId_);
      }
      if (!getChatRoomNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, chatRoomName_);
      }
      if (!getChatRoomDescBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, chatRoomDesc_);
      }
      if (!getDestinationBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, destination_);
      }
      if (!getOwnerBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, owner_);
      }
      // Cached only after every field has been summed.
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public boolean equals(final Object obj) {
      // Identity check first, since it needs no field comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SaveEasemobLocationResponseMessage)) {
        // Objects of any other class are passed to the superclass's equals.
        return super.equals(obj);
      }
      SaveEasemobLocationResponseMessage other = (SaveEasemobLocationResponseMessage) obj;

      boolean result = true;
      // ErrorMsg presence must match first. Its contents are compared only when both sides have
      // one.
      result = result && (hasErrorMsg() == other.hasErrorMsg());
      if (hasErrorMsg()) {
        result = result && getErrorMsg()
            .equals(other.getErrorMsg());
      }
      // Compared through the getters, so a field held as a String and one held as a ByteString
      // with the same text compare equal.
      result = result && getSession()
          .equals(other.getSession());
      // List equality compares entries pairwise, in order, by their own equals.
      result = result && getEasemobUserList()
          .equals(other.getEasemobUserList());
      result = result && (getRid()
          == other.getRid());
      result = result && getRoomId()
          .equals(other.getRoomId());
      result = result && getChatRoomName()
          .equals(other.getChatRoomName());
      result = result && getChatRoomDesc()
          .equals(other.getChatRoomDesc());
      result = result && getDestination()
          .equals(other.getDestination());
      result = result && getOwner()
          .equals(other.getOwner());
      return result;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not yet computed. A hash that really comes out as 0 is recomputed on each
      // call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41 and mixes in the descriptor with factor 19. For each field it multiplies by
      // 37 and adds the field number, then multiplies by 53 and adds the value's hash. ErrorMsg
      // and the list count only when present or non-empty, while the strings and Rid always count,
      // which is consistent with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasErrorMsg()) {
        hash = (37 * hash) + ERRORMSG_FIELD_NUMBER;
        hash = (53 * hash) + getErrorMsg().hashCode();
      }
      hash = (37 * hash) + SESSION_FIELD_NUMBER;
      hash = (53 * hash) + getSession().hashCode();
      // An empty list skips this step, so an empty list and a never-filled list hash alike, as
      // equals also treats them.
      if (getEasemobUserCount() > 0) {
        hash = (37 * hash) + EASEMOBUSER_FIELD_NUMBER;
        hash = (53 * hash) + getEasemobUserList().hashCode();
      }
      hash = (37 * hash) + RID_FIELD_NUMBER;
      // Folds the 64-bit value into an int as (int) (v ^ (v >>> 32)); for Rid = 1 that gives 1.
      hash = (53 * hash) + Internal.hashLong(
          getRid());
      hash = (37 * hash) + ROOMID_FIELD_NUMBER;
      hash = (53 * hash) + getRoomId().hashCode();
      hash = (37 * hash) + CHATROOMNAME_FIELD_NUMBER;
      hash = (53 * hash) + getChatRoomName().hashCode();
      hash = (37 * hash) + CHATROOMDESC_FIELD_NUMBER;
      hash = (53 * hash) + getChatRoomDesc().hashCode();
      hash = (37 * hash) + DESTINATION_FIELD_NUMBER;
      hash = (53 * hash) + getDestination().hashCode();
      hash = (37 * hash) + OWNER_FIELD_NUMBER;
      hash = (53 * hash) + getOwner().hashCode();
      // Mixes in the base class's unknownFields with factor 29, then caches the result.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The byte-array and ByteString forms report bad
     * input as InvalidProtocolBufferException.
     */
    public static SaveEasemobLocationResponseMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SaveEasemobLocationResponseMessage parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SaveEasemobLocationResponseMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SaveEasemobLocationResponseMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms go through parseWithIOException, so a plain IOException from the stream reaches
     * the caller unwrapped.
     */
    public static SaveEasemobLocationResponseMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SaveEasemobLocationResponseMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
     * one another in one stream. Returns null if the stream is already at its end.
     */
    public static SaveEasemobLocationResponseMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SaveEasemobLocationResponseMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream that the caller owns and positions.
     */
    public static SaveEasemobLocationResponseMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SaveEasemobLocationResponseMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Goes through the default instance's toBuilder, which takes the short path and returns an
     * empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SaveEasemobLocationResponseMessage prototype) {
      // Copies the prototype's non-default fields into an empty Builder by merging.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Skips the merge for the default instance, since every field is already at its default.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder tied to a parent builder, used when this message is edited as a nested field, so
      // changes here notify the parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code SaveEasemobLocationResponseMessage}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        SaveEasemobLocationResponseMessageOrBuilder {
      /**
       * The Builder holds mutable copies of every field. ErrorMsg and the repeated list can each
       * switch to a nested field builder (errorMsgBuilder_, easemobUserBuilder_); after the switch
       * the plain field is null and all access goes through the nested builder.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return SaveEasemobLocationResponse.internal_static_SaveEasemobLocationResponseMessage_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SaveEasemobLocationResponse.internal_static_SaveEasemobLocationResponseMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SaveEasemobLocationResponseMessage.class, Builder.class);
      }

      // Construct using SaveEasemobLocationResponseMessage.newBuilder()
      private Builder() {
        // Private: reached through newBuilder or toBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag alwaysUseFieldBuilders is set, the list's nested builder is
        // created at once instead of on first use.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getEasemobUserFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default.
        super.clear();
        // Both branches null the value. Dropping errorMsgBuilder_ detaches any ErrorMessage
        // builder handed out earlier, so edits to it no longer reach this builder.
        if (errorMsgBuilder_ == null) {
          errorMsg_ = null;
        } else {
          errorMsg_ = null;
          errorMsgBuilder_ = null;
        }
        session_ = "";

        if (easemobUserBuilder_ == null) {
          easemobUser_ = Collections.emptyList();
          // Clearing the bit marks the list as not owned, so the next write first copies into a
          // new ArrayList.
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          // A nested list builder, if present, is emptied in place and kept.
          easemobUserBuilder_.clear();
        }
        rid_ = 0L;

        roomId_ = "";

        chatRoomName_ = "";

        chatRoomDesc_ = "";

        destination_ = "";

        owner_ = "";

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SaveEasemobLocationResponse.internal_static_SaveEasemobLocationResponseMessage_descriptor;
      }

      @Override
      public SaveEasemobLocationResponseMessage getDefaultInstanceForType() {
        return SaveEasemobLocationResponseMessage.getDefaultInstance();
      }

      @Override
      public SaveEasemobLocationResponseMessage build() {
        // Same as buildPartial plus the initialization check, which cannot throw here because
        // isInitialized returns true.
        SaveEasemobLocationResponseMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SaveEasemobLocationResponseMessage buildPartial() {
        // Copies fields into a new message without validation. The builder stays usable
        // afterwards.
        SaveEasemobLocationResponseMessage result = new SaveEasemobLocationResponseMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (errorMsgBuilder_ == null) {
          result.errorMsg_ = errorMsg_;
        } else {
          // Builds the nested ErrorMessage from its field builder, so edits made through
          // getErrorMsgBuilder are included.
          result.errorMsg_ = errorMsgBuilder_.build();
        }
        result.session_ = session_;
        if (easemobUserBuilder_ == null) {
          // Seals an owned list and clears the bit. Builder and message then share an unmodifiable
          // list, and the builder's next add copies before writing, which leaves the built message
          // unchanged.
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            easemobUser_ = Collections.unmodifiableList(easemobUser_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.easemobUser_ = easemobUser_;
        } else {
          // The nested list builder produces its own list of built entries.
          result.easemobUser_ = easemobUserBuilder_.build();
        }
        result.rid_ = rid_;
        result.roomId_ = roomId_;
        result.chatRoomName_ = chatRoomName_;
        result.chatRoomDesc_ = chatRoomDesc_;
        result.destination_ = destination_;
        result.owner_ = owner_;
        result.bitField0_ = to_bitField0_;
        // Library hook that marks this builder as built, for change tracking with a parent
        // builder.
        onBuilt();
        return result;
      }
      @Override
      public Builder clone() {
        // This and the overrides below only narrow the return type to Builder for chaining. The
        // work is done by the library's reflection-based versions, which use the accessor table.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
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
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Messages of this exact class take the typed path below; any other Message goes through
        // the library's descriptor-based merge.
        if (other instanceof SaveEasemobLocationResponseMessage) {
          return mergeFrom((SaveEasemobLocationResponseMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge rules: scalar and string fields are copied only when other holds a
       * non-default value, ErrorMsg is merged field by field, and list entries are appended.
       * Example: merging Rid = 7 into a builder holding Rid = 3 gives 7, while merging Rid = 0
       * leaves 3.
       */
      public Builder mergeFrom(SaveEasemobLocationResponseMessage other) {
        // The default instance has nothing to add, so it returns early by identity.
        if (other == SaveEasemobLocationResponseMessage.getDefaultInstance()) return this;
        if (other.hasErrorMsg()) {
          mergeErrorMsg(other.getErrorMsg());
        }
        if (!other.getSession().isEmpty()) {
          // Copies the raw reference, String or ByteString, without converting it.
          session_ = other.session_;
          onChanged();
        }
        if (easemobUserBuilder_ == null) {
          if (!other.easemobUser_.isEmpty()) {
            // If this builder's list is empty, it takes other's unmodifiable list without copying
            // and clears the owned bit, so any later add copies first.
            if (easemobUser_.isEmpty()) {
              easemobUser_ = other.easemobUser_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              // Otherwise it copies into an owned ArrayList and appends all of other's entries
              // after its own, keeping duplicates.
              ensureEasemobUserIsMutable();
              easemobUser_.addAll(other.easemobUser_);
            }
            onChanged();
          }
        } else {
          if (!other.easemobUser_.isEmpty()) {
            // An empty nested builder is discarded and replaced by other's list directly. It is
            // recreated right away only when the library flag demands it.
            if (easemobUserBuilder_.isEmpty()) {
              easemobUserBuilder_.dispose();
              easemobUserBuilder_ = null;
              easemobUser_ = other.easemobUser_;
              bitField0_ = (bitField0_ & ~0x00000004);
              easemobUserBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                         getEasemobUserFieldBuilder() : null;
            } else {
              // A non-empty nested builder appends other's entries after its current ones.
              easemobUserBuilder_.addAllMessages(other.easemobUser_);
            }
          }
        }
        if (other.getRid() != 0L) {
          // Goes through setRid, which also calls onChanged.
          setRid(other.getRid());
        }
        if (!other.getRoomId().isEmpty()) {
          roomId_ = other.roomId_;
          onChanged();
        }
        if (!other.getChatRoomName().isEmpty()) {
          chatRoomName_ = other.chatRoomName_;
          onChanged();
        }
        if (!other.getChatRoomDesc().isEmpty()) {
          chatRoomDesc_ = other.chatRoomDesc_;
          onChanged();
        }
        if (!other.getDestination().isEmpty()) {
          destination_ = other.destination_;
          onChanged();
        }
        if (!other.getOwner().isEmpty()) {
          owner_ = other.owner_;
          onChanged();
        }
        // Notifies a parent builder, if any, even when no field was copied.
        onChanged();
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are discarded here too, which matches the message's getUnknownFields
        // always being empty.
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignores the set it is given and returns this builder unchanged.
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Returns true without inspecting any field.
        return true;
      }

      /**
       * Parses a whole message and merges it into this builder. On a parse error, the finally
       * block still merges the fields read before the failure, and unwrapIOException rethrows the
       * underlying IOException if there was one.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SaveEasemobLocationResponseMessage parsedMessage = null;
        try {
          parsedMessage = (SaveEasemobLocationResponseMessage) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SaveEasemobLocationResponseMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x00000004 set means easemobUser_ is an ArrayList owned by this builder and may be
       * changed in place. Clear means it may be shared with a built message or another message and
       * must be copied before any write.
       */
      private int bitField0_;

      /**
       * Used only while errorMsgBuilder_ is null. Once the nested builder exists, this is set to
       * null and the value lives inside it.
       */
      private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public boolean hasErrorMsg() {
        // Creating the nested builder through getErrorMsgBuilder counts as present, even if
        // nothing was set in it.
        return errorMsgBuilder_ != null || errorMsg_ != null;
      }
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessage getErrorMsg() {
        // Reads from the nested builder when one exists; otherwise falls back to the stored value
        // or the default instance.
        if (errorMsgBuilder_ == null) {
          return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        } else {
          return errorMsgBuilder_.getMessage();
        }
      }
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage value) {
        if (errorMsgBuilder_ == null) {
          // Null is rejected on the plain path.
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
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder setErrorMsg(
          ErrorMessageResponse.ErrorMessage.Builder builderForValue) {
        if (errorMsgBuilder_ == null) {
          // builderForValue is built at call time, so later edits to it are not seen here.
          errorMsg_ = builderForValue.build();
          onChanged();
        } else {
          errorMsgBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder mergeErrorMsg(ErrorMessageResponse.ErrorMessage value) {
        // If a value is already present, value is merged into it through a temporary ErrorMessage
        // builder, with the same non-default-wins rules. With no prior value, value is stored as
        // it is.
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
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public Builder clearErrorMsg() {
        // Both branches null the value. Dropping the nested builder detaches any
        // ErrorMessage.Builder a caller obtained earlier, so its edits no longer reach this
        // builder.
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
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessage.Builder getErrorMsgBuilder() {
        
        // Switches the field to nested-builder mode and marks it present. The returned builder is
        // live, so later edits to it show up in buildPartial.
        onChanged();
        return getErrorMsgFieldBuilder().getBuilder();
      }
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
        // Returns the nested builder's live view when one exists, which avoids a build.
        if (errorMsgBuilder_ != null) {
          return errorMsgBuilder_.getMessageOrBuilder();
        } else {
          return errorMsg_ == null ?
              ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        }
      }
      /**
       * <code>.ErrorMessage ErrorMsg = 1;</code>
       */
      private SingleFieldBuilderV3<
          ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> 
          getErrorMsgFieldBuilder() {
        // Seeds the nested builder with the current value (the default instance if none) and nulls
        // errorMsg_, so only the nested builder holds the value. isClean tells it whether change
        // notices still need to go to this builder's parent.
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
       * Holds a String, or a ByteString that passed the UTF-8 check. The getters below convert
       * between the two and cache the result in this field.
       */
      private Object session_ = "";
      /**
       * <code>string Session = 2;</code>
       */
      public String getSession() {
        // Decodes cached bytes back to text once and keeps the String.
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
       * <code>string Session = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSessionBytes() {
        // Encodes once and keeps the ByteString for later serialization.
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
       * <code>string Session = 2;</code>
       */
      public Builder setSession(
          String value) {
        // Null is rejected. An empty string is accepted and has the same effect as clearing,
        // because empty strings are not serialized.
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
        
        // Resets to the default instance's value, which is the empty string.
        session_ = getDefaultInstance().getSession();
        onChanged();
        return this;
      }
      /**
       * <code>string Session = 2;</code>
       */
      public Builder setSessionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so this field only
  // stores bytes that getSession can decode.
  checkByteStringIsUtf8(value);
        
        session_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list. ensureEasemobUserIsMutable swaps in a private
       * ArrayList before the first write.
       */
      private List<EasemobUser> easemobUser_ =
        Collections.emptyList();
      /**
       * Copy-on-write step called before every direct change. It copies the current list once and
       * sets the owned bit, so a list shared with a built message or another message is never
       * changed.
       */
      private void ensureEasemobUserIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          easemobUser_ = new ArrayList<EasemobUser>(easemobUser_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * When non-null, it replaces easemobUser_ entirely (which is then null) and keeps per-entry
       * builders so entries can be edited in place.
       */
      private RepeatedFieldBuilderV3<
          EasemobUser, EasemobUser.Builder, EasemobUserOrBuilder> easemobUserBuilder_;

      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public List<EasemobUser> getEasemobUserList() {
        if (easemobUserBuilder_ == null) {
          // Wrapped as unmodifiable so callers cannot change the list and get around the owned-bit
          // bookkeeping.
          return Collections.unmodifiableList(easemobUser_);
        } else {
          return easemobUserBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public int getEasemobUserCount() {
        if (easemobUserBuilder_ == null) {
          // With no nested builder this counts the plain list; otherwise the nested builder's
          // entries.
          return easemobUser_.size();
        } else {
          return easemobUserBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public EasemobUser getEasemobUser(int index) {
        if (easemobUserBuilder_ == null) {
          // Throws IndexOutOfBoundsException unless 0 <= index < getEasemobUserCount().
          return easemobUser_.get(index);
        } else {
          return easemobUserBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder setEasemobUser(
          int index, EasemobUser value) {
        // Replaces the entry at index, which must lie within 0 to count - 1. Null is rejected on
        // the plain path.
        if (easemobUserBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEasemobUserIsMutable();
          easemobUser_.set(index, value);
          onChanged();
        } else {
          easemobUserBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder setEasemobUser(
          int index, EasemobUser.Builder builderForValue) {
        if (easemobUserBuilder_ == null) {
          ensureEasemobUserIsMutable();
          // builderForValue is built now, so later edits to it have no effect here.
          easemobUser_.set(index, builderForValue.build());
          onChanged();
        } else {
          easemobUserBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder addEasemobUser(EasemobUser value) {
        // Appends at the end; null is rejected on the plain path.
        if (easemobUserBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEasemobUserIsMutable();
          easemobUser_.add(value);
          onChanged();
        } else {
          easemobUserBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder addEasemobUser(
          int index, EasemobUser value) {
        // index may equal the current count, which appends.
        if (easemobUserBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEasemobUserIsMutable();
          easemobUser_.add(index, value);
          onChanged();
        } else {
          easemobUserBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder addEasemobUser(
          EasemobUser.Builder builderForValue) {
        if (easemobUserBuilder_ == null) {
          ensureEasemobUserIsMutable();
          // Builds builderForValue immediately and appends the result.
          easemobUser_.add(builderForValue.build());
          onChanged();
        } else {
          easemobUserBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder addEasemobUser(
          int index, EasemobUser.Builder builderForValue) {
        if (easemobUserBuilder_ == null) {
          ensureEasemobUserIsMutable();
          easemobUser_.add(index, builderForValue.build());
          onChanged();
        } else {
          easemobUserBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder addAllEasemobUser(
          Iterable<? extends EasemobUser> values) {
        if (easemobUserBuilder_ == null) {
          ensureEasemobUserIsMutable();
          // The library's addAll appends each element of values in iteration order to the owned
          // list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, easemobUser_);
          onChanged();
        } else {
          easemobUserBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder clearEasemobUser() {
        // Goes back to the shared empty list and clears the owned bit, so the next write allocates
        // a new list.
        if (easemobUserBuilder_ == null) {
          easemobUser_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          easemobUserBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public Builder removeEasemobUser(int index) {
        if (easemobUserBuilder_ == null) {
          // Makes the list owned first, so removing from a list shared with a built message copies
          // it and leaves that message intact. Later entries shift down by one.
          ensureEasemobUserIsMutable();
          easemobUser_.remove(index);
          onChanged();
        } else {
          easemobUserBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public EasemobUser.Builder getEasemobUserBuilder(
          int index) {
        // Switches the list to nested-builder mode for the rest of this builder's life. The
        // returned builder edits entry index in place.
        return getEasemobUserFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public EasemobUserOrBuilder getEasemobUserOrBuilder(
          int index) {
        if (easemobUserBuilder_ == null) {
          // Plain entries are immutable messages, which already act as their own read-only view.
          return easemobUser_.get(index);  } else {
          return easemobUserBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public List<? extends EasemobUserOrBuilder> 
           getEasemobUserOrBuilderList() {
        if (easemobUserBuilder_ != null) {
          return easemobUserBuilder_.getMessageOrBuilderList();
        } else {
          // Same unmodifiable wrapping as getEasemobUserList.
          return Collections.unmodifiableList(easemobUser_);
        }
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public EasemobUser.Builder addEasemobUserBuilder() {
        // Appends a default EasemobUser entry and returns its builder. If the caller never edits
        // it, the entry is still serialized, as an empty record.
        return getEasemobUserFieldBuilder().addBuilder(
            EasemobUser.getDefaultInstance());
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public EasemobUser.Builder addEasemobUserBuilder(
          int index) {
        // Inserts a default entry at index, shifting later entries up, and returns its builder.
        return getEasemobUserFieldBuilder().addBuilder(
            index, EasemobUser.getDefaultInstance());
      }
      /**
       * <code>repeated .EasemobUser EasemobUser = 3;</code>
       */
      public List<EasemobUser.Builder> 
           getEasemobUserBuilderList() {
        // Forces nested-builder mode and returns one builder per entry, in list order.
        return getEasemobUserFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          EasemobUser, EasemobUser.Builder, EasemobUserOrBuilder> 
          getEasemobUserFieldBuilder() {
        // Hands the current list and its owned flag to the nested builder, which uses the flag to
        // decide whether to copy before changing it. easemobUser_ is then nulled so only the
        // nested builder holds the list.
        if (easemobUserBuilder_ == null) {
          easemobUserBuilder_ = new RepeatedFieldBuilderV3<
              EasemobUser, EasemobUser.Builder, EasemobUserOrBuilder>(
                  easemobUser_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          easemobUser_ = null;
        }
        return easemobUserBuilder_;
      }

      /**
       * Defaults to 0, the value that writeTo leaves out.
       */
      private long rid_ ;
      public long getRid() {
        return rid_;
      }
      /**
       * Any long is accepted. Setting 0 has the same effect on output as clearing, since zero is
       * not serialized.
       */
      public Builder setRid(long value) {
        
        rid_ = value;
        onChanged();
        return this;
      }
      public Builder clearRid() {
        
        rid_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString scheme as session_.
       */
      private Object roomId_ = "";
      /**
       * <code>string RoomId = 5;</code>
       */
      public String getRoomId() {
        Object ref = roomId_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          roomId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string RoomId = 5;</code>
       */
      public com.google.protobuf.ByteString
          getRoomIdBytes() {
        Object ref = roomId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          roomId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string RoomId = 5;</code>
       */
      public Builder setRoomId(
          String value) {
        // Null is rejected; an empty string has the same effect as clearing.
        if (value == null) {
    throw new NullPointerException();
  }
  
        roomId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string RoomId = 5;</code>
       */
      public Builder clearRoomId() {
        
        roomId_ = getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      /**
       * <code>string RoomId = 5;</code>
       */
      public Builder setRoomIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects invalid UTF-8 with IllegalArgumentException before storing.
  checkByteStringIsUtf8(value);
        
        roomId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as session_, for field 6.
       */
      private Object chatRoomName_ = "";
      /**
       * <code>string ChatRoomName = 6;</code>
       */
      public String getChatRoomName() {
        Object ref = chatRoomName_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          chatRoomName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string ChatRoomName = 6;</code>
       */
      public com.google.protobuf.ByteString
          getChatRoomNameBytes() {
        Object ref = chatRoomName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          chatRoomName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string ChatRoomName = 6;</code>
       */
      public Builder setChatRoomName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        chatRoomName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ChatRoomName = 6;</code>
       */
      public Builder clearChatRoomName() {
        
        chatRoomName_ = getDefaultInstance().getChatRoomName();
        onChanged();
        return this;
      }
      /**
       * <code>string ChatRoomName = 6;</code>
       */
      public Builder setChatRoomNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setSessionBytes.
  checkByteStringIsUtf8(value);
        
        chatRoomName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as session_, for field 7.
       */
      private Object chatRoomDesc_ = "";
      /**
       * <code>string ChatRoomDesc = 7;</code>
       */
      public String getChatRoomDesc() {
        Object ref = chatRoomDesc_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          chatRoomDesc_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string ChatRoomDesc = 7;</code>
       */
      public com.google.protobuf.ByteString
          getChatRoomDescBytes() {
        Object ref = chatRoomDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          chatRoomDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string ChatRoomDesc = 7;</code>
       */
      public Builder setChatRoomDesc(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        chatRoomDesc_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ChatRoomDesc = 7;</code>
       */
      public Builder clearChatRoomDesc() {
        
        chatRoomDesc_ = getDefaultInstance().getChatRoomDesc();
        onChanged();
        return this;
      }
      /**
       * <code>string ChatRoomDesc = 7;</code>
       */
      public Builder setChatRoomDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setSessionBytes.
  checkByteStringIsUtf8(value);
        
        chatRoomDesc_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as session_, for field 8.
       */
      private Object destination_ = "";
      /**
       * <code>string Destination = 8;</code>
       */
      public String getDestination() {
        Object ref = destination_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          destination_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Destination = 8;</code>
       */
      public com.google.protobuf.ByteString
          getDestinationBytes() {
        Object ref = destination_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          destination_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Destination = 8;</code>
       */
      public Builder setDestination(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        destination_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Destination = 8;</code>
       */
      public Builder clearDestination() {
        
        destination_ = getDefaultInstance().getDestination();
        onChanged();
        return this;
      }
      /**
       * <code>string Destination = 8;</code>
       */
      public Builder setDestinationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setSessionBytes.
  checkByteStringIsUtf8(value);
        
        destination_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as session_, for field 9.
       */
      private Object owner_ = "";
      /**
       * <code>string Owner = 9;</code>
       */
      public String getOwner() {
        Object ref = owner_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          owner_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Owner = 9;</code>
       */
      public com.google.protobuf.ByteString
          getOwnerBytes() {
        Object ref = owner_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          owner_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Owner = 9;</code>
       */
      public Builder setOwner(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        owner_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Owner = 9;</code>
       */
      public Builder clearOwner() {
        
        owner_ = getDefaultInstance().getOwner();
        onChanged();
        return this;
      }
      /**
       * <code>string Owner = 9;</code>
       */
      public Builder setOwnerBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setSessionBytes.
  checkByteStringIsUtf8(value);
        
        owner_ = value;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-default message. newBuilder, toBuilder and mergeFrom compare against it by
     * identity to take short paths.
     */
    private static final SaveEasemobLocationResponseMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SaveEasemobLocationResponseMessage();
    }

    public static SaveEasemobLocationResponseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends here. parsePartialFrom builds through the stream constructor
     * with no initialization check; the library's parseFrom adds that check, which cannot fail for
     * this type.
     */
    private static final Parser<SaveEasemobLocationResponseMessage>
        PARSER = new com.google.protobuf.AbstractParser<SaveEasemobLocationResponseMessage>() {
      @Override
      public SaveEasemobLocationResponseMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SaveEasemobLocationResponseMessage(input, extensionRegistry);
      }
    };

    public static Parser<SaveEasemobLocationResponseMessage> parser() {
      // Same instance that getParserForType returns.
      return PARSER;
    }

    @Override
    public Parser<SaveEasemobLocationResponseMessage> getParserForType() {
      return PARSER;
    }

    @Override
    public SaveEasemobLocationResponseMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view over the four string fields of EasemobUser, shared by the message and its
   * Builder. Each field has a String getter and a UTF-8 ByteString getter.
   */
  public interface EasemobUserOrBuilder extends
      MessageOrBuilder {

    // string Account = 1;
    String getAccount();
    /**
     * <code>string Account = 1;</code>
     */
    com.google.protobuf.ByteString
        getAccountBytes();

    // string NickName = 2;
    String getNickName();
    /**
     * <code>string NickName = 2;</code>
     */
    com.google.protobuf.ByteString
        getNickNameBytes();

    // string Location = 3;
    String getLocation();
    /**
     * <code>string Location = 3;</code>
     */
    com.google.protobuf.ByteString
        getLocationBytes();

    // string Head = 4;
    String getHead();
    /**
     * <code>string Head = 4;</code>
     */
    com.google.protobuf.ByteString
        getHeadBytes();
  }
  /**
   * Protobuf type {@code EasemobUser}
   */
  public  static final class EasemobUser extends
      GeneratedMessageV3 implements
      EasemobUserOrBuilder {
    // Use EasemobUser.newBuilder() to construct.
    private EasemobUser(GeneratedMessageV3.Builder<?> builder) {
      // Reached only from Builder.buildPartial, which then assigns the four fields.
      super(builder);
    }
    /**
     * All four strings start empty. This no-arg form seeds DEFAULT_INSTANCE and every parse.
     */
    private EasemobUser() {
      account_ = "";
      nickName_ = "";
      location_ = "";
      head_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always empty: the parsing loop below skips unrecognized tags instead of keeping them.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Same read loop as the outer message's stream constructor. Tags 10, 18, 26 and 34 are fields
     * 1 to 4 with wire type 2, for example 34 = (4 << 3) | 2. A repeated occurrence of a field
     * keeps its last value.
     */
    private EasemobUser(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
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
            case 10: {
              // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
              String s = input.readStringRequireUtf8();

              account_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              nickName_ = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              location_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              head_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partly filled entry so a builder merge can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped into the protobuf exception type, with the partial message
        // attached.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Message type 1 of the file, bound in the static block.
      return SaveEasemobLocationResponse.internal_static_EasemobUser_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection table built from the four field names listed in the static block.
      return SaveEasemobLocationResponse.internal_static_EasemobUser_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EasemobUser.class, Builder.class);
    }

    public static final int ACCOUNT_FIELD_NUMBER = 1;
    /**
     * String-or-ByteString holder with cached conversion, volatile like the outer message's string
     * fields.
     */
    private volatile Object account_;
    /**
     * <code>string Account = 1;</code>
     */
    @Override
    public String getAccount() {
      // Returns at once for a parsed String; otherwise decodes and caches.
      Object ref = account_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        account_ = s;
        return s;
      }
    }
    /**
     * <code>string Account = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAccountBytes() {
      // Encodes once; writeTo relies on this cached form.
      Object ref = account_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        account_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NICKNAME_FIELD_NUMBER = 2;
    /**
     * Same caching scheme as account_.
     */
    private volatile Object nickName_;
    /**
     * <code>string NickName = 2;</code>
     */
    @Override
    public String getNickName() {
      Object ref = nickName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        nickName_ = s;
        return s;
      }
    }
    /**
     * <code>string NickName = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNickNameBytes() {
      Object ref = nickName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        nickName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LOCATION_FIELD_NUMBER = 3;
    /**
     * Same caching scheme as account_.
     */
    private volatile Object location_;
    /**
     * <code>string Location = 3;</code>
     */
    @Override
    public String getLocation() {
      Object ref = location_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        location_ = s;
        return s;
      }
    }
    /**
     * <code>string Location = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLocationBytes() {
      Object ref = location_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        location_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int HEAD_FIELD_NUMBER = 4;
    /**
     * Same caching scheme as account_.
     */
    private volatile Object head_;
    /**
     * <code>string Head = 4;</code>
     */
    @Override
    public String getHead() {
      Object ref = head_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        head_ = s;
        return s;
      }
    }
    /**
     * <code>string Head = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getHeadBytes() {
      Object ref = head_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        head_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked; the first call stores 1, since there is nothing to check.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Writes only non-empty strings, in field order. An entry with all four strings empty writes
      // zero bytes, and inside the outer message it becomes just a tag and a zero length.
      if (!getAccountBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, account_);
      }
      if (!getNickNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, nickName_);
      }
      if (!getLocationBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, location_);
      }
      if (!getHeadBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, head_);
      }
    }

    @Override
    public int getSerializedSize() {
      // Worked example: Account "abc" alone gives 1 tag byte + 1 length byte + 3 data bytes = 5.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getAccountBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, account_);
      }
      if (!getNickNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, nickName_);
      }
      if (!getLocationBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, location_);
      }
      if (!getHeadBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, head_);
      }
      // Stored so later calls return at once.
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof EasemobUser)) {
        // Objects of any other class are passed to the superclass's equals.
        return super.equals(obj);
      }
      EasemobUser other = (EasemobUser) obj;

      boolean result = true;
      // String comparison through getters, so String-held and ByteString-held values with the same
      // text compare equal.
      result = result && getAccount()
          .equals(other.getAccount());
      result = result && getNickName()
          .equals(other.getNickName());
      result = result && getLocation()
          .equals(other.getLocation());
      result = result && getHead()
          .equals(other.getHead());
      return result;
    }

    @Override
    public int hashCode() {
      // A stored 0 means not computed yet.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as the outer message: 41 to start, 19 for the descriptor, then 37 with
      // the field number and 53 with the value for each of the four strings, which always count.
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + ACCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getAccount().hashCode();
      hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getNickName().hashCode();
      hash = (37 * hash) + LOCATION_FIELD_NUMBER;
      hash = (53 * hash) + getLocation().hashCode();
      hash = (37 * hash) + HEAD_FIELD_NUMBER;
      hash = (53 * hash) + getHead().hashCode();
      // Factor 29 for the base class's unknownFields, then the result is cached.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Delegates to PARSER; bad input comes back as InvalidProtocolBufferException.
     */
    public static EasemobUser parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EasemobUser parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EasemobUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EasemobUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Goes through parseWithIOException, so a plain IOException from the stream reaches the caller
     * unwrapped.
     */
    public static EasemobUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EasemobUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes; returns null at a clean end of stream.
     */
    public static EasemobUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static EasemobUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EasemobUser parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EasemobUser parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EasemobUser prototype) {
      // Copies the prototype's non-empty strings into an empty Builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance skips the merge, since every field is already empty.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder tied to a parent, used when this type is edited as an entry of the outer message's
      // list.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code EasemobUser}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        EasemobUserOrBuilder {
      /**
       * Holds the four strings as String-or-ByteString values; there are no nested field builders.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return SaveEasemobLocationResponse.internal_static_EasemobUser_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SaveEasemobLocationResponse.internal_static_EasemobUser_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EasemobUser.class, Builder.class);
      }

      // Construct using EasemobUser.newBuilder()
      private Builder() {
        // Private: reached through newBuilder or toBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The flag is checked but the block is empty, because this type has no message-typed
        // fields to create builders for.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets all four strings to empty.
        super.clear();
        account_ = "";

        nickName_ = "";

        location_ = "";

        head_ = "";

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SaveEasemobLocationResponse.internal_static_EasemobUser_descriptor;
      }

      @Override
      public EasemobUser getDefaultInstanceForType() {
        return EasemobUser.getDefaultInstance();
      }

      @Override
      public EasemobUser build() {
        // Same as buildPartial; the check cannot fail, since isInitialized returns true.
        EasemobUser result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EasemobUser buildPartial() {
        // Copies the raw references. A later setter call on the builder replaces the reference and
        // leaves the built message unchanged.
        EasemobUser result = new EasemobUser(this);
        result.account_ = account_;
        result.nickName_ = nickName_;
        result.location_ = location_;
        result.head_ = head_;
        // Library hook for change tracking with a parent builder.
        onBuilt();
        return result;
      }
      @Override
      public Builder clone() {
        // This and the overrides below only narrow the return type for chaining.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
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
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-class messages take the typed path; others use the library's descriptor-based
        // merge.
        if (other instanceof EasemobUser) {
          return mergeFrom((EasemobUser)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each non-empty string from other and leaves this builder's value where other's is
       * empty. Example: merging Account "b", NickName "" into Account "a", NickName "n" gives "b"
       * and "n".
       */
      public Builder mergeFrom(EasemobUser other) {
        // The default instance adds nothing, so it returns early by identity.
        if (other == EasemobUser.getDefaultInstance()) return this;
        if (!other.getAccount().isEmpty()) {
          account_ = other.account_;
          onChanged();
        }
        if (!other.getNickName().isEmpty()) {
          nickName_ = other.nickName_;
          onChanged();
        }
        if (!other.getLocation().isEmpty()) {
          location_ = other.location_;
          onChanged();
        }
        if (!other.getHead().isEmpty()) {
          head_ = other.head_;
          onChanged();
        }
        // Notifies a parent builder, if any, even when nothing was copied.
        onChanged();
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are discarded, which matches getUnknownFields on the message.
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignores the set it is given and returns this builder unchanged.
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Returns true without inspecting any field.
        return true;
      }

      /**
       * Parses a whole entry and merges it. On failure the finally block still merges the partly
       * read entry before the IOException is rethrown.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EasemobUser parsedMessage = null;
        try {
          parsedMessage = (EasemobUser) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EasemobUser) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * String, or a ByteString that passed the UTF-8 check; the getters convert and cache.
       */
      private Object account_ = "";
      /**
       * <code>string Account = 1;</code>
       */
      public String getAccount() {
        Object ref = account_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          account_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Account = 1;</code>
       */
      public com.google.protobuf.ByteString
          getAccountBytes() {
        Object ref = account_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          account_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Account = 1;</code>
       */
      public Builder setAccount(
          String value) {
        // Null is rejected; an empty string has the same effect as clearing.
        if (value == null) {
    throw new NullPointerException();
  }
  
        account_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Account = 1;</code>
       */
      public Builder clearAccount() {
        
        // Resets to the default instance's value, the empty string.
        account_ = getDefaultInstance().getAccount();
        onChanged();
        return this;
      }
      /**
       * <code>string Account = 1;</code>
       */
      public Builder setAccountBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for invalid UTF-8 before storing.
  checkByteStringIsUtf8(value);
        
        account_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as account_.
       */
      private Object nickName_ = "";
      /**
       * <code>string NickName = 2;</code>
       */
      public String getNickName() {
        Object ref = nickName_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          nickName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string NickName = 2;</code>
       */
      public com.google.protobuf.ByteString
          getNickNameBytes() {
        Object ref = nickName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          nickName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string NickName = 2;</code>
       */
      public Builder setNickName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        nickName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string NickName = 2;</code>
       */
      public Builder clearNickName() {
        
        nickName_ = getDefaultInstance().getNickName();
        onChanged();
        return this;
      }
      /**
       * <code>string NickName = 2;</code>
       */
      public Builder setNickNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAccountBytes.
  checkByteStringIsUtf8(value);
        
        nickName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as account_.
       */
      private Object location_ = "";
      /**
       * <code>string Location = 3;</code>
       */
      public String getLocation() {
        Object ref = location_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          location_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Location = 3;</code>
       */
      public com.google.protobuf.ByteString
          getLocationBytes() {
        Object ref = location_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          location_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Location = 3;</code>
       */
      public Builder setLocation(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        location_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Location = 3;</code>
       */
      public Builder clearLocation() {
        
        location_ = getDefaultInstance().getLocation();
        onChanged();
        return this;
      }
      /**
       * <code>string Location = 3;</code>
       */
      public Builder setLocationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAccountBytes.
  checkByteStringIsUtf8(value);
        
        location_ = value;
        onChanged();
        return this;
      }

      /**
       * Same scheme as account_.
       */
      private Object head_ = "";
      /**
       * <code>string Head = 4;</code>
       */
      public String getHead() {
        Object ref = head_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          head_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string Head = 4;</code>
       */
      public com.google.protobuf.ByteString
          getHeadBytes() {
        Object ref = head_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          head_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string Head = 4;</code>
       */
      public Builder setHead(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        head_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string Head = 4;</code>
       */
      public Builder clearHead() {
        
        head_ = getDefaultInstance().getHead();
        onChanged();
        return this;
      }
      /**
       * <code>string Head = 4;</code>
       */
      public Builder setHeadBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAccountBytes.
  checkByteStringIsUtf8(value);
        
        head_ = value;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-empty entry. Builders and merges compare against it by identity.
     */
    private static final EasemobUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EasemobUser();
    }

    public static EasemobUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Used by parseFrom here and by the outer message's tag 26 case, once per list entry.
     */
    private static final Parser<EasemobUser>
        PARSER = new com.google.protobuf.AbstractParser<EasemobUser>() {
      @Override
      public EasemobUser parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EasemobUser(input, extensionRegistry);
      }
    };

    public static Parser<EasemobUser> parser() {
      // Same instance that getParserForType returns.
      return PARSER;
    }

    @Override
    public Parser<EasemobUser> getParserForType() {
      return PARSER;
    }

    @Override
    public EasemobUser getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block below. The getDescriptor and internalGetFieldAccessorTable
   * methods of both nested types read these four fields.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SaveEasemobLocationResponseMessage_descriptor;
  private static
    GeneratedMessageV3.FieldAccessorTable internal_static_SaveEasemobLocationResponseMessage_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_EasemobUser_descriptor;
  private static
    GeneratedMessageV3.FieldAccessorTable internal_static_EasemobUser_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Set by the assigner callback during static initialization.
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string pieces that are joined together. The library parses
    // it, so it has to agree with the field numbers and types written into the parsing and writing
    // code above.
    String[] descriptorData = {
      "\n*response/SaveEasemobLocationResponse.p" +
      "roto\032#response/ErrorMessageResponse.prot" +
      "o\"\346\001\n\"SaveEasemobLocationResponseMessage" +
      "\022\037\n\010ErrorMsg\030\001 \001(\0132\r.ErrorMessage\022\017\n\007Ses" +
      "sion\030\002 \001(\t\022!\n\013EasemobUser\030\003 \003(\0132\014.Easemo" +
      "bUser\022\013\n\003Rid\030\004 \001(\003\022\016\n\006RoomId\030\005 \001(\t\022\024\n\014Ch" +
      "atRoomName\030\006 \001(\t\022\024\n\014ChatRoomDesc\030\007 \001(\t\022\023" +
      "\n\013Destination\030\010 \001(\t\022\r\n\005Owner\030\t \001(\t\"P\n\013Ea" +
      "semobUser\022\017\n\007Account\030\001 \001(\t\022\020\n\010NickName\030\002" +
      " \001(\t\022\020\n\010Location\030\003 \001(\t\022\014\n\004Head\030\004 \001(\tB8\n\031" +
      "com.lorrito.cqjw.responseB\033SaveEasemobLo" +
      "cationResponseb\006proto3"
    };
    // Callback the library invokes with the built FileDescriptor. It stores the descriptor and
    // returns null, so no extension registry is returned.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor and links it to ErrorMessageResponse's, so the ErrorMsg field can
    // resolve its message type. The assigner above runs inside this call.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          ErrorMessageResponse.getDescriptor(),
        }, assigner);
    // Binds message type 0 to the response message and type 1 (below) to EasemobUser. These
    // indices must match the order in descriptorData.
    internal_static_SaveEasemobLocationResponseMessage_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names in field-number order. The accessor table finds accessor methods from these
    // names, for example "Session" to getSession and setSession, so renaming such a method breaks
    // reflection access.
    internal_static_SaveEasemobLocationResponseMessage_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_SaveEasemobLocationResponseMessage_descriptor,
        new String[] { "ErrorMsg", "Session", "EasemobUser", "Rid", "RoomId", "ChatRoomName", "ChatRoomDesc", "Destination", "Owner", });
    internal_static_EasemobUser_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The four names map to the EasemobUser getters and setters in the same way.
    internal_static_EasemobUser_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_EasemobUser_descriptor,
        new String[] { "Account", "NickName", "Location", "Head", });
    ErrorMessageResponse.getDescriptor();
  }
}
