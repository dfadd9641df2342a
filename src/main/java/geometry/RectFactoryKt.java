/*
 * Builds Rect2 values from packed longs. fromOffsetAndSize adds the width and height to the
 * offset, so offset (2,3) with size (10,4) gives (2,3,12,7).
 */
package geometry;

public abstract class RectFactoryKt {
    public static final Rect2 fromCorners(long topLeft, long bottomRight) {
        return new Rect2(OffsetUtils.getDx(topLeft), OffsetUtils.getDy(topLeft), OffsetUtils.getDx(bottomRight), OffsetUtils.getDy(bottomRight));
    }

    public static final Rect2 fromOffsetAndSize(long offset, long size) {
        return new Rect2(OffsetUtils.getDx(offset), OffsetUtils.getDy(offset), OffsetUtils.getDx(offset) + Size2.getWidth(size), OffsetUtils.getDy(offset) + Size2.getHeight(size));
    }
}
