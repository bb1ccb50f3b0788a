/*
 * Holds the schema and the in-memory model of a navigation-menu response for the protocol buffers
 * runtime: a top-level message with an optional error record, a list of menu entries and a version
 * string, where each menu entry carries scalar fields and a list of icon records. A static block
 * parses the file descriptor once and binds each message type to a reflective accessor table. Each
 * message class parses through a private stream constructor, serializes through writeTo, and is
 * created or edited only through its nested Builder. Messages cannot change after build, and tags
 * the parser does not recognize are skipped rather than kept.
 */
package com.lorrito.cqjw.response;

/**
 * Holder class only: the private constructor prevents instances, and every useful member is static
 * or nested, so callers reach the message types as GetNavMenuResponse.GetNavMenuResponseMessage,
 * GetNavMenuResponse.NavMenu and GetNavMenuResponse.Icon.
 */
public final class GetNavMenuResponse {

    private GetNavMenuResponse() {

    }

    /**
     * Casts the full registry to its lite supertype and delegates, so callers holding either
     * registry kind run the same single body.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so calling this adds nothing and leaves the registry as it was.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Descriptor and reflective accessor table for each of the three message types; all six are
     * assigned exactly once in the static block below, and each message class and its Builder read
     * their pair from here.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_GetNavMenuResponseMessage_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_GetNavMenuResponseMessage_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_NavMenu_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_NavMenu_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_Icon_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_Icon_fieldAccessorTable;

    /**
     * Returns the file descriptor stored by the assigner callback in the static block; once class
     * initialization has finished it holds the parsed descriptor, and the nested classes look up
     * their own message descriptors from it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is assigned from inside the anonymous assigner's method, and Java does
     * not allow a static final field to be assigned there.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file descriptor split into concatenated string literals; the runtime parses
        // it as bytes, so hand edits to it would desynchronize it from the classes below.
        java.lang.String[] descriptorData = {
                "\n!response/GetNavMenuResponse.proto\032#res" +
                "ponse/ErrorMessageResponse.proto\"h\n\031GetN" +
                "avMenuResponseMessage\022\037\n\010ErrorMsg\030\001 \001(\0132" +
                "\r.ErrorMessage\022\031\n\007NavMenu\030\002 \003(\0132\010.NavMen" +
                "u\022\017\n\007Version\030\003 \001(\t\"t\n\007NavMenu\022\n\n\002Id\030\001 \001(" +
                "\003\022\r\n\005Title\030\002 \001(\t\022\013\n\003Url\030\003 \001(\t\022\020\n\010OpenTyp" +
                "e\030\004 \001(\005\022\014\n\004Sort\030\005 \001(\005\022\014\n\004Code\030\006 \001(\t\022\023\n\004I" +
                "con\030\007 \003(\0132\005.Icon\"C\n\004Icon\022\n\n\002Id\030\001 \001(\003\022\014\n\004" +
                "Path\030\002 \001(\t\022\r\n\005Event\030\003 \001(\t\022\022\n\nResolution\030" +
                "\004 \001(\tB/\n\031com.lorrito.cqjw.responseB\022GetN" +
                "avMenuResponseb\006proto3"
        };
        // Callback the runtime calls with the built root descriptor; it stores the root in the
        // static field and returns null, meaning no extension registry has to be filled in
        // afterwards.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from descriptorData against the dependency array, which holds
        // the error-message file's descriptor because the top-level message refers to that type;
        // the call runs the assigner before returning, so getDescriptor() on the following lines
        // is already non-null.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {ErrorMessageResponse.getDescriptor(), }, assigner);
        // Message types are fetched by position: 0, 1 and 2 must match the order inside the
        // serialized descriptor, or a class would bind to another type's schema and reflective
        // access would fail or misread fields.
        internal_static_GetNavMenuResponseMessage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name array lists field names in camel case; the accessor table resolves each to the
        // matching get, set, has and clear methods by reflection when first used, so renaming a
        // Java accessor without updating this array breaks descriptor-based calls such as
        // setField.
        internal_static_GetNavMenuResponseMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetNavMenuResponseMessage_descriptor,
                new java.lang.String[] {"ErrorMsg","NavMenu","Version", });
        internal_static_NavMenu_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Seven names in field-number order, matching the seven getters of NavMenu; the list field
        // Icon resolves to the List-based accessors such as getIconList and addIcon.
        internal_static_NavMenu_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_NavMenu_descriptor,
                new java.lang.String[] {"Id","Title","Url","OpenType","Sort","Code","Icon", });
        internal_static_Icon_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Four names for Icon, again in field-number order; Icon has no nested or repeated fields,
        // so each name maps to a plain getter and setter pair.
        internal_static_Icon_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_Icon_descriptor,
                new java.lang.String[] {"Id","Path","Event","Resolution", });
        // Reads the dependency's descriptor once more; by the language rules this also forces that
        // class to finish initializing if it has not already.
        ErrorMessageResponse.getDescriptor();
    }

    /**
     * Read-only contract shared by the message and its Builder, so code that only inspects fields
     * can take either a finished message or one still under construction.
     */
    public interface GetNavMenuResponseMessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasErrorMsg();

        ErrorMessageResponse.ErrorMessage getErrorMsg();

        ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

        /**
         * List, indexed and count accessors for the repeated menu entries; the OrBuilder forms can
         * hand back live nested builders when the implementing Builder keeps its entries in a
         * field builder.
         */
        java.util.List<NavMenu>
        getNavMenuList();
        NavMenu getNavMenu(int index);
        int getNavMenuCount();
        java.util.List<? extends NavMenuOrBuilder>
        getNavMenuOrBuilderList();
        NavMenuOrBuilder getNavMenuOrBuilder(
                int index);

