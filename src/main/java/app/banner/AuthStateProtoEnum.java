/*
 * Maps the wire numbers 0, 1 and 2 to three session modes for the lite protobuf runtime, with
 * UNRECOGNIZED covering any other number. forNumber is the single lookup: the value map and the
 * verifier both delegate to it, so a new constant needs only a new case there.
 * AuthStateProto.getSessionMode turns a null from forNumber into UNRECOGNIZED.
 */
package app.banner;

import com.google.protobuf.Internal;

public enum AuthStateProtoEnum
    implements Internal.EnumLite {
  UNAUTHORIZED(0),
  AUTHORIZED(1),
  GUEST(2),
  UNRECOGNIZED(-1),
  ;

  public static final int UNAUTHORIZED_VALUE = 0;
  public static final int AUTHORIZED_VALUE = 1;
  public static final int GUEST_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number and its -1 is never returned, so callers must check for it
    // before calling getNumber.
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
  public static AuthStateProtoEnum valueOf(int value) {
    return forNumber(value);
  }

  public static AuthStateProtoEnum forNumber(int value) {
    switch (value) {
      case 0: return UNAUTHORIZED;
      case 1: return AUTHORIZED;
      case 2: return GUEST;
      // Unknown numbers yield null, e.g. forNumber(3) returns null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AuthStateProtoEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      AuthStateProtoEnum> internalValueMap =
        new Internal.EnumLiteMap<AuthStateProtoEnum>() {
          @Override
          public AuthStateProtoEnum findValueByNumber(int number) {
            return AuthStateProtoEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return AuthStateProtoEnumVerifier.INSTANCE;
  }

  private static final class AuthStateProtoEnumVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new AuthStateProtoEnumVerifier();
          @Override
          public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2; -1 is rejected because forNumber has no case for it.
            return AuthStateProtoEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private AuthStateProtoEnum(int value) {
    this.value = value;
  }
}
