package app.layout;

import java.util.List;

import kotlin.ranges.RangesKt;

import app.sizing.AppStateInfoWrapper;

/**
 * Base class for segment layouts that build a group of sized children for each segment.
 */
public abstract class SegmentLayout {

    private final boolean isReversed;
    private final RecommendationType offsets;
    private final int totalCount;
    private final int spacing;
    private final SchedulerProvider childFactory;
    private final LayoutInfo layoutInfo;

    public SegmentLayout(boolean reversed, RecommendationType offsets, int totalCount, int spacing,
            SchedulerProvider childFactory, LayoutInfo layoutInfo) {
        this.isReversed = reversed;
        this.offsets = offsets;
        this.totalCount = totalCount;
        this.spacing = spacing;
        this.childFactory = childFactory;
        this.layoutInfo = layoutInfo;
    }

    /**
     * Computes the extent covered by count slots beginning at start, clamped to zero
     * and converted according to the layout direction.
     */
    public final long computeOffset(int start, int count) {
        // When count is 1 the slot's own size is used; otherwise the extent runs from the start of
        // slot start to the end of the last slot, so gaps between slots are included.
        int offset;
        if (count == 1) {
            offset = offsets.getSizes()[start];
        } else {
            // Example: start 2, count 3 gives lastIndex 4, and the extent is starts[4] + sizes[4]
            // - starts[2].
            int lastIndex = (start + count) - 1;
            offset = (offsets.getStarts()[lastIndex] + offsets.getSizes()[lastIndex]) - offsets.getStarts()[start];
        }
        // Negative extents become 0 before the direction conversion.
        int clampedOffset = RangesKt.coerceAtLeast(offset, 0);
        return isReversed ? AppStateInfoWrapper.converter.toReversedPosition(clampedOffset)
                : AppStateInfoWrapper.converter.toPosition(clampedOffset);
    }

    /**
     * Creates the specific MediaModel subclass for this layout type.
     */
    public abstract MediaModel createGroup(int index, SegmentChild[] children, List items, int startPosition);

    /**
     * Builds a MediaModel for the segment at the given index.
     */
    public final MediaModel buildGroup(int index) {
        LayoutInfo.SegmentGroup group = layoutInfo.getGroup(index);
        int itemCount = group.getItems().size();
        // No spacing is applied when the group is empty or when it ends exactly at totalCount, so
        // only the last segment drops the trailing gap.
        int rowPosition = (itemCount == 0 || group.getStart() + itemCount == totalCount) ? 0 : spacing;

        SegmentChild[] children = new SegmentChild[itemCount];
        int currentOffset = 0;

        // Children are placed left to right by span, so each child's start slot is the sum of the
        // spans before it.
        for (int i = 0; i < itemCount; i++) {
            ActionModel item = (ActionModel) group.getItems().get(i);
            // Each item's weight gives the number of slots it covers; the offset is measured over
            // those slots from the current position.
            int spanCount = ActionModel.spanOf(item.getWeight());
            long offset = computeOffset(currentOffset, spanCount);

            SegmentChild child = childFactory.createChild(group.getStart() + i, offset,
                                                          currentOffset, spanCount, rowPosition);
            // Advanced after the child is created, so the child receives its own start slot and
            // not the next one.
            currentOffset += spanCount;
            children[i] = child;
        }

        return createGroup(index, children, group.getItems(), rowPosition);
    }

    /**
     * Gets the row index for the given segment.
     */
    public final int getRowOf(int index) {
        // Resolves the row from the current column count, so the result changes if the column
        // count changes.
        return layoutInfo.findRow(index, layoutInfo.getColumnCount());
    }
}
