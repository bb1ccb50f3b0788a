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
import java.io.InputStream;

public final class RegistRequest {
	private static final com.google.protobuf.j.a_2 internal_static_RegistRequestMessage_descriptor;
	private static final t.f_2 internal_static_RegistRequestMessage_fieldAccessorTable;
	private static com.google.protobuf.j.g_2 descriptor;

	public static void registerAllExtensions(p registry) {
	}

	public static void registerAllExtensions(n registry) {
		registerAllExtensions((p) registry);
	}

	private RegistRequest() {
	}

	public static com.google.protobuf.j.g_2 getDescriptor() {
		return descriptor;
	}

	/**
	 * Protobuf type {@code RegistRequestMessage}
	 */
	public static final class RegistRequestMessage extends t implements RegistRequestMessageOrBuilder {

		private static final long serialVersionUID = 0L;
		// Use RegistRequestMessage.newBuilder() to construct.
		private RegistRequestMessage(t.a_2<?> builder) {
			super(builder);
		}

		private RegistRequestMessage() {
			version_ = "";
			account_ = "";
			password_ = "";
			verifyCode_ = "";
			platform_ = "";
		}

		// Reads fields from the wire until the end of input or a tag that cannot be skipped.
		private RegistRequestMessage(
				com.google.protobuf.g_2 input,
				p extensionRegistry)
				throws v {
			this();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.a();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							version_ = input.l();
							break;
						case 18:
							account_ = input.l();
							break;
						case 26:
							password_ = input.l();
							break;
						case 34:
							verifyCode_ = input.l();
							break;
						case 42:
							platform_ = input.l();
							break;
						default:
							if (!input.b(tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (v e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new v(e).a(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.j.a_2 getDescriptor() {
			return RegistRequest.internal_static_RegistRequestMessage_descriptor;
		}

		protected t.f_2 internalGetFieldAccessorTable() {
			return RegistRequest.internal_static_RegistRequestMessage_fieldAccessorTable.a(RegistRequestMessage.class,
					Builder.class);
		}

		public static final int VERSION_FIELD_NUMBER = 1;
		private volatile Object version_;

		/** {@code optional string Version = 1;} */
		public String getVersion() {
			Object ref = version_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
				String s = bs.e();
				version_ = s;
				return s;
			}
		}
		/** {@code optional string Version = 1;} */
		public com.google.protobuf.f_2 getVersionBytes() {
			Object ref = version_;
			if (ref instanceof String) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				version_ = b;
				return b;
			} else {
				return (com.google.protobuf.f_2) ref;
			}
		}

		public static final int ACCOUNT_FIELD_NUMBER = 2;
		private volatile Object account_;

		/** {@code optional string Account = 2;} */
		public String getAccount() {
			Object ref = account_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
				String s = bs.e();
				account_ = s;
				return s;
			}
		}
		/** {@code optional string Account = 2;} */
		public com.google.protobuf.f_2 getAccountBytes() {
			Object ref = account_;
			if (ref instanceof String) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				account_ = b;
				return b;
			} else {
				return (com.google.protobuf.f_2) ref;
			}
		}

		public static final int PASSWORD_FIELD_NUMBER = 3;
		private volatile Object password_;

		/** {@code optional string Password = 3;} */
		public String getPassword() {
			Object ref = password_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
				String s = bs.e();
				password_ = s;
				return s;
			}
		}
		/** {@code optional string Password = 3;} */
		public com.google.protobuf.f_2 getPasswordBytes() {
			Object ref = password_;
			if (ref instanceof String) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				password_ = b;
				return b;
			} else {
				return (com.google.protobuf.f_2) ref;
			}
		}

		public static final int VERIFYCODE_FIELD_NUMBER = 4;
		private volatile Object verifyCode_;

