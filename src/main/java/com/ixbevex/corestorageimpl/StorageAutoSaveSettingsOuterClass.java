package com.ixbevex.corestorageimpl;

public final class StorageAutoSaveSettingsOuterClass {
  private StorageAutoSaveSettingsOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StorageAutoSaveSetting}
   */
  public enum StorageAutoSaveSetting
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NEVER = 0;</code>
     */
    NEVER(0),
    /**
     * <code>SAVE_ONLY_WIFI = 1;</code>
     */
    SAVE_ONLY_WIFI(1),
    /**
     * <code>SAVE = 2;</code>
     */
    SAVE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NEVER = 0;</code>
     */
    public static final int NEVER_VALUE = 0;
    /**
     * <code>SAVE_ONLY_WIFI = 1;</code>
     */
    public static final int SAVE_ONLY_WIFI_VALUE = 1;
    /**
     * <code>SAVE = 2;</code>
     */
    public static final int SAVE_VALUE = 2;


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
    public static StorageAutoSaveSetting valueOf(int value) {
      return forNumber(value);
    }

    public static StorageAutoSaveSetting forNumber(int value) {
      switch (value) {
        case 0: return NEVER;
        case 1: return SAVE_ONLY_WIFI;
        case 2: return SAVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StorageAutoSaveSetting>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StorageAutoSaveSetting> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StorageAutoSaveSetting>() {
            @java.lang.Override
            public StorageAutoSaveSetting findValueByNumber(int number) {
              return StorageAutoSaveSetting.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StorageAutoSaveSettingVerifier.INSTANCE;
    }

    private static final class StorageAutoSaveSettingVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StorageAutoSaveSettingVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return StorageAutoSaveSetting.forNumber(number) != null;
            }
          };

    private final int value;

    private StorageAutoSaveSetting(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:StorageAutoSaveSetting)
  }

  public interface StorageAutoSaveSettingsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageAutoSaveSettings)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @return The enum numeric value on the wire for imageSetting.
     */
    int getImageSettingValue();
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @return The imageSetting.
     */
    com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getImageSetting();

    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @return The enum numeric value on the wire for videoSetting.
     */
    int getVideoSettingValue();
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @return The videoSetting.
     */
    com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getVideoSetting();
  }
  /**
   * Protobuf type {@code StorageAutoSaveSettings}
   */
  public  static final class StorageAutoSaveSettings extends
      com.google.protobuf.GeneratedMessageLite<
          StorageAutoSaveSettings, StorageAutoSaveSettings.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageAutoSaveSettings)
      StorageAutoSaveSettingsOrBuilder {
    private StorageAutoSaveSettings() {
    }
    public static final int IMAGESETTING_FIELD_NUMBER = 1;
    private int imageSetting_;
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @return The enum numeric value on the wire for imageSetting.
     */
    @java.lang.Override
    public int getImageSettingValue() {
      return imageSetting_;
    }
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @return The imageSetting.
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getImageSetting() {
      com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting result = com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting.forNumber(imageSetting_);
      return result == null ? com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting.UNRECOGNIZED : result;
    }
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @param value The enum numeric value on the wire for imageSetting to set.
     */
    private void setImageSettingValue(int value) {
        imageSetting_ = value;
    }
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     * @param value The imageSetting to set.
     */
    private void setImageSetting(com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting value) {
      imageSetting_ = value.getNumber();
      
    }
    /**
     * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
     */
    private void clearImageSetting() {
      
      imageSetting_ = 0;
    }

    public static final int VIDEOSETTING_FIELD_NUMBER = 2;
    private int videoSetting_;
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @return The enum numeric value on the wire for videoSetting.
     */
    @java.lang.Override
    public int getVideoSettingValue() {
      return videoSetting_;
    }
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @return The videoSetting.
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getVideoSetting() {
      com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting result = com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting.forNumber(videoSetting_);
      return result == null ? com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting.UNRECOGNIZED : result;
    }
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @param value The enum numeric value on the wire for videoSetting to set.
     */
    private void setVideoSettingValue(int value) {
        videoSetting_ = value;
    }
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     * @param value The videoSetting to set.
     */
    private void setVideoSetting(com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting value) {
      videoSetting_ = value.getNumber();
      
    }
    /**
     * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
     */
    private void clearVideoSetting() {
      
      videoSetting_ = 0;
    }

    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageAutoSaveSettings}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageAutoSaveSettings)
        com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettingsOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
       * @return The enum numeric value on the wire for imageSetting.
       */
      @java.lang.Override
      public int getImageSettingValue() {
        return instance.getImageSettingValue();
      }
      /**
       * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
       * @param value The imageSetting to set.
       * @return This builder for chaining.
       */
      public Builder setImageSettingValue(int value) {
        copyOnWrite();
        instance.setImageSettingValue(value);
        return this;
      }
      /**
       * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
       * @return The imageSetting.
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getImageSetting() {
        return instance.getImageSetting();
      }
      /**
       * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
       * @param value The enum numeric value on the wire for imageSetting to set.
       * @return This builder for chaining.
       */
      public Builder setImageSetting(com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting value) {
        copyOnWrite();
        instance.setImageSetting(value);
        return this;
      }
      /**
       * <code>.StorageAutoSaveSetting imageSetting = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearImageSetting() {
        copyOnWrite();
        instance.clearImageSetting();
        return this;
      }

      /**
       * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
       * @return The enum numeric value on the wire for videoSetting.
       */
      @java.lang.Override
      public int getVideoSettingValue() {
        return instance.getVideoSettingValue();
      }
      /**
       * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
       * @param value The videoSetting to set.
       * @return This builder for chaining.
       */
      public Builder setVideoSettingValue(int value) {
        copyOnWrite();
        instance.setVideoSettingValue(value);
        return this;
      }
      /**
       * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
       * @return The videoSetting.
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting getVideoSetting() {
        return instance.getVideoSetting();
      }
      /**
       * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
       * @param value The enum numeric value on the wire for videoSetting to set.
       * @return This builder for chaining.
       */
      public Builder setVideoSetting(com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting value) {
        copyOnWrite();
        instance.setVideoSetting(value);
        return this;
      }
      /**
       * <code>.StorageAutoSaveSetting videoSetting = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVideoSetting() {
        copyOnWrite();
        instance.clearVideoSetting();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageAutoSaveSettings)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "imageSetting_",
              "videoSetting_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings>(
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


    // @@protoc_insertion_point(class_scope:StorageAutoSaveSettings)
    private static final com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings DEFAULT_INSTANCE;
    static {
      StorageAutoSaveSettings defaultInstance = new StorageAutoSaveSettings();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageAutoSaveSettings.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageAutoSaveSettings> PARSER;

    public static com.google.protobuf.Parser<StorageAutoSaveSettings> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
