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

public final class PivotRequest {
	private static com.google.protobuf.j.g_2 descriptor;
	private static final com.google.protobuf.j.a_2 internal_static_PivotRequestMessage_descriptor;
	private static final t.f_2 internal_static_PivotRequestMessage_fieldAccessorTable;

	static {
		String[] ss = { "" };
		com.google.protobuf.j.g_2.a_2 assigner = new com.google.protobuf.j.g_2.a_2() {
			@Override
			public n assignDescriptors(com.google.protobuf.j.g_2 fileDescriptor) {
				descriptor = fileDescriptor;
				return null;
			}
		};
		com.google.protobuf.j.g_2.a(ss, new com.google.protobuf.j.g_2[] {}, assigner);
		internal_static_PivotRequestMessage_descriptor = getDescriptor().g().get(0);
		internal_static_PivotRequestMessage_fieldAccessorTable = new t.f_2(
				internal_static_PivotRequestMessage_descriptor,
				new String[] { "Longitude", "Latitude", "PivotID", "Version", "Platform", "Session" });
	}

	private PivotRequest() {
	}

	public static com.google.protobuf.j.g_2 getDescriptor() {
		return descriptor;
	}

	public static void registerAllExtensions(n registry) {
		registerAllExtensions((p) registry);
	}

	public static void registerAllExtensions(p registry) {
	}

