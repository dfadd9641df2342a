/*
 * Maps the wire numbers 0 and 1 to IMAGE and VIDEO, with UNRECOGNIZED standing for any other
 * number. Lookup goes through forNumber, which the value map and the range verifier both reuse, so
 * a new constant needs a case there too.
 */
package app.banner;

import com.google.protobuf.Internal;

public enum ProtoMediaType
    implements Internal.EnumLite {
  /**
   * IMAGE = 0;
   */
  IMAGE(0),
  /**
   * VIDEO = 1;
   */
  VIDEO(1),
  /**
   * UNRECOGNIZED holds -1, a number no real constant uses.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * IMAGE = 0;
   */
  public static final int IMAGE_VALUE = 0;
  /**
   * VIDEO = 1;
   */
  public static final int VIDEO_VALUE = 1;


  @Override
  public final int getNumber() {
    // Throwing here means ProtoMessage.setMessageMediaType fails when passed UNRECOGNIZED instead
    // of storing -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ProtoMediaType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoMediaType forNumber(int value) {
    switch (value) {
      case 0: return IMAGE;
      case 1: return VIDEO;
      // Unknown numbers give null, so forNumber(5) is null; ProtoMessage.getMessageMediaType turns
      // that null into UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ProtoMediaType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ProtoMediaType> internalValueMap =
        new Internal.EnumLiteMap<ProtoMediaType>() {
          @Override
          public ProtoMediaType findValueByNumber(int number) {
            return ProtoMediaType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return ProtoMediaTypeVerifier.INSTANCE;
  }

  private static final class ProtoMediaTypeVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new ProtoMediaTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            // A number is in range only if forNumber knows it: 0 and 1 pass, and -1 fails.
            return ProtoMediaType.forNumber(number) != null;
          }
    };
  
  

  private final int value;

  private ProtoMediaType(int value) {
    this.value = value;
  }

}
