/*
 * Holds a registration request with five string fields (Version, Account, Password, VerifyCode and
 * Platform) and converts it to and from the protobuf wire format. The outer holder builds the file
 * descriptor in its static block. The message and its Builder then use that descriptor for
 * reflection through the field accessor table. Callers get a Builder from newBuilder, set fields
 * and call build, while parsing goes through PARSER, which runs the stream constructor one field
 * at a time. Each string field is stored as either a String or a ByteString and is converted
 * lazily on first access in the other form, with the result cached.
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

/**
 * Static holder for the descriptor of RegistRequestMessage. Nested classes reach the descriptor
 * fields through RegistRequest, so class initialization runs the static block at the end before
 * any descriptor lookup.
 */
public final class RegistRequest {
	/**
	 * Set once in the static block from the file descriptor's message types; both getDescriptor
	 * methods of the message and Builder return it.
	 */
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_RegistRequestMessage_descriptor;
	/**
	 * Maps the five field names to their accessors for reflective get and set;
	 * ensureFieldAccessorsInitialized fills it in lazily with the message and Builder classes.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_RegistRequestMessage_fieldAccessorTable;
	/**
	 * Not final because it is assigned inside the anonymous assigner callback during the static
	 * block, not directly in it.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

	/**
	 * No extensions are declared for this message, so nothing is added to the registry.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		// Casts to the lite type so both overloads end up in the same empty method.
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Private so the holder cannot be instantiated from outside; only its static members and
	 * nested types are used.
	 */
	private RegistRequest() {
	}

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Protobuf type {@code RegistRequestMessage}
	 */
	public static final class RegistRequestMessage extends GeneratedMessageV3 implements RegistRequestMessageOrBuilder {

		private static final long serialVersionUID = 0L;
		// Use RegistRequestMessage.newBuilder() to construct.
		private RegistRequestMessage(GeneratedMessageV3.Builder<?> builder) {
			// Takes base state from the builder; buildPartial copies the five fields in after this
			// returns.
			super(builder);
		}

		/**
		 * Used for the default instance and as the start of parsing, so any field absent from the
		 * input reads as the empty string, the proto3 default.
		 */
		private RegistRequestMessage() {
			version_ = "";
			account_ = "";
			password_ = "";
			verifyCode_ = "";
			platform_ = "";
		}

