package geometry;

import mathutil.MathHelpers;

public abstract class Offset {
    // Packs x into the high 32 bits and y into the low 32 bits
    public static final long pack(float x, float y) {
        return OffsetUtils.packOffset((Float.floatToRawIntBits(y) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32));
    }

    public static final boolean isFinite(long packed) {
        // A half becomes zero when its exponent bits are all set, i.e. the component is infinite or NaN
        long exponentMismatch = (packed & 0x7f8000007f800000L) ^ 0x7f8000007f800000L;
        // Subtracting 4294967297L takes one from each 32-bit half; a half's sign bit survives only
        // where that half is zero.
        return (~exponentMismatch & (exponentMismatch - 4294967297L) & 0x8000000080000000L) == 0L;
    }

    public static final boolean isSpecified(long packed) {
        // Masking off both sign bits makes the match ignore the sign of either half.
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    public static final long lerp(long start, long stop, float fraction) {
        float x = MathHelpers.lerp(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (stop >> 32)), fraction);
        float y = MathHelpers.lerp(Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (stop & 4294967295L)), fraction);
        // Masking y keeps its sign extension out of the high half that holds x.
        return OffsetUtils.packOffset(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L));
    }
}
