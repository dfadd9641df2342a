package com.ixbevex.corestorageimpl;

public final class StorageLocationAccessStatusOuterClass {
  private StorageLocationAccessStatusOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StorageLocationAccessStatus}
   */
  public enum StorageLocationAccessStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ALLOWED = 0;</code>
     */
    ALLOWED(0),
    /**
     * <code>ALLOWED_PRECISE = 1;</code>
     */
    ALLOWED_PRECISE(1),
    /**
     * <code>DENIED = 2;</code>
     */
    DENIED(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ALLOWED = 0;</code>
     */
    public static final int ALLOWED_VALUE = 0;
    /**
     * <code>ALLOWED_PRECISE = 1;</code>
     */
    public static final int ALLOWED_PRECISE_VALUE = 1;
    /**
     * <code>DENIED = 2;</code>
     */
    public static final int DENIED_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static StorageLocationAccessStatus valueOf(int value) {
      return forNumber(value);
    }

    public static StorageLocationAccessStatus forNumber(int value) {
      switch (value) {
        case 0: return ALLOWED;
        case 1: return ALLOWED_PRECISE;
        case 2: return DENIED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StorageLocationAccessStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StorageLocationAccessStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StorageLocationAccessStatus>() {
            @java.lang.Override
            public StorageLocationAccessStatus findValueByNumber(int number) {
              return StorageLocationAccessStatus.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StorageLocationAccessStatusVerifier.INSTANCE;
    }

    private static final class StorageLocationAccessStatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StorageLocationAccessStatusVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return StorageLocationAccessStatus.forNumber(number) != null;
            }
          };

    private final int value;

    private StorageLocationAccessStatus(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:StorageLocationAccessStatus)
  }

  public interface OptionalStorageLocationAccessStatusOrBuilder extends
      // @@protoc_insertion_point(interface_extends:OptionalStorageLocationAccessStatus)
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
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @return The enum numeric value on the wire for data.
     */
    int getDataValue();
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @return The data.
     */
    com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus getData();

    public com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus.ValueCase getValueCase();
  }
  /**
   * Protobuf type {@code OptionalStorageLocationAccessStatus}
   */
  public  static final class OptionalStorageLocationAccessStatus extends
      com.google.protobuf.GeneratedMessageLite<
          OptionalStorageLocationAccessStatus, OptionalStorageLocationAccessStatus.Builder> implements
      // @@protoc_insertion_point(message_implements:OptionalStorageLocationAccessStatus)
      OptionalStorageLocationAccessStatusOrBuilder {
    private OptionalStorageLocationAccessStatus() {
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

    @java.lang.Override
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
        com.google.protobuf.NullValue result = com.google.protobuf.NullValue.forNumber((java.lang.Integer) value_);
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
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return valueCase_ == 2;
    }
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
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
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus getData() {
      if (valueCase_ == 2) {
        com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus result = com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus.forNumber((java.lang.Integer) value_);
        return result == null ? com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus.UNRECOGNIZED : result;
      }
      return com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus.ALLOWED;
    }
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @param value The enum numeric value on the wire for data to set.
     */
    private void setDataValue(int value) {
      valueCase_ = 2;
      value_ = value;
    }
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
     * @param value The data to set.
     */
    private void setData(com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus value) {
      value_ = value.getNumber();
      valueCase_ = 2;
    }
    /**
     * <code>.StorageLocationAccessStatus data = 2;</code>
     */
    private void clearData() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OptionalStorageLocationAccessStatus}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus, Builder> implements
        // @@protoc_insertion_point(builder_implements:OptionalStorageLocationAccessStatus)
        com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatusOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus.newBuilder()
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
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @return The enum numeric value on the wire for data.
       */
      @java.lang.Override
      public int getDataValue() {
        return instance.getDataValue();
      }
      /**
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @param value The enum numeric value on the wire for data to set.
       * @return This builder for chaining.
       */
      public Builder setDataValue(int value) {
        copyOnWrite();
        instance.setDataValue(value);
        return this;
      }
      /**
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus getData() {
        return instance.getData();
      }
      /**
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>.StorageLocationAccessStatus data = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:OptionalStorageLocationAccessStatus)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus();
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
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002?" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus>(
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


    // @@protoc_insertion_point(class_scope:OptionalStorageLocationAccessStatus)
    private static final com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus DEFAULT_INSTANCE;
    static {
      OptionalStorageLocationAccessStatus defaultInstance = new OptionalStorageLocationAccessStatus();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OptionalStorageLocationAccessStatus.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OptionalStorageLocationAccessStatus> PARSER;

    public static com.google.protobuf.Parser<OptionalStorageLocationAccessStatus> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
