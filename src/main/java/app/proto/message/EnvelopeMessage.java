package app.proto.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;

import chatsdk.entity.ConversationType;
import promo.banner.PromoBanner;
import banner.SearchParam;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class EnvelopeMessage extends
		GeneratedMessageLite<
				EnvelopeMessage,
				EnvelopeMessage.Builder> implements
		MessageLiteOrBuilder {
	private EnvelopeMessage() {}

	public static final class PromoBannerRules extends
			GeneratedMessageLite<
					PromoBannerRules,
					EnvelopeMessage.PromoBannerRules.Builder> implements
			MessageLiteOrBuilder {
		private PromoBannerRules() {}
		private int rulesInfoCase_ = 0;
		private Object rulesInfo_;
		public enum RulesInfoCase {
			SAMERULES(1),
			EXPLICITRULES(2),
			RULESINFO_NOT_SET(0);
			private final int value;
			private RulesInfoCase(int value) {
				this.value = value;
			}
			/**
			 * @param value The number of the enum to look for.
			 * @return The enum associated with the given number.
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static RulesInfoCase valueOf(int value) {
				return forNumber(value);
			}

			public static RulesInfoCase forNumber(int value) {
				switch (value) {
					case 1: return SAMERULES;
					case 2: return EXPLICITRULES;
					case 0: return RULESINFO_NOT_SET;
					default: return null;
				}
			}
			public int getNumber() {
				return this.value;
			}
		};

		public RulesInfoCase
		getRulesInfoCase() {
			return RulesInfoCase.forNumber(
					rulesInfoCase_);
		}

		private int promoBannerInfoCase_ = 0;
		private Object promoBannerInfo_;
		public enum PromoBannerInfoCase {
			SAMEBANNER(3),
			EXPLICITBANNER(4),
			PROMOBANNERINFO_NOT_SET(0);
			private final int value;
			private PromoBannerInfoCase(int value) {
				this.value = value;
			}
			/**
			 * @param value The number of the enum to look for.
			 * @return The enum associated with the given number.
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static PromoBannerInfoCase valueOf(int value) {
				return forNumber(value);
			}

			public static PromoBannerInfoCase forNumber(int value) {
				switch (value) {
					case 3: return SAMEBANNER;
					case 4: return EXPLICITBANNER;
					case 0: return PROMOBANNERINFO_NOT_SET;
					default: return null;
				}
			}
			public int getNumber() {
				return this.value;
			}
		};

		public PromoBannerInfoCase
		getPromoBannerInfoCase() {
			return PromoBannerInfoCase.forNumber(
					promoBannerInfoCase_);
		}

		public EnvelopeMessage.RulesConfig getExplicitRules() {
			if (rulesInfoCase_ == 2) {
				return (EnvelopeMessage.RulesConfig) rulesInfo_;
			}
			return EnvelopeMessage.RulesConfig.getDefaultInstance();
		}

		public EnvelopeMessage.RemoteConfig getExplicitBanner() {
			if (promoBannerInfoCase_ == 4) {
				return (EnvelopeMessage.RemoteConfig) promoBannerInfo_;
			}
			return EnvelopeMessage.RemoteConfig.getDefaultInstance();
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						EnvelopeMessage.PromoBannerRules, Builder> implements
		MessageLiteOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}

		@SuppressWarnings("unchecked")
		@Override
		protected final Object dynamicMethod(
				GeneratedMessageLite.MethodToInvoke method,
				Object arg1, Object arg2) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new EnvelopeMessage.PromoBannerRules();
				}
				case NEW_BUILDER: {
					return new EnvelopeMessage.PromoBannerRules.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"rulesInfo_",
							"rulesInfoCase_",
							"promoBannerInfo_",
							"promoBannerInfoCase_",
							EnvelopeMessage.RulesConfig.class,
							EnvelopeMessage.RemoteConfig.class,
					};
					String info =
							"\u0000\u0004\u0002\u0000\u0001\u0004\u0004\u0000\u0000\u0000"+
							"\u0001:\u0000\u0002<\u0000\u0003:\u0001\u0004<\u0001";
					return GeneratedMessageLite.newMessageInfo(
							DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<EnvelopeMessage.PromoBannerRules> parser = PARSER;
					if (parser == null) {
						// Synchronized to avoid two of the same parser in the unlikely case of a
						// race condition.
						synchronized (EnvelopeMessage.PromoBannerRules.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return (byte) 1;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}

		private static final EnvelopeMessage.PromoBannerRules DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new EnvelopeMessage.PromoBannerRules();
			GeneratedMessageLite.registerDefaultInstance(
					EnvelopeMessage.PromoBannerRules.class, DEFAULT_INSTANCE);
		}

		public static EnvelopeMessage.PromoBannerRules getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final int SAMERULES_FIELD_NUMBER = 1;
		public static final int EXPLICITRULES_FIELD_NUMBER = 2;
		public static final int SAMEBANNER_FIELD_NUMBER = 3;
		public static final int EXPLICITBANNER_FIELD_NUMBER = 4;
		private static volatile com.google.protobuf.Parser<EnvelopeMessage.PromoBannerRules> PARSER;
	}

	public static final class RulesConfig extends
			GeneratedMessageLite<
					RulesConfig,
					EnvelopeMessage.RulesConfig.Builder> implements
			MessageLiteOrBuilder {
		private RulesConfig() {}

		public static final int VERSION_FIELD_NUMBER = 1;
		public String getVersion() {
			return version_;
		}

		public List<ConversationType>
		getRulesList() {
			return rules_;
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						EnvelopeMessage.RulesConfig, Builder> implements
		MessageLiteOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}
		@SuppressWarnings("unchecked")
		@Override
		protected final Object dynamicMethod(
				GeneratedMessageLite.MethodToInvoke method,
				Object arg1, Object arg2) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new EnvelopeMessage.RulesConfig();
				}
				case NEW_BUILDER: {
					return new EnvelopeMessage.RulesConfig.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"version_",
							"rules_",
							ConversationType.class,
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001"+
							"\u0000\u0001\u0208\u0002\u001b";
					return GeneratedMessageLite.newMessageInfo(
							DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<EnvelopeMessage.RulesConfig> parser = PARSER;
					if (parser == null) {
						// Synchronized to avoid two of the same parser in the unlikely case of a
						// race condition.
						synchronized (EnvelopeMessage.RulesConfig.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return (byte) 1;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}

		private static final EnvelopeMessage.RulesConfig DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new EnvelopeMessage.RulesConfig();
			GeneratedMessageLite.registerDefaultInstance(
					EnvelopeMessage.RulesConfig.class, DEFAULT_INSTANCE);
		}

		public static EnvelopeMessage.RulesConfig getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final int RULES_FIELD_NUMBER = 2;
		private static volatile com.google.protobuf.Parser<EnvelopeMessage.RulesConfig> PARSER;
		private String version_ = "";
		private com.google.protobuf.Internal.ProtobufList<ConversationType> rules_ =
				GeneratedMessageLite.emptyProtobufList();
	}

	public static final class RemoteConfig extends
			GeneratedMessageLite<
					RemoteConfig,
					RemoteConfig.Builder> implements
			MessageLiteOrBuilder {
		private RemoteConfig() {}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				GeneratedMessageLite.MethodToInvoke method,
				Object arg1, Object arg2) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new RemoteConfig();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"bitField0_",
							"version_",
							"language_",
							"c3_",
							"bottomSheets_",
							BottomSheetsEntryHolder.defaultEntry,
					};
					String info =
							"\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0001\u0000"+
							"\u0000\u0001\u0208\u0002\u0208\u0003\u1208\u0000\u00042";
					return GeneratedMessageLite.newMessageInfo(
							DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<RemoteConfig> parser = PARSER;
					if (parser == null) {
						// Synchronized to avoid two of the same parser in the unlikely case of a
						// race condition.
						synchronized (RemoteConfig.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return (byte) 1;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}

		public String getVersion() {
			return version_;
		}

		public String getLanguage() {
			return language_;
		}

		public String getC3() {
			return c3_;
		}

		public Map<String, PromoBanner> getBottomSheetsMap() {
			return java.util.Collections.unmodifiableMap(
					internalGetBottomSheets() );
		}

		// bit 0 of bitField0_ is the presence bit of c3
		public boolean hasC3() {
			return ((bitField0_ & 1) != 0);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						RemoteConfig, Builder> implements
				MessageLiteOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}
		}

		private static abstract class BottomSheetsEntryHolder {
			static final MapEntryLite<
					String, PromoBanner> defaultEntry =
					MapEntryLite.newDefaultInstance(
							WireFormat.FieldType.STRING,
							"",
							WireFormat.FieldType.MESSAGE,
							PromoBanner.defaultInstance() );

		}

		private static final RemoteConfig DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new RemoteConfig();
			GeneratedMessageLite.registerDefaultInstance(
					RemoteConfig.class, DEFAULT_INSTANCE);
		}

		public static RemoteConfig getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final int VERSION_FIELD_NUMBER = 1;
		public static final int LANGUAGE_FIELD_NUMBER = 2;
		public static final int C3_FIELD_NUMBER = 3;
		public static final int BOTTOMSHEETS_FIELD_NUMBER = 4;
		private static volatile com.google.protobuf.Parser<RemoteConfig> PARSER;
		private int bitField0_;
		private String version_ = "";
		private String language_ = "";
		private String c3_ = "";
		private MapFieldLite<String, PromoBanner> bottomSheets_ =
				MapFieldLite.emptyMapField();
		private MapFieldLite<String, PromoBanner>
		internalGetBottomSheets() {
			return bottomSheets_;
		}
	}

	public static final class ConnectResponse extends
			GeneratedMessageLite<
					ConnectResponse,
					EnvelopeMessage.ConnectResponse.Builder> implements
			MessageLiteOrBuilder {
		private ConnectResponse() {}
		private int typeCase_ = 0;
		private Object type_;
		public enum TypeCase {
			CONNECTRESPONSE(1),
			ERROR(2),
			TYPE_NOT_SET(0);
			private final int value;
			private TypeCase(int value) {
				this.value = value;
			}
			/**
			 * @param value The number of the enum to look for.
			 * @return The enum associated with the given number.
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static TypeCase valueOf(int value) {
				return forNumber(value);
			}

			public static TypeCase forNumber(int value) {
				switch (value) {
					case 1: return CONNECTRESPONSE;
					case 2: return ERROR;
					case 0: return TYPE_NOT_SET;
					default: return null;
				}
			}
			public int getNumber() {
				return this.value;
			}
		};

		public TypeCase
		getTypeCase() {
			return TypeCase.forNumber(
					typeCase_);
		}

		public EnvelopeMessage.PromoBannerRules getConnectResponse() {
			if (typeCase_ == 1) {
				return (EnvelopeMessage.PromoBannerRules) type_;
			}
			return EnvelopeMessage.PromoBannerRules.getDefaultInstance();
		}

		public SearchParam getError() {
			if (typeCase_ == 2) {
				return (SearchParam) type_;
			}
			return SearchParam.getDefaultInstance();
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						EnvelopeMessage.ConnectResponse, Builder> implements
		MessageLiteOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}

		@SuppressWarnings("unchecked")
		@Override
		protected final Object dynamicMethod(
				GeneratedMessageLite.MethodToInvoke method,
				Object arg1, Object arg2) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new EnvelopeMessage.ConnectResponse();
				}
				case NEW_BUILDER: {
					return new EnvelopeMessage.ConnectResponse.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"type_",
							"typeCase_",
							EnvelopeMessage.PromoBannerRules.class,
							SearchParam.class,
					};
					String info =
							"\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000"+
							"\u0000\u0001<\u0000\u0002<\u0000";
					return GeneratedMessageLite.newMessageInfo(
							DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<EnvelopeMessage.ConnectResponse> parser = PARSER;
					if (parser == null) {
						// Synchronized to avoid two of the same parser in the unlikely case of a
						// race condition.
						synchronized (EnvelopeMessage.ConnectResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return (byte) 1;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}

		private static final EnvelopeMessage.ConnectResponse DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new EnvelopeMessage.ConnectResponse();
			GeneratedMessageLite.registerDefaultInstance(
					EnvelopeMessage.ConnectResponse.class, DEFAULT_INSTANCE);
		}

		public static EnvelopeMessage.ConnectResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final int CONNECTRESPONSE_FIELD_NUMBER = 1;
		public static final int ERROR_FIELD_NUMBER = 2;
		private static volatile com.google.protobuf.Parser<EnvelopeMessage.ConnectResponse> PARSER;
	}

	public static final class RulesUpdate extends
			GeneratedMessageLite<
					RulesUpdate,
					EnvelopeMessage.RulesUpdate.Builder> implements
			MessageLiteOrBuilder {
		private RulesUpdate() {}
		private int typeCase_ = 0;
		private Object type_;
		public enum RulesUpdateTypeCase {
			RULESUPDATED(1),
			PROMOBANNERUPDATED(2),
			TYPE_NOT_SET(0);
			private final int value;
			private RulesUpdateTypeCase(int value) {
				this.value = value;
			}
			/**
			 * @param value The number of the enum to look for.
			 * @return The enum associated with the given number.
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static RulesUpdateTypeCase valueOf(int value) {
				return forNumber(value);
			}

			public static RulesUpdateTypeCase forNumber(int value) {
				switch (value) {
					case 1: return RULESUPDATED;
					case 2: return PROMOBANNERUPDATED;
					case 0: return TYPE_NOT_SET;
					default: return null;
				}
			}
			public int getNumber() {
				return this.value;
			}
		};

		public RulesUpdateTypeCase
		getTypeCase() {
			return RulesUpdateTypeCase.forNumber(
					typeCase_);
		}

		public EnvelopeMessage.RulesConfig getRulesUpdated() {
			if (typeCase_ == 1) {
				return (EnvelopeMessage.RulesConfig) type_;
			}
			return EnvelopeMessage.RulesConfig.getDefaultInstance();
		}

		public EnvelopeMessage.RemoteConfig getPromoBannerUpdated() {
			if (typeCase_ == 2) {
				return (EnvelopeMessage.RemoteConfig) type_;
			}
			return EnvelopeMessage.RemoteConfig.getDefaultInstance();
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						EnvelopeMessage.RulesUpdate, Builder> implements
		MessageLiteOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}

		@SuppressWarnings("unchecked")
		@Override
		protected final Object dynamicMethod(
				GeneratedMessageLite.MethodToInvoke method,
				Object arg1, Object arg2) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new EnvelopeMessage.RulesUpdate();
				}
				case NEW_BUILDER: {
					return new EnvelopeMessage.RulesUpdate.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"type_",
							"typeCase_",
							EnvelopeMessage.RulesConfig.class,
							EnvelopeMessage.RemoteConfig.class,
					};
					String info =
							"\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000"+
							"\u0000\u0001<\u0000\u0002<\u0000";
					return GeneratedMessageLite.newMessageInfo(
							DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<EnvelopeMessage.RulesUpdate> parser = PARSER;
					if (parser == null) {
						// Synchronized to avoid two of the same parser in the unlikely case of a
						// race condition.
						synchronized (EnvelopeMessage.RulesUpdate.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return (byte) 1;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}

		private static final EnvelopeMessage.RulesUpdate DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new EnvelopeMessage.RulesUpdate();
			GeneratedMessageLite.registerDefaultInstance(
					EnvelopeMessage.RulesUpdate.class, DEFAULT_INSTANCE);
		}

		public static EnvelopeMessage.RulesUpdate getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final int RULESUPDATED_FIELD_NUMBER = 1;
		public static final int PROMOBANNERUPDATED_FIELD_NUMBER = 2;
		private static volatile com.google.protobuf.Parser<EnvelopeMessage.RulesUpdate> PARSER;
	}

	public enum MessageTypeCase {
		RESPONSE(2),
		EVENT(3),
		MESSAGETYPE_NOT_SET(0);
		private final int value;
		private MessageTypeCase(int value) {
			this.value = value;
		}
		/**
		 * @param value The number of the enum to look for.
		 * @return The enum associated with the given number.
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static MessageTypeCase valueOf(int value) {
			return forNumber(value);
		}

		public static MessageTypeCase forNumber(int value) {
			switch (value) {
				case 2: return RESPONSE;
				case 3: return EVENT;
				case 0: return MESSAGETYPE_NOT_SET;
				default: return null;
			}
		}
		public int getNumber() {
			return this.value;
		}
	};

	public MessageTypeCase
	getMessageTypeCase() {
		return MessageTypeCase.forNumber(
				messageTypeCase_);
	}

	private int messageTypeCase_ = 0;
	private Object messageType_;

	public EnvelopeMessage.ConnectResponse getResponse() {
		if (messageTypeCase_ == 2) {
			return (EnvelopeMessage.ConnectResponse) messageType_;
		}
		return EnvelopeMessage.ConnectResponse.getDefaultInstance();
	}

	public EnvelopeMessage.RulesUpdate getEvent() {
		if (messageTypeCase_ == 3) {
			return (EnvelopeMessage.RulesUpdate) messageType_;
		}
		return EnvelopeMessage.RulesUpdate.getDefaultInstance();
	}

	public static EnvelopeMessage parseFrom(
			ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static final class Builder extends
			GeneratedMessageLite.Builder<
					EnvelopeMessage, Builder> implements
	MessageLiteOrBuilder {
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg1, Object arg2) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new EnvelopeMessage();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"messageType_",
						"messageTypeCase_",
						"id_",
						ConnectResponse.class,
						RulesUpdate.class,
				};
				String info =
						"\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000"+
						"\u0001\u0208\u0002<\u0000\u0003<\u0000";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<EnvelopeMessage> parser = PARSER;
				if (parser == null) {
					// Synchronized to avoid two of the same parser in the unlikely case of a
					// race condition.
					synchronized (EnvelopeMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	private static final EnvelopeMessage DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new EnvelopeMessage();
		GeneratedMessageLite.registerDefaultInstance(
				EnvelopeMessage.class, DEFAULT_INSTANCE);
	}

	public static final int ID_FIELD_NUMBER = 1;
	public static final int RESPONSE_FIELD_NUMBER = 2;
	public static final int EVENT_FIELD_NUMBER = 3;
	private static volatile com.google.protobuf.Parser<EnvelopeMessage> PARSER;
	private String id_ = "";

}