		// Reads fields from the wire until the end of input or a tag that cannot be skipped.
		private RegistRequestMessage(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			boolean done = false;
			try {
				while (!done) {
					// readTag returns 0 at end of input, which case 0 turns into the loop exit.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Each tag is the field number shifted left three bits with wire type 2
						// (length-delimited) in the low bits: field 1 gives 1*8+2 = 10, field 2
						// gives 18, and so on up to field 5 giving 42.
						case 10:
							// readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
							// InvalidProtocolBufferException. If a field appears twice in the
							// input, the later value overwrites the earlier one.
							version_ = input.readStringRequireUtf8();
							break;
						case 18:
							account_ = input.readStringRequireUtf8();
							break;
						case 26:
							password_ = input.readStringRequireUtf8();
							break;
						case 34:
							verifyCode_ = input.readStringRequireUtf8();
							break;
						case 42:
							platform_ = input.readStringRequireUtf8();
							break;
						default:
							// Unknown tags are skipped and not kept, so re-serializing drops them.
							// skipField returns false on an end-group tag, which also ends the
							// loop.
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the fields read so far, so a caller such as Builder.mergeFrom can
				// recover the partial message before the error propagates.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Wraps plain I/O failures so that any failure leaves this constructor as
				// InvalidProtocolBufferException carrying the partial message.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs whether parsing finished or threw.
				makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return RegistRequest.internal_static_RegistRequestMessage_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			// Passing both classes lets the table find getVersion, setVersion and the other
			// accessors by the names listed in the static block.
			return RegistRequest.internal_static_RegistRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(RegistRequestMessage.class,
					Builder.class);
		}

		public static final int VERSION_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString. It is volatile so a conversion cached by one
		 * thread is seen whole by others, and replacing one form with the other is harmless
		 * because both carry the same text.
		 */
		private volatile Object version_;

		/** {@code optional string Version = 1;} */
		public String getVersion() {
			// Returns the String form directly; otherwise it decodes the UTF-8 bytes once and
			// caches the String, so later calls skip decoding.
			Object ref = version_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				version_ = s;
				return s;
			}
		}
		/** {@code optional string Version = 1;} */
		public com.google.protobuf.ByteString getVersionBytes() {
			// Inverse of getVersion: it encodes and caches the bytes, which writeTo and
			// getSerializedSize use to test for emptiness.
			Object ref = version_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				version_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int ACCOUNT_FIELD_NUMBER = 2;
		/**
		 * Same String-or-ByteString caching as version_, serialized as field 2.
		 */
		private volatile Object account_;

		/** {@code optional string Account = 2;} */
		public String getAccount() {
			Object ref = account_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				account_ = s;
				return s;
			}
		}
		/** {@code optional string Account = 2;} */
		public com.google.protobuf.ByteString getAccountBytes() {
			Object ref = account_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				account_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int PASSWORD_FIELD_NUMBER = 3;
		/**
		 * Same String-or-ByteString caching as version_, serialized as field 3.
		 */
		private volatile Object password_;

		/** {@code optional string Password = 3;} */
		public String getPassword() {
			Object ref = password_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				password_ = s;
				return s;
			}
		}
		/** {@code optional string Password = 3;} */
		public com.google.protobuf.ByteString getPasswordBytes() {
			Object ref = password_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				password_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int VERIFYCODE_FIELD_NUMBER = 4;
		/**
		 * Same String-or-ByteString caching as version_, serialized as field 4.
		 */
		private volatile Object verifyCode_;

		/** {@code optional string VerifyCode = 4;} */
		public String getVerifyCode() {
			Object ref = verifyCode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				verifyCode_ = s;
				return s;
			}
		}
		/** {@code optional string VerifyCode = 4;} */
		public com.google.protobuf.ByteString getVerifyCodeBytes() {
			Object ref = verifyCode_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				verifyCode_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int PLATFORM_FIELD_NUMBER = 5;
		/**
		 * Same String-or-ByteString caching as version_, serialized as field 5.
		 */
		private volatile Object platform_;

		/** {@code optional string Platform = 5;} */
		public String getPlatform() {
			Object ref = platform_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				platform_ = s;
				return s;
			}
		}
		/** {@code optional string Platform = 5;} */
		public com.google.protobuf.ByteString getPlatformBytes() {
			Object ref = platform_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				platform_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * -1 means not yet computed, 1 means initialized and 0 means not. With no required fields,
		 * the check below can only settle on 1.
		 */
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

		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			// Proto3 strings are left out when empty, so a message whose five fields are all empty
			// serializes to zero bytes. getVersionBytes leaves the encoded ByteString in version_,
			// which writeString then receives, and fields are written in order 1 to 5.
			if (!getVersionBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, version_);
			}
			if (!getAccountBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, account_);
			}
			if (!getPasswordBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, password_);
			}
			if (!getVerifyCodeBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, verifyCode_);
			}
			if (!getPlatformBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, platform_);
			}
		}

		public int getSerializedSize() {
			// memoizedSize is -1 until first computed; the built message does not change
			// afterwards, so the cached size stays valid.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (!getVersionBytes().isEmpty()) {
				// computeStringSize counts the one-byte tag, the varint length and the bytes. A
				// 5-byte value therefore costs 1 + 1 + 5 = 7 bytes.
				size += GeneratedMessageV3.computeStringSize(1, version_);
			}
			if (!getAccountBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, account_);
			}
			if (!getPasswordBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(3, password_);
			}
			if (!getVerifyCodeBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(4, verifyCode_);
			}
			if (!getPlatformBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(5, platform_);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			// Unknown fields are not stored, since the parse loop skips them and the builder
			// ignores setUnknownFields, so this reports the empty set.
			return UnknownFieldSet.getDefaultInstance();
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			// Other message types fall back to the base comparison instead of returning false
			// directly.
			if (!(obj instanceof RegistRequestMessage)) {
				return super.equals(obj);
			}
			RegistRequestMessage other = (RegistRequestMessage) obj;

			boolean result = true;
			// Compares decoded strings, so a field held as a String equals one held as a
			// ByteString with the same text.
			result = result && getVersion().equals(other.getVersion());
			result = result && getAccount().equals(other.getAccount());
			result = result && getPassword().equals(other.getPassword());
			result = result && getVerifyCode().equals(other.getVerifyCode());
			result = result && getPlatform().equals(other.getPlatform());
			return result;
		}

		@Override
		public int hashCode() {
			// 0 doubles as "not computed", so a message whose hash truly comes out 0 is recomputed
			// on each call but still gives the same value.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Starts at 41 and mixes in the descriptor hash times 19, then for each field its
			// number times 37 and its text hash times 53. Equal field values therefore give equal
			// hashes, as equals requires.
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

		public static RegistRequestMessage parseFrom(com.google.protobuf.ByteString data)
				throws InvalidProtocolBufferException {
			// Delegates to PARSER, which builds the message through the stream constructor; the
			// byte-array and registry variants below do the same.
			return PARSER.parseFrom(data);
		}

		public static RegistRequestMessage parseFrom(
				com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static RegistRequestMessage parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(InputStream input) throws IOException {
			// parseWithIOException unwraps the stream's IOException, so callers see the original
			// I/O error rather than a protocol exception.
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static RegistRequestMessage parseDelimitedFrom(InputStream input) throws IOException {
			// Reads a varint length prefix first and then exactly that many bytes, so several
			// messages can share one stream.
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static RegistRequestMessage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static RegistRequestMessage parseFrom(
				com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}
		public static Builder newBuilder() {
			// Each new builder starts from the default instance, whose fields are all empty.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(RegistRequestMessage prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			// The default instance has nothing to merge, so it gets a plain new Builder. Any other
			// message is copied in through mergeFrom; skipping empty fields still reproduces it,
			// because its empty fields match the new builder's defaults.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				GeneratedMessageV3.BuilderParent parent) {
			// The parent passed in receives this builder's change notifications through onChanged.
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code RegistRequestMessage}
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RegistRequestMessageOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return RegistRequest.internal_static_RegistRequestMessage_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return RegistRequest.internal_static_RegistRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(RegistRequestMessage.class,
						Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// Empty because no field is a message type that would need a nested field builder.
				if (RegistRequestMessage.alwaysUseFieldBuilders) {
				}
			}

			public Builder clear() {
				super.clear();
				// Resets each field to the empty string, matching the values the default instance
				// holds.
				version_ = "";

				account_ = "";

				password_ = "";

				verifyCode_ = "";

				platform_ = "";

				return this;
			}

			public com.google.protobuf.Descriptors.Descriptor
					getDescriptorForType() {
				return RegistRequest.internal_static_RegistRequestMessage_descriptor;
			}

			public RegistRequestMessage getDefaultInstanceForType() {
				return RegistRequestMessage.getDefaultInstance();
			}

			public RegistRequestMessage build() {
				// isInitialized cannot fail here because there are no required fields, so build
				// gives the same result as buildPartial.
				RegistRequestMessage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public RegistRequestMessage buildPartial() {
				// Copies references rather than contents; String and ByteString are immutable, so
				// later builder changes do not touch the built message.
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
			public Builder mergeFrom(Message other) {
				// A message of any other type goes through the reflective base merge, which uses
				// the field accessor table.
				if (other instanceof RegistRequestMessage) {
					return mergeFrom((RegistRequestMessage) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(RegistRequestMessage other) {
				// Merging the default instance cannot change anything, so it returns early.
				if (other == RegistRequestMessage.getDefaultInstance())
					return this;
				// Only non-empty source fields overwrite. Merging a message with Account "" into a
				// builder holding Account "a" leaves "a", so a merge cannot clear a field;
				// clearAccount does that.
				if (!other.getVersion().isEmpty()) {
					// Takes the raw field, String or ByteString, to avoid a conversion.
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

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				RegistRequestMessage parsedMessage = null;
				try {
					// parsePartialFrom skips the initialized check. The result is applied through
					// mergeFrom, so empty values in the input do not clear values already set.
					parsedMessage = (RegistRequestMessage) PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// On failure it recovers the fields read before the error, so the finally
					// block still merges them, then rethrows the underlying IOException if there
					// was one.
					parsedMessage = (RegistRequestMessage) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					// Runs on both paths; parsedMessage is null only if the failure carried no
					// partial message.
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
				// Same lazy conversion as the message getter, with the branches swapped.
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					version_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Version = 1;} */
			public com.google.protobuf.ByteString getVersionBytes() {
				Object ref = version_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					version_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/** {@code optional string Version = 1;} */
			public Builder setVersion(
					String value) {
				// Null is rejected up front; clearVersion resets the field to the empty string
				// instead.
				if (value == null) {
					throw new NullPointerException();
				}

				version_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Version = 1;} */
			public Builder setVersionBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Rejects bytes that are not valid UTF-8, so getVersion can later decode them
				// without loss.
				RegistRequestMessage.checkByteStringIsUtf8(value);

				version_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Version = 1;} */
			public Builder clearVersion() {

				// The default instance's fields are all "" from the no-arg constructor, so this
				// restores the empty string.
				version_ = getDefaultInstance().getVersion();
				onChanged();
				return this;
			}

			private Object account_ = "";
			/** {@code optional string Account = 2;} */
			public String getAccount() {
				Object ref = account_;
				if (!(ref instanceof String)) {
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					account_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Account = 2;} */
			public com.google.protobuf.ByteString getAccountBytes() {
				Object ref = account_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					account_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/** {@code optional string Account = 2;} */
			public Builder setAccount(
					String value) {
				// Same null rule as setVersion; the value is serialized as field 2 once built.
				if (value == null) {
					throw new NullPointerException();
				}

				account_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Account = 2;} */
			public Builder setAccountBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Same UTF-8 check as setVersionBytes, keeping getAccount decodable.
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
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					password_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Password = 3;} */
			public com.google.protobuf.ByteString getPasswordBytes() {
				Object ref = password_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					password_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/** {@code optional string Password = 3;} */
			public Builder setPassword(
					String value) {
				// Same null rule as setVersion; the value is serialized as field 3 once built.
				if (value == null) {
					throw new NullPointerException();
				}

				password_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Password = 3;} */
			public Builder setPasswordBytes(
					com.google.protobuf.ByteString value) {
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
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					verifyCode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string VerifyCode = 4;} */
			public com.google.protobuf.ByteString getVerifyCodeBytes() {
				Object ref = verifyCode_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					verifyCode_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/** {@code optional string VerifyCode = 4;} */
			public Builder setVerifyCode(
					String value) {
				// Same null rule as setVersion; the value is serialized as field 4 once built.
				if (value == null) {
					throw new NullPointerException();
				}

				verifyCode_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string VerifyCode = 4;} */
			public Builder setVerifyCodeBytes(
					com.google.protobuf.ByteString value) {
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
					com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
					String s = bs.toStringUtf8();
					platform_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/** {@code optional string Platform = 5;} */
			public com.google.protobuf.ByteString getPlatformBytes() {
				Object ref = platform_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					platform_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/** {@code optional string Platform = 5;} */
			public Builder setPlatform(
					String value) {
				// Same null rule as setVersion; the value is serialized as field 5 once built.
				if (value == null) {
					throw new NullPointerException();
				}

				platform_ = value;
				onChanged();
				return this;
			}
			/** {@code optional string Platform = 5;} */
			public Builder setPlatformBytes(
					com.google.protobuf.ByteString value) {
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
					final UnknownFieldSet unknownFields) {
				// Unknown fields are discarded: the set passed in is ignored and the builder is
				// returned unchanged.
				return this;
			}

			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				// Merging works the same way, so any unknown fields are dropped.
				return this;
			}
		}

		/**
		 * Shared empty message used as the start of each builder and as the source of field
		 * defaults for the clear methods.
		 */
		private static final RegistRequestMessage DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new RegistRequestMessage();
		}

		public static RegistRequestMessage getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Single parser instance. parsePartialFrom runs the stream constructor, and the
		 * AbstractParser base supplies the byte-array, ByteString and stream entry points on top
		 * of it.
		 */
		private static final Parser<RegistRequestMessage>
				PARSER = new com.google.protobuf.AbstractParser<RegistRequestMessage>() {
			public RegistRequestMessage parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new RegistRequestMessage(input, extensionRegistry);
			}
		};

		public static Parser<RegistRequestMessage> parser() {
			return PARSER;
		}

		@Override
		public Parser<RegistRequestMessage> getParserForType() {
			return PARSER;
		}

		public RegistRequestMessage getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Read-only view shared by the message and its Builder, so code that only reads the five
	 * fields can accept either one.
	 */
	public interface RegistRequestMessageOrBuilder extends
			MessageOrBuilder {

		/** {@code optional string Version = 1;} */
		String getVersion();
		/** {@code optional string Version = 1;} */
		com.google.protobuf.ByteString
				getVersionBytes();

		/** {@code optional string Account = 2;} */
		String getAccount();
		/** {@code optional string Account = 2;} */
		com.google.protobuf.ByteString
				getAccountBytes();

		/** {@code optional string Password = 3;} */
		String getPassword();
		/** {@code optional string Password = 3;} */
		com.google.protobuf.ByteString
				getPasswordBytes();

		/** {@code optional string VerifyCode = 4;} */
		String getVerifyCode();
		/** {@code optional string VerifyCode = 4;} */
		com.google.protobuf.ByteString
				getVerifyCodeBytes();

		/** {@code optional string Platform = 5;} */
		String getPlatform();
		/** {@code optional string Platform = 5;} */
		com.google.protobuf.ByteString
				getPlatformBytes();
	}

	static {
		// Serialized file descriptor split across concatenated literals; it is passed unchanged to
		// internalBuildGeneratedFileFrom below.
		String[] descriptorData = {
				"\n\033request/RegistRequest.proto\"p\n\024RegistR" +
				"equestMessage\022\017\n\007Version\030\001 \001(\t\022\017\n\007Accoun" +
				"t\030\002 \001(\t\022\020\n\010Password\030\003 \001(\t\022\022\n\nVerifyCode\030" +
				"\004 \001(\t\022\020\n\010Platform\030\005 \001(\tB)\n\030com.lorrito.c" +
				"qjw.requestB\rRegistRequestb\006proto3"
		};
		// Callback that receives the built file descriptor. It stores the descriptor and returns
		// null because there are no extensions to register.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					public ExtensionRegistry assignDescriptors(
							com.google.protobuf.Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
					}
				};
		// Builds the descriptor from the serialized data with an empty dependency array, then
		// calls the assigner, which sets descriptor.
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {

				}, assigner);
		// Must run after the build above has set descriptor; index 0 selects the message type that
		// RegistRequestMessage wraps.
		internal_static_RegistRequestMessage_descriptor =
				(com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
		// Names are listed in field-number order and must match the accessor method suffixes, such
		// as getVersion and setVersion, because the table finds those methods reflectively.
		internal_static_RegistRequestMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_RegistRequestMessage_descriptor,
				new String[] { "Version", "Account", "Password", "VerifyCode", "Platform", });
	}
}
