package com.ixbevex.corestorageimpl;

public final class StorageLocationOuterClass {
  private StorageLocationOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface StorageLocationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageLocation)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>double lat = 1;</code>
     * @return The lat.
     */
    double getLat();

    /**
     * <code>double lon = 2;</code>
     * @return The lon.
     */
    double getLon();
  }
  /**
   * Protobuf type {@code StorageLocation}
   */
  public  static final class StorageLocation extends
      com.google.protobuf.GeneratedMessageLite<
          StorageLocation, StorageLocation.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageLocation)
      StorageLocationOrBuilder {
    private StorageLocation() {
    }
    public static final int LAT_FIELD_NUMBER = 1;
    private double lat_;
    /**
     * <code>double lat = 1;</code>
     * @return The lat.
     */
    @java.lang.Override
    public double getLat() {
      return lat_;
    }
    /**
     * <code>double lat = 1;</code>
     * @param value The lat to set.
     */
    private void setLat(double value) {
      
      lat_ = value;
    }
    /**
     * <code>double lat = 1;</code>
     */
    private void clearLat() {
      
      lat_ = 0D;
    }

    public static final int LON_FIELD_NUMBER = 2;
    private double lon_;
    /**
     * <code>double lon = 2;</code>
     * @return The lon.
     */
    @java.lang.Override
    public double getLon() {
      return lon_;
    }
    /**
     * <code>double lon = 2;</code>
     * @param value The lon to set.
     */
    private void setLon(double value) {
      
      lon_ = value;
    }
    /**
     * <code>double lon = 2;</code>
     */
    private void clearLon() {
      
      lon_ = 0D;
    }

    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageLocation}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation, Builder> implements
        // @@protoc_insertion_point(builder_implements:StorageLocation)
        com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocationOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>double lat = 1;</code>
       * @return The lat.
       */
      @java.lang.Override
      public double getLat() {
        return instance.getLat();
      }
      /**
       * <code>double lat = 1;</code>
       * @param value The lat to set.
       * @return This builder for chaining.
       */
      public Builder setLat(double value) {
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * <code>double lat = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * <code>double lon = 2;</code>
       * @return The lon.
       */
      @java.lang.Override
      public double getLon() {
        return instance.getLon();
      }
      /**
       * <code>double lon = 2;</code>
       * @param value The lon to set.
       * @return This builder for chaining.
       */
      public Builder setLon(double value) {
        copyOnWrite();
        instance.setLon(value);
        return this;
      }
      /**
       * <code>double lon = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLon() {
        copyOnWrite();
        instance.clearLon();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageLocation)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "lat_",
              "lon_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation>(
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


    // @@protoc_insertion_point(class_scope:StorageLocation)
    private static final com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation DEFAULT_INSTANCE;
    static {
      StorageLocation defaultInstance = new StorageLocation();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageLocation.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageLocation> PARSER;

    public static com.google.protobuf.Parser<StorageLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
