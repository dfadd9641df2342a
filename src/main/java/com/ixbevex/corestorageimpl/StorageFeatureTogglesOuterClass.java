package com.ixbevex.corestorageimpl;

public final class StorageFeatureTogglesOuterClass {
  private StorageFeatureTogglesOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StorageFeatureTogglesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageFeatureToggles)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool show3dsAsInAppScreen = 1;</code>
     * @return The show3dsAsInAppScreen.
     */
    boolean getShow3DsAsInAppScreen();

    /**
     * <code>bool showExpectedCustomItemsPrice = 2;</code>
     * @return The showExpectedCustomItemsPrice.
     */
    boolean getShowExpectedCustomItemsPrice();

    /**
     * <code>bool isWalletActive = 3;</code>
     * @return The isWalletActive.
     */
    boolean getIsWalletActive();

    /**
     * <code>bool isSubscriptionsActive = 4;</code>
     * @return The isSubscriptionsActive.
     */
    boolean getIsSubscriptionsActive();
  }
  /**
   * Protobuf type {@code StorageFeatureToggles}
   */
  public  static final class StorageFeatureToggles extends
      com.google.protobuf.GeneratedMessageLite<
          StorageFeatureToggles, StorageFeatureToggles.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageFeatureToggles)
      StorageFeatureTogglesOrBuilder {
    private StorageFeatureToggles() {
    }
    public static final int SHOW3DSASINAPPSCREEN_FIELD_NUMBER = 1;
    private boolean show3DsAsInAppScreen_;
    /**
     * <code>bool show3dsAsInAppScreen = 1;</code>
     * @return The show3dsAsInAppScreen.
     */
    @java.lang.Override
    public boolean getShow3DsAsInAppScreen() {
      return show3DsAsInAppScreen_;
    }
    /**
     * <code>bool show3dsAsInAppScreen = 1;</code>
     * @param value The show3dsAsInAppScreen to set.
     */
    private void setShow3DsAsInAppScreen(boolean value) {
      
      show3DsAsInAppScreen_ = value;
    }
    /**
     * <code>bool show3dsAsInAppScreen = 1;</code>
     */
    private void clearShow3DsAsInAppScreen() {
      
      show3DsAsInAppScreen_ = false;
    }

    public static final int SHOWEXPECTEDCUSTOMITEMSPRICE_FIELD_NUMBER = 2;
    private boolean showExpectedCustomItemsPrice_;
    /**
     * <code>bool showExpectedCustomItemsPrice = 2;</code>
     * @return The showExpectedCustomItemsPrice.
     */
    @java.lang.Override
    public boolean getShowExpectedCustomItemsPrice() {
      return showExpectedCustomItemsPrice_;
    }
    /**
     * <code>bool showExpectedCustomItemsPrice = 2;</code>
     * @param value The showExpectedCustomItemsPrice to set.
     */
    private void setShowExpectedCustomItemsPrice(boolean value) {
      
      showExpectedCustomItemsPrice_ = value;
    }
    /**
     * <code>bool showExpectedCustomItemsPrice = 2;</code>
     */
    private void clearShowExpectedCustomItemsPrice() {
      
      showExpectedCustomItemsPrice_ = false;
    }

    public static final int ISWALLETACTIVE_FIELD_NUMBER = 3;
    private boolean isWalletActive_;
    /**
     * <code>bool isWalletActive = 3;</code>
     * @return The isWalletActive.
     */
    @java.lang.Override
    public boolean getIsWalletActive() {
      return isWalletActive_;
    }
    /**
     * <code>bool isWalletActive = 3;</code>
     * @param value The isWalletActive to set.
     */
    private void setIsWalletActive(boolean value) {
      
      isWalletActive_ = value;
    }
    /**
     * <code>bool isWalletActive = 3;</code>
     */
    private void clearIsWalletActive() {
      
      isWalletActive_ = false;
    }

    public static final int ISSUBSCRIPTIONSACTIVE_FIELD_NUMBER = 4;
    private boolean isSubscriptionsActive_;
    /**
     * <code>bool isSubscriptionsActive = 4;</code>
     * @return The isSubscriptionsActive.
     */
    @java.lang.Override
    public boolean getIsSubscriptionsActive() {
      return isSubscriptionsActive_;
    }
    /**
     * <code>bool isSubscriptionsActive = 4;</code>
     * @param value The isSubscriptionsActive to set.
     */
    private void setIsSubscriptionsActive(boolean value) {
      
      isSubscriptionsActive_ = value;
    }
    /**
     * <code>bool isSubscriptionsActive = 4;</code>
     */
    private void clearIsSubscriptionsActive() {
      
      isSubscriptionsActive_ = false;
    }

    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageFeatureToggles}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageFeatureToggles)
        com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureTogglesOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool show3dsAsInAppScreen = 1;</code>
       * @return The show3dsAsInAppScreen.
       */
      @java.lang.Override
      public boolean getShow3DsAsInAppScreen() {
        return instance.getShow3DsAsInAppScreen();
      }
      /**
       * <code>bool show3dsAsInAppScreen = 1;</code>
       * @param value The show3dsAsInAppScreen to set.
       * @return This builder for chaining.
       */
      public Builder setShow3DsAsInAppScreen(boolean value) {
        copyOnWrite();
        instance.setShow3DsAsInAppScreen(value);
        return this;
      }
      /**
       * <code>bool show3dsAsInAppScreen = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearShow3DsAsInAppScreen() {
        copyOnWrite();
        instance.clearShow3DsAsInAppScreen();
        return this;
      }

      /**
       * <code>bool showExpectedCustomItemsPrice = 2;</code>
       * @return The showExpectedCustomItemsPrice.
       */
      @java.lang.Override
      public boolean getShowExpectedCustomItemsPrice() {
        return instance.getShowExpectedCustomItemsPrice();
      }
      /**
       * <code>bool showExpectedCustomItemsPrice = 2;</code>
       * @param value The showExpectedCustomItemsPrice to set.
       * @return This builder for chaining.
       */
      public Builder setShowExpectedCustomItemsPrice(boolean value) {
        copyOnWrite();
        instance.setShowExpectedCustomItemsPrice(value);
        return this;
      }
      /**
       * <code>bool showExpectedCustomItemsPrice = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearShowExpectedCustomItemsPrice() {
        copyOnWrite();
        instance.clearShowExpectedCustomItemsPrice();
        return this;
      }

      /**
       * <code>bool isWalletActive = 3;</code>
       * @return The isWalletActive.
       */
      @java.lang.Override
      public boolean getIsWalletActive() {
        return instance.getIsWalletActive();
      }
      /**
       * <code>bool isWalletActive = 3;</code>
       * @param value The isWalletActive to set.
       * @return This builder for chaining.
       */
      public Builder setIsWalletActive(boolean value) {
        copyOnWrite();
        instance.setIsWalletActive(value);
        return this;
      }
      /**
       * <code>bool isWalletActive = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsWalletActive() {
        copyOnWrite();
        instance.clearIsWalletActive();
        return this;
      }

      /**
       * <code>bool isSubscriptionsActive = 4;</code>
       * @return The isSubscriptionsActive.
       */
      @java.lang.Override
      public boolean getIsSubscriptionsActive() {
        return instance.getIsSubscriptionsActive();
      }
      /**
       * <code>bool isSubscriptionsActive = 4;</code>
       * @param value The isSubscriptionsActive to set.
       * @return This builder for chaining.
       */
      public Builder setIsSubscriptionsActive(boolean value) {
        copyOnWrite();
        instance.setIsSubscriptionsActive(value);
        return this;
      }
      /**
       * <code>bool isSubscriptionsActive = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsSubscriptionsActive() {
        copyOnWrite();
        instance.clearIsSubscriptionsActive();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageFeatureToggles)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "show3DsAsInAppScreen_",
              "showExpectedCustomItemsPrice_",
              "isWalletActive_",
              "isSubscriptionsActive_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007" +
                "\u0003\u0007\u0004\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles>(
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


    // @@protoc_insertion_point(class_scope:StorageFeatureToggles)
    private static final com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles DEFAULT_INSTANCE;
    static {
      StorageFeatureToggles defaultInstance = new StorageFeatureToggles();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageFeatureToggles.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageFeatureToggles> PARSER;

    public static com.google.protobuf.Parser<StorageFeatureToggles> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
