package com.ixbevex.corestorageimpl;

public final class StorageCreditCardTypeRulesOuterClass {
  private StorageCreditCardTypeRulesOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StorageCreditCardPrefixRangeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageCreditCardPrefixRange)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string begin = 1;</code>
     * @return The begin.
     */
    java.lang.String getBegin();
    /**
     * <code>string begin = 1;</code>
     * @return The bytes for begin.
     */
    com.google.protobuf.ByteString
        getBeginBytes();

    /**
     * <code>string end = 2;</code>
     * @return The end.
     */
    java.lang.String getEnd();
    /**
     * <code>string end = 2;</code>
     * @return The bytes for end.
     */
    com.google.protobuf.ByteString
        getEndBytes();
  }
  /**
   * Protobuf type {@code StorageCreditCardPrefixRange}
   */
  public  static final class StorageCreditCardPrefixRange extends
      com.google.protobuf.GeneratedMessageLite<
          StorageCreditCardPrefixRange, StorageCreditCardPrefixRange.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageCreditCardPrefixRange)
      StorageCreditCardPrefixRangeOrBuilder {
    private StorageCreditCardPrefixRange() {
      begin_ = "";
      end_ = "";
    }
    public static final int BEGIN_FIELD_NUMBER = 1;
    private java.lang.String begin_;
    /**
     * <code>string begin = 1;</code>
     * @return The begin.
     */
    @java.lang.Override
    public java.lang.String getBegin() {
      return begin_;
    }
    /**
     * <code>string begin = 1;</code>
     * @return The bytes for begin.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBeginBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(begin_);
    }
    /**
     * <code>string begin = 1;</code>
     * @param value The begin to set.
     */
    private void setBegin(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      begin_ = value;
    }
    /**
     * <code>string begin = 1;</code>
     */
    private void clearBegin() {
      
      begin_ = getDefaultInstance().getBegin();
    }
    /**
     * <code>string begin = 1;</code>
     * @param value The bytes for begin to set.
     */
    private void setBeginBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      begin_ = value.toStringUtf8();
      
    }

    public static final int END_FIELD_NUMBER = 2;
    private java.lang.String end_;
    /**
     * <code>string end = 2;</code>
     * @return The end.
     */
    @java.lang.Override
    public java.lang.String getEnd() {
      return end_;
    }
    /**
     * <code>string end = 2;</code>
     * @return The bytes for end.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEndBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(end_);
    }
    /**
     * <code>string end = 2;</code>
     * @param value The end to set.
     */
    private void setEnd(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      end_ = value;
    }
    /**
     * <code>string end = 2;</code>
     */
    private void clearEnd() {
      
      end_ = getDefaultInstance().getEnd();
    }
    /**
     * <code>string end = 2;</code>
     * @param value The bytes for end to set.
     */
    private void setEndBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      end_ = value.toStringUtf8();
      
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageCreditCardPrefixRange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageCreditCardPrefixRange)
        com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRangeOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string begin = 1;</code>
       * @return The begin.
       */
      @java.lang.Override
      public java.lang.String getBegin() {
        return instance.getBegin();
      }
      /**
       * <code>string begin = 1;</code>
       * @return The bytes for begin.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBeginBytes() {
        return instance.getBeginBytes();
      }
      /**
       * <code>string begin = 1;</code>
       * @param value The begin to set.
       * @return This builder for chaining.
       */
      public Builder setBegin(
          java.lang.String value) {
        copyOnWrite();
        instance.setBegin(value);
        return this;
      }
      /**
       * <code>string begin = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBegin() {
        copyOnWrite();
        instance.clearBegin();
        return this;
      }
      /**
       * <code>string begin = 1;</code>
       * @param value The bytes for begin to set.
       * @return This builder for chaining.
       */
      public Builder setBeginBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBeginBytes(value);
        return this;
      }

      /**
       * <code>string end = 2;</code>
       * @return The end.
       */
      @java.lang.Override
      public java.lang.String getEnd() {
        return instance.getEnd();
      }
      /**
       * <code>string end = 2;</code>
       * @return The bytes for end.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEndBytes() {
        return instance.getEndBytes();
      }
      /**
       * <code>string end = 2;</code>
       * @param value The end to set.
       * @return This builder for chaining.
       */
      public Builder setEnd(
          java.lang.String value) {
        copyOnWrite();
        instance.setEnd(value);
        return this;
      }
      /**
       * <code>string end = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnd() {
        copyOnWrite();
        instance.clearEnd();
        return this;
      }
      /**
       * <code>string end = 2;</code>
       * @param value The bytes for end to set.
       * @return This builder for chaining.
       */
      public Builder setEndBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEndBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageCreditCardPrefixRange)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "begin_",
              "end_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange>(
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


    // @@protoc_insertion_point(class_scope:StorageCreditCardPrefixRange)
    private static final com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange DEFAULT_INSTANCE;
    static {
      StorageCreditCardPrefixRange defaultInstance = new StorageCreditCardPrefixRange();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageCreditCardPrefixRange.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageCreditCardPrefixRange> PARSER;

    public static com.google.protobuf.Parser<StorageCreditCardPrefixRange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageCreditCardTypeRuleOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageCreditCardTypeRule)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string brand = 1;</code>
     * @return The brand.
     */
    java.lang.String getBrand();
    /**
     * <code>string brand = 1;</code>
     * @return The bytes for brand.
     */
    com.google.protobuf.ByteString
        getBrandBytes();

    /**
     * <code>repeated string prefixes = 2;</code>
     * @return A list containing the prefixes.
     */
    java.util.List<java.lang.String>
        getPrefixesList();
    /**
     * <code>repeated string prefixes = 2;</code>
     * @return The count of prefixes.
     */
    int getPrefixesCount();
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param index The index of the element to return.
     * @return The prefixes at the given index.
     */
    java.lang.String getPrefixes(int index);
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param index The index of the element to return.
     * @return The prefixes at the given index.
     */
    com.google.protobuf.ByteString
        getPrefixesBytes(int index);

    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> 
        getRangesList();
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange getRanges(int index);
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    int getRangesCount();
  }
  /**
   * Protobuf type {@code StorageCreditCardTypeRule}
   */
  public  static final class StorageCreditCardTypeRule extends
      com.google.protobuf.GeneratedMessageLite<
          StorageCreditCardTypeRule, StorageCreditCardTypeRule.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageCreditCardTypeRule)
      StorageCreditCardTypeRuleOrBuilder {
    private StorageCreditCardTypeRule() {
      brand_ = "";
      prefixes_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      ranges_ = emptyProtobufList();
    }
    public static final int BRAND_FIELD_NUMBER = 1;
    private java.lang.String brand_;
    /**
     * <code>string brand = 1;</code>
     * @return The brand.
     */
    @java.lang.Override
    public java.lang.String getBrand() {
      return brand_;
    }
    /**
     * <code>string brand = 1;</code>
     * @return The bytes for brand.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBrandBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(brand_);
    }
    /**
     * <code>string brand = 1;</code>
     * @param value The brand to set.
     */
    private void setBrand(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      brand_ = value;
    }
    /**
     * <code>string brand = 1;</code>
     */
    private void clearBrand() {
      
      brand_ = getDefaultInstance().getBrand();
    }
    /**
     * <code>string brand = 1;</code>
     * @param value The bytes for brand to set.
     */
    private void setBrandBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      brand_ = value.toStringUtf8();
      
    }

    public static final int PREFIXES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> prefixes_;
    /**
     * <code>repeated string prefixes = 2;</code>
     * @return A list containing the prefixes.
     */
    @java.lang.Override
    public java.util.List<java.lang.String> getPrefixesList() {
      return prefixes_;
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @return The count of prefixes.
     */
    @java.lang.Override
    public int getPrefixesCount() {
      return prefixes_.size();
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param index The index of the element to return.
     * @return The prefixes at the given index.
     */
    @java.lang.Override
    public java.lang.String getPrefixes(int index) {
      return prefixes_.get(index);
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the prefixes at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrefixesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          prefixes_.get(index));
    }
    private void ensurePrefixesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
          prefixes_;  if (!tmp.isModifiable()) {
        prefixes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param index The index to set the value at.
     * @param value The prefixes to set.
     */
    private void setPrefixes(
        int index, java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensurePrefixesIsMutable();
      prefixes_.set(index, value);
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param value The prefixes to add.
     */
    private void addPrefixes(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensurePrefixesIsMutable();
      prefixes_.add(value);
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param values The prefixes to add.
     */
    private void addAllPrefixes(
        java.lang.Iterable<java.lang.String> values) {
      ensurePrefixesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, prefixes_);
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     */
    private void clearPrefixes() {
      prefixes_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string prefixes = 2;</code>
     * @param value The bytes of the prefixes to add.
     */
    private void addPrefixesBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensurePrefixesIsMutable();
      prefixes_.add(value.toStringUtf8());
    }

    public static final int RANGES_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> ranges_;
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> getRangesList() {
      return ranges_;
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    public java.util.List<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRangeOrBuilder> 
        getRangesOrBuilderList() {
      return ranges_;
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    @java.lang.Override
    public int getRangesCount() {
      return ranges_.size();
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange getRanges(int index) {
      return ranges_.get(index);
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRangeOrBuilder getRangesOrBuilder(
        int index) {
      return ranges_.get(index);
    }
    private void ensureRangesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> tmp = ranges_;
      if (!tmp.isModifiable()) {
        ranges_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void setRanges(
        int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
      value.getClass();
  ensureRangesIsMutable();
      ranges_.set(index, value);
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void addRanges(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
      value.getClass();
  ensureRangesIsMutable();
      ranges_.add(value);
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void addRanges(
        int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
      value.getClass();
  ensureRangesIsMutable();
      ranges_.add(index, value);
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void addAllRanges(
        java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> values) {
      ensureRangesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ranges_);
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void clearRanges() {
      ranges_ = emptyProtobufList();
    }
    /**
     * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
     */
    private void removeRanges(int index) {
      ensureRangesIsMutable();
      ranges_.remove(index);
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageCreditCardTypeRule}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageCreditCardTypeRule)
        com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRuleOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string brand = 1;</code>
       * @return The brand.
       */
      @java.lang.Override
      public java.lang.String getBrand() {
        return instance.getBrand();
      }
      /**
       * <code>string brand = 1;</code>
       * @return The bytes for brand.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrandBytes() {
        return instance.getBrandBytes();
      }
      /**
       * <code>string brand = 1;</code>
       * @param value The brand to set.
       * @return This builder for chaining.
       */
      public Builder setBrand(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrand(value);
        return this;
      }
      /**
       * <code>string brand = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBrand() {
        copyOnWrite();
        instance.clearBrand();
        return this;
      }
      /**
       * <code>string brand = 1;</code>
       * @param value The bytes for brand to set.
       * @return This builder for chaining.
       */
      public Builder setBrandBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrandBytes(value);
        return this;
      }

      /**
       * <code>repeated string prefixes = 2;</code>
       * @return A list containing the prefixes.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getPrefixesList() {
        return java.util.Collections.unmodifiableList(
            instance.getPrefixesList());
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @return The count of prefixes.
       */
      @java.lang.Override
      public int getPrefixesCount() {
        return instance.getPrefixesCount();
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param index The index of the element to return.
       * @return The prefixes at the given index.
       */
      @java.lang.Override
      public java.lang.String getPrefixes(int index) {
        return instance.getPrefixes(index);
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the prefixes at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPrefixesBytes(int index) {
        return instance.getPrefixesBytes(index);
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param index The index to set the value at.
       * @param value The prefixes to set.
       * @return This builder for chaining.
       */
      public Builder setPrefixes(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setPrefixes(index, value);
        return this;
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param value The prefixes to add.
       * @return This builder for chaining.
       */
      public Builder addPrefixes(
          java.lang.String value) {
        copyOnWrite();
        instance.addPrefixes(value);
        return this;
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param values The prefixes to add.
       * @return This builder for chaining.
       */
      public Builder addAllPrefixes(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllPrefixes(values);
        return this;
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrefixes() {
        copyOnWrite();
        instance.clearPrefixes();
        return this;
      }
      /**
       * <code>repeated string prefixes = 2;</code>
       * @param value The bytes of the prefixes to add.
       * @return This builder for chaining.
       */
      public Builder addPrefixesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addPrefixesBytes(value);
        return this;
      }

      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      @java.lang.Override
      public java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> getRangesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRangesList());
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      @java.lang.Override
      public int getRangesCount() {
        return instance.getRangesCount();
      }/**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange getRanges(int index) {
        return instance.getRanges(index);
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder setRanges(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
        copyOnWrite();
        instance.setRanges(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder setRanges(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.Builder builderForValue) {
        copyOnWrite();
        instance.setRanges(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder addRanges(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
        copyOnWrite();
        instance.addRanges(value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder addRanges(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange value) {
        copyOnWrite();
        instance.addRanges(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder addRanges(
          com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.Builder builderForValue) {
        copyOnWrite();
        instance.addRanges(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder addRanges(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.Builder builderForValue) {
        copyOnWrite();
        instance.addRanges(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder addAllRanges(
          java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange> values) {
        copyOnWrite();
        instance.addAllRanges(values);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder clearRanges() {
        copyOnWrite();
        instance.clearRanges();
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardPrefixRange ranges = 3;</code>
       */
      public Builder removeRanges(int index) {
        copyOnWrite();
        instance.removeRanges(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageCreditCardTypeRule)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "brand_",
              "prefixes_",
              "ranges_",
              com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0208\u0002\u021a" +
                "\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule>(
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


    // @@protoc_insertion_point(class_scope:StorageCreditCardTypeRule)
    private static final com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule DEFAULT_INSTANCE;
    static {
      StorageCreditCardTypeRule defaultInstance = new StorageCreditCardTypeRule();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageCreditCardTypeRule.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageCreditCardTypeRule> PARSER;

    public static com.google.protobuf.Parser<StorageCreditCardTypeRule> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageCreditCardTypeRulesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageCreditCardTypeRules)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> 
        getRulesList();
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule getRules(int index);
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    int getRulesCount();
  }
  /**
   * Protobuf type {@code StorageCreditCardTypeRules}
   */
  public  static final class StorageCreditCardTypeRules extends
      com.google.protobuf.GeneratedMessageLite<
          StorageCreditCardTypeRules, StorageCreditCardTypeRules.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageCreditCardTypeRules)
      StorageCreditCardTypeRulesOrBuilder {
    private StorageCreditCardTypeRules() {
      rules_ = emptyProtobufList();
    }
    public static final int RULES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> rules_;
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> getRulesList() {
      return rules_;
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    public java.util.List<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRuleOrBuilder> 
        getRulesOrBuilderList() {
      return rules_;
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    @java.lang.Override
    public int getRulesCount() {
      return rules_.size();
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule getRules(int index) {
      return rules_.get(index);
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRuleOrBuilder getRulesOrBuilder(
        int index) {
      return rules_.get(index);
    }
    private void ensureRulesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> tmp = rules_;
      if (!tmp.isModifiable()) {
        rules_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void setRules(
        int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
      value.getClass();
  ensureRulesIsMutable();
      rules_.set(index, value);
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void addRules(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
      value.getClass();
  ensureRulesIsMutable();
      rules_.add(value);
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void addRules(
        int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
      value.getClass();
  ensureRulesIsMutable();
      rules_.add(index, value);
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void addAllRules(
        java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> values) {
      ensureRulesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rules_);
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void clearRules() {
      rules_ = emptyProtobufList();
    }
    /**
     * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
     */
    private void removeRules(int index) {
      ensureRulesIsMutable();
      rules_.remove(index);
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageCreditCardTypeRules}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageCreditCardTypeRules)
        com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRulesOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      @java.lang.Override
      public java.util.List<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> getRulesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRulesList());
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      @java.lang.Override
      public int getRulesCount() {
        return instance.getRulesCount();
      }/**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule getRules(int index) {
        return instance.getRules(index);
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder setRules(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
        copyOnWrite();
        instance.setRules(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder setRules(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.Builder builderForValue) {
        copyOnWrite();
        instance.setRules(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder addRules(com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
        copyOnWrite();
        instance.addRules(value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder addRules(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule value) {
        copyOnWrite();
        instance.addRules(index, value);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder addRules(
          com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.Builder builderForValue) {
        copyOnWrite();
        instance.addRules(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder addRules(
          int index, com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.Builder builderForValue) {
        copyOnWrite();
        instance.addRules(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder addAllRules(
          java.lang.Iterable<? extends com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule> values) {
        copyOnWrite();
        instance.addAllRules(values);
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder clearRules() {
        copyOnWrite();
        instance.clearRules();
        return this;
      }
      /**
       * <code>repeated .StorageCreditCardTypeRule rules = 1;</code>
       */
      public Builder removeRules(int index) {
        copyOnWrite();
        instance.removeRules(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageCreditCardTypeRules)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "rules_",
              com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule.class,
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
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules>(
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


    // @@protoc_insertion_point(class_scope:StorageCreditCardTypeRules)
    private static final com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules DEFAULT_INSTANCE;
    static {
      StorageCreditCardTypeRules defaultInstance = new StorageCreditCardTypeRules();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageCreditCardTypeRules.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageCreditCardTypeRules> PARSER;

    public static com.google.protobuf.Parser<StorageCreditCardTypeRules> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
