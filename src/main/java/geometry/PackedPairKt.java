package geometry;

public abstract class PackedPairKt {

    // Packs x into the high 32 bits and y into the low 32 bits
    public static final long pack(float x, float y) {
        return (Float.floatToRawIntBits(y) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32);
    }

    public static long pack$default(float x, float y, int mask, Object marker) {
        // Bit 2 of mask means y was omitted, so y takes x's value and both halves match.
        if ((mask & 2) != 0) {
            y = x;
        }
        return pack(x, y);
    }
}
