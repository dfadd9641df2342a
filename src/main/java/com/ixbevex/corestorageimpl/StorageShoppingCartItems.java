package com.ixbevex.corestorageimpl;

public final class StorageShoppingCartItems {
  private StorageShoppingCartItems() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StorageOptionValueOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageOptionValue)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>int32 quantity = 2;</code>
     * @return The quantity.
     */
    int getQuantity();
  }
  /**
   * Protobuf type {@code StorageOptionValue}
   */
  public  static final class StorageOptionValue extends
      com.google.protobuf.GeneratedMessageLite<
          StorageOptionValue, StorageOptionValue.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageOptionValue)
      StorageOptionValueOrBuilder {
    private StorageOptionValue() {
      id_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int QUANTITY_FIELD_NUMBER = 2;
    private int quantity_;
    /**
     * <code>int32 quantity = 2;</code>
     * @return The quantity.
     */
    @java.lang.Override
    public int getQuantity() {
      return quantity_;
    }
    /**
     * <code>int32 quantity = 2;</code>
     * @param value The quantity to set.
     */
    private void setQuantity(int value) {
      
      quantity_ = value;
    }
    /**
     * <code>int32 quantity = 2;</code>
     */
    private void clearQuantity() {
      
      quantity_ = 0;
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageOptionValue}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageOptionValue)
        com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValueOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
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
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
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
       * <code>int32 quantity = 2;</code>
       * @return The quantity.
       */
      @java.lang.Override
      public int getQuantity() {
        return instance.getQuantity();
      }
      /**
       * <code>int32 quantity = 2;</code>
       * @param value The quantity to set.
       * @return This builder for chaining.
       */
      public Builder setQuantity(int value) {
        copyOnWrite();
        instance.setQuantity(value);
        return this;
      }
      /**
       * <code>int32 quantity = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearQuantity() {
        copyOnWrite();
        instance.clearQuantity();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageOptionValue)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "quantity_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue>(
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


    // @@protoc_insertion_point(class_scope:StorageOptionValue)
    private static final com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue DEFAULT_INSTANCE;
    static {
      StorageOptionValue defaultInstance = new StorageOptionValue();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageOptionValue.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageOptionValue> PARSER;

    public static com.google.protobuf.Parser<StorageOptionValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageShoppingCartItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageShoppingCartItem)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string productId = 2;</code>
     * @return The productId.
     */
    java.lang.String getProductId();
    /**
     * <code>string productId = 2;</code>
     * @return The bytes for productId.
     */
    com.google.protobuf.ByteString
        getProductIdBytes();

    /**
     * <code>int32 count = 3;</code>
     * @return The count.
     */
    int getCount();

    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     * @return Whether the note field is set.
     */
    boolean hasNote();
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     * @return The note.
     */
    com.google.protobuf.StringValue getNote();

    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> 
        getOptionValuesList();
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue getOptionValues(int index);
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    int getOptionValuesCount();

    /**
     * <code>int64 date = 6;</code>
     * @return The date.
     */
    long getDate();

    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     * @return Whether the merchantId field is set.
     */
    boolean hasMerchantId();
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     * @return The merchantId.
     */
    com.google.protobuf.StringValue getMerchantId();
  }
  /**
   * Protobuf type {@code StorageShoppingCartItem}
   */
  public  static final class StorageShoppingCartItem extends
      com.google.protobuf.GeneratedMessageLite<
          StorageShoppingCartItem, StorageShoppingCartItem.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageShoppingCartItem)
      StorageShoppingCartItemOrBuilder {
    private StorageShoppingCartItem() {
      id_ = "";
      productId_ = "";
      optionValues_ = emptyProtobufList();
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int PRODUCTID_FIELD_NUMBER = 2;
    private java.lang.String productId_;
    /**
     * <code>string productId = 2;</code>
     * @return The productId.
     */
    @java.lang.Override
    public java.lang.String getProductId() {
      return productId_;
    }
    /**
     * <code>string productId = 2;</code>
     * @return The bytes for productId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productId_);
    }
    /**
     * <code>string productId = 2;</code>
     * @param value The productId to set.
     */
    private void setProductId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      productId_ = value;
    }
    /**
     * <code>string productId = 2;</code>
     */
    private void clearProductId() {
      
      productId_ = getDefaultInstance().getProductId();
    }
    /**
     * <code>string productId = 2;</code>
     * @param value The bytes for productId to set.
     */
    private void setProductIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      productId_ = value.toStringUtf8();
      
    }

    public static final int COUNT_FIELD_NUMBER = 3;
    private int count_;
    /**
     * <code>int32 count = 3;</code>
     * @return The count.
     */
    @java.lang.Override
    public int getCount() {
      return count_;
    }
    /**
     * <code>int32 count = 3;</code>
     * @param value The count to set.
     */
    private void setCount(int value) {
      
      count_ = value;
    }
    /**
     * <code>int32 count = 3;</code>
     */
    private void clearCount() {
      
      count_ = 0;
    }

    public static final int NOTE_FIELD_NUMBER = 4;
    private com.google.protobuf.StringValue note_;
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     */
    @java.lang.Override
    public boolean hasNote() {
      return note_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getNote() {
      return note_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : note_;
    }
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     */
    private void setNote(com.google.protobuf.StringValue value) {
      value.getClass();
  note_ = value;
      
      }
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeNote(com.google.protobuf.StringValue value) {
      value.getClass();
  if (note_ != null &&
          note_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        note_ =
          com.google.protobuf.StringValue.newBuilder(note_).mergeFrom(value).buildPartial();
      } else {
        note_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.StringValue note = 4;</code>
     */
    private void clearNote() {  note_ = null;
      
    }

    public static final int OPTIONVALUES_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> optionValues_;
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    @java.lang.Override
    public java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> getOptionValuesList() {
      return optionValues_;
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    public java.util.List<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValueOrBuilder> 
        getOptionValuesOrBuilderList() {
      return optionValues_;
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    @java.lang.Override
    public int getOptionValuesCount() {
      return optionValues_.size();
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue getOptionValues(int index) {
      return optionValues_.get(index);
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValueOrBuilder getOptionValuesOrBuilder(
        int index) {
      return optionValues_.get(index);
    }
    private void ensureOptionValuesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> tmp = optionValues_;
      if (!tmp.isModifiable()) {
        optionValues_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void setOptionValues(
        int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
      value.getClass();
  ensureOptionValuesIsMutable();
      optionValues_.set(index, value);
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void addOptionValues(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
      value.getClass();
  ensureOptionValuesIsMutable();
      optionValues_.add(value);
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void addOptionValues(
        int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
      value.getClass();
  ensureOptionValuesIsMutable();
      optionValues_.add(index, value);
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void addAllOptionValues(
        java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> values) {
      ensureOptionValuesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, optionValues_);
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void clearOptionValues() {
      optionValues_ = emptyProtobufList();
    }
    /**
     * <code>repeated .StorageOptionValue optionValues = 5;</code>
     */
    private void removeOptionValues(int index) {
      ensureOptionValuesIsMutable();
      optionValues_.remove(index);
    }

    public static final int DATE_FIELD_NUMBER = 6;
    private long date_;
    /**
     * <code>int64 date = 6;</code>
     * @return The date.
     */
    @java.lang.Override
    public long getDate() {
      return date_;
    }
    /**
     * <code>int64 date = 6;</code>
     * @param value The date to set.
     */
    private void setDate(long value) {
      
      date_ = value;
    }
    /**
     * <code>int64 date = 6;</code>
     */
    private void clearDate() {
      
      date_ = 0L;
    }

    public static final int MERCHANTID_FIELD_NUMBER = 7;
    private com.google.protobuf.StringValue merchantId_;
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     */
    @java.lang.Override
    public boolean hasMerchantId() {
      return merchantId_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getMerchantId() {
      return merchantId_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : merchantId_;
    }
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     */
    private void setMerchantId(com.google.protobuf.StringValue value) {
      value.getClass();
  merchantId_ = value;
      
      }
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeMerchantId(com.google.protobuf.StringValue value) {
      value.getClass();
  if (merchantId_ != null &&
          merchantId_ != com.google.protobuf.StringValue.getDefaultInstance()) {
        merchantId_ =
          com.google.protobuf.StringValue.newBuilder(merchantId_).mergeFrom(value).buildPartial();
      } else {
        merchantId_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.StringValue merchantId = 7;</code>
     */
    private void clearMerchantId() {  merchantId_ = null;
      
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageShoppingCartItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageShoppingCartItem)
        com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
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
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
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
       * <code>string productId = 2;</code>
       * @return The productId.
       */
      @java.lang.Override
      public java.lang.String getProductId() {
        return instance.getProductId();
      }
      /**
       * <code>string productId = 2;</code>
       * @return The bytes for productId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductIdBytes() {
        return instance.getProductIdBytes();
      }
      /**
       * <code>string productId = 2;</code>
       * @param value The productId to set.
       * @return This builder for chaining.
       */
      public Builder setProductId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      /**
       * <code>string productId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }
      /**
       * <code>string productId = 2;</code>
       * @param value The bytes for productId to set.
       * @return This builder for chaining.
       */
      public Builder setProductIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductIdBytes(value);
        return this;
      }

      /**
       * <code>int32 count = 3;</code>
       * @return The count.
       */
      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <code>int32 count = 3;</code>
       * @param value The count to set.
       * @return This builder for chaining.
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      /**
       * <code>int32 count = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      @java.lang.Override
      public boolean hasNote() {
        return instance.hasNote();
      }
      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getNote() {
        return instance.getNote();
      }
      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      public Builder setNote(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setNote(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      public Builder setNote(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setNote(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      public Builder mergeNote(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeNote(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue note = 4;</code>
       */
      public Builder clearNote() {  copyOnWrite();
        instance.clearNote();
        return this;
      }

      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      @java.lang.Override
      public java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> getOptionValuesList() {
        return java.util.Collections.unmodifiableList(
            instance.getOptionValuesList());
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      @java.lang.Override
      public int getOptionValuesCount() {
        return instance.getOptionValuesCount();
      }/**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue getOptionValues(int index) {
        return instance.getOptionValues(index);
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder setOptionValues(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
        copyOnWrite();
        instance.setOptionValues(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder setOptionValues(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.Builder builderForValue) {
        copyOnWrite();
        instance.setOptionValues(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder addOptionValues(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
        copyOnWrite();
        instance.addOptionValues(value);
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder addOptionValues(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue value) {
        copyOnWrite();
        instance.addOptionValues(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder addOptionValues(
          com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.Builder builderForValue) {
        copyOnWrite();
        instance.addOptionValues(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder addOptionValues(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.Builder builderForValue) {
        copyOnWrite();
        instance.addOptionValues(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder addAllOptionValues(
          java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue> values) {
        copyOnWrite();
        instance.addAllOptionValues(values);
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder clearOptionValues() {
        copyOnWrite();
        instance.clearOptionValues();
        return this;
      }
      /**
       * <code>repeated .StorageOptionValue optionValues = 5;</code>
       */
      public Builder removeOptionValues(int index) {
        copyOnWrite();
        instance.removeOptionValues(index);
        return this;
      }

      /**
       * <code>int64 date = 6;</code>
       * @return The date.
       */
      @java.lang.Override
      public long getDate() {
        return instance.getDate();
      }
      /**
       * <code>int64 date = 6;</code>
       * @param value The date to set.
       * @return This builder for chaining.
       */
      public Builder setDate(long value) {
        copyOnWrite();
        instance.setDate(value);
        return this;
      }
      /**
       * <code>int64 date = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearDate() {
        copyOnWrite();
        instance.clearDate();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      @java.lang.Override
      public boolean hasMerchantId() {
        return instance.hasMerchantId();
      }
      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getMerchantId() {
        return instance.getMerchantId();
      }
      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      public Builder setMerchantId(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setMerchantId(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      public Builder setMerchantId(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setMerchantId(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      public Builder mergeMerchantId(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeMerchantId(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue merchantId = 7;</code>
       */
      public Builder clearMerchantId() {  copyOnWrite();
        instance.clearMerchantId();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageShoppingCartItem)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "productId_",
              "count_",
              "note_",
              "optionValues_",
              com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue.class,
              "date_",
              "merchantId_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0004\u0004\t\u0005\u001b\u0006\u0002\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem>(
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


    // @@protoc_insertion_point(class_scope:StorageShoppingCartItem)
    private static final com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem DEFAULT_INSTANCE;
    static {
      StorageShoppingCartItem defaultInstance = new StorageShoppingCartItem();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageShoppingCartItem.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageShoppingCartItem> PARSER;

    public static com.google.protobuf.Parser<StorageShoppingCartItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageShoppingCartItemListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageShoppingCartItemList)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> 
        getCartItemList();
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem getCartItem(int index);
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    int getCartItemCount();
  }
  /**
   * Protobuf type {@code StorageShoppingCartItemList}
   */
  public  static final class StorageShoppingCartItemList extends
      com.google.protobuf.GeneratedMessageLite<
          StorageShoppingCartItemList, StorageShoppingCartItemList.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageShoppingCartItemList)
      StorageShoppingCartItemListOrBuilder {
    private StorageShoppingCartItemList() {
      cartItem_ = emptyProtobufList();
    }
    public static final int CARTITEM_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> cartItem_;
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> getCartItemList() {
      return cartItem_;
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    public java.util.List<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemOrBuilder> 
        getCartItemOrBuilderList() {
      return cartItem_;
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    @java.lang.Override
    public int getCartItemCount() {
      return cartItem_.size();
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem getCartItem(int index) {
      return cartItem_.get(index);
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemOrBuilder getCartItemOrBuilder(
        int index) {
      return cartItem_.get(index);
    }
    private void ensureCartItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> tmp = cartItem_;
      if (!tmp.isModifiable()) {
        cartItem_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void setCartItem(
        int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
      value.getClass();
  ensureCartItemIsMutable();
      cartItem_.set(index, value);
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void addCartItem(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
      value.getClass();
  ensureCartItemIsMutable();
      cartItem_.add(value);
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void addCartItem(
        int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
      value.getClass();
  ensureCartItemIsMutable();
      cartItem_.add(index, value);
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void addAllCartItem(
        java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> values) {
      ensureCartItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cartItem_);
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void clearCartItem() {
      cartItem_ = emptyProtobufList();
    }
    /**
     * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
     */
    private void removeCartItem(int index) {
      ensureCartItemIsMutable();
      cartItem_.remove(index);
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageShoppingCartItemList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageShoppingCartItemList)
        com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemListOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      @java.lang.Override
      public java.util.List<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> getCartItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getCartItemList());
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      @java.lang.Override
      public int getCartItemCount() {
        return instance.getCartItemCount();
      }/**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem getCartItem(int index) {
        return instance.getCartItem(index);
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder setCartItem(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
        copyOnWrite();
        instance.setCartItem(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder setCartItem(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.Builder builderForValue) {
        copyOnWrite();
        instance.setCartItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder addCartItem(com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
        copyOnWrite();
        instance.addCartItem(value);
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder addCartItem(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem value) {
        copyOnWrite();
        instance.addCartItem(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder addCartItem(
          com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.Builder builderForValue) {
        copyOnWrite();
        instance.addCartItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder addCartItem(
          int index, com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.Builder builderForValue) {
        copyOnWrite();
        instance.addCartItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder addAllCartItem(
          java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem> values) {
        copyOnWrite();
        instance.addAllCartItem(values);
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder clearCartItem() {
        copyOnWrite();
        instance.clearCartItem();
        return this;
      }
      /**
       * <code>repeated .StorageShoppingCartItem cartItem = 1;</code>
       */
      public Builder removeCartItem(int index) {
        copyOnWrite();
        instance.removeCartItem(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageShoppingCartItemList)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "cartItem_",
              com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList>(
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


    // @@protoc_insertion_point(class_scope:StorageShoppingCartItemList)
    private static final com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList DEFAULT_INSTANCE;
    static {
      StorageShoppingCartItemList defaultInstance = new StorageShoppingCartItemList();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageShoppingCartItemList.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageShoppingCartItemList> PARSER;

    public static com.google.protobuf.Parser<StorageShoppingCartItemList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
