package com.lorrito.cqjw.response;

public final class GetNavMenuResponse {

    private GetNavMenuResponse() {

    }

    public static void registerAllExtensions(com.google.protobuf.n registry) {
        registerAllExtensions(
                (com.google.protobuf.p) registry);
    }

    public static void registerAllExtensions(com.google.protobuf.p registry) {
    }

    private static final com.google.protobuf.j.a_2 internal_static_GetNavMenuResponseMessage_descriptor;
    private static final
    com.google.protobuf.t.f_2 internal_static_GetNavMenuResponseMessage_fieldAccessorTable;
    private static final com.google.protobuf.j.a_2 internal_static_NavMenu_descriptor;
    private static final
    com.google.protobuf.t.f_2 internal_static_NavMenu_fieldAccessorTable;
    private static final com.google.protobuf.j.a_2 internal_static_Icon_descriptor;
    private static final
    com.google.protobuf.t.f_2 internal_static_Icon_fieldAccessorTable;

    public static com.google.protobuf.j.g_2
    getDescriptor() {
        return descriptor;
    }
    private static  com.google.protobuf.j.g_2
            descriptor;
    static {
        java.lang.String[] descriptorData = {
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
                        new com.google.protobuf.j.g_2[] {ErrorMessageResponse.getDescriptor(), }, assigner);
        internal_static_GetNavMenuResponseMessage_descriptor =
                getDescriptor().g().get(0);
        internal_static_GetNavMenuResponseMessage_fieldAccessorTable = new
                com.google.protobuf.t.f_2(
                internal_static_GetNavMenuResponseMessage_descriptor,
                new java.lang.String[] {"ErrorMsg","NavMenu","Version", });
        internal_static_NavMenu_descriptor =
                getDescriptor().g().get(1);
        internal_static_NavMenu_fieldAccessorTable = new
                com.google.protobuf.t.f_2(
                internal_static_NavMenu_descriptor,
                new java.lang.String[] {"","Title","Url","OpenType","Sort","Code","Icon", });
        internal_static_Icon_descriptor =
                getDescriptor().g().get(2);
        internal_static_Icon_fieldAccessorTable = new
                com.google.protobuf.t.f_2(
                internal_static_Icon_descriptor,
                new java.lang.String[] {"","Path","Event","Resolution", });
        ErrorMessageResponse.getDescriptor();
    }

    public interface GetNavMenuResponseMessageOrBuilder extends com.google.protobuf.ag {
        boolean hasErrorMsg();

        ErrorMessageResponse.ErrorMessage getErrorMsg();

        ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder();

        java.util.List<NavMenu>
        getNavMenuList();
        NavMenu getNavMenu(int index);
        int getNavMenuCount();
        java.util.List<? extends NavMenuOrBuilder>
        getNavMenuOrBuilderList();
        NavMenuOrBuilder getNavMenuOrBuilder(
                int index);

        String getVersion();
        com.google.protobuf.f_2
        getVersionBytes();
    }

    public interface NavMenuOrBuilder extends
            com.google.protobuf.ag {
        long getId();
        String getTitle();
        com.google.protobuf.f_2
        getTitleBytes();

        String getUrl();
        com.google.protobuf.f_2
        getUrlBytes();

        int getOpenType();

        int getSort();

        String getCode();
        com.google.protobuf.f_2 getCodeBytes();

        java.util.List<Icon>
        getIconList();
        Icon getIcon(int index);
        int getIconCount();
        java.util.List<? extends IconOrBuilder>
        getIconOrBuilderList();
        IconOrBuilder getIconOrBuilder(
                int index);
    }

