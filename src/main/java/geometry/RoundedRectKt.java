/*
 * Converts between Rect2 and RoundedRect. It drops the radii to get a bounding box, tests whether
 * all corners share one radius, and builds rounded rectangles from radii given per corner or as
 * one radius for all four.
 */
package geometry;

public abstract class RoundedRectKt {
    public static final Rect2 boundingRect(RoundedRect roundedRect) {
        return new Rect2(roundedRect.getLeft(), roundedRect.getTop(), roundedRect.getRight(), roundedRect.getBottom());
    }

    public static final boolean hasUniformRadii(RoundedRect roundedRect) {
        // Compares all eight radius components with the top-left x using exact float equality.
        // Corners of (4,4) everywhere give true; a top-left of (4,2) gives false.
        return CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getTopLeftRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getTopRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getTopRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getBottomRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getBottomRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getBottomLeftRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getBottomLeftRadius());
    }

    public static final RoundedRect roundedFromCorners(Rect2 rect2, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        return new RoundedRect(rect2.getLeft(), rect2.getTop(), rect2.getRight(), rect2.getBottom(), topLeft, topRight, bottomRight, bottomLeft, null);
    }

    public static final RoundedRect roundedFromPackedRadius(float left, float top, float right, float bottom, long radius) {
        return roundedFromRadii(left, top, right, bottom, CornerRadius.getX(radius), CornerRadius.getY(radius));
    }

    public static final RoundedRect roundedFromRadii(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        // Packs x into the high half and y into the low half once, then gives that one value to
        // every corner.
        long radius = PackedPairKt.pack(radiusX, radiusY);
        return new RoundedRect(left, top, right, bottom, radius, radius, radius, radius, null);
    }
}
