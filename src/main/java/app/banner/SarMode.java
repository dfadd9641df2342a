/*
 * Defines a one-mode enum for wire encoding: SAR is number 0, and UNRECOGNIZED stands for any
 * other number. The value map, the verifier and the deprecated valueOf all use forNumber for their
 * lookups.
 */
package app.banner;

import com.google.protobuf.Internal;

public enum SarMode implements Internal.EnumLite {
    SAR(0), UNRECOGNIZED(-1);

    @Deprecated
    public static SarMode valueOf(int value) {
    return forNumber(value);
    }

    public static final int SAR_VALUE = 0;

    public static SarMode forNumber(int value) {
        switch (value) {
        case 0:
            return SAR;
        }
        // Every number but 0 yields null, so isInRange(1) is false.
        return null;
    }

    public static Internal.EnumLiteMap<SarMode> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<SarMode> internalValueMap = new Internal.EnumLiteMap<SarMode>() {
        public SarMode findValueByNumber(int number) {
            return SarMode.forNumber(number);
        }
    };

    public static Internal.EnumVerifier internalGetVerifier() {
        return SarModeVerifier.INSTANCE;
    }

    public final int getNumber() {
        // UNRECOGNIZED holds -1, which has no wire meaning, so a request for its number throws.
        if (this == UNRECOGNIZED)
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return this.value;
    }

    private final int value;

    SarMode(int value) {
        this.value = value;
    }

    private static final class SarModeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new SarModeVerifier();

        @Override
        public boolean isInRange(int number) {
            return (SarMode.forNumber(number) != null);
        }
    }

}
