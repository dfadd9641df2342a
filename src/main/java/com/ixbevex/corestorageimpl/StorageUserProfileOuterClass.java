package com.ixbevex.corestorageimpl;

public final class StorageUserProfileOuterClass {
  private StorageUserProfileOuterClass() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StorageUserProfile.StorageGender}
   */
  public enum StorageGender
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MALE = 0;</code>
     */
    MALE(0),
    /**
     * <code>FEMALE = 1;</code>
     */
    FEMALE(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MALE = 0;</code>
     */
    public static final int MALE_VALUE = 0;
    /**
     * <code>FEMALE = 1;</code>
     */
    public static final int FEMALE_VALUE = 1;

    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static StorageGender valueOf(int value) {
      return forNumber(value);
    }

    public static StorageGender forNumber(int value) {
      switch (value) {
        case 0: return MALE;
        case 1: return FEMALE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StorageGender>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            StorageGender> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<StorageGender>() {
              public StorageGender findValueByNumber(int number) {
                return StorageGender.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return StorageGenderVerifier.INSTANCE;
    }

    private static final class StorageGenderVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new StorageGenderVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return StorageGender.forNumber(number) != null;
      }
    };

    private final int value;

    private StorageGender(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:StorageUserProfile.StorageGender)
  }

  /**
   * Protobuf type {@code StorageUserProfile.OptionalStorageGender}
   */
  public  static final class OptionalStorageGender extends
          com.google.protobuf.GeneratedMessageLite<
                  OptionalStorageGender, OptionalStorageGender.Builder> implements
          // @@protoc_insertion_point(message_implements:StorageUserProfile.OptionalStorageGender)
          OptionalStorageGenderOrBuilder {
    private OptionalStorageGender() {
    }
    private int valueCase_ = 0;
    private java.lang.Object value_;
    public enum ValueCase {
      NULL(1),
      DATA(2),
      VALUE_NOT_SET(0);
      private final int value;
      private ValueCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ValueCase valueOf(int value) {
        return forNumber(value);
      }

      public static ValueCase forNumber(int value) {
        switch (value) {
          case 1: return NULL;
          case 2: return DATA;
          case 0: return VALUE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ValueCase
    getValueCase() {
      return ValueCase.forNumber(
              valueCase_);
    }

    private void clearValue() {
      valueCase_ = 0;
      value_ = null;
    }

    public static final int NULL_FIELD_NUMBER = 1;
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return Whether the null field is set.
     */
    @java.lang.Override
    public boolean hasNull() {
      return valueCase_ == 1;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The enum numeric value on the wire for null.
     */
    @java.lang.Override
    public int getNullValue() {
      if (valueCase_ == 1) {
        return (java.lang.Integer) value_;
      }
      return 0;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The null.
     */
    @java.lang.Override
    public com.google.protobuf.NullValue getNull() {
      if (valueCase_ == 1) {
        com.google.protobuf.NullValue result = com.google.protobuf.NullValue.forNumber(
                (java.lang.Integer) value_);
        return result == null ? com.google.protobuf.NullValue.UNRECOGNIZED : result;
      }
      return com.google.protobuf.NullValue.NULL_VALUE;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @param value The enum numeric value on the wire for null to set.
     */
    private void setNullValue(int value) {
      valueCase_ = 1;
      value_ = value;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @param value The null to set.
     */
    private void setNull(com.google.protobuf.NullValue value) {
      value_ = value.getNumber();
      valueCase_ = 1;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     */
    private void clearNull() {
      if (valueCase_ == 1) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return valueCase_ == 2;
    }
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return The enum numeric value on the wire for data.
     */
    @java.lang.Override
    public int getDataValue() {
      if (valueCase_ == 2) {
        return (java.lang.Integer) value_;
      }
      return 0;
    }
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return The data.
     */
    @java.lang.Override
    public StorageGender getData() {
      if (valueCase_ == 2) {
        StorageGender result = StorageGender.forNumber(
                (java.lang.Integer) value_);
        return result == null ? StorageGender.UNRECOGNIZED : result;
      }
      return StorageGender.MALE;
    }
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @param value The enum numeric value on the wire for data to set.
     */
    private void setDataValue(int value) {
      valueCase_ = 2;
      value_ = value;
    }
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @param value The data to set.
     */
    private void setData(StorageGender value) {
      value_ = value.getNumber();
      valueCase_ = 2;
    }
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     */
    private void clearData() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static OptionalStorageGender parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageGender parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageGender parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageGender parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageGender parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageGender parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageGender parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageGender parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OptionalStorageGender parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageGender parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OptionalStorageGender parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageGender parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OptionalStorageGender prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageUserProfile.OptionalStorageGender}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    OptionalStorageGender, Builder> implements
            // @@protoc_insertion_point(builder_implements:StorageUserProfile.OptionalStorageGender)
            OptionalStorageGenderOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public ValueCase
      getValueCase() {
        return instance.getValueCase();
      }

      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }


      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return Whether the null field is set.
       */
      @java.lang.Override
      public boolean hasNull() {
        return instance.hasNull();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return The enum numeric value on the wire for null.
       */
      @java.lang.Override
      public int getNullValue() {
        return instance.getNullValue();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @param value The enum numeric value on the wire for null to set.
       * @return This builder for chaining.
       */
      public Builder setNullValue(int value) {
        copyOnWrite();
        instance.setNullValue(value);
        return this;
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return The null.
       */
      @java.lang.Override
      public com.google.protobuf.NullValue getNull() {
        return instance.getNull();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @param value The null to set.
       * @return This builder for chaining.
       */
      public Builder setNull(com.google.protobuf.NullValue value) {
        copyOnWrite();
        instance.setNull(value);
        return this;
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNull() {
        copyOnWrite();
        instance.clearNull();
        return this;
      }

      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @return The enum numeric value on the wire for data.
       */
      @java.lang.Override
      public int getDataValue() {
        return instance.getDataValue();
      }
      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @param value The enum numeric value on the wire for data to set.
       * @return This builder for chaining.
       */
      public Builder setDataValue(int value) {
        copyOnWrite();
        instance.setDataValue(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @return The data.
       */
      @java.lang.Override
      public StorageGender getData() {
        return instance.getData();
      }
      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(StorageGender value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile.StorageGender data = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageUserProfile.OptionalStorageGender)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OptionalStorageGender();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
                  "value_",
                  "valueCase_",
          };
          java.lang.String info =
                  "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002" +
                          "?\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OptionalStorageGender> parser = PARSER;
          if (parser == null) {
            synchronized (OptionalStorageGender.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<OptionalStorageGender>(
                                DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:StorageUserProfile.OptionalStorageGender)
    private static final OptionalStorageGender DEFAULT_INSTANCE;
    static {
      OptionalStorageGender defaultInstance = new OptionalStorageGender();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              OptionalStorageGender.class, defaultInstance);
    }

    public static OptionalStorageGender getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OptionalStorageGender> PARSER;

    public static com.google.protobuf.Parser<OptionalStorageGender> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OptionalStorageGenderOrBuilder extends
          // @@protoc_insertion_point(interface_extends:StorageUserProfile.OptionalStorageGender)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return Whether the null field is set.
     */
    boolean hasNull();
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The enum numeric value on the wire for null.
     */
    int getNullValue();
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The null.
     */
    com.google.protobuf.NullValue getNull();

    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return The enum numeric value on the wire for data.
     */
    int getDataValue();
    /**
     * <code>.StorageUserProfile.StorageGender data = 2;</code>
     * @return The data.
     */
    StorageGender getData();

    public OptionalStorageGender.ValueCase getValueCase();
  }
  /**
   * Protobuf type {@code StorageUserProfile.StorageUserProfile}
   */
  public  static final class StorageUserProfile extends
          com.google.protobuf.GeneratedMessageLite<
                  StorageUserProfile, StorageUserProfile.Builder> implements
          // @@protoc_insertion_point(message_implements:StorageUserProfile.StorageUserProfile)
          StorageUserProfileOrBuilder {
    private StorageUserProfile() {
      id_ = "";
      appLanguage_ = "";
      creationDate_ = "";
      email_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            java.lang.String value) {
      value.getClass();

      id_ = value;
    }
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int APP_LANGUAGE_FIELD_NUMBER = 2;
    private java.lang.String appLanguage_;
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @return The appLanguage.
     */
    @java.lang.Override
    public java.lang.String getAppLanguage() {
      return appLanguage_;
    }
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @return The bytes for appLanguage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAppLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appLanguage_);
    }
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @param value The appLanguage to set.
     */
    private void setAppLanguage(
            java.lang.String value) {
      value.getClass();

      appLanguage_ = value;
    }
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     */
    private void clearAppLanguage() {

      appLanguage_ = getDefaultInstance().getAppLanguage();
    }
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @param value The bytes for appLanguage to set.
     */
    private void setAppLanguageBytes(
            com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appLanguage_ = value.toStringUtf8();

    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private com.google.protobuf.StringValue avatar_;
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     * @return Whether the avatar field is set.
     */
    @java.lang.Override
    public boolean hasAvatar() {
      return avatar_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     * @return The avatar.
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getAvatar() {
      return avatar_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : avatar_;
    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    private void setAvatar(com.google.protobuf.StringValue value) {
      value.getClass();
      avatar_ = value;
    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    private void mergeAvatar(com.google.protobuf.StringValue value) {
      value.getClass();
      if (avatar_ != null &&
              avatar_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        avatar_ =
                com.google.protobuf.StringValue.newBuilder(avatar_).mergeFrom(value).buildPartial();
      } else {
        avatar_ = value;
      }

    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    private void clearAvatar() {  avatar_ = null;
    }

    public static final int CREATION_DATE_FIELD_NUMBER = 4;
    private java.lang.String creationDate_;
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @return The creationDate.
     */
    @java.lang.Override
    public java.lang.String getCreationDate() {
      return creationDate_;
    }
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @return The bytes for creationDate.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCreationDateBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(creationDate_);
    }
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @param value The creationDate to set.
     */
    private void setCreationDate(
            java.lang.String value) {
      value.getClass();

      creationDate_ = value;
    }
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     */
    private void clearCreationDate() {

      creationDate_ = getDefaultInstance().getCreationDate();
    }
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @param value The bytes for creationDate to set.
     */
    private void setCreationDateBytes(
            com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      creationDate_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 5;
    private java.lang.String email_;
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @return The email.
     */
    @java.lang.Override
    public java.lang.String getEmail() {
      return email_;
    }
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @return The bytes for email.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @param value The email to set.
     */
    private void setEmail(
            java.lang.String value) {
      value.getClass();

      email_ = value;
    }
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     */
    private void clearEmail() {

      email_ = getDefaultInstance().getEmail();
    }
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @param value The bytes for email to set.
     */
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      email_ = value.toStringUtf8();

    }

    public static final int IS_EMAIL_VERIFIED_FIELD_NUMBER = 6;
    private com.google.protobuf.BoolValue isEmailVerified_;
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     * @return Whether the isEmailVerified field is set.
     */
    @java.lang.Override
    public boolean hasIsEmailVerified() {
      return isEmailVerified_ != null;
    }
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     * @return The isEmailVerified.
     */
    @java.lang.Override
    public com.google.protobuf.BoolValue getIsEmailVerified() {
      return isEmailVerified_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isEmailVerified_;
    }
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     */
    private void setIsEmailVerified(com.google.protobuf.BoolValue value) {
      value.getClass();
      isEmailVerified_ = value;
    }
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     */
    private void mergeIsEmailVerified(com.google.protobuf.BoolValue value) {
      value.getClass();
      if (isEmailVerified_ != null &&
              isEmailVerified_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
        isEmailVerified_ =
                com.google.protobuf.BoolValue.newBuilder(isEmailVerified_).mergeFrom(value).buildPartial();
      } else {
        isEmailVerified_ = value;
      }

    }
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     */
    private void clearIsEmailVerified() {  isEmailVerified_ = null;
    }

    public static final int FIRST_NAME_FIELD_NUMBER = 7;
    private com.google.protobuf.StringValue firstName_;
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     * @return Whether the firstName field is set.
     */
    @java.lang.Override
    public boolean hasFirstName() {
      return firstName_ != null;
    }
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     * @return The firstName.
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getFirstName() {
      return firstName_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : firstName_;
    }
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     */
    private void setFirstName(com.google.protobuf.StringValue value) {
      value.getClass();
      firstName_ = value;
    }
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     */
    private void mergeFirstName(com.google.protobuf.StringValue value) {
      value.getClass();
      if (firstName_ != null &&
              firstName_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        firstName_ =
                com.google.protobuf.StringValue.newBuilder(firstName_).mergeFrom(value).buildPartial();
      } else {
        firstName_ = value;
      }

    }
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     */
    private void clearFirstName() {  firstName_ = null;
    }

    public static final int GENDER_FIELD_NUMBER = 8;
    private OptionalStorageGender gender_;
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     * @return Whether the gender field is set.
     */
    @java.lang.Override
    public boolean hasGender() {
      return gender_ != null;
    }
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     * @return The gender.
     */
    @java.lang.Override
    public OptionalStorageGender getGender() {
      return gender_ == null ? OptionalStorageGender.getDefaultInstance() : gender_;
    }
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     */
    private void setGender(OptionalStorageGender value) {
      value.getClass();
      gender_ = value;
    }
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     */
    private void mergeGender(OptionalStorageGender value) {
      value.getClass();
      if (gender_ != null &&
              gender_ != OptionalStorageGender.getDefaultInstance()) {
        gender_ =
                OptionalStorageGender.newBuilder(gender_).mergeFrom(value).buildPartial();
      } else {
        gender_ = value;
      }

    }
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     */
    private void clearGender() {  gender_ = null;
    }

    public static final int LAST_NAME_FIELD_NUMBER = 9;
    private com.google.protobuf.StringValue lastName_;
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     * @return Whether the lastName field is set.
     */
    @java.lang.Override
    public boolean hasLastName() {
      return lastName_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     * @return The lastName.
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getLastName() {
      return lastName_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : lastName_;
    }
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     */
    private void setLastName(com.google.protobuf.StringValue value) {
      value.getClass();
      lastName_ = value;
    }
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     */
    private void mergeLastName(com.google.protobuf.StringValue value) {
      value.getClass();
      if (lastName_ != null &&
              lastName_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        lastName_ =
                com.google.protobuf.StringValue.newBuilder(lastName_).mergeFrom(value).buildPartial();
      } else {
        lastName_ = value;
      }

    }
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     */
    private void clearLastName() {  lastName_ = null;
    }

    public static final int PHONE_NUMBER_FIELD_NUMBER = 10;
    private com.google.protobuf.StringValue phoneNumber_;
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     * @return Whether the phoneNumber field is set.
     */
    @java.lang.Override
    public boolean hasPhoneNumber() {
      return phoneNumber_ != null;
    }
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     * @return The phoneNumber.
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getPhoneNumber() {
      return phoneNumber_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : phoneNumber_;
    }
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     */
    private void setPhoneNumber(com.google.protobuf.StringValue value) {
      value.getClass();
      phoneNumber_ = value;
    }
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     */
    private void mergePhoneNumber(com.google.protobuf.StringValue value) {
      value.getClass();
      if (phoneNumber_ != null &&
              phoneNumber_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        phoneNumber_ =
                com.google.protobuf.StringValue.newBuilder(phoneNumber_).mergeFrom(value).buildPartial();
      } else {
        phoneNumber_ = value;
      }

    }
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     */
    private void clearPhoneNumber() {  phoneNumber_ = null;
    }

    public static StorageUserProfile parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static StorageUserProfile parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageUserProfile parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static StorageUserProfile parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageUserProfile parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static StorageUserProfile parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageUserProfile parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static StorageUserProfile parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StorageUserProfile parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StorageUserProfile parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StorageUserProfile parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static StorageUserProfile parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StorageUserProfile prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageUserProfile.StorageUserProfile}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    StorageUserProfile, Builder> implements
            // @@protoc_insertion_point(builder_implements:StorageUserProfile.StorageUserProfile)
            StorageUserProfileOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Unique identifier for the user
       * </pre>
       *
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <pre>
       * Unique identifier for the user
       * </pre>
       *
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
      getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <pre>
       * Unique identifier for the user
       * </pre>
       *
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
              java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <pre>
       * Unique identifier for the user
       * </pre>
       *
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <pre>
       * Unique identifier for the user
       * </pre>
       *
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * Language of the app for user
       * </pre>
       *
       * <code>string app_language = 2;</code>
       * @return The appLanguage.
       */
      @java.lang.Override
      public java.lang.String getAppLanguage() {
        return instance.getAppLanguage();
      }
      /**
       * <pre>
       * Language of the app for user
       * </pre>
       *
       * <code>string app_language = 2;</code>
       * @return The bytes for appLanguage.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
      getAppLanguageBytes() {
        return instance.getAppLanguageBytes();
      }
      /**
       * <pre>
       * Language of the app for user
       * </pre>
       *
       * <code>string app_language = 2;</code>
       * @param value The appLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setAppLanguage(
              java.lang.String value) {
        copyOnWrite();
        instance.setAppLanguage(value);
        return this;
      }
      /**
       * <pre>
       * Language of the app for user
       * </pre>
       *
       * <code>string app_language = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppLanguage() {
        copyOnWrite();
        instance.clearAppLanguage();
        return this;
      }
      /**
       * <pre>
       * Language of the app for user
       * </pre>
       *
       * <code>string app_language = 2;</code>
       * @param value The bytes for appLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setAppLanguageBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppLanguageBytes(value);
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       * @return Whether the avatar field is set.
       */
      @java.lang.Override
      public boolean hasAvatar() {
        return instance.hasAvatar();
      }
      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       * @return The avatar.
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getAvatar() {
        return instance.getAvatar();
      }
      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       */
      public Builder setAvatar(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       */
      public Builder setAvatar(
              com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setAvatar(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       */
      public Builder mergeAvatar(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeAvatar(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue avatar = 3;</code>
       */
      public Builder clearAvatar() {  copyOnWrite();
        instance.clearAvatar();
        return this;
      }

      /**
       * <pre>
       * Date & time user created
       * </pre>
       *
       * <code>string creation_date = 4;</code>
       * @return The creationDate.
       */
      @java.lang.Override
      public java.lang.String getCreationDate() {
        return instance.getCreationDate();
      }
      /**
       * <pre>
       * Date & time user created
       * </pre>
       *
       * <code>string creation_date = 4;</code>
       * @return The bytes for creationDate.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
      getCreationDateBytes() {
        return instance.getCreationDateBytes();
      }
      /**
       * <pre>
       * Date & time user created
       * </pre>
       *
       * <code>string creation_date = 4;</code>
       * @param value The creationDate to set.
       * @return This builder for chaining.
       */
      public Builder setCreationDate(
              java.lang.String value) {
        copyOnWrite();
        instance.setCreationDate(value);
        return this;
      }
      /**
       * <pre>
       * Date & time user created
       * </pre>
       *
       * <code>string creation_date = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCreationDate() {
        copyOnWrite();
        instance.clearCreationDate();
        return this;
      }
      /**
       * <pre>
       * Date & time user created
       * </pre>
       *
       * <code>string creation_date = 4;</code>
       * @param value The bytes for creationDate to set.
       * @return This builder for chaining.
       */
      public Builder setCreationDateBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCreationDateBytes(value);
        return this;
      }

      /**
       * <pre>
       * Email address
       * </pre>
       *
       * <code>string email = 5;</code>
       * @return The email.
       */
      @java.lang.Override
      public java.lang.String getEmail() {
        return instance.getEmail();
      }
      /**
       * <pre>
       * Email address
       * </pre>
       *
       * <code>string email = 5;</code>
       * @return The bytes for email.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
      getEmailBytes() {
        return instance.getEmailBytes();
      }
      /**
       * <pre>
       * Email address
       * </pre>
       *
       * <code>string email = 5;</code>
       * @param value The email to set.
       * @return This builder for chaining.
       */
      public Builder setEmail(
              java.lang.String value) {
        copyOnWrite();
        instance.setEmail(value);
        return this;
      }
      /**
       * <pre>
       * Email address
       * </pre>
       *
       * <code>string email = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEmail() {
        copyOnWrite();
        instance.clearEmail();
        return this;
      }
      /**
       * <pre>
       * Email address
       * </pre>
       *
       * <code>string email = 5;</code>
       * @param value The bytes for email to set.
       * @return This builder for chaining.
       */
      public Builder setEmailBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEmailBytes(value);
        return this;
      }

      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       * @return Whether the isEmailVerified field is set.
       */
      @java.lang.Override
      public boolean hasIsEmailVerified() {
        return instance.hasIsEmailVerified();
      }
      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       * @return The isEmailVerified.
       */
      @java.lang.Override
      public com.google.protobuf.BoolValue getIsEmailVerified() {
        return instance.getIsEmailVerified();
      }
      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       */
      public Builder setIsEmailVerified(com.google.protobuf.BoolValue value) {
        copyOnWrite();
        instance.setIsEmailVerified(value);
        return this;
      }
      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       */
      public Builder setIsEmailVerified(
              com.google.protobuf.BoolValue.Builder builderForValue) {
        copyOnWrite();
        instance.setIsEmailVerified(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       */
      public Builder mergeIsEmailVerified(com.google.protobuf.BoolValue value) {
        copyOnWrite();
        instance.mergeIsEmailVerified(value);
        return this;
      }
      /**
       * <pre>
       * Email address is verified by user
       * </pre>
       *
       * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
       */
      public Builder clearIsEmailVerified() {  copyOnWrite();
        instance.clearIsEmailVerified();
        return this;
      }

      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       * @return Whether the firstName field is set.
       */
      @java.lang.Override
      public boolean hasFirstName() {
        return instance.hasFirstName();
      }
      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       * @return The firstName.
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getFirstName() {
        return instance.getFirstName();
      }
      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       */
      public Builder setFirstName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setFirstName(value);
        return this;
      }
      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       */
      public Builder setFirstName(
              com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setFirstName(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       */
      public Builder mergeFirstName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeFirstName(value);
        return this;
      }
      /**
       * <pre>
       * First name
       * </pre>
       *
       * <code>.google.protobuf.StringValue first_name = 7;</code>
       */
      public Builder clearFirstName() {  copyOnWrite();
        instance.clearFirstName();
        return this;
      }

      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       * @return Whether the gender field is set.
       */
      @java.lang.Override
      public boolean hasGender() {
        return instance.hasGender();
      }
      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       * @return The gender.
       */
      @java.lang.Override
      public OptionalStorageGender getGender() {
        return instance.getGender();
      }
      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       */
      public Builder setGender(OptionalStorageGender value) {
        copyOnWrite();
        instance.setGender(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       */
      public Builder setGender(
              OptionalStorageGender.Builder builderForValue) {
        copyOnWrite();
        instance.setGender(builderForValue.build());
        return this;
      }
      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       */
      public Builder mergeGender(OptionalStorageGender value) {
        copyOnWrite();
        instance.mergeGender(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
       */
      public Builder clearGender() {  copyOnWrite();
        instance.clearGender();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       * @return Whether the lastName field is set.
       */
      @java.lang.Override
      public boolean hasLastName() {
        return instance.hasLastName();
      }
      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       * @return The lastName.
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getLastName() {
        return instance.getLastName();
      }
      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       */
      public Builder setLastName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setLastName(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       */
      public Builder setLastName(
              com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setLastName(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       */
      public Builder mergeLastName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeLastName(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue last_name = 9;</code>
       */
      public Builder clearLastName() {  copyOnWrite();
        instance.clearLastName();
        return this;
      }

      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       * @return Whether the phoneNumber field is set.
       */
      @java.lang.Override
      public boolean hasPhoneNumber() {
        return instance.hasPhoneNumber();
      }
      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       * @return The phoneNumber.
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getPhoneNumber() {
        return instance.getPhoneNumber();
      }
      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       */
      public Builder setPhoneNumber(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setPhoneNumber(value);
        return this;
      }
      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       */
      public Builder setPhoneNumber(
              com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setPhoneNumber(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       */
      public Builder mergePhoneNumber(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergePhoneNumber(value);
        return this;
      }
      /**
       * <pre>
       * Phone Number
       * </pre>
       *
       * <code>.google.protobuf.StringValue phone_number = 10;</code>
       */
      public Builder clearPhoneNumber() {  copyOnWrite();
        instance.clearPhoneNumber();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageUserProfile.StorageUserProfile)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StorageUserProfile();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
                  "id_",
                  "appLanguage_",
                  "avatar_",
                  "creationDate_",
                  "email_",
                  "isEmailVerified_",
                  "firstName_",
                  "gender_",
                  "lastName_",
                  "phoneNumber_",
          };
          java.lang.String info =
                  "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\t\u0004Ȉ" +
                          "\u0005Ȉ\u0006\t\u0007\t\b\t\t\t\n\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<StorageUserProfile> parser = PARSER;
          if (parser == null) {
            synchronized (StorageUserProfile.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<StorageUserProfile>(
                                DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:StorageUserProfile.StorageUserProfile)
    private static final StorageUserProfile DEFAULT_INSTANCE;
    static {
      StorageUserProfile defaultInstance = new StorageUserProfile();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              StorageUserProfile.class, defaultInstance);
    }

    public static StorageUserProfile getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageUserProfile> PARSER;

    public static com.google.protobuf.Parser<StorageUserProfile> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageUserProfileOrBuilder extends
          // @@protoc_insertion_point(interface_extends:StorageUserProfile.StorageUserProfile)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <pre>
     * Unique identifier for the user
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @return The appLanguage.
     */
    java.lang.String getAppLanguage();
    /**
     * <pre>
     * Language of the app for user
     * </pre>
     *
     * <code>string app_language = 2;</code>
     * @return The bytes for appLanguage.
     */
    com.google.protobuf.ByteString
    getAppLanguageBytes();

    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     * @return Whether the avatar field is set.
     */
    boolean hasAvatar();
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     * @return The avatar.
     */
    com.google.protobuf.StringValue getAvatar();

    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @return The creationDate.
     */
    java.lang.String getCreationDate();
    /**
     * <pre>
     * Date & time user created
     * </pre>
     *
     * <code>string creation_date = 4;</code>
     * @return The bytes for creationDate.
     */
    com.google.protobuf.ByteString
    getCreationDateBytes();

    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @return The email.
     */
    java.lang.String getEmail();
    /**
     * <pre>
     * Email address
     * </pre>
     *
     * <code>string email = 5;</code>
     * @return The bytes for email.
     */
    com.google.protobuf.ByteString
    getEmailBytes();

    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     * @return Whether the isEmailVerified field is set.
     */
    boolean hasIsEmailVerified();
    /**
     * <pre>
     * Email address is verified by user
     * </pre>
     *
     * <code>.google.protobuf.BoolValue is_email_verified = 6;</code>
     * @return The isEmailVerified.
     */
    com.google.protobuf.BoolValue getIsEmailVerified();

    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     * @return Whether the firstName field is set.
     */
    boolean hasFirstName();
    /**
     * <pre>
     * First name
     * </pre>
     *
     * <code>.google.protobuf.StringValue first_name = 7;</code>
     * @return The firstName.
     */
    com.google.protobuf.StringValue getFirstName();

    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     * @return Whether the gender field is set.
     */
    boolean hasGender();
    /**
     * <code>.StorageUserProfile.OptionalStorageGender gender = 8;</code>
     * @return The gender.
     */
    OptionalStorageGender getGender();

    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     * @return Whether the lastName field is set.
     */
    boolean hasLastName();
    /**
     * <code>.google.protobuf.StringValue last_name = 9;</code>
     * @return The lastName.
     */
    com.google.protobuf.StringValue getLastName();

    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     * @return Whether the phoneNumber field is set.
     */
    boolean hasPhoneNumber();
    /**
     * <pre>
     * Phone Number
     * </pre>
     *
     * <code>.google.protobuf.StringValue phone_number = 10;</code>
     * @return The phoneNumber.
     */
    com.google.protobuf.StringValue getPhoneNumber();
  }
  /**
   * Protobuf type {@code StorageUserProfile.OptionalStorageUserProfile}
   */
  public  static final class OptionalStorageUserProfile extends
          com.google.protobuf.GeneratedMessageLite<
                  OptionalStorageUserProfile, OptionalStorageUserProfile.Builder> implements
          // @@protoc_insertion_point(message_implements:StorageUserProfile.OptionalStorageUserProfile)
          OptionalStorageUserProfileOrBuilder {
    private OptionalStorageUserProfile() {
    }
    private int valueCase_ = 0;
    private java.lang.Object value_;
    public enum ValueCase {
      NULL(1),
      DATA(2),
      VALUE_NOT_SET(0);
      private final int value;
      private ValueCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ValueCase valueOf(int value) {
        return forNumber(value);
      }

      public static ValueCase forNumber(int value) {
        switch (value) {
          case 1: return NULL;
          case 2: return DATA;
          case 0: return VALUE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ValueCase
    getValueCase() {
      return ValueCase.forNumber(
              valueCase_);
    }

    private void clearValue() {
      valueCase_ = 0;
      value_ = null;
    }

    public static final int NULL_FIELD_NUMBER = 1;
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return Whether the null field is set.
     */
    @java.lang.Override
    public boolean hasNull() {
      return valueCase_ == 1;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The enum numeric value on the wire for null.
     */
    @java.lang.Override
    public int getNullValue() {
      if (valueCase_ == 1) {
        return (java.lang.Integer) value_;
      }
      return 0;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The null.
     */
    @java.lang.Override
    public com.google.protobuf.NullValue getNull() {
      if (valueCase_ == 1) {
        com.google.protobuf.NullValue result = com.google.protobuf.NullValue.forNumber(
                (java.lang.Integer) value_);
        return result == null ? com.google.protobuf.NullValue.UNRECOGNIZED : result;
      }
      return com.google.protobuf.NullValue.NULL_VALUE;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @param value The enum numeric value on the wire for null to set.
     */
    private void setNullValue(int value) {
      valueCase_ = 1;
      value_ = value;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @param value The null to set.
     */
    private void setNull(com.google.protobuf.NullValue value) {
      value_ = value.getNumber();
      valueCase_ = 1;
    }
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     */
    private void clearNull() {
      if (valueCase_ == 1) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * <code>.StorageUserProfile data = 2;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return valueCase_ == 2;
    }
    /**
     * <code>.StorageUserProfile data = 2;</code>
     * @return The data.
     */
    @java.lang.Override
    public StorageUserProfile getData() {
      if (valueCase_ == 2) {
        return (StorageUserProfile) value_;
      }
      return StorageUserProfile.getDefaultInstance();
    }
    /**
     * <code>.StorageUserProfile data = 2;</code>
     */
    private void setData(StorageUserProfile value) {
      value.getClass();
      value_ = value;
      valueCase_ = 2;
    }
    /**
     * <code>.StorageUserProfile data = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeData(StorageUserProfile value) {
      value.getClass();
      if (valueCase_ == 2 &&
              value_ != StorageUserProfile.getDefaultInstance()) {
        value_ = StorageUserProfile.newBuilder((StorageUserProfile) value_)
                .mergeFrom(value).buildPartial();
      } else {
        value_ = value;
      }
      valueCase_ = 2;
    }
    /**
     * <code>.StorageUserProfile data = 2;</code>
     */
    private void clearData() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static OptionalStorageUserProfile parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageUserProfile parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageUserProfile parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageUserProfile parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageUserProfile parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static OptionalStorageUserProfile parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptionalStorageUserProfile parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageUserProfile parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OptionalStorageUserProfile parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageUserProfile parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OptionalStorageUserProfile parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static OptionalStorageUserProfile parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OptionalStorageUserProfile prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageUserProfile.OptionalStorageUserProfile}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    OptionalStorageUserProfile, Builder> implements
            // @@protoc_insertion_point(builder_implements:StorageUserProfile.OptionalStorageUserProfile)
            OptionalStorageUserProfileOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public ValueCase
      getValueCase() {
        return instance.getValueCase();
      }

      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }


      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return Whether the null field is set.
       */
      @java.lang.Override
      public boolean hasNull() {
        return instance.hasNull();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return The enum numeric value on the wire for null.
       */
      @java.lang.Override
      public int getNullValue() {
        return instance.getNullValue();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @param value The enum numeric value on the wire for null to set.
       * @return This builder for chaining.
       */
      public Builder setNullValue(int value) {
        copyOnWrite();
        instance.setNullValue(value);
        return this;
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return The null.
       */
      @java.lang.Override
      public com.google.protobuf.NullValue getNull() {
        return instance.getNull();
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @param value The null to set.
       * @return This builder for chaining.
       */
      public Builder setNull(com.google.protobuf.NullValue value) {
        copyOnWrite();
        instance.setNull(value);
        return this;
      }
      /**
       * <code>.google.protobuf.NullValue null = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNull() {
        copyOnWrite();
        instance.clearNull();
        return this;
      }

      /**
       * <code>.StorageUserProfile data = 2;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.StorageUserProfile data = 2;</code>
       * @return The data.
       */
      @java.lang.Override
      public StorageUserProfile getData() {
        return instance.getData();
      }
      /**
       * <code>.StorageUserProfile data = 2;</code>
       */
      public Builder setData(StorageUserProfile value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile data = 2;</code>
       */
      public Builder setData(
              StorageUserProfile.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      /**
       * <code>.StorageUserProfile data = 2;</code>
       */
      public Builder mergeData(StorageUserProfile value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * <code>.StorageUserProfile data = 2;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageUserProfile.OptionalStorageUserProfile)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OptionalStorageUserProfile();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
                  "value_",
                  "valueCase_",
                  StorageUserProfile.class,
          };
          java.lang.String info =
                  "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002" +
                          "<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OptionalStorageUserProfile> parser = PARSER;
          if (parser == null) {
            synchronized (OptionalStorageUserProfile.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<OptionalStorageUserProfile>(
                                DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:StorageUserProfile.OptionalStorageUserProfile)
    private static final OptionalStorageUserProfile DEFAULT_INSTANCE;
    static {
      OptionalStorageUserProfile defaultInstance = new OptionalStorageUserProfile();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              OptionalStorageUserProfile.class, defaultInstance);
    }

    public static OptionalStorageUserProfile getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OptionalStorageUserProfile> PARSER;

    public static com.google.protobuf.Parser<OptionalStorageUserProfile> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OptionalStorageUserProfileOrBuilder extends
          // @@protoc_insertion_point(interface_extends:StorageUserProfile.OptionalStorageUserProfile)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return Whether the null field is set.
     */
    boolean hasNull();
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The enum numeric value on the wire for null.
     */
    int getNullValue();
    /**
     * <code>.google.protobuf.NullValue null = 1;</code>
     * @return The null.
     */
    com.google.protobuf.NullValue getNull();

    /**
     * <code>.StorageUserProfile data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.StorageUserProfile data = 2;</code>
     * @return The data.
     */
    StorageUserProfile getData();

    public OptionalStorageUserProfile.ValueCase getValueCase();
  }


}