        /**
         * Two views of one string field: decoded text and its UTF-8 bytes; implementations convert
         * between them on demand and cache the last form produced.
         */
        String getVersion();
        com.google.protobuf.ByteString
        getVersionBytes();
    }

    /**
     * Read-only contract for one menu entry: a 64-bit id, three strings, two 32-bit integers and a
     * repeated list of icons in list, indexed and count form.
     */
    public interface NavMenuOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
        long getId();
        String getTitle();
        com.google.protobuf.ByteString
        getTitleBytes();

        String getUrl();
        com.google.protobuf.ByteString
        getUrlBytes();

        int getOpenType();

        int getSort();

        String getCode();
        com.google.protobuf.ByteString getCodeBytes();

        /**
         * Icon list accessors follow the same pattern as the menu list of the top-level contract,
         * including the OrBuilder forms that may expose live builders.
         */
        java.util.List<Icon>
        getIconList();
        Icon getIcon(int index);
        int getIconCount();
        java.util.List<? extends IconOrBuilder>
        getIconOrBuilderList();
        IconOrBuilder getIconOrBuilder(
                int index);
    }

    /**
     * Read-only contract for one icon: a 64-bit id and three strings, each string available as
     * decoded text or as UTF-8 bytes.
     */
    public interface IconOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        long getId();

        String getPath();
        com.google.protobuf.ByteString
        getPathBytes();

        String getEvent();
        com.google.protobuf.ByteString
        getEventBytes();

        String getResolution();
        com.google.protobuf.ByteString
        getResolutionBytes();
    }

    /**
     * <pre>
     ***菜单
     * </pre>
     *
     * Protobuf type {@code GetNavMenuResponseMessage}
     */
    public static final class GetNavMenuResponseMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            GetNavMenuResponseMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use GetNavMenuResponseMessage.newBuilder() to construct.
        private GetNavMenuResponseMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Called only from Builder.buildPartial, which then writes each field of the new
            // instance directly; the base constructor takes over the builder's bookkeeping.
            super(builder);
        }
        /**
         * Puts every field at its default value; DEFAULT_INSTANCE is built through this
         * constructor, and the stream constructor calls it first so that fields absent from the
         * input keep these values.
         */
        private GetNavMenuResponseMessage() {
            navMenu_ = java.util.Collections.emptyList();
            version_ = "";
        }

        /**
         * Returns the empty set, since the stream constructor skips unrecognized tags without
         * collecting them; a parse followed by writeTo therefore emits only the three known
         * fields.
         */
        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        private GetNavMenuResponseMessage(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Tracks which repeated lists this constructor has replaced with its own ArrayList;
            // bit 0x00000002 marks the menu list, so the first field-2 record allocates a list and
            // every later one appends to it.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input; otherwise a tag packs field number
                    // and wire type as (number << 3) | type, so 10 = (1 << 3) | 2 is field 1
                    // length-delimited, 18 is field 2 and 26 is field 3.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognized tags are skipped and their content dropped; skipField
                        // returns false on an end-group tag, which also ends this message.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // A second ErrorMsg record in the same input merges into the first
                            // instead of replacing it: if the first record set one field and the
                            // second set another, the result holds both, while a field set in both
                            // takes the later value.
                            ErrorMessageResponse.ErrorMessage.Builder subBuilder = null;
                            if (errorMsg_ != null) {
                                subBuilder = errorMsg_.toBuilder();
                            }
                            errorMsg_ =
                                    input.readMessage(ErrorMessageResponse.ErrorMessage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(errorMsg_);
                                errorMsg_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            // Only the first NavMenu record allocates a fresh list; without the
                            // bit test a later record would replace the list and discard entries
                            // already read, and the shared empty default list would never be
                            // written to.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                navMenu_ = new java.util.ArrayList<NavMenu>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // readMessage reads the length prefix, limits the stream to that many
                            // bytes and parses exactly one NavMenu inside that window, so entries
                            // keep their wire order in the list.
                            navMenu_.add(
                                    input.readMessage(NavMenu.parser(), extensionRegistry));
                            break;
                        }
                        case 26: {
                            // readStringRequireUtf8 throws on malformed UTF-8 instead of
                            // substituting characters; a repeated Version record overwrites the
                            // earlier one, so the last one on the wire wins.
                            java.lang.String s = input.readStringRequireUtf8();

                            version_ = s;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Stream I/O failures are wrapped in the protocol exception type, with the partial
                // message attached the same way, so this constructor reports a single exception
                // type.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure: the list is frozen so that neither the finished
                // message nor the unfinished one carried by an exception can be changed through
                // getNavMenuList.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    navMenu_ = java.util.Collections.unmodifiableList(navMenu_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_GetNavMenuResponseMessage_descriptor;
        }

        /**
         * Binds the reflective table to this class and its Builder on the first call and returns
         * it; the base class uses the table for descriptor-driven reads such as getField.
         */
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_GetNavMenuResponseMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetNavMenuResponseMessage.class, Builder.class);
        }

        private int bitField0_;
        public static final int ERRORMSG_FIELD_NUMBER = 1;
        /**
         * Null means the error record is absent; getErrorMsg then returns the default instance
         * rather than null, so only hasErrorMsg tells absent apart from present but empty.
         */
        private ErrorMessageResponse.ErrorMessage errorMsg_;
        /**
         * <pre>
         *错误消息
         * </pre>
         *
         * <code>.ErrorMessage ErrorMsg = 1;</code>
         */
        public boolean hasErrorMsg() {
            return errorMsg_ != null;
        }
        /**
         * <pre>
         *错误消息
         * </pre>
         *
         * <code>.ErrorMessage ErrorMsg = 1;</code>
         */
        public ErrorMessageResponse.ErrorMessage getErrorMsg() {
            return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
        }
        /**
         * <pre>
         *错误消息
         * </pre>
         *
         * <code>.ErrorMessage ErrorMsg = 1;</code>
         */
        public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
            // Returns the stored message itself, since a finished message has no nested builder to
            // expose.
            return getErrorMsg();
        }

        public static final int NAVMENU_FIELD_NUMBER = 2;
        /**
         * Fixed after construction: either the shared empty list or an unmodifiable wrapper, so
         * the getters below return it without copying and callers cannot change it.
         */
        private java.util.List<NavMenu> navMenu_;
        /**
         * <code>repeated .NavMenu NavMenu = 2;</code>
         */
        public java.util.List<NavMenu> getNavMenuList() {
            return navMenu_;
        }
        /**
         * <code>repeated .NavMenu NavMenu = 2;</code>
         */
        public java.util.List<? extends NavMenuOrBuilder>
        getNavMenuOrBuilderList() {
            return navMenu_;
        }
        /**
         * <code>repeated .NavMenu NavMenu = 2;</code>
         */
        public int getNavMenuCount() {
            return navMenu_.size();
        }
        /**
         * <code>repeated .NavMenu NavMenu = 2;</code>
         */
        public NavMenu getNavMenu(int index) {
            // List.get throws IndexOutOfBoundsException for an index below 0 or at least
            // getNavMenuCount().
            return navMenu_.get(index);
        }
        /**
         * <code>repeated .NavMenu NavMenu = 2;</code>
         */
        public NavMenuOrBuilder getNavMenuOrBuilder(
                int index) {
            return navMenu_.get(index);
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString; the two getters convert lazily and cache their
         * result, and volatile makes the cached form visible to other threads. Two threads may
         * both convert at once, which only repeats work because both produce equal values.
         */
        private volatile java.lang.Object version_;
        /**
         * <pre>
         *版本号
         * </pre>
         *
         * <code>string Version = 3;</code>
         */
        public java.lang.String getVersion() {
            // Reads the field once into a local so the type test and the cast see the same object
            // even if another thread swaps the cached form in between.
            java.lang.Object ref = version_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                // Caches the decoded text so later calls skip decoding; a later getVersionBytes
                // call swaps the field back to bytes.
                version_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *版本号
         * </pre>
         *
         * <code>string Version = 3;</code>
         */
        public com.google.protobuf.ByteString
        getVersionBytes() {
            java.lang.Object ref = version_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                // Caches the encoded bytes; writeTo and getSerializedSize call this getter, so
                // after one serialization the field holds bytes and writeString reuses them.
                version_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * -1 means not yet computed, 1 true and 0 false; no field here is required, so the first
         * call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in ascending field-number order; ErrorMsg is written whenever it
            // is present, even if it equals the default instance, which then costs just its tag
            // and a zero length byte.
            if (errorMsg_ != null) {
                output.writeMessage(1, getErrorMsg());
            }
            // Each entry is its own length-delimited record under field 2, so an empty list writes
            // nothing and three entries write three records, read back by the stream constructor
            // in the same order.
            for (int i = 0; i < navMenu_.size(); i++) {
                output.writeMessage(2, navMenu_.get(i));
            }
            // A Version equal to the default is left out of the output; calling getVersionBytes
            // here also caches the bytes that writeString then uses.
            if (!getVersionBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, version_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 and the computed size is stored, which holds because the
            // message cannot change after build. The conditions below must stay identical to those
            // in writeTo, or an enclosing record's length prefix would disagree with the bytes
            // written.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (errorMsg_ != null) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own size; a nested size of 5 gives 1 + 1 + 5 = 7 bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getErrorMsg());
            }
            for (int i = 0; i < navMenu_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, navMenu_.get(i));
            }
            if (!getVersionBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, version_);
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            // Identity shortcut first; an object of another type falls back to the base-class
            // comparison, which compares through descriptors.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetNavMenuResponseMessage)) {
                return super.equals(obj);
            }
            GetNavMenuResponseMessage other = (GetNavMenuResponseMessage) obj;

            boolean result = true;
            // Presence is compared first, so a message whose ErrorMsg is set to the default
            // instance differs from one without ErrorMsg, even though getErrorMsg returns equal
            // values for both.
            result = result && (hasErrorMsg() == other.hasErrorMsg());
            if (hasErrorMsg()) {
                result = result && getErrorMsg()
                        .equals(other.getErrorMsg());
            }
            // List equality compares entries pairwise in order, so the same menus in a different
            // order make two messages unequal.
            result = result && getNavMenuList()
                    .equals(other.getNavMenuList());
            result = result && getVersion()
                    .equals(other.getVersion());
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            // 0 marks a hash not yet computed; a hash that happens to equal 0 is simply recomputed
            // on every call, giving the same result each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The hash starts at 41 and becomes 779 plus the descriptor's hash; each included
            // field then mixes in its number with factor 37 and its value with factor 53. The menu
            // list joins only when non-empty, while Version joins even when empty, which keeps
            // hashCode consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasErrorMsg()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getErrorMsg().hashCode();
            }
            if (getNavMenuCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getNavMenuList().hashCode();
            }
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getVersion().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parse overload goes through PARSER; the ByteString and byte array forms report
         * malformed input as InvalidProtocolBufferException, while the stream forms can also throw
         * plain IOException from the stream itself.
         */
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GetNavMenuResponseMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with writeDelimitedTo can be read back one after another from one stream; it
         * returns null when the stream is already at its end.
         */
        public static GetNavMenuResponseMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starting from the default instance makes toBuilder take its cheap branch and return an
         * empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields into a new builder through mergeFrom, so the prototype
         * itself stays unchanged and later builder edits never reach it.
         */
        public static Builder newBuilder(GetNavMenuResponseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @java.lang.Override
        public Builder toBuilder() {
            // The identity check against DEFAULT_INSTANCE skips a merge that would copy nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder attached to a parent builder, so changes to it are reported to the
         * parent; the runtime uses this when this message is edited as a nested field of another
         * message.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         ***菜单
         * </pre>
         *
         * Protobuf type {@code GetNavMenuResponseMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                GetNavMenuResponseMessageOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_GetNavMenuResponseMessage_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_GetNavMenuResponseMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetNavMenuResponseMessage.class, Builder.class);
            }

            // Construct using GetNavMenuResponseMessage.newBuilder()
            private Builder() {
                // When the runtime's alwaysUseFieldBuilders flag is false nothing happens; when it
                // is true the menu field builder is created up front, so every menu accessor takes
                // its field-builder branch.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getNavMenuFieldBuilder();
                }
            }
            /**
             * Resets every field. The ErrorMsg field builder is dropped, so hasErrorMsg becomes
             * false, while the menu field builder is kept and only emptied, so the builder stays
             * in field-builder mode for menus.
             */
            public Builder clear() {
                super.clear();
                if (errorMsgBuilder_ == null) {
                    errorMsg_ = null;
                } else {
                    errorMsg_ = null;
                    errorMsgBuilder_ = null;
                }
                if (navMenuBuilder_ == null) {
                    navMenu_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    navMenuBuilder_.clear();
                }
                version_ = "";

                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_GetNavMenuResponseMessage_descriptor;
            }

            public GetNavMenuResponseMessage getDefaultInstanceForType() {
                return GetNavMenuResponseMessage.getDefaultInstance();
            }

            public GetNavMenuResponseMessage build() {
                // isInitialized on the message returns true in every case, so build never throws
                // here and returns the same result as buildPartial.
                GetNavMenuResponseMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetNavMenuResponseMessage buildPartial() {
                // Hands the builder's current objects to the new message without a deep copy; the
                // message can still never change, because the menu list is frozen below before it
                // is shared.
                GetNavMenuResponseMessage result = new GetNavMenuResponseMessage(this);
                int from_bitField0_ = bitField0_;
                if (errorMsgBuilder_ == null) {
                    result.errorMsg_ = errorMsg_;
                } else {
                    result.errorMsg_ = errorMsgBuilder_.build();
                }
                if (navMenuBuilder_ == null) {
                    // When the builder owns a mutable list, it is wrapped unmodifiable and the
                    // ownership bit cleared; the next edit through this builder then copies the
                    // list, so the message built here keeps its entries unchanged.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        navMenu_ = java.util.Collections.unmodifiableList(navMenu_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.navMenu_ = navMenu_;
                } else {
                    result.navMenu_ = navMenuBuilder_.build();
                }
                // The String or ByteString object is shared as is; both types are immutable.
                result.version_ = version_;
                result.bitField0_ = 0;
                // Marks the builder clean, so its next change is reported to a parent builder
                // again.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            /**
             * These overrides only narrow the return type to Builder, so descriptor-based edits
             * can be chained on this builder type.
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
             * Takes the typed path when other is this message type; any other message goes to the
             * base class, which merges by descriptor.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof GetNavMenuResponseMessage) {
                    return mergeFrom((GetNavMenuResponseMessage)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetNavMenuResponseMessage other) {
                // Merging the default instance changes nothing, so it returns early by identity;
                // an equal but distinct empty message runs the full merge with the same outcome.
                if (other == GetNavMenuResponseMessage.getDefaultInstance()) return this;
                // ErrorMsg merges field by field with any value already in the builder rather than
                // replacing it.
                if (other.hasErrorMsg()) {
                    mergeErrorMsg(other.getErrorMsg());
                }
                if (navMenuBuilder_ == null) {
                    // Entries are appended. When this builder has none yet it shares other's
                    // immutable list and clears the ownership bit, so a copy is made only if a
                    // later edit needs one; merging [A, B] into [] shares the list, while merging
                    // it into [C] copies and gives [C, A, B].
                    if (!other.navMenu_.isEmpty()) {
                        if (navMenu_.isEmpty()) {
                            navMenu_ = other.navMenu_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureNavMenuIsMutable();
                            navMenu_.addAll(other.navMenu_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.navMenu_.isEmpty()) {
                        // In field-builder mode with no entries yet, the empty field builder is
                        // disposed and the builder returns to list mode sharing other's list; the
                        // field builder is recreated only if the runtime forces field builders.
                        if (navMenuBuilder_.isEmpty()) {
                            navMenuBuilder_.dispose();
                            navMenuBuilder_ = null;
                            navMenu_ = other.navMenu_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            navMenuBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getNavMenuFieldBuilder() : null;
                        } else {
                            navMenuBuilder_.addAllMessages(other.navMenu_);
                        }
                    }
                }
                // Only a non-empty Version overrides; merging a message whose Version is empty
                // keeps this builder's value, so a merge can never clear the field.
                if (!other.getVersion().isEmpty()) {
                    version_ = other.version_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message and merges it in. On failure the finally block still
             * merges the partial message carried by the exception before it propagates, so fields
             * read before the error remain in this builder.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                GetNavMenuResponseMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (GetNavMenuResponseMessage) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream, and otherwise the protocol exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x00000002 is set while navMenu_ is an ArrayList owned by this builder and clear
             * while the list may be shared with a built message or be the shared empty list.
             */
            private int bitField0_;

            /**
             * In list mode the error record lives in errorMsg_; once errorMsgBuilder_ exists it
             * holds the value and errorMsg_ stays null, which is why every accessor below checks
             * errorMsgBuilder_ first.
             */
            private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<
                    ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public boolean hasErrorMsg() {
                // True as soon as a field builder exists, even one never given a value, for
                // example right after getErrorMsgBuilder.
                return errorMsgBuilder_ != null || errorMsg_ != null;
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public ErrorMessageResponse.ErrorMessage getErrorMsg() {
                if (errorMsgBuilder_ == null) {
                    return errorMsg_ == null ? ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
                } else {
                    return errorMsgBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public Builder setErrorMsg(ErrorMessageResponse.ErrorMessage value) {
                // In list mode a null value is rejected here; in field-builder mode the value is
                // handed to the field builder instead.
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
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public Builder setErrorMsg(
                    ErrorMessageResponse.ErrorMessage.Builder builderForValue) {
                // Builds builderForValue at once and stores that snapshot; later changes to
                // builderForValue do not reach this field.
                if (errorMsgBuilder_ == null) {
                    errorMsg_ = builderForValue.build();
                    onChanged();
                } else {
                    errorMsgBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public Builder mergeErrorMsg(ErrorMessageResponse.ErrorMessage value) {
                // With a value already present, a temporary builder merges the two field by field
                // and buildPartial keeps the result; with none, value is adopted as given.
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
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public Builder clearErrorMsg() {
                // Dropping the field builder, not just its value, makes hasErrorMsg return false
                // again and returns this field to list mode.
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
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public ErrorMessageResponse.ErrorMessage.Builder getErrorMsgBuilder() {

                // Switches the field to field-builder mode for the rest of this builder's life and
                // marks the builder changed; the returned child builder edits the field in place,
                // and its changes show in the next build.
                onChanged();
                return getErrorMsgFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
                // In field-builder mode this can return the live child builder rather than a
                // message, so a caller keeping it sees later edits.
                if (errorMsgBuilder_ != null) {
                    return errorMsgBuilder_.getMessageOrBuilder();
                } else {
                    return errorMsg_ == null ?
                            ErrorMessageResponse.ErrorMessage.getDefaultInstance() : errorMsg_;
                }
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>
            getErrorMsgFieldBuilder() {
                // Created lazily from the current value, or from the default instance when none is
                // set; errorMsg_ is then nulled so the field builder is the only holder of the
                // value.
                if (errorMsgBuilder_ == null) {
                    errorMsgBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>(
                            getErrorMsg(),
                            getParentForChildren(),
                            isClean());
                    errorMsg_ = null;
                }
                return errorMsgBuilder_;
            }

            /**
             * Starts as the shared empty list, which must not be written to; every mutating method
             * calls ensureNavMenuIsMutable first to get a private copy.
             */
            private java.util.List<NavMenu> navMenu_ =
                    java.util.Collections.emptyList();
            /**
             * Copy on write: a new ArrayList is made only while the ownership bit is clear, so a
             * run of adds copies once rather than on every call.
             */
            private void ensureNavMenuIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    navMenu_ = new java.util.ArrayList<NavMenu>(navMenu_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * When non-null it replaces navMenu_ as the store for entries and lets callers edit
             * single entries through nested builders; every accessor checks it first.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    NavMenu, NavMenu.Builder, NavMenuOrBuilder> navMenuBuilder_;

            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<NavMenu> getNavMenuList() {
                if (navMenuBuilder_ == null) {
                    // Returned read-only so callers cannot change the list behind the ownership
                    // bit.
                    return java.util.Collections.unmodifiableList(navMenu_);
                } else {
                    return navMenuBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public int getNavMenuCount() {
                if (navMenuBuilder_ == null) {
                    return navMenu_.size();
                } else {
                    return navMenuBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu getNavMenu(int index) {
                if (navMenuBuilder_ == null) {
                    // List.get throws IndexOutOfBoundsException for an index outside 0 to
                    // getNavMenuCount() - 1.
                    return navMenu_.get(index);
                } else {
                    return navMenuBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder setNavMenu(
                    int index, NavMenu value) {
                // Replaces the entry at index; the index must already exist, because set never
                // grows the list.
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.set(index, value);
                    onChanged();
                } else {
                    navMenuBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder setNavMenu(
                    int index, NavMenu.Builder builderForValue) {
                // Builds builderForValue once at call time; the list keeps that built message, not
                // the builder.
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    navMenuBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(NavMenu value) {
                // Appends at the end; null is rejected before the list is copied, so a failed call
                // leaves the builder's state unchanged.
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.add(value);
                    onChanged();
                } else {
                    navMenuBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(
                    int index, NavMenu value) {
                // Inserts at index and shifts later entries right; an index equal to the count
                // appends, and anything larger throws.
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.add(index, value);
                    onChanged();
                } else {
                    navMenuBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(
                    NavMenu.Builder builderForValue) {
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.add(builderForValue.build());
                    onChanged();
                } else {
                    navMenuBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(
                    int index, NavMenu.Builder builderForValue) {
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    navMenuBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addAllNavMenu(
                    Iterable<? extends NavMenu> values) {
                // AbstractMessageLite.Builder.addAll appends the values to the list and rejects
                // null elements with NullPointerException; the list was made private first so the
                // built messages are untouched.
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, navMenu_);
                    onChanged();
                } else {
                    navMenuBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder clearNavMenu() {
                // Swaps in the shared empty list instead of clearing in place, since the current
                // list may be shared with a built message.
                if (navMenuBuilder_ == null) {
                    navMenu_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    navMenuBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder removeNavMenu(int index) {
                // Copies before removing for the same reason; remove shifts later entries left,
                // and an index outside the list throws.
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.remove(index);
                    onChanged();
                } else {
                    navMenuBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder getNavMenuBuilder(
                    int index) {
                // Moves the menu field into field-builder mode; the returned builder edits the
                // entry at index in place.
                return getNavMenuFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenuOrBuilder getNavMenuOrBuilder(
                    int index) {
                if (navMenuBuilder_ == null) {
                    return navMenu_.get(index);  } else {
                    return navMenuBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<? extends NavMenuOrBuilder>
            getNavMenuOrBuilderList() {
                if (navMenuBuilder_ != null) {
                    return navMenuBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(navMenu_);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder addNavMenuBuilder() {
                // Appends a default entry and returns its builder, so the new entry's fields are
                // filled through that builder.
                return getNavMenuFieldBuilder().addBuilder(
                        NavMenu.getDefaultInstance());
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder addNavMenuBuilder(
                    int index) {
                return getNavMenuFieldBuilder().addBuilder(
                        index, NavMenu.getDefaultInstance());
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<NavMenu.Builder>
            getNavMenuBuilderList() {
                // Returns a builder for each entry, which forces field-builder mode for the menu
                // field.
                return getNavMenuFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    NavMenu, NavMenu.Builder, NavMenuOrBuilder>
            getNavMenuFieldBuilder() {
                // Hands the current list and its ownership bit to the field builder, which copies
                // the list before changing it only when the bit is clear; navMenu_ is then nulled,
                // so from here on only navMenuBuilder_ is valid.
                if (navMenuBuilder_ == null) {
                    navMenuBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            NavMenu, NavMenu.Builder, NavMenuOrBuilder>(
                            navMenu_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    navMenu_ = null;
                }
                return navMenuBuilder_;
            }

            /**
             * Same String-or-ByteString storage as the message field, but not volatile, so one
             * builder used from several threads has no visibility guarantee.
             */
            private java.lang.Object version_ = "";
            /**
             * <pre>
             *版本号
             * </pre>
             *
             * <code>string Version = 3;</code>
             */
            public java.lang.String getVersion() {
                // Decodes bytes stored by setVersionBytes or by a merge, and caches the text for
                // the next call.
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
            /**
             * <pre>
             *版本号
             * </pre>
             *
             * <code>string Version = 3;</code>
             */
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
             * <pre>
             *版本号
             * </pre>
             *
             * <code>string Version = 3;</code>
             */
            public Builder setVersion(
                    java.lang.String value) {
                // Null is rejected; the text is encoded to bytes only when bytes are first needed.
                if (value == null) {
                    throw new NullPointerException();
                }

                version_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Version = 3;</code>
             */
            public Builder clearVersion() {

                // Resets to the default instance's value, which writeTo and getSerializedSize then
                // leave out of the output.
                version_ = GetNavMenuResponseMessage.getDefaultInstance().getVersion();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *版本号
             * </pre>
             *
             * <code>string Version = 3;</code>
             */
            public Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so
                // getVersion can later decode them without replacement characters.
                checkByteStringIsUtf8(value);

                version_ = value;
                onChanged();
                return this;
            }
            /**
             * Both unknown-field methods return this without storing their argument, in line with
             * the message's empty getUnknownFields.
             */
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Shared instance with every field at its default; getDefaultInstance, newBuilder and the
         * identity checks in toBuilder and mergeFrom all rely on this single object.
         */
        private static final GetNavMenuResponseMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetNavMenuResponseMessage();
        }

        public static GetNavMenuResponseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by running the stream constructor; the parseFrom helpers inherited from
         * AbstractParser call parsePartialFrom and then check isInitialized, which passes for
         * every message of this type.
         */
        private static final com.google.protobuf.Parser<GetNavMenuResponseMessage>
                PARSER = new com.google.protobuf.AbstractParser<GetNavMenuResponseMessage>() {
            public GetNavMenuResponseMessage parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new GetNavMenuResponseMessage(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<GetNavMenuResponseMessage> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<GetNavMenuResponseMessage> getParserForType() {
            return PARSER;
        }

        public GetNavMenuResponseMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * <pre>
     ***菜单
     * </pre>
     *
     * Protobuf type {@code NavMenu}
     */
    public static final class NavMenu extends
            com.google.protobuf.GeneratedMessageV3 implements
            NavMenuOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use NavMenu.newBuilder() to construct.
        private NavMenu(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Scalars start at zero, strings at the default text and the icon list at the shared empty
         * list; these are exactly the values writeTo leaves out.
         */
        private NavMenu() {
            id_ = 0L;
            title_ = "";
            url_ = "";
            openType_ = 0;
            sort_ = 0;
            code_ = "";
            icon_ = java.util.Collections.emptyList();
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Empty for the same reason as the top-level message: the stream constructor below
            // skips unknown tags without keeping them.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        private NavMenu(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Bit 0x00000040 marks that this constructor has allocated its own icon list.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Tags here: 8 is field 1 as a varint, 18, 26 and 50 are the strings of fields
                    // 2, 3 and 6, 32 and 40 are varints for fields 4 and 5, and 58 is one icon
                    // record for field 7.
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
                        case 8: {

                            // A repeated Id record overwrites the earlier value, so the last one
                            // on the wire wins; the same holds for every scalar and string field
                            // below.
                            id_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            java.lang.String s = input.readStringRequireUtf8();

                            title_ = s;
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.readStringRequireUtf8();

                            url_ = s;
                            break;
                        }
                        case 32: {

                            openType_ = input.readInt32();
                            break;
                        }
                        case 40: {

                            sort_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            java.lang.String s = input.readStringRequireUtf8();

                            code_ = s;
                            break;
                        }
                        case 58: {
                            // The first icon record allocates a private list; later ones append,
                            // keeping wire order.
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                icon_ = new java.util.ArrayList<Icon>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            icon_.add(
                                    input.readMessage(Icon.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Frozen on both the success and failure paths, so an unfinished message attached
                // to an exception cannot be changed either.
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    icon_ = java.util.Collections.unmodifiableList(icon_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_NavMenu_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_NavMenu_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NavMenu.class, Builder.class);
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Zero is the default: it is not written, and Builder.mergeFrom treats a zero Id in the
         * other message as no value.
         */
        private long id_;
        /**
         * <code>int64 Id = 1;</code>
         */
        public long getId() {
            return id_;
        }

        public static final int TITLE_FIELD_NUMBER = 2;
        /**
         * String or ByteString, converted and cached by the two getters below with the same
         * volatile caching as the top-level Version.
         */
        private volatile java.lang.Object title_;
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>string Title = 2;</code>
         */
        public java.lang.String getTitle() {
            java.lang.Object ref = title_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>string Title = 2;</code>
         */
        public com.google.protobuf.ByteString
        getTitleBytes() {
            java.lang.Object ref = title_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                title_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int URL_FIELD_NUMBER = 3;
        private volatile java.lang.Object url_;
        /**
         * <code>string Url = 3;</code>
         */
        public java.lang.String getUrl() {
            java.lang.Object ref = url_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }
        /**
         * <code>string Url = 3;</code>
         */
        public com.google.protobuf.ByteString
        getUrlBytes() {
            java.lang.Object ref = url_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                url_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int OPENTYPE_FIELD_NUMBER = 4;
        /**
         * Any int32 is stored as given; this class applies no range check to OpenType or Sort.
         */
        private int openType_;
        /**
         * <code>int32 OpenType = 4;</code>
         */
        public int getOpenType() {
            return openType_;
        }

        public static final int SORT_FIELD_NUMBER = 5;
        private int sort_;
        /**
         * <pre>
         *顺序
         * </pre>
         *
         * <code>int32 Sort = 5;</code>
         */
        public int getSort() {
            return sort_;
        }

        public static final int CODE_FIELD_NUMBER = 6;
        private volatile java.lang.Object code_;
        /**
         * <code>string Code = 6;</code>
         */
        public java.lang.String getCode() {
            java.lang.Object ref = code_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                code_ = s;
                return s;
            }
        }
        /**
         * <code>string Code = 6;</code>
         */
        public com.google.protobuf.ByteString
        getCodeBytes() {
            java.lang.Object ref = code_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                code_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ICON_FIELD_NUMBER = 7;
        /**
         * Either the shared empty list or an unmodifiable wrapper, so the icon getters return it
         * without copying.
         */
        private java.util.List<Icon> icon_;
        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>repeated .Icon Icon = 7;</code>
         */
        public java.util.List<Icon> getIconList() {
            return icon_;
        }
        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>repeated .Icon Icon = 7;</code>
         */
        public java.util.List<? extends IconOrBuilder>
        getIconOrBuilderList() {
            return icon_;
        }
        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>repeated .Icon Icon = 7;</code>
         */
        public int getIconCount() {
            return icon_.size();
        }
        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>repeated .Icon Icon = 7;</code>
         */
        public Icon getIcon(int index) {
            return icon_.get(index);
        }
        /**
         * <pre>
         *图标
         * </pre>
         *
         * <code>repeated .Icon Icon = 7;</code>
         */
        public IconOrBuilder getIconOrBuilder(
                int index) {
            return icon_.get(index);
        }

        /**
         * No field is required, so the first call stores 1 and this returns true for every
         * NavMenu.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Each scalar and string is skipped at its default; a menu with only Sort = 3 writes
            // tag 40 and the byte 3, two bytes in all.
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!getTitleBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, title_);
            }
            if (!getUrlBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, url_);
            }
            // A negative OpenType or Sort is sign-extended to ten varint bytes, so it costs eleven
            // bytes with the tag.
            if (openType_ != 0) {
                output.writeInt32(4, openType_);
            }
            if (sort_ != 0) {
                output.writeInt32(5, sort_);
            }
            if (!getCodeBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 6, code_);
            }
            for (int i = 0; i < icon_.size(); i++) {
                output.writeMessage(7, icon_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // Memoized like the top-level size; a menu with only Id = 300 needs 1 tag byte plus 2
            // varint bytes, giving 3.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (!getTitleBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, title_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, url_);
            }
            if (openType_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, openType_);
            }
            if (sort_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, sort_);
            }
            if (!getCodeBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, code_);
            }
            // Each icon adds its tag, its length prefix and its own size, which Icon memoizes as
            // well.
            for (int i = 0; i < icon_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, icon_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NavMenu)) {
                return super.equals(obj);
            }
            NavMenu other = (NavMenu) obj;

            // Compares every field, the icon list element by element in order; strings compare by
            // decoded text, so one side holding bytes and the other holding text still match.
            boolean result = true;
            result = result && (getId()
                    == other.getId());
            result = result && getTitle()
                    .equals(other.getTitle());
            result = result && getUrl()
                    .equals(other.getUrl());
            result = result && (getOpenType()
                    == other.getOpenType());
            result = result && (getSort()
                    == other.getSort());
            result = result && getCode()
                    .equals(other.getCode());
            result = result && getIconList()
                    .equals(other.getIconList());
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Every scalar and string field mixes in its number and value even at its default;
            // only the icon list is skipped when empty. hashLong folds the 64-bit id into 32 bits
            // before mixing.
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getId());
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + OPENTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getOpenType();
            hash = (37 * hash) + SORT_FIELD_NUMBER;
            hash = (53 * hash) + getSort();
            hash = (37 * hash) + CODE_FIELD_NUMBER;
            hash = (53 * hash) + getCode().hashCode();
            if (getIconCount() > 0) {
                hash = (37 * hash) + ICON_FIELD_NUMBER;
                hash = (53 * hash) + getIconList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static NavMenu parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NavMenu parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static NavMenu parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NavMenu parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NavMenu parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed NavMenu from the stream, returning null when the stream is
         * already at its end.
         */
        public static NavMenu parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static NavMenu parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(NavMenu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @java.lang.Override
        public Builder toBuilder() {
            // As for the top-level message, the default instance yields an empty Builder and any
            // other instance is merged into a new one.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         ***菜单
         * </pre>
         *
         * Protobuf type {@code NavMenu}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                NavMenuOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_NavMenu_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_NavMenu_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NavMenu.class, Builder.class);
            }

            // Construct using NavMenu.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Creates the icon field builder up front only when the runtime's
             * alwaysUseFieldBuilders flag is set.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getIconFieldBuilder();
                }
            }
            /**
             * Resets scalars and strings to their defaults; an existing icon field builder is
             * emptied but kept, so the builder stays in field-builder mode for icons.
             */
            public Builder clear() {
                super.clear();
                id_ = 0L;

                title_ = "";

                url_ = "";

                openType_ = 0;

                sort_ = 0;

                code_ = "";

                if (iconBuilder_ == null) {
                    icon_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    iconBuilder_.clear();
                }
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_NavMenu_descriptor;
            }

            public NavMenu getDefaultInstanceForType() {
                return NavMenu.getDefaultInstance();
            }

            public NavMenu build() {
                NavMenu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value into the new message; strings are shared as the String or
             * ByteString they currently are, and the icon list is frozen before sharing, as the
             * top-level builder does with menus.
             */
            public NavMenu buildPartial() {
                NavMenu result = new NavMenu(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.id_ = id_;
                result.title_ = title_;
                result.url_ = url_;
                result.openType_ = openType_;
                result.sort_ = sort_;
                result.code_ = code_;
                if (iconBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040)) {
                        icon_ = java.util.Collections.unmodifiableList(icon_);
                        bitField0_ = (bitField0_ & ~0x00000040);
                    }
                    result.icon_ = icon_;
                } else {
                    result.icon_ = iconBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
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
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof NavMenu) {
                    return mergeFrom((NavMenu)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NavMenu other) {
                if (other == NavMenu.getDefaultInstance()) return this;
                // Non-zero scalars and non-empty strings from other override, zero and empty ones
                // keep this builder's values. If this has Sort 2 and Title "a" and other has Sort
                // 0 and Title "b", the result has Sort 2 and Title "b".
                if (other.getId() != 0L) {
                    setId(other.getId());
                }
                if (!other.getTitle().isEmpty()) {
                    // Copies the raw String-or-ByteString object, avoiding a decode or encode
                    // step.
                    title_ = other.title_;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    url_ = other.url_;
                    onChanged();
                }
                if (other.getOpenType() != 0) {
                    setOpenType(other.getOpenType());
                }
                if (other.getSort() != 0) {
                    setSort(other.getSort());
                }
                if (!other.getCode().isEmpty()) {
                    code_ = other.code_;
                    onChanged();
                }
                // Icons are appended with the same share-or-copy rules as menus in the top-level
                // builder, using bit 0x00000040.
                if (iconBuilder_ == null) {
                    if (!other.icon_.isEmpty()) {
                        if (icon_.isEmpty()) {
                            icon_ = other.icon_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                        } else {
                            ensureIconIsMutable();
                            icon_.addAll(other.icon_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.icon_.isEmpty()) {
                        if (iconBuilder_.isEmpty()) {
                            iconBuilder_.dispose();
                            iconBuilder_ = null;
                            icon_ = other.icon_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                            iconBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getIconFieldBuilder() : null;
                        } else {
                            iconBuilder_.addAllMessages(other.icon_);
                        }
                    }
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // On a parse failure the partial NavMenu is still merged before the exception
                // propagates.
                NavMenu parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (NavMenu) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Only bit 0x00000040 is used: set while icon_ is an ArrayList owned by this builder.
             */
            private int bitField0_;

            private long id_ ;
            /**
             * <code>int64 Id = 1;</code>
             */
            public long getId() {
                return id_;
            }
            /**
             * <code>int64 Id = 1;</code>
             */
            public Builder setId(long value) {

                // Any long is accepted, including 0, which then counts as unset and is not
                // written.
                id_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int64 Id = 1;</code>
             */
            public Builder clearId() {

                id_ = 0L;
                onChanged();
                return this;
            }

            private java.lang.Object title_ = "";
            /**
             * <pre>
             *名称
             * </pre>
             *
             * <code>string Title = 2;</code>
             */
            public java.lang.String getTitle() {
                java.lang.Object ref = title_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <pre>
             *名称
             * </pre>
             *
             * <code>string Title = 2;</code>
             */
            public com.google.protobuf.ByteString
            getTitleBytes() {
                java.lang.Object ref = title_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <pre>
             *名称
             * </pre>
             *
             * <code>string Title = 2;</code>
             */
            public Builder setTitle(
                    java.lang.String value) {
                // Null is rejected; an empty string is accepted and leaves field 2 out of the
                // output.
                if (value == null) {
                    throw new NullPointerException();
                }

                title_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Title = 2;</code>
             */
            public Builder clearTitle() {

                // Resets to the default instance's title, which writeTo leaves out.
                title_ = NavMenu.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *名称
             * </pre>
             *
             * <code>string Title = 2;</code>
             */
            public Builder setTitleBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before
                // storing them.
                checkByteStringIsUtf8(value);

                title_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object url_ = "";
            /**
             * <code>string Url = 3;</code>
             */
            public java.lang.String getUrl() {
                java.lang.Object ref = url_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Url = 3;</code>
             */
            public com.google.protobuf.ByteString
            getUrlBytes() {
                java.lang.Object ref = url_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string Url = 3;</code>
             */
            public Builder setUrl(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                url_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Url = 3;</code>
             */
            public Builder clearUrl() {

                url_ = NavMenu.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }
            /**
             * <code>string Url = 3;</code>
             */
            public Builder setUrlBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                url_ = value;
                onChanged();
                return this;
            }

            /**
             * Stored as given; zero counts as unset, so setting 0 removes the field from the
             * output.
             */
            private int openType_ ;
            /**
             * <code>int32 OpenType = 4;</code>
             */
            public int getOpenType() {
                return openType_;
            }
            /**
             * <code>int32 OpenType = 4;</code>
             */
            public Builder setOpenType(int value) {

                openType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 OpenType = 4;</code>
             */
            public Builder clearOpenType() {

                openType_ = 0;
                onChanged();
                return this;
            }

            private int sort_ ;
            /**
             * <pre>
             *顺序
             * </pre>
             *
             * <code>int32 Sort = 5;</code>
             */
            public int getSort() {
                return sort_;
            }
            /**
             * <pre>
             *顺序
             * </pre>
             *
             * <code>int32 Sort = 5;</code>
             */
            public Builder setSort(int value) {

                sort_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *顺序
             * </pre>
             *
             * <code>int32 Sort = 5;</code>
             */
            public Builder clearSort() {

                sort_ = 0;
                onChanged();
                return this;
            }

            private java.lang.Object code_ = "";
            /**
             * <code>string Code = 6;</code>
             */
            public java.lang.String getCode() {
                java.lang.Object ref = code_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    code_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Code = 6;</code>
             */
            public com.google.protobuf.ByteString
            getCodeBytes() {
                java.lang.Object ref = code_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string Code = 6;</code>
             */
            public Builder setCode(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                code_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Code = 6;</code>
             */
            public Builder clearCode() {

                code_ = NavMenu.getDefaultInstance().getCode();
                onChanged();
                return this;
            }
            /**
             * <code>string Code = 6;</code>
             */
            public Builder setCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                code_ = value;
                onChanged();
                return this;
            }

            private java.util.List<Icon> icon_ =
                    java.util.Collections.emptyList();
            /**
             * Copies the icon list only while the ownership bit is clear, so consecutive adds copy
             * once.
             */
            private void ensureIconIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    icon_ = new java.util.ArrayList<Icon>(icon_);
                    bitField0_ |= 0x00000040;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Icon, Icon.Builder, IconOrBuilder> iconBuilder_;

            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public java.util.List<Icon> getIconList() {
                if (iconBuilder_ == null) {
                    // Read-only wrapper, so callers cannot change the list behind the ownership
                    // bit.
                    return java.util.Collections.unmodifiableList(icon_);
                } else {
                    return iconBuilder_.getMessageList();
                }
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public int getIconCount() {
                if (iconBuilder_ == null) {
                    return icon_.size();
                } else {
                    return iconBuilder_.getCount();
                }
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Icon getIcon(int index) {
                if (iconBuilder_ == null) {
                    return icon_.get(index);
                } else {
                    return iconBuilder_.getMessage(index);
                }
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder setIcon(
                    int index, Icon value) {
                // Replaces an existing icon; the index must be within the current list.
                if (iconBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconIsMutable();
                    icon_.set(index, value);
                    onChanged();
                } else {
                    iconBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder setIcon(
                    int index, Icon.Builder builderForValue) {
                // Builds builderForValue at call time and stores the built Icon, not the builder.
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    iconBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder addIcon(Icon value) {
                // Null is rejected before the list is copied, so a failed call changes nothing.
                if (iconBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconIsMutable();
                    icon_.add(value);
                    onChanged();
                } else {
                    iconBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder addIcon(
                    int index, Icon value) {
                if (iconBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconIsMutable();
                    icon_.add(index, value);
                    onChanged();
                } else {
                    iconBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder addIcon(
                    Icon.Builder builderForValue) {
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.add(builderForValue.build());
                    onChanged();
                } else {
                    iconBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder addIcon(
                    int index, Icon.Builder builderForValue) {
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    iconBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder addAllIcon(
                    Iterable<? extends Icon> values) {
                // Rejects null elements with NullPointerException; the list is made private first.
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, icon_);
                    onChanged();
                } else {
                    iconBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder clearIcon() {
                // Swaps in the shared empty list rather than clearing a list that may be shared
                // with a built NavMenu.
                if (iconBuilder_ == null) {
                    icon_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                    onChanged();
                } else {
                    iconBuilder_.clear();
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Builder removeIcon(int index) {
                // Copies first, then removes and shifts later icons left; an out-of-range index
                // throws.
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.remove(index);
                    onChanged();
                } else {
                    iconBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Icon.Builder getIconBuilder(
                    int index) {
                // Moves the icon field into field-builder mode; the returned builder edits that
                // icon in place.
                return getIconFieldBuilder().getBuilder(index);
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public IconOrBuilder getIconOrBuilder(
                    int index) {
                if (iconBuilder_ == null) {
                    return icon_.get(index);  } else {
                    return iconBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public java.util.List<? extends IconOrBuilder>
            getIconOrBuilderList() {
                if (iconBuilder_ != null) {
                    return iconBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(icon_);
                }
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Icon.Builder addIconBuilder() {
                // Appends a default Icon and returns its builder for filling in.
                return getIconFieldBuilder().addBuilder(
                        Icon.getDefaultInstance());
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public Icon.Builder addIconBuilder(
                    int index) {
                return getIconFieldBuilder().addBuilder(
                        index, Icon.getDefaultInstance());
            }
            /**
             * <pre>
             *图标
             * </pre>
             *
             * <code>repeated .Icon Icon = 7;</code>
             */
            public java.util.List<Icon.Builder>
            getIconBuilderList() {
                return getIconFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Icon, Icon.Builder, IconOrBuilder>
            getIconFieldBuilder() {
                // Hands the list and its ownership bit to the field builder and nulls icon_, so
                // only iconBuilder_ is valid afterwards.
                if (iconBuilder_ == null) {
                    iconBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            Icon, Icon.Builder, IconOrBuilder>(
                            icon_,
                            ((bitField0_ & 0x00000040) == 0x00000040),
                            getParentForChildren(),
                            isClean());
                    icon_ = null;
                }
                return iconBuilder_;
            }
            /**
             * Returns this without storing the argument, matching the empty getUnknownFields of
             * NavMenu.
             */
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Shared NavMenu with every field at its default, used by getDefaultInstance, newBuilder
         * and the identity checks in toBuilder and mergeFrom.
         */
        private static final NavMenu DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NavMenu();
        }

        public static NavMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by running the stream constructor; the top-level stream constructor uses parser()
         * for each field-2 record.
         */
        private static final com.google.protobuf.Parser<NavMenu>
                PARSER = new com.google.protobuf.AbstractParser<NavMenu>() {
            public NavMenu parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new NavMenu(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<NavMenu> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<NavMenu> getParserForType() {
            return PARSER;
        }

        public NavMenu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * <pre>
     ***图标
     * </pre>
     *
     * Protobuf type {@code Icon}
     */
    public static final class Icon extends
            com.google.protobuf.GeneratedMessageV3 implements
            IconOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Icon.newBuilder() to construct.
        private Icon(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Id starts at zero and the three strings at the default text, the values writeTo leaves
         * out.
         */
        private Icon() {
            id_ = 0L;
            path_ = "";
            event_ = "";
            resolution_ = "";
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Empty because the stream constructor below skips unknown tags without keeping them.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        private Icon(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // No repeated field here, so no allocation bit is tracked and the finally block only
            // calls makeExtensionsImmutable.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // Tag 8 is the id as a varint; 18, 26 and 34 are the length-delimited strings
                    // of fields 2, 3 and 4; for each field the last occurrence wins.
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
                        case 8: {

                            id_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            java.lang.String s = input.readStringRequireUtf8();

                            path_ = s;
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.readStringRequireUtf8();

                            event_ = s;
                            break;
                        }
                        case 34: {
                            java.lang.String s = input.readStringRequireUtf8();

                            resolution_ = s;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_Icon_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_Icon_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Icon.class, Builder.class);
        }

        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Zero is the default, so it is not written and a merge treats it as no value.
         */
        private long id_;
        /**
         * <pre>
         *图标ID
         * </pre>
         *
         * <code>int64 Id = 1;</code>
         */
        public long getId() {
            return id_;
        }

        public static final int PATH_FIELD_NUMBER = 2;
        /**
         * String or ByteString, converted lazily by the getters; volatile makes the cached form
         * visible to other threads.
         */
        private volatile java.lang.Object path_;
        /**
         * <pre>
         *图标地址
         * </pre>
         *
         * <code>string Path = 2;</code>
         */
        public java.lang.String getPath() {
            java.lang.Object ref = path_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                path_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *图标地址
         * </pre>
         *
         * <code>string Path = 2;</code>
         */
        public com.google.protobuf.ByteString
        getPathBytes() {
            java.lang.Object ref = path_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                path_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int EVENT_FIELD_NUMBER = 3;
        private volatile java.lang.Object event_;
        /**
         * <code>string Event = 3;</code>
         */
        public java.lang.String getEvent() {
            java.lang.Object ref = event_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                event_ = s;
                return s;
            }
        }
        /**
         * <code>string Event = 3;</code>
         */
        public com.google.protobuf.ByteString
        getEventBytes() {
            java.lang.Object ref = event_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                event_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RESOLUTION_FIELD_NUMBER = 4;
        private volatile java.lang.Object resolution_;
        /**
         * <pre>
         *图标分辨率
         * </pre>
         *
         * <code>string Resolution = 4;</code>
         */
        public java.lang.String getResolution() {
            java.lang.Object ref = resolution_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                resolution_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *图标分辨率
         * </pre>
         *
         * <code>string Resolution = 4;</code>
         */
        public com.google.protobuf.ByteString
        getResolutionBytes() {
            java.lang.Object ref = resolution_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                resolution_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * No field is required, so this returns true for every Icon.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields at their default are skipped; an Icon with Id 1 and Path "a" writes tag 8,
            // byte 1, tag 18, length 1 and the byte for "a", five bytes in all.
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!getPathBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, path_);
            }
            if (!getEventBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, event_);
            }
            if (!getResolutionBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 4, resolution_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // Memoized in memoizedSize; the conditions must match writeTo, since NavMenu uses this
            // size as the icon record's length prefix.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (!getPathBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, path_);
            }
            if (!getEventBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, event_);
            }
            if (!getResolutionBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, resolution_);
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Icon)) {
                return super.equals(obj);
            }
            Icon other = (Icon) obj;

            // Compares all four fields; strings compare by decoded text whatever form each side
            // stores.
            boolean result = true;
            result = result && (getId()
                    == other.getId());
            result = result && getPath()
                    .equals(other.getPath());
            result = result && getEvent()
                    .equals(other.getEvent());
            result = result && getResolution()
                    .equals(other.getResolution());
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // All four fields mix in unconditionally; the result is cached in memoizedHashCode,
            // where 0 means not yet computed.
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getId());
            hash = (37 * hash) + PATH_FIELD_NUMBER;
            hash = (53 * hash) + getPath().hashCode();
            hash = (37 * hash) + EVENT_FIELD_NUMBER;
            hash = (53 * hash) + getEvent().hashCode();
            hash = (37 * hash) + RESOLUTION_FIELD_NUMBER;
            hash = (53 * hash) + getResolution().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Icon parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Icon parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Icon parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Icon parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Icon parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Icon parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed Icon, returning null when the stream is already at its end.
         */
        public static Icon parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Icon parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Icon parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Icon parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Icon prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @java.lang.Override
        public Builder toBuilder() {
            // Default instance yields an empty Builder; any other instance is copied in through
            // mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * <pre>
         ***图标
         * </pre>
         *
         * Protobuf type {@code Icon}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                IconOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_Icon_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_Icon_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Icon.class, Builder.class);
            }

            // Construct using Icon.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Icon has no message-typed fields, so there is no field builder to create here even
             * when the flag is set.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets the id and the three strings to their defaults.
             */
            public Builder clear() {
                super.clear();
                id_ = 0L;

                path_ = "";

                event_ = "";

                resolution_ = "";

                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_Icon_descriptor;
            }

            public Icon getDefaultInstanceForType() {
                return Icon.getDefaultInstance();
            }

            public Icon build() {
                Icon result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * No nested or repeated fields, so all four values are copied directly with no
             * freezing step.
             */
            public Icon buildPartial() {
                Icon result = new Icon(this);
                result.id_ = id_;
                result.path_ = path_;
                result.event_ = event_;
                result.resolution_ = resolution_;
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
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Icon) {
                    return mergeFrom((Icon)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-zero Id and non-empty strings from other override; zero or empty ones keep this
             * builder's values.
             */
            public Builder mergeFrom(Icon other) {
                if (other == Icon.getDefaultInstance()) return this;
                if (other.getId() != 0L) {
                    setId(other.getId());
                }
                if (!other.getPath().isEmpty()) {
                    path_ = other.path_;
                    onChanged();
                }
                if (!other.getEvent().isEmpty()) {
                    event_ = other.event_;
                    onChanged();
                }
                if (!other.getResolution().isEmpty()) {
                    resolution_ = other.resolution_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // On a parse failure the partial Icon is still merged before the exception
                // propagates.
                Icon parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Icon) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long id_ ;
            /**
             * <pre>
             *图标ID
             * </pre>
             *
             * <code>int64 Id = 1;</code>
             */
            public long getId() {
                return id_;
            }
            /**
             * <pre>
             *图标ID
             * </pre>
             *
             * <code>int64 Id = 1;</code>
             */
            public Builder setId(long value) {

                // Any long is accepted; 0 counts as unset and is not written.
                id_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *图标ID
             * </pre>
             *
             * <code>int64 Id = 1;</code>
             */
            public Builder clearId() {

                id_ = 0L;
                onChanged();
                return this;
            }

            private java.lang.Object path_ = "";
            /**
             * <pre>
             *图标地址
             * </pre>
             *
             * <code>string Path = 2;</code>
             */
            public java.lang.String getPath() {
                java.lang.Object ref = path_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    path_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <pre>
             *图标地址
             * </pre>
             *
             * <code>string Path = 2;</code>
             */
            public com.google.protobuf.ByteString
            getPathBytes() {
                java.lang.Object ref = path_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    path_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <pre>
             *图标地址
             * </pre>
             *
             * <code>string Path = 2;</code>
             */
            public Builder setPath(
                    java.lang.String value) {
                // Null is rejected; the text is encoded only when bytes are first needed.
                if (value == null) {
                    throw new NullPointerException();
                }

                path_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Path = 2;</code>
             */
            public Builder clearPath() {

                // Resets to the default instance's path, which writeTo leaves out.
                path_ = Icon.getDefaultInstance().getPath();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *图标地址
             * </pre>
             *
             * <code>string Path = 2;</code>
             */
            public Builder setPathBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
                checkByteStringIsUtf8(value);

                path_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object event_ = "";
            /**
             * <code>string Event = 3;</code>
             */
            public java.lang.String getEvent() {
                java.lang.Object ref = event_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    event_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Event = 3;</code>
             */
            public com.google.protobuf.ByteString
            getEventBytes() {
                java.lang.Object ref = event_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    event_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string Event = 3;</code>
             */
            public Builder setEvent(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                event_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Event = 3;</code>
             */
            public Builder clearEvent() {

                event_ = Icon.getDefaultInstance().getEvent();
                onChanged();
                return this;
            }
            /**
             * <code>string Event = 3;</code>
             */
            public Builder setEventBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                event_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object resolution_ = "";
            /**
             * <pre>
             *图标分辨率
             * </pre>
             *
             * <code>string Resolution = 4;</code>
             */
            public java.lang.String getResolution() {
                // Decodes stored bytes on first call and caches the text.
                java.lang.Object ref = resolution_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    resolution_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <pre>
             *图标分辨率
             * </pre>
             *
             * <code>string Resolution = 4;</code>
             */
            public com.google.protobuf.ByteString
            getResolutionBytes() {
                java.lang.Object ref = resolution_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    resolution_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <pre>
             *图标分辨率
             * </pre>
             *
             * <code>string Resolution = 4;</code>
             */
            public Builder setResolution(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Null is rejected; an empty string leaves field 4 out of the output.
                resolution_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Resolution = 4;</code>
             */
            public Builder clearResolution() {

                resolution_ = Icon.getDefaultInstance().getResolution();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *图标分辨率
             * </pre>
             *
             * <code>string Resolution = 4;</code>
             */
            public Builder setResolutionBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing them.
                checkByteStringIsUtf8(value);

                resolution_ = value;
                onChanged();
                return this;
            }
            /**
             * Returns this without storing the argument, matching the empty getUnknownFields of
             * Icon.
             */
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Shared Icon with every field at its default, used by getDefaultInstance, newBuilder and
         * the identity checks.
         */
        private static final Icon DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Icon();
        }

        public static Icon getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by running the stream constructor; the NavMenu stream constructor uses parser()
         * for each field-7 record.
         */
        private static final com.google.protobuf.Parser<Icon>
                PARSER = new com.google.protobuf.AbstractParser<Icon>() {
            public Icon parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Icon(input, extensionRegistry);
            }
        };

        /**
         * Lets an enclosing message read nested Icon records, as the NavMenu stream constructor
         * does for field 7.
         */
        public static com.google.protobuf.Parser<Icon> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<Icon> getParserForType() {
            return PARSER;
        }

        public Icon getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