    public interface IconOrBuilder extends
            com.google.protobuf.ag {

        long getId();

        String getPath();
        com.google.protobuf.f_2
        getPathBytes();

        String getEvent();
        com.google.protobuf.f_2
        getEventBytes();

        String getResolution();
        com.google.protobuf.f_2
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
            com.google.protobuf.t implements
            GetNavMenuResponseMessageOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use GetNavMenuResponseMessage.newBuilder() to construct.
        private GetNavMenuResponseMessage(com.google.protobuf.t.a_2<?> builder) {
            super(builder);
        }
        private GetNavMenuResponseMessage() {
            navMenu_ = java.util.Collections.emptyList();
            version_ = "";
        }

        @java.lang.Override
        public final com.google.protobuf.at
        getUnknownFields() {
            return com.google.protobuf.at.b();
        }
        private GetNavMenuResponseMessage(
                com.google.protobuf.g_2 input,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            this();
            int mutable_bitField0_ = 0;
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
                        case 10: {
                            ErrorMessageResponse.ErrorMessage.Builder subBuilder = null;
                            if (errorMsg_ != null) {
                                subBuilder = errorMsg_.toBuilder();
                            }
                            errorMsg_ =
                                    input.a(ErrorMessageResponse.ErrorMessage.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(errorMsg_);
                                errorMsg_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                navMenu_ = new java.util.ArrayList<NavMenu>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            navMenu_.add(
                                    input.a(NavMenu.parser(), extensionRegistry));
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.l();

                            version_ = s;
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
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    navMenu_ = java.util.Collections.unmodifiableList(navMenu_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.j.a_2
        getDescriptor() {
            return internal_static_GetNavMenuResponseMessage_descriptor;
        }

        protected com.google.protobuf.t.f_2
        internalGetFieldAccessorTable() {
            return internal_static_GetNavMenuResponseMessage_fieldAccessorTable
                    .a(
                            GetNavMenuResponseMessage.class, Builder.class);
        }

        private int bitField0_;
        public static final int ERRORMSG_FIELD_NUMBER = 1;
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
            return getErrorMsg();
        }

        public static final int NAVMENU_FIELD_NUMBER = 2;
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
        private volatile java.lang.Object version_;
        /**
         * <pre>
         *版本号
         * </pre>
         *
         * <code>string Version = 3;</code>
         */
        public java.lang.String getVersion() {
            java.lang.Object ref = version_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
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
        public com.google.protobuf.f_2
        getVersionBytes() {
            java.lang.Object ref = version_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                version_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
            }
        }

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
        public void writeTo(com.google.protobuf.h_2 output)
                throws java.io.IOException {
            if (errorMsg_ != null) {
                output.a(1, getErrorMsg());
            }
            for (int i = 0; i < navMenu_.size(); i++) {
                output.a(2, navMenu_.get(i));
            }
            if (!getVersionBytes().c()) {
                com.google.protobuf.t.writeString(output, 3, version_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (errorMsg_ != null) {
                size += com.google.protobuf.h_2
                        .c(1, getErrorMsg());
            }
            for (int i = 0; i < navMenu_.size(); i++) {
                size += com.google.protobuf.h_2
                        .c(2, navMenu_.get(i));
            }
            if (!getVersionBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(3, version_);
            }
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetNavMenuResponseMessage)) {
                return super.equals(obj);
            }
            GetNavMenuResponseMessage other = (GetNavMenuResponseMessage) obj;

            boolean result = true;
            result = result && (hasErrorMsg() == other.hasErrorMsg());
            if (hasErrorMsg()) {
                result = result && getErrorMsg()
                        .equals(other.getErrorMsg());
            }
            result = result && getNavMenuList()
                    .equals(other.getNavMenuList());
            result = result && getVersion()
                    .equals(other.getVersion());
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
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

        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.f_2 data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.f_2 data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(byte[] data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static GetNavMenuResponseMessage parseFrom(
                byte[] data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.g_2 input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static GetNavMenuResponseMessage parseFrom(
                com.google.protobuf.g_2 input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(GetNavMenuResponseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @java.lang.Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.t.b_2 parent) {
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
                com.google.protobuf.t.a_2<Builder> implements
                GetNavMenuResponseMessageOrBuilder {
            public static final com.google.protobuf.j.a_2
            getDescriptor() {
                return internal_static_GetNavMenuResponseMessage_descriptor;
            }

            protected com.google.protobuf.t.f_2
            internalGetFieldAccessorTable() {
                return internal_static_GetNavMenuResponseMessage_fieldAccessorTable
                        .a(
                                GetNavMenuResponseMessage.class, Builder.class);
            }

            // Construct using GetNavMenuResponseMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.t.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.t.alwaysUseFieldBuilders) {
                    getNavMenuFieldBuilder();
                }
            }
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
                    navMenuBuilder_.e();
                }
                version_ = "";

                return this;
            }

            public com.google.protobuf.j.a_2
            getDescriptorForType() {
                return internal_static_GetNavMenuResponseMessage_descriptor;
            }

            public GetNavMenuResponseMessage getDefaultInstanceForType() {
                return GetNavMenuResponseMessage.getDefaultInstance();
            }

            public GetNavMenuResponseMessage build() {
                GetNavMenuResponseMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetNavMenuResponseMessage buildPartial() {
                GetNavMenuResponseMessage result = new GetNavMenuResponseMessage(this);
                int from_bitField0_ = bitField0_;
                if (errorMsgBuilder_ == null) {
                    result.errorMsg_ = errorMsg_;
                } else {
                    result.errorMsg_ = errorMsgBuilder_.d();
                }
                if (navMenuBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        navMenu_ = java.util.Collections.unmodifiableList(navMenu_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.navMenu_ = navMenu_;
                } else {
                    result.navMenu_ = navMenuBuilder_.f();
                }
                result.version_ = version_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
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
            public Builder clearOneof(
                    com.google.protobuf.j.j_2 oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(com.google.protobuf.ac other) {
                if (other instanceof GetNavMenuResponseMessage) {
                    return mergeFrom((GetNavMenuResponseMessage)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetNavMenuResponseMessage other) {
                if (other == GetNavMenuResponseMessage.getDefaultInstance()) return this;
                if (other.hasErrorMsg()) {
                    mergeErrorMsg(other.getErrorMsg());
                }
                if (navMenuBuilder_ == null) {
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
                        if (navMenuBuilder_.d()) {
                            navMenuBuilder_.b();
                            navMenuBuilder_ = null;
                            navMenu_ = other.navMenu_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            navMenuBuilder_ =
                                    com.google.protobuf.t.alwaysUseFieldBuilders ?
                                            getNavMenuFieldBuilder() : null;
                        } else {
                            navMenuBuilder_.a(other.navMenu_);
                        }
                    }
                }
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

            public Builder mergeFrom(
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws java.io.IOException {
                GetNavMenuResponseMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.v e) {
                    parsedMessage = (GetNavMenuResponseMessage) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private ErrorMessageResponse.ErrorMessage errorMsg_ = null;
            private com.google.protobuf.an<
                    ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder> errorMsgBuilder_;
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public boolean hasErrorMsg() {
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
                    return errorMsgBuilder_.c();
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
                if (errorMsgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    errorMsg_ = value;
                    onChanged();
                } else {
                    errorMsgBuilder_.a(value);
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
                if (errorMsgBuilder_ == null) {
                    errorMsg_ = builderForValue.build();
                    onChanged();
                } else {
                    errorMsgBuilder_.a(builderForValue.build());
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
                if (errorMsgBuilder_ == null) {
                    if (errorMsg_ != null) {
                        errorMsg_ =
                                ErrorMessageResponse.ErrorMessage.newBuilder(errorMsg_).mergeFrom(value).buildPartial();
                    } else {
                        errorMsg_ = value;
                    }
                    onChanged();
                } else {
                    errorMsgBuilder_.b(value);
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

                onChanged();
                return getErrorMsgFieldBuilder().e();
            }
            /**
             * <pre>
             *错误消息
             * </pre>
             *
             * <code>.ErrorMessage ErrorMsg = 1;</code>
             */
            public ErrorMessageResponse.ErrorMessageOrBuilder getErrorMsgOrBuilder() {
                if (errorMsgBuilder_ != null) {
                    return errorMsgBuilder_.f();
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
            private com.google.protobuf.an<
                    ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>
            getErrorMsgFieldBuilder() {
                if (errorMsgBuilder_ == null) {
                    errorMsgBuilder_ = new com.google.protobuf.an<
                            ErrorMessageResponse.ErrorMessage, ErrorMessageResponse.ErrorMessage.Builder, ErrorMessageResponse.ErrorMessageOrBuilder>(
                            getErrorMsg(),
                            getParentForChildren(),
                            isClean());
                    errorMsg_ = null;
                }
                return errorMsgBuilder_;
            }

            private java.util.List<NavMenu> navMenu_ =
                    java.util.Collections.emptyList();
            private void ensureNavMenuIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    navMenu_ = new java.util.ArrayList<NavMenu>(navMenu_);
                    bitField0_ |= 0x00000002;
                }
            }

            private com.google.protobuf.am<
                    NavMenu, NavMenu.Builder, NavMenuOrBuilder> navMenuBuilder_;

            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<NavMenu> getNavMenuList() {
                if (navMenuBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(navMenu_);
                } else {
                    return navMenuBuilder_.g();
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public int getNavMenuCount() {
                if (navMenuBuilder_ == null) {
                    return navMenu_.size();
                } else {
                    return navMenuBuilder_.c();
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu getNavMenu(int index) {
                if (navMenuBuilder_ == null) {
                    return navMenu_.get(index);
                } else {
                    return navMenuBuilder_.a(index);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder setNavMenu(
                    int index, NavMenu value) {
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.set(index, value);
                    onChanged();
                } else {
                    navMenuBuilder_.a(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder setNavMenu(
                    int index, NavMenu.Builder builderForValue) {
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    navMenuBuilder_.a(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(NavMenu value) {
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.add(value);
                    onChanged();
                } else {
                    navMenuBuilder_.a(value);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addNavMenu(
                    int index, NavMenu value) {
                if (navMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNavMenuIsMutable();
                    navMenu_.add(index, value);
                    onChanged();
                } else {
                    navMenuBuilder_.b(index, value);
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
                    navMenuBuilder_.a(builderForValue.build());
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
                    navMenuBuilder_.b(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder addAllNavMenu(
                    Iterable<? extends NavMenu> values) {
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    com.google.protobuf.b_2.a_2.addAll(
                            values, navMenu_);
                    onChanged();
                } else {
                    navMenuBuilder_.a(values);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder clearNavMenu() {
                if (navMenuBuilder_ == null) {
                    navMenu_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    navMenuBuilder_.e();
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public Builder removeNavMenu(int index) {
                if (navMenuBuilder_ == null) {
                    ensureNavMenuIsMutable();
                    navMenu_.remove(index);
                    onChanged();
                } else {
                    navMenuBuilder_.d(index);
                }
                return this;
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder getNavMenuBuilder(
                    int index) {
                return getNavMenuFieldBuilder().b(index);
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenuOrBuilder getNavMenuOrBuilder(
                    int index) {
                if (navMenuBuilder_ == null) {
                    return navMenu_.get(index);  } else {
                    return navMenuBuilder_.c(index);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<? extends NavMenuOrBuilder>
            getNavMenuOrBuilderList() {
                if (navMenuBuilder_ != null) {
                    return navMenuBuilder_.i();
                } else {
                    return java.util.Collections.unmodifiableList(navMenu_);
                }
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder addNavMenuBuilder() {
                return getNavMenuFieldBuilder().b(
                        NavMenu.getDefaultInstance());
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public NavMenu.Builder addNavMenuBuilder(
                    int index) {
                return getNavMenuFieldBuilder().c(
                        index, NavMenu.getDefaultInstance());
            }
            /**
             * <code>repeated .NavMenu NavMenu = 2;</code>
             */
            public java.util.List<NavMenu.Builder>
            getNavMenuBuilderList() {
                return getNavMenuFieldBuilder().h();
            }
            private com.google.protobuf.am<
                    NavMenu, NavMenu.Builder, NavMenuOrBuilder>
            getNavMenuFieldBuilder() {
                if (navMenuBuilder_ == null) {
                    navMenuBuilder_ = new com.google.protobuf.am<
                            NavMenu, NavMenu.Builder, NavMenuOrBuilder>(
                            navMenu_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    navMenu_ = null;
                }
                return navMenuBuilder_;
            }

            private java.lang.Object version_ = "";
            /**
             * <pre>
             *版本号
             * </pre>
             *
             * <code>string Version = 3;</code>
             */
            public java.lang.String getVersion() {
                java.lang.Object ref = version_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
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
            public com.google.protobuf.f_2
            getVersionBytes() {
                java.lang.Object ref = version_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    version_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
                if (value == null) {
                    throw new NullPointerException();
                }

                version_ = value;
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
                    com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                version_ = value;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

        }

        private static final GetNavMenuResponseMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetNavMenuResponseMessage();
        }

        public static GetNavMenuResponseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.aj<GetNavMenuResponseMessage>
                PARSER = new com.google.protobuf.c_2<GetNavMenuResponseMessage>() {
            public GetNavMenuResponseMessage parsePartialFrom(
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws com.google.protobuf.v {
                return new GetNavMenuResponseMessage(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.aj<GetNavMenuResponseMessage> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.aj<GetNavMenuResponseMessage> getParserForType() {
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
            com.google.protobuf.t implements
            NavMenuOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use NavMenu.newBuilder() to construct.
        private NavMenu(com.google.protobuf.t.a_2<?> builder) {
            super(builder);
        }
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
        public final com.google.protobuf.at
        getUnknownFields() {
            return com.google.protobuf.at.b();
        }
        private NavMenu(
                com.google.protobuf.g_2 input,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            this();
            int mutable_bitField0_ = 0;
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
                        case 8: {

                            id_ = input.f();
                            break;
                        }
                        case 18: {
                            java.lang.String s = input.l();

                            title_ = s;
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.l();

                            url_ = s;
                            break;
                        }
                        case 32: {

                            openType_ = input.g();
                            break;
                        }
                        case 40: {

                            sort_ = input.g();
                            break;
                        }
                        case 50: {
                            java.lang.String s = input.l();

                            code_ = s;
                            break;
                        }
                        case 58: {
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                icon_ = new java.util.ArrayList<Icon>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            icon_.add(
                                    input.a(Icon.parser(), extensionRegistry));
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
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    icon_ = java.util.Collections.unmodifiableList(icon_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.j.a_2
        getDescriptor() {
            return internal_static_NavMenu_descriptor;
        }

        protected com.google.protobuf.t.f_2
        internalGetFieldAccessorTable() {
            return internal_static_NavMenu_fieldAccessorTable
                    .a(
                            NavMenu.class, Builder.class);
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * <code>int64 Id = 1;</code>
         */
        public long getId() {
            return id_;
        }

        public static final int TITLE_FIELD_NUMBER = 2;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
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
        public com.google.protobuf.f_2
        getTitleBytes() {
            java.lang.Object ref = title_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                title_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
                url_ = s;
                return s;
            }
        }
        /**
         * <code>string Url = 3;</code>
         */
        public com.google.protobuf.f_2
        getUrlBytes() {
            java.lang.Object ref = url_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                url_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
            }
        }

        public static final int OPENTYPE_FIELD_NUMBER = 4;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
                code_ = s;
                return s;
            }
        }
        /**
         * <code>string Code = 6;</code>
         */
        public com.google.protobuf.f_2
        getCodeBytes() {
            java.lang.Object ref = code_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                code_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
            }
        }

        public static final int ICON_FIELD_NUMBER = 7;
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
        public void writeTo(com.google.protobuf.h_2 output)
                throws java.io.IOException {
            if (id_ != 0L) {
                output.a(1, id_);
            }
            if (!getTitleBytes().c()) {
                com.google.protobuf.t.writeString(output, 2, title_);
            }
            if (!getUrlBytes().c()) {
                com.google.protobuf.t.writeString(output, 3, url_);
            }
            if (openType_ != 0) {
                output.b(4, openType_);
            }
            if (sort_ != 0) {
                output.b(5, sort_);
            }
            if (!getCodeBytes().c()) {
                com.google.protobuf.t.writeString(output, 6, code_);
            }
            for (int i = 0; i < icon_.size(); i++) {
                output.a(7, icon_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                size += com.google.protobuf.h_2
                        .d(1, id_);
            }
            if (!getTitleBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(2, title_);
            }
            if (!getUrlBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(3, url_);
            }
            if (openType_ != 0) {
                size += com.google.protobuf.h_2
                        .e(4, openType_);
            }
            if (sort_ != 0) {
                size += com.google.protobuf.h_2
                        .e(5, sort_);
            }
            if (!getCodeBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(6, code_);
            }
            for (int i = 0; i < icon_.size(); i++) {
                size += com.google.protobuf.h_2
                        .c(7, icon_.get(i));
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
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.u.a(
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
                com.google.protobuf.f_2 data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.f_2 data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NavMenu parseFrom(byte[] data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static NavMenu parseFrom(
                byte[] data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NavMenu parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static NavMenu parseFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static NavMenu parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static NavMenu parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.g_2 input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static NavMenu parseFrom(
                com.google.protobuf.g_2 input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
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
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.t.b_2 parent) {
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
                com.google.protobuf.t.a_2<Builder> implements
                NavMenuOrBuilder {
            public static final com.google.protobuf.j.a_2
            getDescriptor() {
                return internal_static_NavMenu_descriptor;
            }

            protected com.google.protobuf.t.f_2
            internalGetFieldAccessorTable() {
                return internal_static_NavMenu_fieldAccessorTable
                        .a(
                                NavMenu.class, Builder.class);
            }

            // Construct using NavMenu.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.t.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.t.alwaysUseFieldBuilders) {
                    getIconFieldBuilder();
                }
            }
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
                    iconBuilder_.e();
                }
                return this;
            }

            public com.google.protobuf.j.a_2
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
                    result.icon_ = iconBuilder_.f();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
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
            public Builder clearOneof(
                    com.google.protobuf.j.j_2 oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(com.google.protobuf.ac other) {
                if (other instanceof NavMenu) {
                    return mergeFrom((NavMenu)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NavMenu other) {
                if (other == NavMenu.getDefaultInstance()) return this;
                if (other.getId() != 0L) {
                    setId(other.getId());
                }
                if (!other.getTitle().isEmpty()) {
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
                        if (iconBuilder_.d()) {
                            iconBuilder_.b();
                            iconBuilder_ = null;
                            icon_ = other.icon_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                            iconBuilder_ =
                                    com.google.protobuf.t.alwaysUseFieldBuilders ?
                                            getIconFieldBuilder() : null;
                        } else {
                            iconBuilder_.a(other.icon_);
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
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws java.io.IOException {
                NavMenu parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.v e) {
                    parsedMessage = (NavMenu) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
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
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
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
            public com.google.protobuf.f_2
            getTitleBytes() {
                java.lang.Object ref = title_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
                if (value == null) {
                    throw new NullPointerException();
                }

                title_ = value;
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
                    com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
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
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
                    url_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Url = 3;</code>
             */
            public com.google.protobuf.f_2
            getUrlBytes() {
                java.lang.Object ref = url_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
            public Builder setUrlBytes(
                    com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                url_ = value;
                onChanged();
                return this;
            }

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
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
                    code_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Code = 6;</code>
             */
            public com.google.protobuf.f_2
            getCodeBytes() {
                java.lang.Object ref = code_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
            public Builder setCodeBytes(
                    com.google.protobuf.f_2 value) {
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
            private void ensureIconIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    icon_ = new java.util.ArrayList<Icon>(icon_);
                    bitField0_ |= 0x00000040;
                }
            }

            private com.google.protobuf.am<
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
                    return java.util.Collections.unmodifiableList(icon_);
                } else {
                    return iconBuilder_.g();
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
                    return iconBuilder_.c();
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
                    return iconBuilder_.a(index);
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
                if (iconBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconIsMutable();
                    icon_.set(index, value);
                    onChanged();
                } else {
                    iconBuilder_.a(index, value);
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
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    iconBuilder_.a(index, builderForValue.build());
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
                if (iconBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconIsMutable();
                    icon_.add(value);
                    onChanged();
                } else {
                    iconBuilder_.a(value);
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
                    iconBuilder_.b(index, value);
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
                    iconBuilder_.a(builderForValue.build());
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
                    iconBuilder_.b(index, builderForValue.build());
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
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    com.google.protobuf.b_2.a_2.addAll(
                            values, icon_);
                    onChanged();
                } else {
                    iconBuilder_.a(values);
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
                if (iconBuilder_ == null) {
                    icon_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                    onChanged();
                } else {
                    iconBuilder_.e();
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
                if (iconBuilder_ == null) {
                    ensureIconIsMutable();
                    icon_.remove(index);
                    onChanged();
                } else {
                    iconBuilder_.d(index);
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
                return getIconFieldBuilder().b(index);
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
                    return iconBuilder_.c(index);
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
                    return iconBuilder_.i();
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
                return getIconFieldBuilder().b(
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
                return getIconFieldBuilder().c(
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
                return getIconFieldBuilder().h();
            }
            private com.google.protobuf.am<
                    Icon, Icon.Builder, IconOrBuilder>
            getIconFieldBuilder() {
                if (iconBuilder_ == null) {
                    iconBuilder_ = new com.google.protobuf.am<
                            Icon, Icon.Builder, IconOrBuilder>(
                            icon_,
                            ((bitField0_ & 0x00000040) == 0x00000040),
                            getParentForChildren(),
                            isClean());
                    icon_ = null;
                }
                return iconBuilder_;
            }
            public final Builder setUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

        }

        private static final NavMenu DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NavMenu();
        }

        public static NavMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.aj<NavMenu>
                PARSER = new com.google.protobuf.c_2<NavMenu>() {
            public NavMenu parsePartialFrom(
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws com.google.protobuf.v {
                return new NavMenu(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.aj<NavMenu> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.aj<NavMenu> getParserForType() {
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
            com.google.protobuf.t implements
            IconOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Icon.newBuilder() to construct.
        private Icon(com.google.protobuf.t.a_2<?> builder) {
            super(builder);
        }
        private Icon() {
            id_ = 0L;
            path_ = "";
            event_ = "";
            resolution_ = "";
        }

        @java.lang.Override
        public final com.google.protobuf.at
        getUnknownFields() {
            return com.google.protobuf.at.b();
        }
        private Icon(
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
                        case 8: {

                            id_ = input.f();
                            break;
                        }
                        case 18: {
                            java.lang.String s = input.l();

                            path_ = s;
                            break;
                        }
                        case 26: {
                            java.lang.String s = input.l();

                            event_ = s;
                            break;
                        }
                        case 34: {
                            java.lang.String s = input.l();

                            resolution_ = s;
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
            return internal_static_Icon_descriptor;
        }

        protected com.google.protobuf.t.f_2
        internalGetFieldAccessorTable() {
            return internal_static_Icon_fieldAccessorTable
                    .a(
                            Icon.class, Builder.class);
        }

        public static final int ID_FIELD_NUMBER = 1;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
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
        public com.google.protobuf.f_2
        getPathBytes() {
            java.lang.Object ref = path_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                path_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
                event_ = s;
                return s;
            }
        }
        /**
         * <code>string Event = 3;</code>
         */
        public com.google.protobuf.f_2
        getEventBytes() {
            java.lang.Object ref = event_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                event_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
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
                com.google.protobuf.f_2 bs =
                        (com.google.protobuf.f_2) ref;
                java.lang.String s = bs.e();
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
        public com.google.protobuf.f_2
        getResolutionBytes() {
            java.lang.Object ref = resolution_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.f_2 b =
                        com.google.protobuf.f_2.a(
                                (java.lang.String) ref);
                resolution_ = b;
                return b;
            } else {
                return (com.google.protobuf.f_2) ref;
            }
        }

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
        public void writeTo(com.google.protobuf.h_2 output)
                throws java.io.IOException {
            if (id_ != 0L) {
                output.a(1, id_);
            }
            if (!getPathBytes().c()) {
                com.google.protobuf.t.writeString(output, 2, path_);
            }
            if (!getEventBytes().c()) {
                com.google.protobuf.t.writeString(output, 3, event_);
            }
            if (!getResolutionBytes().c()) {
                com.google.protobuf.t.writeString(output, 4, resolution_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                size += com.google.protobuf.h_2
                        .d(1, id_);
            }
            if (!getPathBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(2, path_);
            }
            if (!getEventBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(3, event_);
            }
            if (!getResolutionBytes().c()) {
                size += com.google.protobuf.t.computeStringSize(4, resolution_);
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
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.u.a(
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
                com.google.protobuf.f_2 data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static Icon parseFrom(
                com.google.protobuf.f_2 data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Icon parseFrom(byte[] data)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data);
        }
        public static Icon parseFrom(
                byte[] data,
                com.google.protobuf.p extensionRegistry)
                throws com.google.protobuf.v {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Icon parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static Icon parseFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Icon parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Icon parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Icon parseFrom(
                com.google.protobuf.g_2 input)
                throws java.io.IOException {
            return com.google.protobuf.t
                    .parseWithIOException(PARSER, input);
        }
        public static Icon parseFrom(
                com.google.protobuf.g_2 input,
                com.google.protobuf.p extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.t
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
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                com.google.protobuf.t.b_2 parent) {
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
                com.google.protobuf.t.a_2<Builder> implements
                IconOrBuilder {
            public static final com.google.protobuf.j.a_2
            getDescriptor() {
                return internal_static_Icon_descriptor;
            }

            protected com.google.protobuf.t.f_2
            internalGetFieldAccessorTable() {
                return internal_static_Icon_fieldAccessorTable
                        .a(
                                Icon.class, Builder.class);
            }

            // Construct using Icon.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.t.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.t.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                id_ = 0L;

                path_ = "";

                event_ = "";

                resolution_ = "";

                return this;
            }

            public com.google.protobuf.j.a_2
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
                    com.google.protobuf.j.f_2 field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    com.google.protobuf.j.f_2 field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    com.google.protobuf.j.j_2 oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    com.google.protobuf.j.f_2 field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(com.google.protobuf.ac other) {
                if (other instanceof Icon) {
                    return mergeFrom((Icon)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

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
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws java.io.IOException {
                Icon parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.v e) {
                    parsedMessage = (Icon) e.a();
                    throw e.b();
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
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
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
            public com.google.protobuf.f_2
            getPathBytes() {
                java.lang.Object ref = path_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    path_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
                if (value == null) {
                    throw new NullPointerException();
                }

                path_ = value;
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
                    com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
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
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
                    event_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>string Event = 3;</code>
             */
            public com.google.protobuf.f_2
            getEventBytes() {
                java.lang.Object ref = event_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    event_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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
            public Builder setEventBytes(
                    com.google.protobuf.f_2 value) {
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
                java.lang.Object ref = resolution_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.f_2 bs =
                            (com.google.protobuf.f_2) ref;
                    java.lang.String s = bs.e();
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
            public com.google.protobuf.f_2
            getResolutionBytes() {
                java.lang.Object ref = resolution_;
                if (ref instanceof String) {
                    com.google.protobuf.f_2 b =
                            com.google.protobuf.f_2.a(
                                    (java.lang.String) ref);
                    resolution_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.f_2) ref;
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

                resolution_ = value;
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
                    com.google.protobuf.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                resolution_ = value;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.at unknownFields) {
                return this;
            }

        }

        private static final Icon DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Icon();
        }

        public static Icon getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.aj<Icon>
                PARSER = new com.google.protobuf.c_2<Icon>() {
            public Icon parsePartialFrom(
                    com.google.protobuf.g_2 input,
                    com.google.protobuf.p extensionRegistry)
                    throws com.google.protobuf.v {
                return new Icon(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.aj<Icon> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.aj<Icon> getParserForType() {
            return PARSER;
        }

        public Icon getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