	public static final class PivotRequestMessage extends t implements PivotRequestMessageOrBuilder {
		public static final int LATITUDE_FIELD_NUMBER = 2;
		public static final int LONGITUDE_FIELD_NUMBER = 1;
		public static final int PIVOTID_FIELD_NUMBER = 3;
		public static final int PLATFORM_FIELD_NUMBER = 5;
		public static final int SESSION_FIELD_NUMBER = 6;
		public static final int VERSION_FIELD_NUMBER = 4;
		private static final long serialVersionUID = 0L;
		private static final PivotRequest.PivotRequestMessage DEFAULT_INSTANCE = new PivotRequest.PivotRequestMessage();
		private static final aj<PivotRequestMessage> PARSER = new com.google.protobuf.c_2<PivotRequest.PivotRequestMessage>() {
			@Override
			public PivotRequest.PivotRequestMessage parsePartialFrom(com.google.protobuf.g_2 input, p extensionRegistry)
					throws v {
				return new PivotRequest.PivotRequestMessage(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		private float latitude_;
		private float longitude_;
		private int pivotID_;
		private volatile Object platform_;
		private volatile Object session_;
		private volatile Object version_;

		private PivotRequestMessage() {
			longitude_ = 0.0F;
			latitude_ = 0.0F;
			pivotID_ = 0;
			version_ = "";
			platform_ = "";
			session_ = "";
		}

		private PivotRequestMessage(com.google.protobuf.g_2 input, p extensionRegistry)
				throws v {
			this();
			int type = 0;
			try {
				while (type == 0) {
					// A tag holds the field number and the wire type
					int n = input.a();
					switch (n) {
						case 0:
							type = 1;
							break;
						case 13:
							longitude_ = input.d();
							break;
						case 21:
							latitude_ = input.d();
							break;
						case 24:
							pivotID_ = input.g();
							break;
						case 34:
							version_ = input.l();
							break;
						case 42:
							platform_ = input.l();
							break;
						case 50:
							session_ = input.l();
							break;
						default:
							if (!input.b(n)) {
								type = 1;
							}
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

		private PivotRequestMessage(t.a_2<?> builder) {
			super(builder);
		}

		public static PivotRequest.PivotRequestMessage getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final com.google.protobuf.j.a_2 getDescriptor() {
			return internal_static_PivotRequestMessage_descriptor;
		}

		public static PivotRequest.PivotRequestMessage.Builder newBuilder() {
			return PivotRequest.PivotRequestMessage.DEFAULT_INSTANCE.toBuilder_2();
		}

		public static PivotRequest.PivotRequestMessage.Builder newBuilder(PivotRequest.PivotRequestMessage prototype) {
			return PivotRequest.PivotRequestMessage.DEFAULT_INSTANCE
					.toBuilder_2().mergeFrom(prototype);
		}

		public static PivotRequest.PivotRequestMessage parseDelimitedFrom(InputStream input)
				throws IOException {
			return t.parseDelimitedWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseDelimitedFrom(InputStream input,
				p extensionRegistry) throws IOException {
			return t.parseDelimitedWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.f_2 data)
				throws v {
			return PARSER.parseFrom(data);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.f_2 data,
				p extensionRegistry) throws v {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.g_2 input)
				throws IOException {
			return t.parseWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(com.google.protobuf.g_2 input,
				p extensionRegistry) throws IOException {
			return t.parseWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(InputStream input)
				throws IOException {
			return t.parseWithIOException(PARSER, input);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(InputStream input,
				p extensionRegistry) throws IOException {
			return t.parseWithIOException(PARSER, input,
					extensionRegistry);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(byte[] data)
				throws v {
			return PARSER.parseFrom(data);
		}

		public static PivotRequest.PivotRequestMessage parseFrom(byte[] data,
				p extensionRegistry) throws v {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static aj<PivotRequest.PivotRequestMessage> parser() {
			return PARSER;
		}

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

		public aj<PivotRequest.PivotRequestMessage> getParserForType() {
			return PARSER;
		}

		public int getPivotID() {
			return pivotID_;
		}

		public String getPlatform() {
			Object ref = platform_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.f_2) ref).e();
			platform_ = s;
			return s;
		}

		public com.google.protobuf.f_2 getPlatformBytes() {
			Object ref = platform_;
			if ((ref instanceof String)) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				platform_ = b;
				return b;
			}
			return (com.google.protobuf.f_2) ref;
		}

		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (longitude_ != 0.0F) {
				size += com.google.protobuf.h_2.b(1, longitude_);
			}
			if (latitude_ != 0.0F) {
				size += com.google.protobuf.h_2.b(2, latitude_);
			}
			if (pivotID_ != 0) {
				size += com.google.protobuf.h_2.e(3, pivotID_);
			}
			if (!getVersionBytes().c()) {
				size += t.computeStringSize(4, version_);
			}
			if (!getPlatformBytes().c()) {
				size += t.computeStringSize(5, platform_);
			}
			if (!getSessionBytes().c()) {
				size += t.computeStringSize(6, session_);
			}
			memoizedSize = size;
			return size;
		}

		public String getSession() {
			Object ref = session_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.f_2) ref).e();
			session_ = s;
			return s;
		}

		public com.google.protobuf.f_2 getSessionBytes() {
			Object ref = session_;
			if ((ref instanceof String)) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				session_ = b;
				return b;
			}
			return (com.google.protobuf.f_2) ref;
		}

		public final at getUnknownFields() {
			return at.b();
		}

		public String getVersion() {
			Object ref = version_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			String s = ((com.google.protobuf.f_2) ref).e();
			version_ = s;
			return s;
		}

		public com.google.protobuf.f_2 getVersionBytes() {
			Object ref = version_;
			if ((ref instanceof String)) {
				com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
				version_ = b;
				return b;
			}
			return (com.google.protobuf.f_2) ref;
		}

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

		protected t.f_2 internalGetFieldAccessorTable() {
			return internal_static_PivotRequestMessage_fieldAccessorTable
					.a(PivotRequest.PivotRequestMessage.class, PivotRequest.PivotRequestMessage.Builder.class);
		}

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

		protected Builder newBuilderForType(t.b_2 parent) {
			return new Builder(parent);
		}

		public ac.a_2 toBuilder() {
			return toBuilder_2();
		}

		public Builder toBuilder_2() {
			return this == DEFAULT_INSTANCE ? new Builder()
					: new Builder().mergeFrom(this);
		}

		public void writeTo(com.google.protobuf.h_2 output) throws IOException {
			if (longitude_ != 0.0F) {
				output.a(1, longitude_);
			}
			if (latitude_ != 0.0F) {
				output.a(2, latitude_);
			}
			if (pivotID_ != 0) {
				output.b(3, pivotID_);
			}
			if (!getVersionBytes().c()) {
				t.writeString(output, 4, version_);
			}
			if (!getPlatformBytes().c()) {
				t.writeString(output, 5, platform_);
			}
			if (!getSessionBytes().c()) {
				t.writeString(output, 6, session_);
			}
		}

		public static final class Builder extends t.a_2 implements PivotRequest.PivotRequestMessageOrBuilder {
			private float latitude_;
			private float longitude_;
			private int pivotID_;
			private Object platform_ = "";
			private Object session_ = "";
			private Object version_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(t.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			public static final com.google.protobuf.j.a_2 getDescriptor() {
				return PivotRequest.internal_static_PivotRequestMessage_descriptor;
			}

			private void maybeForceBuilderInitialization() {
				if (t.alwaysUseFieldBuilders) {
				}
			}

			public Builder addRepeatedField(com.google.protobuf.j.f_2 field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			public PivotRequest.PivotRequestMessage build() {
				PivotRequest.PivotRequestMessage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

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

			public ac.a_2 clear_2() {
				return clear();
			}

			public ad.a_2 clear_3() {
				return clear();
			}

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

			public Builder clearField(com.google.protobuf.j.f_2 field) {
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

			public ac.a_2 clearOneof_2(com.google.protobuf.j.j_2 oneof) {
				return clearOneof(oneof);
			}

			public Builder clearOneof(com.google.protobuf.j.j_2 oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder clearPivotID() {
				pivotID_ = 0;
				onChanged();
				return this;
			}

			public Builder clearPlatform() {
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

			public ac.a_2 clone_5() {
				return clone_4();
			}

			public ad.a_2 clone_2() {
				return clone_4();
			}

			public com.google.protobuf.b_2.a_2 clone_3() {
				return clone_4();
			}

			public Builder clone_4() {
				return (Builder) super.clone_4();
			}

			public Object clone()
					throws CloneNotSupportedException {
				return clone_4();
			}

			public PivotRequest.PivotRequestMessage getDefaultInstanceForType() {
				return PivotRequest.PivotRequestMessage.getDefaultInstance();
			}

			public com.google.protobuf.j.a_2 getDescriptorForType() {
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

			public String getPlatform() {
				Object ref = platform_;
				if ((ref instanceof String)) {
					return (String) ref;
				}
				String s = ((com.google.protobuf.f_2) ref).e();
				platform_ = s;
				return s;
			}

			public com.google.protobuf.f_2 getPlatformBytes() {
				Object ref = platform_;
				if ((ref instanceof String)) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					platform_ = b;
					return b;
				}
				return (com.google.protobuf.f_2) ref;
			}

			public String getSession() {
				Object ref = session_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.f_2) ref).e();
					session_ = s;
					return s;
				}
				return (String) ref;
			}

			public com.google.protobuf.f_2 getSessionBytes() {
				Object ref = session_;
				if ((ref instanceof String)) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					session_ = b;
					return b;
				}
				return (com.google.protobuf.f_2) ref;
			}

			public String getVersion() {
				Object ref = version_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.f_2) ref).e();
					version_ = s;
					return s;
				}
				return (String) ref;
			}

			public com.google.protobuf.f_2 getVersionBytes() {
				Object ref = version_;
				if ((ref instanceof String)) {
					com.google.protobuf.f_2 b = com.google.protobuf.f_2.a((String) ref);
					version_ = b;
					return b;
				}
				return (com.google.protobuf.f_2) ref;
			}

			protected t.f_2 internalGetFieldAccessorTable() {
				return PivotRequest.internal_static_PivotRequestMessage_fieldAccessorTable.a(
						PivotRequest.PivotRequestMessage.class, PivotRequest.PivotRequestMessage.Builder.class);
			}

			public final boolean isInitialized() {
				return true;
			}

			public ac.a_2 mergeFrom_13(com.google.protobuf.g_2 input, p extensionRegistry)
					throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			public Builder mergeFrom(ac other) {
				if ((other instanceof PivotRequest.PivotRequestMessage)) {
					return mergeFrom((PivotRequest.PivotRequestMessage) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(com.google.protobuf.g_2 input, p extensionRegistry)
					throws IOException {
				PivotRequest.PivotRequestMessage parsedMessage = null;
				try {
					parsedMessage = (PivotRequest.PivotRequestMessage) PivotRequest.PivotRequestMessage.PARSER
							.parsePartialFrom(input,
									extensionRegistry);
				} catch (v e) {
					parsedMessage = (PivotRequest.PivotRequestMessage) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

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

			public ac.a_2 mergeUnknownFields_2(at unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			public final Builder mergeUnknownFields(at unknownFields) {
				return this;
			}

			public Builder setField(com.google.protobuf.j.f_2 field, Object value) {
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

			public Builder setPlatform(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				platform_ = value;
				onChanged();
				return this;
			}

			public Builder setPlatformBytes(com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				t.checkByteStringIsUtf8(value);

				platform_ = value;
				onChanged();
				return this;
			}

			public t.a_2 setRepeatedField_2(com.google.protobuf.j.f_2 field, int index, Object value) {
				return setRepeatedField(field, index, value);
			}

			public Builder setRepeatedField(com.google.protobuf.j.f_2 field, int index, Object value) {
				return (Builder) super.setRepeatedField_2(field,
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

			public Builder setSessionBytes(com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				t.checkByteStringIsUtf8(value);

				session_ = value;
				onChanged();
				return this;
			}

			public final Builder setUnknownFields(at unknownFields) {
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

			public Builder setVersionBytes(com.google.protobuf.f_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				t.checkByteStringIsUtf8(value);

				version_ = value;
				onChanged();
				return this;
			}
		}
	}

	public static abstract interface PivotRequestMessageOrBuilder extends ag {

		public abstract float getLatitude();

		public abstract float getLongitude();

		public abstract int getPivotID();

		public abstract String getPlatform();

		public abstract com.google.protobuf.f_2 getPlatformBytes();

		public abstract String getSession();

		public abstract com.google.protobuf.f_2 getSessionBytes();

		public abstract String getVersion();

		public abstract com.google.protobuf.f_2 getVersionBytes();
	}
}
