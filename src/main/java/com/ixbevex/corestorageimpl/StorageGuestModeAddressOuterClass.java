package com.ixbevex.corestorageimpl;

public final class StorageGuestModeAddressOuterClass {
  private StorageGuestModeAddressOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StorageAddressType}
   */
  public enum StorageAddressType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>HOME = 0;</code>
     */
    HOME(0),
    /**
     * <code>WORK = 1;</code>
     */
    WORK(1),
    /**
     * <code>OTHER = 2;</code>
     */
    OTHER(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>HOME = 0;</code>
     */
    public static final int HOME_VALUE = 0;
    /**
     * <code>WORK = 1;</code>
     */
    public static final int WORK_VALUE = 1;
    /**
     * <code>OTHER = 2;</code>
     */
    public static final int OTHER_VALUE = 2;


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
    public static StorageAddressType valueOf(int value) {
      return forNumber(value);
    }

    public static StorageAddressType forNumber(int value) {
      switch (value) {
        case 0: return HOME;
        case 1: return WORK;
        case 2: return OTHER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StorageAddressType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StorageAddressType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StorageAddressType>() {
            public StorageAddressType findValueByNumber(int number) {
              return StorageAddressType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StorageAddressTypeVerifier.INSTANCE;
    }

    private static final class StorageAddressTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StorageAddressTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return StorageAddressType.forNumber(number) != null;
            }
          };

    private final int value;

    private StorageAddressType(int value) {
      this.value = value;
    }
  }

  public interface StorageAddressPlaceOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageAddressPlace)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    boolean hasName();
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    com.google.protobuf.StringValue getName();

    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    boolean hasAddress();
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    com.google.protobuf.StringValue getAddress();

    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    boolean hasApartment();
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    com.google.protobuf.StringValue getApartment();

    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    boolean hasUserNote();
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    com.google.protobuf.StringValue getUserNote();

    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    boolean hasPlaceId();
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    com.google.protobuf.StringValue getPlaceId();

    /**
     * <code>.StorageLocation location = 6;</code>
     */
    boolean hasLocation();
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation getLocation();
  }
  /**
   * Protobuf type {@code StorageAddressPlace}
   */
  public  static final class StorageAddressPlace extends
      com.google.protobuf.GeneratedMessageLite<
          StorageAddressPlace, StorageAddressPlace.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageAddressPlace)
      StorageAddressPlaceOrBuilder {
    private StorageAddressPlace() {
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private com.google.protobuf.StringValue name_;
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    @java.lang.Override
    public boolean hasName() {
      return name_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getName() {
      return name_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : name_;
    }
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    private void setName(com.google.protobuf.StringValue value) {
      value.getClass();
    name_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    private void mergeName(com.google.protobuf.StringValue value) {
      value.getClass();
  if (name_ != null &&
        name_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      name_ =
        com.google.protobuf.StringValue.newBuilder(name_).mergeFrom(value).buildPartial();
    } else {
      name_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    private void clearName() {  name_ = null;
      
    }

    public static final int ADDRESS_FIELD_NUMBER = 2;
    private com.google.protobuf.StringValue address_;
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    @java.lang.Override
    public boolean hasAddress() {
      return address_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getAddress() {
      return address_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : address_;
    }
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    private void setAddress(com.google.protobuf.StringValue value) {
      value.getClass();
    address_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    private void mergeAddress(com.google.protobuf.StringValue value) {
      value.getClass();
  if (address_ != null &&
        address_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      address_ =
        com.google.protobuf.StringValue.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.StringValue address = 2;</code>
     */
    private void clearAddress() {  address_ = null;
      
    }

    public static final int APARTMENT_FIELD_NUMBER = 3;
    private com.google.protobuf.StringValue apartment_;
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    @java.lang.Override
    public boolean hasApartment() {
      return apartment_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getApartment() {
      return apartment_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : apartment_;
    }
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    private void setApartment(com.google.protobuf.StringValue value) {
      value.getClass();
    apartment_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    private void mergeApartment(com.google.protobuf.StringValue value) {
      value.getClass();
  if (apartment_ != null &&
        apartment_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      apartment_ =
        com.google.protobuf.StringValue.newBuilder(apartment_).mergeFrom(value).buildPartial();
    } else {
      apartment_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.StringValue apartment = 3;</code>
     */
    private void clearApartment() {  apartment_ = null;
      
    }

    public static final int USER_NOTE_FIELD_NUMBER = 4;
    private com.google.protobuf.StringValue userNote_;
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    @java.lang.Override
    public boolean hasUserNote() {
      return userNote_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getUserNote() {
      return userNote_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : userNote_;
    }
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    private void setUserNote(com.google.protobuf.StringValue value) {
      value.getClass();
    userNote_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    private void mergeUserNote(com.google.protobuf.StringValue value) {
      value.getClass();
  if (userNote_ != null &&
        userNote_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      userNote_ =
        com.google.protobuf.StringValue.newBuilder(userNote_).mergeFrom(value).buildPartial();
    } else {
      userNote_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.StringValue userNote = 4;</code>
     */
    private void clearUserNote() {  userNote_ = null;
      
    }

    public static final int PLACE_ID_FIELD_NUMBER = 5;
    private com.google.protobuf.StringValue placeId_;
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    @java.lang.Override
    public boolean hasPlaceId() {
      return placeId_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.StringValue getPlaceId() {
      return placeId_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : placeId_;
    }
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    private void setPlaceId(com.google.protobuf.StringValue value) {
      value.getClass();
    placeId_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    private void mergePlaceId(com.google.protobuf.StringValue value) {
      value.getClass();
  if (placeId_ != null &&
        placeId_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      placeId_ =
        com.google.protobuf.StringValue.newBuilder(placeId_).mergeFrom(value).buildPartial();
    } else {
      placeId_ = value;
    }
      
    }
    /**
     * <code>.google.protobuf.StringValue placeId = 5;</code>
     */
    private void clearPlaceId() {  placeId_ = null;
      
    }

    public static final int LOCATION_FIELD_NUMBER = 6;
    private com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation location_;
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    @java.lang.Override
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation getLocation() {
      return location_ == null ? com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.getDefaultInstance() : location_;
    }
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    private void setLocation(com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
    location_ = value;
      
    }
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    private void mergeLocation(com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  if (location_ != null &&
        location_ != com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.getDefaultInstance()) {
      location_ =
        com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.newBuilder(location_).mergeFrom(value).buildPartial();
    } else {
      location_ = value;
    }
      
    }
    /**
     * <code>.StorageLocation location = 6;</code>
     */
    private void clearLocation() {  location_ = null;
      
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageAddressPlace}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:StorageAddressPlace)
        com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlaceOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      @java.lang.Override
      public boolean hasName() {
        return instance.hasName();
      }
      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getName() {
        return instance.getName();
      }
      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      public Builder setName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setName(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      public Builder setName(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setName(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      public Builder mergeName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeName(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue name = 1;</code>
       */
      public Builder clearName() {  copyOnWrite();
        instance.clearName();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      @java.lang.Override
      public boolean hasAddress() {
        return instance.hasAddress();
      }
      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getAddress() {
        return instance.getAddress();
      }
      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      public Builder setAddress(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      public Builder setAddress(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setAddress(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      public Builder mergeAddress(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeAddress(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue address = 2;</code>
       */
      public Builder clearAddress() {  copyOnWrite();
        instance.clearAddress();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      @java.lang.Override
      public boolean hasApartment() {
        return instance.hasApartment();
      }
      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getApartment() {
        return instance.getApartment();
      }
      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      public Builder setApartment(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setApartment(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      public Builder setApartment(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setApartment(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      public Builder mergeApartment(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeApartment(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue apartment = 3;</code>
       */
      public Builder clearApartment() {  copyOnWrite();
        instance.clearApartment();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      @java.lang.Override
      public boolean hasUserNote() {
        return instance.hasUserNote();
      }
      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getUserNote() {
        return instance.getUserNote();
      }
      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      public Builder setUserNote(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setUserNote(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      public Builder setUserNote(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setUserNote(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      public Builder mergeUserNote(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergeUserNote(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue userNote = 4;</code>
       */
      public Builder clearUserNote() {  copyOnWrite();
        instance.clearUserNote();
        return this;
      }

      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      @java.lang.Override
      public boolean hasPlaceId() {
        return instance.hasPlaceId();
      }
      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.StringValue getPlaceId() {
        return instance.getPlaceId();
      }
      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      public Builder setPlaceId(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.setPlaceId(value);
        return this;
        }
      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      public Builder setPlaceId(
          com.google.protobuf.StringValue.Builder builderForValue) {
        copyOnWrite();
        instance.setPlaceId(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      public Builder mergePlaceId(com.google.protobuf.StringValue value) {
        copyOnWrite();
        instance.mergePlaceId(value);
        return this;
      }
      /**
       * <code>.google.protobuf.StringValue placeId = 5;</code>
       */
      public Builder clearPlaceId() {  copyOnWrite();
        instance.clearPlaceId();
        return this;
      }

      /**
       * <code>.StorageLocation location = 6;</code>
       */
      @java.lang.Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <code>.StorageLocation location = 6;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation getLocation() {
        return instance.getLocation();
      }
      /**
       * <code>.StorageLocation location = 6;</code>
       */
      public Builder setLocation(com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      /**
       * <code>.StorageLocation location = 6;</code>
       */
      public Builder setLocation(
          com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }
      /**
       * <code>.StorageLocation location = 6;</code>
       */
      public Builder mergeLocation(com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      /**
       * <code>.StorageLocation location = 6;</code>
       */
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageAddressPlace)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "name_",
              "address_",
              "apartment_",
              "userNote_",
              "placeId_",
              "location_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t" +
                "\u0003\t\u0004\t\u0005\t\u0006\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace>(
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


    // @@protoc_insertion_point(class_scope:StorageAddressPlace)
    private static final com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace DEFAULT_INSTANCE;
    static {
      StorageAddressPlace defaultInstance = new StorageAddressPlace();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageAddressPlace.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageAddressPlace> PARSER;

    public static com.google.protobuf.Parser<StorageAddressPlace> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageGuestModeAddressOrBuilder extends
      // @@protoc_insertion_point(interface_extends:StorageGuestModeAddress)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>.StorageAddressType type = 2;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.StorageAddressType type = 2;</code>
     * @return The type.
     */
    com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType getType();

    /**
     * <code>string timeZone = 3;</code>
     * @return The timeZone.
     */
    java.lang.String getTimeZone();
    /**
     * <code>string timeZone = 3;</code>
     * @return The bytes for timeZone.
     */
    com.google.protobuf.ByteString
        getTimeZoneBytes();

    /**
     * <code>string welleLorId = 4;</code>
     * @return The welleLorId.
     */
    java.lang.String getWelleLorId();
    /**
     * <code>string welleLorId = 4;</code>
     * @return The bytes for welleLorId.
     */
    com.google.protobuf.ByteString
        getWelleLorIdBytes();

    /**
     * <code>string welleLorName = 5;</code>
     * @return The welleLorName.
     */
    java.lang.String getWelleLorName();
    /**
     * <code>string welleLorName = 5;</code>
     * @return The bytes for welleLorName.
     */
    com.google.protobuf.ByteString
        getWelleLorNameBytes();

    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    boolean hasAddressPlace();
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace getAddressPlace();
  }
  /**
   * Protobuf type {@code StorageGuestModeAddress}
   */
  public  static final class StorageGuestModeAddress extends
      com.google.protobuf.GeneratedMessageLite<
          StorageGuestModeAddress, StorageGuestModeAddress.Builder> implements
      // @@protoc_insertion_point(message_implements:StorageGuestModeAddress)
      StorageGuestModeAddressOrBuilder {
    private StorageGuestModeAddress() {
      name_ = "";
      timeZone_ = "";
      welleLorId_ = "";
      welleLorName_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_;
    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
    name_ = value;
      
    }
    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>.StorageAddressType type = 2;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.StorageAddressType type = 2;</code>
     * @return The type.
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType getType() {
      com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType result = com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType.forNumber(type_);
      return result == null ? com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType.UNRECOGNIZED : result;
    }
    /**
     * <code>.StorageAddressType type = 2;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>.StorageAddressType type = 2;</code>
     * @param value The type to set.
     */
    private void setType(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType value) {
      type_ = value.getNumber();
      
    }
    /**
     * <code>.StorageAddressType type = 2;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int TIME_ZONE_FIELD_NUMBER = 3;
    private java.lang.String timeZone_;
    /**
     * <code>string timeZone = 3;</code>
     * @return The timeZone.
     */
    @java.lang.Override
    public java.lang.String getTimeZone() {
      return timeZone_;
    }
    /**
     * <code>string timeZone = 3;</code>
     * @return The bytes for timeZone.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeZoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timeZone_);
    }
    /**
     * <code>string timeZone = 3;</code>
     * @param value The timeZone to set.
     */
    private void setTimeZone(
        java.lang.String value) {
      value.getClass();
    timeZone_ = value;
      
    }
    /**
     * <code>string timeZone = 3;</code>
     */
    private void clearTimeZone() {
      
      timeZone_ = getDefaultInstance().getTimeZone();
    }
    /**
     * <code>string timeZone = 3;</code>
     * @param value The bytes for timeZone to set.
     */
    private void setTimeZoneBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      timeZone_ = value.toStringUtf8();
      
    }

    public static final int OPERATION_AREA_ID_FIELD_NUMBER = 4;
    private java.lang.String welleLorId_;
    /**
     * <code>string welleLorId = 4;</code>
     * @return The welleLorId.
     */
    @java.lang.Override
    public java.lang.String getWelleLorId() {
      return welleLorId_;
    }
    /**
     * <code>string welleLorId = 4;</code>
     * @return The bytes for welleLorId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWelleLorIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(welleLorId_);
    }
    /**
     * <code>string welleLorId = 4;</code>
     * @param value The welleLorId to set.
     */
    private void setWelleLorId(
        java.lang.String value) {
      value.getClass();
    welleLorId_ = value;
      
    }
    /**
     * <code>string welleLorId = 4;</code>
     */
    private void clearWelleLorId() {
      
      welleLorId_ = getDefaultInstance().getWelleLorId();
    }
    /**
     * <code>string welleLorId = 4;</code>
     * @param value The bytes for welleLorId to set.
     */
    private void setWelleLorIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      welleLorId_ = value.toStringUtf8();
      
    }

    public static final int OPERATION_AREA_NAME_FIELD_NUMBER = 5;
    private java.lang.String welleLorName_;
    /**
     * <code>string welleLorName = 5;</code>
     * @return The welleLorName.
     */
    @java.lang.Override
    public java.lang.String getWelleLorName() {
      return welleLorName_;
    }
    /**
     * <code>string welleLorName = 5;</code>
     * @return The bytes for welleLorName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWelleLorNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(welleLorName_);
    }
    /**
     * <code>string welleLorName = 5;</code>
     * @param value The welleLorName to set.
     */
    private void setWelleLorName(
        java.lang.String value) {
      value.getClass();
    welleLorName_ = value;
      
    }
    /**
     * <code>string welleLorName = 5;</code>
     */
    private void clearWelleLorName() {
      
      welleLorName_ = getDefaultInstance().getWelleLorName();
    }
    /**
     * <code>string welleLorName = 5;</code>
     * @param value The bytes for welleLorName to set.
     */
    private void setWelleLorNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      welleLorName_ = value.toStringUtf8();
      
    }

    public static final int ADDRESS_PLACE_FIELD_NUMBER = 6;
    private com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace addressPlace_;
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    @java.lang.Override
    public boolean hasAddressPlace() {
      return addressPlace_ != null;
    }
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace getAddressPlace() {
      return addressPlace_ == null ? com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.getDefaultInstance() : addressPlace_;
    }
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    private void setAddressPlace(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace value) {
      value.getClass();
    addressPlace_ = value;
      
    }
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    private void mergeAddressPlace(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace value) {
      value.getClass();
  if (addressPlace_ != null &&
        addressPlace_ != com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.getDefaultInstance()) {
      addressPlace_ =
        com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.newBuilder(addressPlace_).mergeFrom(value).buildPartial();
    } else {
      addressPlace_ = value;
    }
      
    }
    /**
     * <code>.StorageAddressPlace addressPlace = 6;</code>
     */
    private void clearAddressPlace() {  addressPlace_ = null;
      
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StorageGuestModeAddress}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:StorageGuestModeAddress)
        com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddressOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string name = 1;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 1;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 1;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 1;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>.StorageAddressType type = 2;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>.StorageAddressType type = 2;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>.StorageAddressType type = 2;</code>
       * @return The type.
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType getType() {
        return instance.getType();
      }
      /**
       * <code>.StorageAddressType type = 2;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>.StorageAddressType type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>string timeZone = 3;</code>
       * @return The timeZone.
       */
      @java.lang.Override
      public java.lang.String getTimeZone() {
        return instance.getTimeZone();
      }
      /**
       * <code>string timeZone = 3;</code>
       * @return The bytes for timeZone.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeZoneBytes() {
        return instance.getTimeZoneBytes();
      }
      /**
       * <code>string timeZone = 3;</code>
       * @param value The timeZone to set.
       * @return This builder for chaining.
       */
      public Builder setTimeZone(
          java.lang.String value) {
        copyOnWrite();
        instance.setTimeZone(value);
        return this;
      }
      /**
       * <code>string timeZone = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimeZone() {
        copyOnWrite();
        instance.clearTimeZone();
        return this;
      }
      /**
       * <code>string timeZone = 3;</code>
       * @param value The bytes for timeZone to set.
       * @return This builder for chaining.
       */
      public Builder setTimeZoneBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeZoneBytes(value);
        return this;
      }

      /**
       * <code>string welleLorId = 4;</code>
       * @return The welleLorId.
       */
      @java.lang.Override
      public java.lang.String getWelleLorId() {
        return instance.getWelleLorId();
      }
      /**
       * <code>string welleLorId = 4;</code>
       * @return The bytes for welleLorId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWelleLorIdBytes() {
        return instance.getWelleLorIdBytes();
      }
      /**
       * <code>string welleLorId = 4;</code>
       * @param value The welleLorId to set.
       * @return This builder for chaining.
       */
      public Builder setWelleLorId(
          java.lang.String value) {
        copyOnWrite();
        instance.setWelleLorId(value);
        return this;
      }
      /**
       * <code>string welleLorId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearWelleLorId() {
        copyOnWrite();
        instance.clearWelleLorId();
        return this;
      }
      /**
       * <code>string welleLorId = 4;</code>
       * @param value The bytes for welleLorId to set.
       * @return This builder for chaining.
       */
      public Builder setWelleLorIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWelleLorIdBytes(value);
        return this;
      }

      /**
       * <code>string welleLorName = 5;</code>
       * @return The welleLorName.
       */
      @java.lang.Override
      public java.lang.String getWelleLorName() {
        return instance.getWelleLorName();
      }
      /**
       * <code>string welleLorName = 5;</code>
       * @return The bytes for welleLorName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWelleLorNameBytes() {
        return instance.getWelleLorNameBytes();
      }
      /**
       * <code>string welleLorName = 5;</code>
       * @param value The welleLorName to set.
       * @return This builder for chaining.
       */
      public Builder setWelleLorName(
          java.lang.String value) {
        copyOnWrite();
        instance.setWelleLorName(value);
        return this;
      }
      /**
       * <code>string welleLorName = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWelleLorName() {
        copyOnWrite();
        instance.clearWelleLorName();
        return this;
      }
      /**
       * <code>string welleLorName = 5;</code>
       * @param value The bytes for welleLorName to set.
       * @return This builder for chaining.
       */
      public Builder setWelleLorNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWelleLorNameBytes(value);
        return this;
      }

      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      @java.lang.Override
      public boolean hasAddressPlace() {
        return instance.hasAddressPlace();
      }
      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace getAddressPlace() {
        return instance.getAddressPlace();
      }
      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      public Builder setAddressPlace(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace value) {
        copyOnWrite();
        instance.setAddressPlace(value);
        return this;
        }
      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      public Builder setAddressPlace(
          com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace.Builder builderForValue) {
        copyOnWrite();
        instance.setAddressPlace(builderForValue.build());
        return this;
      }
      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      public Builder mergeAddressPlace(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace value) {
        copyOnWrite();
        instance.mergeAddressPlace(value);
        return this;
      }
      /**
       * <code>.StorageAddressPlace addressPlace = 6;</code>
       */
      public Builder clearAddressPlace() {  copyOnWrite();
        instance.clearAddressPlace();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:StorageGuestModeAddress)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "name_",
              "type_",
              "timeZone_",
              "welleLorId_",
              "welleLorName_",
              "addressPlace_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003" +
                "Ȉ\u0004Ȉ\u0005Ȉ\u0006\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress>(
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


    // @@protoc_insertion_point(class_scope:StorageGuestModeAddress)
    private static final com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress DEFAULT_INSTANCE;
    static {
      StorageGuestModeAddress defaultInstance = new StorageGuestModeAddress();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StorageGuestModeAddress.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageGuestModeAddress> PARSER;

    public static com.google.protobuf.Parser<StorageGuestModeAddress> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OptionalStorageGuestModeAddressOrBuilder extends
      // @@protoc_insertion_point(interface_extends:OptionalStorageGuestModeAddress)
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
     * <code>.StorageGuestModeAddress data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.StorageGuestModeAddress data = 2;</code>
     * @return The data.
     */
    com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress getData();

    public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress.ValueCase getValueCase();
  }
  /**
   *
   *A value that may be null.
   *
   * Protobuf type {@code OptionalStorageGuestModeAddress}
   */
  public  static final class OptionalStorageGuestModeAddress extends
      com.google.protobuf.GeneratedMessageLite<
          OptionalStorageGuestModeAddress, OptionalStorageGuestModeAddress.Builder> implements
      // @@protoc_insertion_point(message_implements:OptionalStorageGuestModeAddress)
      OptionalStorageGuestModeAddressOrBuilder {
    private OptionalStorageGuestModeAddress() {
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
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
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
     * <code>.StorageGuestModeAddress data = 2;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return valueCase_ == 2;
    }
    /**
     * <code>.StorageGuestModeAddress data = 2;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress getData() {
      if (valueCase_ == 2) {
         return (com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress) value_;
      }
      return com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.getDefaultInstance();
    }
    /**
     * <code>.StorageGuestModeAddress data = 2;</code>
     */
    private void setData(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress value) {
      value.getClass();
    value_ = value;
      valueCase_ = 2;
    }
    /**
     * <code>.StorageGuestModeAddress data = 2;</code>
     */
    private void mergeData(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress value) {
      value.getClass();
    if (valueCase_ == 2 &&
          value_ != com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.getDefaultInstance()) {
        value_ = com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.newBuilder((com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress) value_)
            .mergeFrom(value).buildPartial();
      } else {
        value_ = value;
      }
      valueCase_ = 2;
    }
    /**
     * <code>.StorageGuestModeAddress data = 2;</code>
     */
    private void clearData() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     *
     *A value that may be null.
     *
     * Protobuf type {@code OptionalStorageGuestModeAddress}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:OptionalStorageGuestModeAddress)
        com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddressOrBuilder {
      // Construct using com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress.newBuilder()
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
       * <code>.StorageGuestModeAddress data = 2;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.StorageGuestModeAddress data = 2;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress getData() {
        return instance.getData();
      }
      /**
       * <code>.StorageGuestModeAddress data = 2;</code>
       */
      public Builder setData(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      /**
       * <code>.StorageGuestModeAddress data = 2;</code>
       */
      public Builder setData(
          com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      /**
       * <code>.StorageGuestModeAddress data = 2;</code>
       */
      public Builder mergeData(com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * <code>.StorageGuestModeAddress data = 2;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:OptionalStorageGuestModeAddress)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "value_",
              "valueCase_",
              com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress.class,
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
          com.google.protobuf.Parser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress> parser = PARSER;
          if (parser == null) {
            synchronized (com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress>(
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


    // @@protoc_insertion_point(class_scope:OptionalStorageGuestModeAddress)
    private static final com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress DEFAULT_INSTANCE;
    static {
      OptionalStorageGuestModeAddress defaultInstance = new OptionalStorageGuestModeAddress();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OptionalStorageGuestModeAddress.class, defaultInstance);
    }

    public static com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OptionalStorageGuestModeAddress> PARSER;

    public static com.google.protobuf.Parser<OptionalStorageGuestModeAddress> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
