/*
 * Numbers the five display layouts 0 to 4 for wire encoding, plus an UNRECOGNIZED constant with no
 * usable number. Every lookup from a number goes through forNumber, so the value map, the verifier
 * and the deprecated valueOf agree on which numbers are known.
 */
package app.banner;

import com.google.protobuf.Internal;

public enum DisplayType implements Internal.EnumLite {
    LARGE(0), SMALL(1), COMPACT(2), LITE(3), COMPACT_NON_CUSTOMIZABLE(4), UNRECOGNIZED(-1);

    @Deprecated
    public static DisplayType valueOf(int value) {
    return forNumber(value);
    }

    public static final int LARGE_VALUE = 0;

    public static final int SMALL_VALUE = 1;

    public static final int COMPACT_VALUE = 2;

    public static final int LITE_VALUE = 3;

    public static final int COMPACT_NON_CUSTOMIZABLE_VALUE = 4;

    public static DisplayType forNumber(int value) {
        switch (value) {
        case 0:
            return LARGE;
        case 1:
            return SMALL;
        case 2:
            return COMPACT;
        case 3:
            return LITE;
        case 4:
            return COMPACT_NON_CUSTOMIZABLE;
        }
        // Numbers outside 0 to 4 give null, never UNRECOGNIZED; DisplayConfig.getDisplayType turns
        // that null into UNRECOGNIZED itself.
        return null;
    }

    public static Internal.EnumLiteMap<DisplayType> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<DisplayType> internalValueMap = new Internal.EnumLiteMap<DisplayType>() {
        public DisplayType findValueByNumber(int number) {
            return DisplayType.forNumber(number);
        }
    };

    public static Internal.EnumVerifier internalGetVerifier() {
        return DisplayTypeVerifier.INSTANCE;
    }

    public final int getNumber() {
        // Refusing here keeps -1 out of any stored field, since DisplayConfig.setDisplayType takes
        // its number from this method.
        if (this == UNRECOGNIZED)
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return this.value;
    }

    private final int value;

    DisplayType(int value) {
        this.value = value;
    }

    private static final class DisplayTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new DisplayTypeVerifier();

        @Override
        public boolean isInRange(int number) {
            // isInRange(4) is true and isInRange(5) is false.
            return (DisplayType.forNumber(number) != null);
        }
    }

}
