package com.ixbevex.corestorageimpl;

public final class StorageLanguageOuterClass {
  private StorageLanguageOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code StorageLanguage}
   */
  public enum StorageLanguage
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>EN = 0;</code>
     */
    EN(0),
    /**
     * <code>AR = 1;</code>
     */
    AR(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>EN = 0;</code>
     */
    public static final int EN_VALUE = 0;
    /**
     * <code>AR = 1;</code>
     */
    public static final int AR_VALUE = 1;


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
    public static StorageLanguage valueOf(int value) {
      return forNumber(value);
    }

    public static StorageLanguage forNumber(int value) {
      switch (value) {
        case 0: return EN;
        case 1: return AR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StorageLanguage>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        StorageLanguage> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StorageLanguage>() {
            @java.lang.Override
            public StorageLanguage findValueByNumber(int number) {
              return StorageLanguage.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StorageLanguageVerifier.INSTANCE;
    }

    private static final class StorageLanguageVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StorageLanguageVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return StorageLanguage.forNumber(number) != null;
            }
          };

    private final int value;

    private StorageLanguage(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:StorageLanguage)
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
