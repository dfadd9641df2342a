/*
 * Helpers for packed sizes, which hold the width in the high 32 bits and the height in the low 32
 * bits.
 */
package geometry;

public abstract class SizeUtilsKt {
    public static final long centerOffset(long size) {
        // Packed value of an unspecified size (both halves NaN)
        if (size == 9205357640488583168L) {
            PreconditionsKt.fail("Size is unspecified");
        }
        // Halves each dimension, so a 100 by 40 size gives the center offset (50, 20).
        return Offset.pack(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f);
    }

    public static final long packSize(float width, float height) {
        return Size2.constructorImpl((Float.floatToRawIntBits(height) & 4294967295L) | ((Float.floatToRawIntBits(width) & 4294967295L) << 32));
    }

    public static final Rect2 rectFromSize(long size) {
        // The rectangle starts at the zero offset and spans the size.
        return RectFactoryKt.fromOffsetAndSize(OffsetUtils.Companion.getZero(), size);
    }
}
