/*
 * Derives text-layout constraints from incoming Compose constraints, a soft-wrap flag and an
 * overflow mode. packConstraints puts computeMaxWidth's width into fresh constraints, and
 * minLineCount picks the line limit.
 */
package app.text.layout;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Constraints;

import util.DensityRounding;

public abstract class LineConstraints {
    /**
     * The result has min width and min height of 0; only max height is copied unchanged from the
     * input.
     */
    public static final long packConstraints(long constraints, boolean softWrap, int overflow, float density) {
        return Constraints.factory.create(0, computeMaxWidth(constraints, softWrap, overflow, density), 0, Constraints.maxHeight(constraints));
    }

    /**
     * Example: softWrap false with Ellipsis gives 1; any other case coerces maxLines, so 0 becomes
     * 1.
     */
    public static final int minLineCount(boolean softWrap, int overflow, int maxLines) {
        if (softWrap || !TextOverflow.equalsImpl(overflow, TextOverflow.Companion.getEllipsis())) {
            return RangesKt.coerceAtLeast(maxLines, 1);
        }
        return 1;
    }

    public static final int computeMaxWidth(long constraints, boolean softWrap, int overflow, float density) {
        // Width is unbounded when text neither wraps nor ellipsizes, or when the incoming width is
        // unbounded.
        int maxWidth = ((!softWrap && !TextOverflow.equalsImpl(overflow, TextOverflow.Companion.getEllipsis())) || !Constraints.hasBoundedWidth(constraints)) ? Integer.MAX_VALUE : Constraints.maxWidth(constraints);
        if (Constraints.minWidth(constraints) != maxWidth) {
            return RangesKt.n(DensityRounding.roundToInt(density), Constraints.minWidth(constraints), maxWidth);
        }
        return maxWidth;
    }
}
