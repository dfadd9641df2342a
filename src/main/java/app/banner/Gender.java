/*
 * Maps the wire numbers 0 and 1 of a protobuf enum to two constants, with UNRECOGNIZED (-1)
 * standing for any other number. forNumber is the one lookup, and both the value map and the range
 * verifier delegate to it. getNumber refuses UNRECOGNIZED by throwing.
 */
package app.banner;

/**
 * Protobuf enum {@code Gender}
 */
public enum Gender
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MALE = 0;</code>
     */
    MALE(0),
    /**
     * <code>FEMALE = 1;</code>
     */
    FEMALE(1),
    /**
     * forNumber never returns UNRECOGNIZED; it is a marker for a stored number with no matching
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MALE = 0;</code>
     */
    public static final int MALE_VALUE = 0;
    /**
     * <code>FEMALE = 1;</code>
     */
    public static final int FEMALE_VALUE = 1;


    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws here, so -1 cannot be written back as a field
        // value.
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
    public static Gender valueOf(int value) {
        return forNumber(value);
    }

    public static Gender forNumber(int value) {
        switch (value) {
            case 0: return MALE;
            case 1: return FEMALE;
            // Any number other than 0 or 1 gives null, including -1 and 2, so callers must check
            // for null.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gender>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gender> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
                @Override
                public Gender findValueByNumber(int number) {
                    return Gender.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    private static final class RangeVerifier implements com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new RangeVerifier();
        @Override
        public boolean isInRange(int number) {
            // In range means forNumber finds a constant: 1 passes and 2 fails.
            return Gender.forNumber(number) != null;
        }
    };

    private final int value;

    private Gender(int value) {
        this.value = value;
    }
}