		/** {@code optional string VerifyCode = 4;} */
		public String getVerifyCode() {
			Object ref = verifyCode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
				String s = bs.e();
				verifyCode_ = s;
				return s;
			}
		}
		/** {@code optional string VerifyCode = 4;} */
		public com.google.protobuf.f_2 getVerifyCodeBytes() {
			Object ref = verifyCode_;
			if (ref instanceof String) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				verifyCode_ = b;
				return b;
			} else {
				return (com.google.protobuf.f_2) ref;
			}
		}

		public static final int PLATFORM_FIELD_NUMBER = 5;
		private volatile Object platform_;

		/** {@code optional string Platform = 5;} */
		public String getPlatform() {
			Object ref = platform_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
				String s = bs.e();
				platform_ = s;
				return s;
			}
		}
		/** {@code optional string Platform = 5;} */
		public com.google.protobuf.f_2 getPlatformBytes() {
			Object ref = platform_;
			if (ref instanceof String) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				platform_ = b;
				return b;
			} else {
				return (com.google.protobuf.f_2) ref;
			}
		}

		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.h_2 output) throws IOException {
			if (!getVersionBytes().c()) {
				t.writeString(output, 1, version_);
			}
			if (!getAccountBytes().c()) {
				t.writeString(output, 2, account_);
			}
			if (!getPasswordBytes().c()) {
				t.writeString(output, 3, password_);
			}
			if (!getVerifyCodeBytes().c()) {
				t.writeString(output, 4, verifyCode_);
			}
			if (!getPlatformBytes().c()) {
				t.writeString(output, 5, platform_);
			}
		}

		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (!getVersionBytes().c()) {
				size += t.computeStringSize(1, version_);
			}
			if (!getAccountBytes().c()) {
				size += t.computeStringSize(2, account_);
			}
			if (!getPasswordBytes().c()) {
				size += t.computeStringSize(3, password_);
			}
			if (!getVerifyCodeBytes().c()) {
				size += t.computeStringSize(4, verifyCode_);
			}
			if (!getPlatformBytes().c()) {
				size += t.computeStringSize(5, platform_);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public final at getUnknownFields() {
			return at.b();
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof RegistRequestMessage)) {
				return super.equals(obj);
			}
			RegistRequestMessage other = (RegistRequestMessage) obj;

			boolean result = true;
			result = result && getVersion().equals(other.getVersion());
			result = result && getAccount().equals(other.getAccount());
			result = result && getPassword().equals(other.getPassword());
			result = result && getVerifyCode().equals(other.getVerifyCode());
			result = result && getPlatform().equals(other.getPlatform());
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptorForType().hashCode();
			hash = (37 * hash) + VERSION_FIELD_NUMBER;
			hash = (53 * hash) + getVersion().hashCode();
			hash = (37 * hash) + ACCOUNT_FIELD_NUMBER;
			hash = (53 * hash) + getAccount().hashCode();
			hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
			hash = (53 * hash) + getPassword().hashCode();
			hash = (37 * hash) + VERIFYCODE_FIELD_NUMBER;
			hash = (53 * hash) + getVerifyCode().hashCode();
			hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
			hash = (53 * hash) + getPlatform().hashCode();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static RegistRequestMessage parseFrom(com.google.protobuf.f_2 data)
				throws v {
			return PARSER.parseFrom(data);
		}

		public static RegistRequestMessage parseFrom(
				com.google.protobuf.f_2 data, p extensionRegistry)
				throws v {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(byte[] data)
				throws v {
			return PARSER.parseFrom(data);
		}

		public static RegistRequestMessage parseFrom(
				byte[] data, p extensionRegistry)
				throws v {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(InputStream input) throws IOException {
			return t.parseWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseFrom(
				InputStream input,
				p extensionRegistry)
				throws IOException {
			return t.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static RegistRequestMessage parseDelimitedFrom(InputStream input) throws IOException {
			return t.parseDelimitedWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseDelimitedFrom(
				InputStream input,
				p extensionRegistry)
				throws IOException {
			return t.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(com.google.protobuf.g_2 input) throws IOException {
			return t.parseWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseFrom(
				com.google.protobuf.g_2 input,
				p extensionRegistry)
				throws IOException {
			return t.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder_2();
		}
		public static Builder newBuilder(RegistRequestMessage prototype) {
			return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
		}
		public ac.a_2 toBuilder() {
			return toBuilder_2();
		}

		public Builder toBuilder_2() {
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				t.b_2 parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code RegistRequestMessage}
		 */
		public static final class Builder extends t.a_2 implements RegistRequestMessageOrBuilder {
			public static final com.google.protobuf.j.a_2 getDescriptor() {
				return RegistRequest.internal_static_RegistRequestMessage_descriptor;
			}

			protected t.f_2 internalGetFieldAccessorTable() {
				return RegistRequest.internal_static_RegistRequestMessage_fieldAccessorTable.a(RegistRequestMessage.class,
						Builder.class);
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
				if (RegistRequestMessage.alwaysUseFieldBuilders) {
				}
			}

			public Builder clear() {
				super.clear();
				version_ = "";

				account_ = "";

				password_ = "";

				verifyCode_ = "";

				platform_ = "";

				return this;
			}

			@Override
			public ac.a_2 clear_2() {
				return clear();
			}

			@Override
			public ad.a_2 clear_3() {
				return clear();
			}

			public com.google.protobuf.j.a_2
					getDescriptorForType() {
				return RegistRequest.internal_static_RegistRequestMessage_descriptor;
			}

			public RegistRequestMessage getDefaultInstanceForType() {
				return RegistRequestMessage.getDefaultInstance();
			}

			public RegistRequestMessage build() {
				RegistRequestMessage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public RegistRequestMessage buildPartial() {
				RegistRequestMessage result = new RegistRequestMessage(this);
				result.version_ = version_;
				result.account_ = account_;
				result.password_ = password_;
				result.verifyCode_ = verifyCode_;
				result.platform_ = platform_;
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
				if (other instanceof RegistRequestMessage) {
					return mergeFrom((RegistRequestMessage) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(RegistRequestMessage other) {
				if (other == RegistRequestMessage.getDefaultInstance())
					return this;
				if (!other.getVersion().isEmpty()) {
					version_ = other.version_;
					onChanged();
				}
				if (!other.getAccount().isEmpty()) {
					account_ = other.account_;
					onChanged();
				}
				if (!other.getPassword().isEmpty()) {
					password_ = other.password_;
					onChanged();
				}
				if (!other.getVerifyCode().isEmpty()) {
					verifyCode_ = other.verifyCode_;
					onChanged();
				}
				if (!other.getPlatform().isEmpty()) {
					platform_ = other.platform_;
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
				RegistRequestMessage parsedMessage = null;
				try {
					parsedMessage = (RegistRequestMessage) PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (v e) {
					parsedMessage = (RegistRequestMessage) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private Object version_ = "";
			/** {@code optional string Version = 1;} */
			public String getVersion() {
				Object ref = version_;
				if (!(ref instanceof String)) {
					com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
					String s = bs.e();
					version_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Version = 1;} */
			public com.google.protobuf.f_2 getVersionBytes() {
				Object ref = version_;
				if (ref instanceof String) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					version_ = b;
					return b;
				} else {
					return (com.google.protobuf.f_2) ref;
				}
			}
			/** {@code optional string Version = 1;} */
			public Builder setVersion(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				version_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Version = 1;} */
			public Builder setVersionBytes(
					com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				RegistRequestMessage.checkByteStringIsUtf8(value);

				version_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Version = 1;} */
			public Builder clearVersion() {

				version_ = getDefaultInstance().getVersion();
				onChanged();
				return this;
			}

			private Object account_ = "";
			/** {@code optional string Account = 2;} */
			public String getAccount() {
				Object ref = account_;
				if (!(ref instanceof String)) {
					com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
					String s = bs.e();
					account_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Account = 2;} */
			public com.google.protobuf.f_2 getAccountBytes() {
				Object ref = account_;
				if (ref instanceof String) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					account_ = b;
					return b;
				} else {
					return (com.google.protobuf.f_2) ref;
				}
			}
			/** {@code optional string Account = 2;} */
			public Builder setAccount(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				account_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Account = 2;} */
			public Builder setAccountBytes(
					com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				RegistRequestMessage.checkByteStringIsUtf8(value);

				account_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Account = 2;} */
			public Builder clearAccount() {

				account_ = getDefaultInstance().getAccount();
				onChanged();
				return this;
			}

			private Object password_ = "";
			/** {@code optional string Password = 3;} */
			public String getPassword() {
				Object ref = password_;
				if (!(ref instanceof String)) {
					com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
					String s = bs.e();
					password_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Password = 3;} */
			public com.google.protobuf.f_2 getPasswordBytes() {
				Object ref = password_;
				if (ref instanceof String) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					password_ = b;
					return b;
				} else {
					return (com.google.protobuf.f_2) ref;
				}
			}
			/** {@code optional string Password = 3;} */
			public Builder setPassword(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				password_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Password = 3;} */
			public Builder setPasswordBytes(
					com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				RegistRequestMessage.checkByteStringIsUtf8(value);

				password_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Password = 3;} */
			public Builder clearPassword() {

				password_ = getDefaultInstance().getPassword();
				onChanged();
				return this;
			}

			private Object verifyCode_ = "";
			/** {@code optional string VerifyCode = 4;} */
			public String getVerifyCode() {
				Object ref = verifyCode_;
				if (!(ref instanceof String)) {
					com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
					String s = bs.e();
					verifyCode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string VerifyCode = 4;} */
			public com.google.protobuf.f_2 getVerifyCodeBytes() {
				Object ref = verifyCode_;
				if (ref instanceof String) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					verifyCode_ = b;
					return b;
				} else {
					return (com.google.protobuf.f_2) ref;
				}
			}
			/** {@code optional string VerifyCode = 4;} */
			public Builder setVerifyCode(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				verifyCode_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string VerifyCode = 4;} */
			public Builder setVerifyCodeBytes(
					com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				RegistRequestMessage.checkByteStringIsUtf8(value);

				verifyCode_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string VerifyCode = 4;} */
			public Builder clearVerifyCode() {

				verifyCode_ = getDefaultInstance().getVerifyCode();
				onChanged();
				return this;
			}

			private Object platform_ = "";
			/** {@code optional string Platform = 5;} */
			public String getPlatform() {
				Object ref = platform_;
				if (!(ref instanceof String)) {
					com.google.protobuf.f_2 bs = (com.google.protobuf.f_2) ref;
					String s = bs.e();
					platform_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Platform = 5;} */
			public com.google.protobuf.f_2 getPlatformBytes() {
				Object ref = platform_;
				if (ref instanceof String) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					platform_ = b;
					return b;
				} else {
					return (com.google.protobuf.f_2) ref;
				}
			}
			/** {@code optional string Platform = 5;} */
			public Builder setPlatform(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				platform_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Platform = 5;} */
			public Builder setPlatformBytes(
					com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				RegistRequestMessage.checkByteStringIsUtf8(value);

				platform_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Platform = 5;} */
			public Builder clearPlatform() {

				platform_ = getDefaultInstance().getPlatform();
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

		private static final RegistRequestMessage DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new RegistRequestMessage();
		}

		public static RegistRequestMessage getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final aj<RegistRequestMessage>
				PARSER = new com.google.protobuf.c_2<RegistRequestMessage>() {
			public RegistRequestMessage parsePartialFrom(
					com.google.protobuf.g_2 input,
					p extensionRegistry)
					throws v {
				return new RegistRequestMessage(input, extensionRegistry);
			}
		};

		public static aj<RegistRequestMessage> parser() {
			return PARSER;
		}

		@Override
		public aj<RegistRequestMessage> getParserForType() {
			return PARSER;
		}

		public RegistRequestMessage getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	public interface RegistRequestMessageOrBuilder extends
			ag {

		/** {@code optional string Version = 1;} */
		String getVersion();
		/** {@code optional string Version = 1;} */
		com.google.protobuf.f_2
				getVersionBytes();

		/** {@code optional string Account = 2;} */
		String getAccount();
		/** {@code optional string Account = 2;} */
		com.google.protobuf.f_2
				getAccountBytes();

		/** {@code optional string Password = 3;} */
		String getPassword();
		/** {@code optional string Password = 3;} */
		com.google.protobuf.f_2
				getPasswordBytes();

		/** {@code optional string VerifyCode = 4;} */
		String getVerifyCode();
		/** {@code optional string VerifyCode = 4;} */
		com.google.protobuf.f_2
				getVerifyCodeBytes();

		/** {@code optional string Platform = 5;} */
		String getPlatform();
		/** {@code optional string Platform = 5;} */
		com.google.protobuf.f_2
				getPlatformBytes();
	}

	static {
		String[] descriptorData = {
				""
		};
		com.google.protobuf.j.g_2.a_2 assigner =
				new com.google.protobuf.j.g_2.a_2() {
					public n assignDescriptors(
							com.google.protobuf.j.g_2 root) {
						descriptor = root;
						return null;
					}
				};
		com.google.protobuf.j.g_2
				.a(descriptorData, new com.google.protobuf.j.g_2[] {

				}, assigner);
		internal_static_RegistRequestMessage_descriptor =
				(com.google.protobuf.j.a_2) getDescriptor().g().get(0);
		internal_static_RegistRequestMessage_fieldAccessorTable = new t.f_2(
				internal_static_RegistRequestMessage_descriptor,
				new String[] { "Version", "Account", "Password", "VerifyCode", "Platform", });
	}
}
