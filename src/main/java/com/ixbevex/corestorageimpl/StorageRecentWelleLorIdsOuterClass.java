package com.ixbevex.corestorageimpl;

public final class StorageRecentWelleLorIdsOuterClass {
  private StorageRecentWelleLorIdsOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StorageRecentWelleLorIdsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageRecentWelleLorIds)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @return A list containing the welleLorIds.
     */
    java.util.List<java.lang.String>
        getWelleLorIdsList();
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @return The count of welleLorIds.
     */
    int getWelleLorIdsCount();
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param index The index of the element to return.
     * @return The welleLorIds at the given index.
     */
    java.lang.String getWelleLorIds(int index);
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param index The index of the element to return.
     * @return The welleLorIds at the given index.
     */
    com.google.protobuf.ByteString
        getWelleLorIdsBytes(int index);
  }
  /**
   * Protobuf type {@code StorageRecentWelleLorIds}
   */
  public  static final class StorageRecentWelleLorIds extends
      com.google.protobuf.GeneratedMessageLite<
          StorageRecentWelleLorIds, StorageRecentWelleLorIds.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageRecentWelleLorIds)
      StorageRecentWelleLorIdsOrBuilder {
    private StorageRecentWelleLorIds() {
      welleLorIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    public static final int WELLELORIDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> welleLorIds_;
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @return A list containing the welleLorIds.
     */
    @java.lang.Override
    public java.util.List<java.lang.String> getWelleLorIdsList() {
      return welleLorIds_;
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @return The count of welleLorIds.
     */
    @java.lang.Override
    public int getWelleLorIdsCount() {
      return welleLorIds_.size();
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param index The index of the element to return.
     * @return The welleLorIds at the given index.
     */
    @java.lang.Override
    public java.lang.String getWelleLorIds(int index) {
      return welleLorIds_.get(index);
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the welleLorIds at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWelleLorIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          welleLorIds_.get(index));
    }
    private void ensureWelleLorIdsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
          welleLorIds_;  if (!tmp.isModifiable()) {
        welleLorIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param index The index to set the value at.
     * @param value The welleLorIds to set.
     */
    private void setWelleLorIds(
        int index, java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureWelleLorIdsIsMutable();
      welleLorIds_.set(index, value);
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param value The welleLorIds to add.
     */
    private void addWelleLorIds(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureWelleLorIdsIsMutable();
      welleLorIds_.add(value);
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param values The welleLorIds to add.
     */
    private void addAllWelleLorIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureWelleLorIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, welleLorIds_);
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     */
    private void clearWelleLorIds() {
      welleLorIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string welleLorIds = 1;</code>
     * @param value The bytes of the welleLorIds to add.
     */
    private void addWelleLorIdsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureWelleLorIdsIsMutable();
      welleLorIds_.add(value.toStringUtf8());
    }

    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageRecentWelleLorIds}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageRecentWelleLorIds)
        com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIdsOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @return A list containing the welleLorIds.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getWelleLorIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getWelleLorIdsList());
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @return The count of welleLorIds.
       */
      @java.lang.Override
      public int getWelleLorIdsCount() {
        return instance.getWelleLorIdsCount();
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param index The index of the element to return.
       * @return The welleLorIds at the given index.
       */
      @java.lang.Override
      public java.lang.String getWelleLorIds(int index) {
        return instance.getWelleLorIds(index);
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the welleLorIds at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWelleLorIdsBytes(int index) {
        return instance.getWelleLorIdsBytes(index);
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param index The index to set the value at.
       * @param value The welleLorIds to set.
       * @return This builder for chaining.
       */
      public Builder setWelleLorIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setWelleLorIds(index, value);
        return this;
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param value The welleLorIds to add.
       * @return This builder for chaining.
       */
      public Builder addWelleLorIds(
          java.lang.String value) {
        copyOnWrite();
        instance.addWelleLorIds(value);
        return this;
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param values The welleLorIds to add.
       * @return This builder for chaining.
       */
      public Builder addAllWelleLorIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllWelleLorIds(values);
        return this;
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWelleLorIds() {
        copyOnWrite();
        instance.clearWelleLorIds();
        return this;
      }
      /**
       * <code>repeated string welleLorIds = 1;</code>
       * @param value The bytes of the welleLorIds to add.
       * @return This builder for chaining.
       */
      public Builder addWelleLorIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addWelleLorIdsBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageRecentWelleLorIds)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "welleLorIds_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds>(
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


    // @@protoc_insertion_point(class_scope:StorageRecentWelleLorIds)
    private static final com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds DEFAULT_INSTANCE;
    static {
      StorageRecentWelleLorIds defaultInstance = new StorageRecentWelleLorIds();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageRecentWelleLorIds.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageRecentWelleLorIds> PARSER;

    public static com.google.protobuf.Parser<StorageRecentWelleLorIds> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
