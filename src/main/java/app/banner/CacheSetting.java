/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf enum to constants, with UNRECOGNIZED (-1)
 * standing for any other number. forNumber is the one lookup, and both the value map and the range
 * verifier delegate to it. getNumber refuses UNRECOGNIZED by throwing.
 */
package app.banner;

public enum CacheSetting
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NEVER = 0;</code>
     */
    NEVER(0),
    /**
     * <code>SAVE_ONLY_WIFI = 1;</code>
     */
    SAVE_ONLY_WIFI(1),
    /**
     * <code>SAVE = 2;</code>
     */
    SAVE(2),
    /**
     * UNRECOGNIZED is what the message getters return when the stored number has no match: 7 gives
     * null from forNumber, which becomes UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NEVER = 0;</code>
     */
    public static final int NEVER_VALUE = 0;
    /**
     * <code>SAVE_ONLY_WIFI = 1;</code>
     */
    public static final int SAVE_ONLY_WIFI_VALUE = 1;
    /**
     * <code>SAVE = 2;</code>
     */
    public static final int SAVE_VALUE = 2;


    @Override
    public final int getNumber() {
        // Because of this check, a setter that writes value.getNumber() fails here, so -1 is never
        // stored as a field value.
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
    public static CacheSetting valueOf(int value) {
        return forNumber(value);
    }

    public static CacheSetting forNumber(int value) {
        switch (value) {
            case 0: return NEVER;
            case 1: return SAVE_ONLY_WIFI;
            case 2: return SAVE;
            // Any number outside 0 to 2, including -1, gives null and not UNRECOGNIZED, so callers
            // must handle null.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CacheSetting>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            CacheSetting> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CacheSetting>() {
                @Override
                public CacheSetting findValueByNumber(int number) {
                    return CacheSetting.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return PolicyVerifier.INSTANCE;
    }

    private static final class PolicyVerifier implements com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PolicyVerifier();
        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant: 2 passes and 3 fails.
            return CacheSetting.forNumber(number) != null;
        }
    };

    private final int value;

    private CacheSetting(int value) {
        this.value = value;
    }
}
