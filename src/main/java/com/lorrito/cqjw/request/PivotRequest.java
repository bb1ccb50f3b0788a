/*
 * Defines a proto3 message with two float coordinates, an int32 identifier and three UTF-8
 * strings, along with the code to parse it from the protobuf wire format, write it back, compare
 * and hash it, and build it. A static block first builds the file descriptor from an embedded
 * serialized schema; the message and builder both read their descriptor and reflective accessor
 * table from it, so the outer class must initialize before either is used. Parsing runs through
 * PARSER into a private constructor that reads tags until end of input, while building goes
 * through Builder, whose buildPartial copies its six fields into a new message. Fields at their
 * default value, zero or the empty string, are never written.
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

public final class PivotRequest {
	/**
	 * Set only by the assigner in the static block; it stays null until
	 * internalBuildGeneratedFileFrom calls back, so getDescriptor must not be read before that.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	/**
	 * Descriptor of the file's single message type, taken as index 0 of its message types.
	 */
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_PivotRequestMessage_descriptor;
	/**
	 * Maps the six fields, in field-number order, to accessors that are looked up by reflection on
	 * the message and builder classes.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_PivotRequestMessage_fieldAccessorTable;

	static {
		// Serialized schema split into string pieces that the library joins before parsing; it
		// must agree with the field numbers, tags and accessor names used below.
		String[] ss = {
			"\n\032request/PivotRequest.proto\"\177\n\023PivotReq" +
			"uestMessage\022\021\n\tLongitude\030\001 \001(\002\022\020\n\010Latitu" +
			"de\030\002 \001(\002\022\017\n\007PivotID\030\003 \001(\005\022\017\n\007Version\030\004 \001" +
			"(\t\022\020\n\010Platform\030\005 \001(\t\022\017\n\007Session\030\006 \001(\tB(\n" +
			"\030com.lorrito.cqjw.requestB\014PivotRequestb" +
			"\006proto3"
		};
		// The callback receives the built descriptor; returning null means there is no extension
		// registry to fill.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor fileDescriptor) {
				descriptor = fileDescriptor;
				return null;
			}
		};
		// The empty dependency array means the schema imports no other file; the assigner is
		// called during this call, before the next line reads the descriptor.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(ss, new com.google.protobuf.Descriptors.FileDescriptor[] {}, assigner);
		internal_static_PivotRequestMessage_descriptor = getDescriptor().getMessageTypes().get(0);
		// These camel-case names are turned into getX and setX method names when
		// ensureFieldAccessorsInitialized first runs, so renaming an accessor breaks reflective
		// field access.
		internal_static_PivotRequestMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_PivotRequestMessage_descriptor,
				new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session" });
	}

	/**
	 * Holder for the static descriptors and nested types; it cannot be instantiated.
	 */
	private PivotRequest() {
	}

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * There are no extensions to register, so this overload just delegates and both overloads do
	 * nothing.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Immutable message; its string fields may hold either a String or a ByteString and are
	 * converted lazily on access.
	 */
	public static final class PivotRequestMessage extends GeneratedMessageV3 implements PivotRequestMessageOrBuilder {
		/**
		 * These field numbers match the tag values in the parsing constructor and the numbers
		 * passed in getSerializedSize and writeTo.
		 */
		public static final int LATITUDE_FIELD_NUMBER = 2;
		public static final int LONGITUDE_FIELD_NUMBER = 1;
		public static final int PIVOTID_FIELD_NUMBER = 3;
		public static final int PLATFORM_FIELD_NUMBER = 5;
		public static final int SESSION_FIELD_NUMBER = 6;
		public static final int VERSION_FIELD_NUMBER = 4;
		private static final long serialVersionUID = 0L;
		/**
		 * Shared all-default instance; newBuilder starts from it, and mergeFrom compares against
		 * it by identity as a shortcut.
		 */
		private static final PivotRequest.PivotRequestMessage DEFAULT_INSTANCE = new PivotRequest.PivotRequestMessage();
		/**
		 * Every parseFrom overload goes through this parser, which runs the streaming constructor;
		 * parsePartialFrom skips the initialization check, which here always passes anyway.
		 */
		private static final Parser<PivotRequestMessage> PARSER = new com.google.protobuf.AbstractParser<PivotRequest.PivotRequestMessage>() {
			@Override
			public PivotRequest.PivotRequestMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PivotRequest.PivotRequestMessage(input, extensionRegistry);
			}
		};
		/**
		 * Cache for isInitialized: -1 means not computed yet, 1 means true, 0 means false.
		 */
		private byte memoizedIsInitialized = -1;
		private float latitude_;
		private float longitude_;
		private int pivotID_;
		/**
		 * String fields are volatile Objects holding either a String or a ByteString; the getters
		 * store the converted form so later calls reuse it, and volatile makes the stored
		 * reference visible to other threads.
		 */
		private volatile Object platform_;
		private volatile Object session_;
		private volatile Object version_;

		/**
		 * Used for DEFAULT_INSTANCE and as the starting state for parsing, so any field absent
		 * from the input reads as zero or "".
		 */
		private PivotRequestMessage() {
			longitude_ = 0.0F;
			latitude_ = 0.0F;
			pivotID_ = 0;
			version_ = "";
			platform_ = "";
			session_ = "";
		}

		/**
		 * Reads fields until the end of input; a field number that repeats overwrites its earlier
		 * value, so the last occurrence wins.
		 */
		private PivotRequestMessage(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			int type = 0;
			try {
				// type becomes 1 to end the loop, either at end of input or when skipField reports
				// an end-group tag.
				while (type == 0) {
					// A tag holds the field number and the wire type
					int ExtensionRegistry = input.readTag();
					switch (ExtensionRegistry) {
						// readTag returns 0 at end of input.
						case 0:
							type = 1;
							break;
						// The tag is the field number shifted left by 3, OR the wire type: 13 =
						// 1<<3 | 5 (32-bit fixed) is the float at field 1, and 21 = 2<<3 | 5 is
						// the float at field 2.
						case 13:
							longitude_ = input.readFloat();
							break;
						case 21:
							latitude_ = input.readFloat();
							break;
						// 24 = 3<<3 | 0 is a varint int32 at field 3.
						case 24:
							pivotID_ = input.readInt32();
							break;
						// 34, 42 and 50 are fields 4, 5 and 6 with wire type 2 (length-delimited);
						// readStringRequireUtf8 rejects invalid UTF-8 with
						// InvalidProtocolBufferException.
						case 34:
							version_ = input.readStringRequireUtf8();
							break;
						case 42:
							platform_ = input.readStringRequireUtf8();
							break;
						case 50:
							session_ = input.readStringRequireUtf8();
							break;
						// Unknown tags, or known fields sent with another wire type (field 1 as a
						// varint is tag 8), are skipped, and their contents are not stored
						// anywhere.
						default:
							if (!input.skipField(ExtensionRegistry)) {
								type = 1;
							}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message so callers such as Builder.mergeFrom can
				// still recover the fields read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Plain I/O errors are wrapped so that the constructor throws only
				// InvalidProtocolBufferException, which also carries the partial message.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * Used by buildPartial, which copies the field values in afterwards.
		 */
		private PivotRequestMessage(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		public static PivotRequest.PivotRequestMessage getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return internal_static_PivotRequestMessage_descriptor;
		}

		public static PivotRequest.PivotRequestMessage.Builder newBuilder() {
			// The default instance's toBuilder returns an empty Builder without merging anything.
			return PivotRequest.PivotRequestMessage.DEFAULT_INSTANCE.toBuilder();
		}

		public static PivotRequest.PivotRequestMessage.Builder newBuilder(PivotRequest.PivotRequestMessage prototype) {
			return PivotRequest.PivotRequestMessage.DEFAULT_INSTANCE
					.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Reads a varint length prefix and then that many bytes; the library returns null if the
		 * stream is already at its end.
		 */
		public static PivotRequest.PivotRequestMessage parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Parser<PivotRequest.PivotRequestMessage> parser() {
			return PARSER;
		}

		/**
		 * Compares all six fields. Floats go through floatToIntBits, so NaN equals NaN while 0.0F
		 * and -0.0F differ, which matches hashCode; objects of other types fall back to the
		 * superclass comparison.
		 */
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PivotRequest.PivotRequestMessage)) {
				return super.equals(obj);
			}
			PivotRequest.PivotRequestMessage other = (PivotRequest.PivotRequestMessage) obj;
			boolean eq = Float.floatToIntBits(getLongitude()) == Float.floatToIntBits(other
					.getLongitude());
			eq = (eq) && (Float.floatToIntBits(getLatitude()) == Float.floatToIntBits(other
					.getLatitude()));
			eq = (eq) && (getPivotID() == other
					.getPivotID());
			// Strings are compared through the getters, which turn a ByteString form into a String
			// first, so both storage forms compare equal for the same text.
			eq = (eq) && (getVersion()
					.equals(other.getVersion()));
			eq = (eq) && (getPlatform()
					.equals(other.getPlatform()));
			eq = (eq) && (getSession()
					.equals(other.getSession()));
			return eq;
		}

		public PivotRequest.PivotRequestMessage getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public float getLatitude() {
			return latitude_;
		}

		public float getLongitude() {
			return longitude_;
		}

		public Parser<PivotRequest.PivotRequestMessage> getParserForType() {
			return PARSER;
		}

		public int getPivotID() {
			return pivotID_;
		}

		/**
		 * Decodes a ByteString once and stores the String; if two threads call at once, both may
		 * decode, but they store the same text.
		 */
		public String getPlatform() {
			Object ref = platform_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
			platform_ = s;
			return s;
		}

		/**
		 * Reverse of getPlatform: encodes the String to UTF-8 once and stores the ByteString,
		 * which getSerializedSize and writeTo then reuse.
		 */
		public com.google.protobuf.ByteString getPlatformBytes() {
			Object ref = platform_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				platform_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		/**
		 * memoizedSize is -1 until first computed and is cached because the fields do not change
		 * after building. For example, longitude 1.5 and pivotID 7 with the rest at default gives
		 * 5 bytes (1 tag + 4 float) plus 2 bytes (1 tag + 1 varint), so 7.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			// Uses the same presence rule as writeTo, so only non-zero and non-empty values count;
			// the two methods must change together.
			if (longitude_ != 0.0F) {
				size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, longitude_);
			}
			if (latitude_ != 0.0F) {
				size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, latitude_);
			}
			// A negative int32 is sign-extended and takes 10 varint bytes.
			if (pivotID_ != 0) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, pivotID_);
			}
			// getVersionBytes turns the field into a ByteString first, so computeStringSize works
			// on the cached encoded form.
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

		public String getSession() {
			Object ref = session_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
			session_ = s;
			return s;
		}

		public com.google.protobuf.ByteString getSessionBytes() {
			Object ref = session_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				session_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		/**
		 * Returns an empty set, since parsing drops unknown fields and keeps nothing to report.
		 */
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		public String getVersion() {
			Object ref = version_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
			version_ = s;
			return s;
		}

		public com.google.protobuf.ByteString getVersionBytes() {
			Object ref = version_;
			if ((ref instanceof String)) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				version_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		/**
		 * memoizedHashCode 0 means not computed yet, so a hash that really comes out as 0 is
		 * recomputed on each call. The descriptor's hash seeds the value, and each field number is
		 * mixed in before that field's value.
		 */
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}

			int hash = 41;
			hash = hash * 19 + getDescriptorForType().hashCode();
			hash = hash * 37 + 1;
			hash = hash * 53 + Float.floatToIntBits(getLongitude());
			hash = hash * 37 + 2;
			hash = hash * 53 + Float.floatToIntBits(getLatitude());
			hash = hash * 37 + 3;
			hash = hash * 53 + getPivotID();
			hash = hash * 37 + 4;
			hash = hash * 53 + getVersion().hashCode();
			hash = hash * 37 + 5;
			hash = hash * 53 + getPlatform().hashCode();
			hash = hash * 37 + 6;
			hash = hash * 53 + getSession().hashCode();
			hash = hash * 29 + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_PivotRequestMessage_fieldAccessorTable
					.ensureFieldAccessorsInitialized(PivotRequest.PivotRequestMessage.class, PivotRequest.PivotRequestMessage.Builder.class);
		}

		/**
		 * No field is required, so this always caches 1 and returns true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			memoizedIsInitialized = 1;
			return true;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new Builder(parent);
		}

		/**
		 * Starting from the default instance skips a merge that would copy nothing.
		 */
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder()
					: new Builder().mergeFrom(this);
		}

		/**
		 * Writes fields in field-number order and skips defaults; -0.0F compares equal to 0.0F and
		 * is therefore omitted, while NaN is written.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			if (longitude_ != 0.0F) {
				output.writeFloat(1, longitude_);
			}
			if (latitude_ != 0.0F) {
				output.writeFloat(2, latitude_);
			}
			if (pivotID_ != 0) {
				output.writeInt32(3, pivotID_);
			}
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
		 * Mutable builder mirroring the message's six fields; every setter calls onChanged so that
		 * a parent builder, if there is one, is notified.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PivotRequest.PivotRequestMessageOrBuilder {
			private float latitude_;
			private float longitude_;
			private int pivotID_;
			private Object platform_ = "";
			private Object session_ = "";
			private Object version_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * Used by newBuilderForType(parent) for a builder nested under a parent.
			 */
			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return PivotRequest.internal_static_PivotRequestMessage_descriptor;
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			/**
			 * isInitialized is always true, so in practice build never throws and returns the same
			 * as buildPartial.
			 */
			public PivotRequest.PivotRequestMessage build() {
				PivotRequest.PivotRequestMessage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * The string fields are shared by reference, and String and ByteString are immutable,
			 * so later changes to this builder do not affect the returned message.
			 */
			public PivotRequest.PivotRequestMessage buildPartial() {
				PivotRequest.PivotRequestMessage result = new PivotRequest.PivotRequestMessage(this);
				result.longitude_ = longitude_;
				result.latitude_ = latitude_;
				result.pivotID_ = pivotID_;
				result.version_ = version_;
				result.platform_ = platform_;
				result.session_ = session_;
				onBuilt();
				return result;
			}

			/**
			 * super.clear resets the state kept by the base builder, and then each field returns
			 * to its proto3 default.
			 */
			public Builder clear() {
				super.clear();
				longitude_ = 0.0F;

				latitude_ = 0.0F;

				pivotID_ = 0;

				version_ = "";

				platform_ = "";

				session_ = "";

				return this;
			}

			public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearLatitude() {
				latitude_ = 0.0F;
				onChanged();
				return this;
			}

			public Builder clearLongitude() {
				longitude_ = 0.0F;
				onChanged();
				return this;
			}

			public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder clearPivotID() {
				pivotID_ = 0;
				onChanged();
				return this;
			}

			public Builder clearPlatform() {
				// The default instance holds "", so this restores the empty string.
				platform_ = PivotRequest.PivotRequestMessage.getDefaultInstance().getPlatform();
				onChanged();
				return this;
			}

			public Builder clearSession() {
				session_ = PivotRequest.PivotRequestMessage.getDefaultInstance().getSession();
				onChanged();
				return this;
			}

			public Builder clearVersion() {
				version_ = PivotRequest.PivotRequestMessage.getDefaultInstance().getVersion();
				onChanged();
				return this;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}

			public PivotRequest.PivotRequestMessage getDefaultInstanceForType() {
				return PivotRequest.PivotRequestMessage.getDefaultInstance();
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return PivotRequest.internal_static_PivotRequestMessage_descriptor;
			}

			public float getLatitude() {
				return latitude_;
			}

			public float getLongitude() {
				return longitude_;
			}

			public int getPivotID() {
				return pivotID_;
			}

			/**
			 * Uses the same lazy String/ByteString caching as the message getters, here on the
			 * builder's own fields.
			 */
			public String getPlatform() {
				Object ref = platform_;
				if ((ref instanceof String)) {
					return (String) ref;
				}
				String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
				platform_ = s;
				return s;
			}

			public com.google.protobuf.ByteString getPlatformBytes() {
				Object ref = platform_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					platform_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public String getSession() {
				Object ref = session_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					session_ = s;
					return s;
				}
				return (String) ref;
			}

			public com.google.protobuf.ByteString getSessionBytes() {
				Object ref = session_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					session_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public String getVersion() {
				Object ref = version_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					version_ = s;
					return s;
				}
				return (String) ref;
			}

			public com.google.protobuf.ByteString getVersionBytes() {
				Object ref = version_;
				if ((ref instanceof String)) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					version_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PivotRequest.internal_static_PivotRequestMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(
						PivotRequest.PivotRequestMessage.class, PivotRequest.PivotRequestMessage.Builder.class);
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Messages of this exact type take the field-by-field merge; any other Message goes
			 * through the base class's descriptor-driven merge.
			 */
			public Builder mergeFrom(Message other) {
				if ((other instanceof PivotRequest.PivotRequestMessage)) {
					return mergeFrom((PivotRequest.PivotRequestMessage) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * On a parse error, the finally block still merges the partial message taken from the
			 * exception before the error is rethrown, so the builder keeps the fields read before
			 * the failure; unwrapIOException rethrows the original IOException when one was
			 * wrapped.
			 */
			public Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PivotRequest.PivotRequestMessage parsedMessage = null;
				try {
					parsedMessage = (PivotRequest.PivotRequestMessage) PivotRequest.PivotRequestMessage.PARSER
							.parsePartialFrom(input,
									extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PivotRequest.PivotRequestMessage) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Only non-default values in other overwrite this builder: with pivotID 5 here,
			 * merging other with pivotID 0 keeps 5, while other with pivotID 9 sets 9. The default
			 * instance holds only defaults, so it returns early.
			 */
			public Builder mergeFrom(PivotRequest.PivotRequestMessage other) {
				if (other == PivotRequest.PivotRequestMessage.getDefaultInstance()) {
					return this;
				}
				if (other.getLongitude() != 0.0F) {
					setLongitude(other.getLongitude());
				}
				if (other.getLatitude() != 0.0F) {
					setLatitude(other.getLatitude());
				}
				if (other.getPivotID() != 0) {
					setPivotID(other.getPivotID());
				}
				if (!other.getVersion().isEmpty()) {
					// Copies the stored form, String or ByteString, as it is rather than the
					// decoded text, so no conversion happens here.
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

			/**
			 * The given set is ignored, as is the one passed to setUnknownFields, so built
			 * messages carry no unknown fields.
			 */
			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder setLatitude(float value) {
				latitude_ = value;
				onChanged();
				return this;
			}

			public Builder setLongitude(float value) {
				longitude_ = value;
				onChanged();
				return this;
			}

			public Builder setPivotID(int value) {
				pivotID_ = value;
				onChanged();
				return this;
			}

			/**
			 * Null is rejected, but "" is allowed; it makes the field default, so writeTo will not
			 * write it.
			 */
			public Builder setPlatform(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				platform_ = value;
				onChanged();
				return this;
			}

			/**
			 * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so
			 * getPlatform can always decode the stored bytes.
			 */
			public Builder setPlatformBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				GeneratedMessageV3.checkByteStringIsUtf8(value);

				platform_ = value;
				onChanged();
				return this;
			}

			public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field,
						index, value);
			}

			public Builder setSession(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				session_ = value;
				onChanged();
				return this;
			}

			public Builder setSessionBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				GeneratedMessageV3.checkByteStringIsUtf8(value);

				session_ = value;
				onChanged();
				return this;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public Builder setVersion(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				version_ = value;
				onChanged();
				return this;
			}

			public Builder setVersionBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				GeneratedMessageV3.checkByteStringIsUtf8(value);

				version_ = value;
				onChanged();
				return this;
			}
		}
	}

	/**
	 * Read-only view shared by the message and its Builder, so code can read the fields from
	 * either.
	 */
	public static abstract interface PivotRequestMessageOrBuilder extends MessageOrBuilder {

		public abstract float getLatitude();

		public abstract float getLongitude();

		public abstract int getPivotID();

		public abstract String getPlatform();

		/**
		 * Returns the UTF-8 encoding of the same value that getPlatform returns.
		 */
		public abstract com.google.protobuf.ByteString getPlatformBytes();

		public abstract String getSession();

		public abstract com.google.protobuf.ByteString getSessionBytes();

		public abstract String getVersion();

		public abstract com.google.protobuf.ByteString getVersionBytes();
	}
}
