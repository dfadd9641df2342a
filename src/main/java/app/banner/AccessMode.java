/*
 * Maps the wire numbers 0, 1 and 2 to access modes and back, in the form the protobuf lite runtime
 * uses for enums. valueOf, the value map and the verifier all call forNumber, so an unknown number
 * gives null in each of them. UNRECOGNIZED has no number of its own.
 */
package app.banner;

import com.google.protobuf.Internal;

public enum AccessMode implements Internal.EnumLite {
    ALLOWED(0), ALLOWED_PRECISE(1), DENIED(2), UNRECOGNIZED(-1);

    @Deprecated
    public static AccessMode valueOf(int value) {
    return forNumber(value);
    }

    public static final int ALLOWED_VALUE = 0;
    public static final int ALLOWED_PRECISE_VALUE = 1;
    public static final int DENIED_VALUE = 2;

    public static AccessMode forNumber(int value) {
        switch (value) {
        case 0:
            return ALLOWED;

        case 1:
            return ALLOWED_PRECISE;

        case 2:
            return DENIED;
        }
        // Any other number, -1 included, gives null rather than UNRECOGNIZED; forNumber(5) is
        // null, so isInRange(5) is false.
        return null;
    }

    public static Internal.EnumLiteMap<AccessMode> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<AccessMode> internalValueMap = new Internal.EnumLiteMap<AccessMode>() {
        public AccessMode findValueByNumber(int number) {
            return AccessMode.forNumber(number);
        }
    };

    public static Internal.EnumVerifier internalGetVerifier() {
        return AccessModeVerifier.INSTANCE;
    }

    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so a request for its number is refused here.
        if (this == UNRECOGNIZED)
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return this.value;
    }

    private final int value;

    AccessMode(int value) {
        this.value = value;
    }

    private static final class AccessModeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new AccessModeVerifier();

        @Override
        public boolean isInRange(int number) {
            return (AccessMode.forNumber(number) != null);
        }
    }

}
