/*
 * Builds subcomposition objects over a LineSink and a CompositionParent, and holds shared
 * sentinels: an uninitialized marker object and a handler with no overrides. It also swaps two
 * entries, either anchors in a SlotWriter or elements in a List.
 */
package app.state5;

import java.util.List;

import app.slots.SlotWriter;

public abstract class SubcompositionFactories {
    /**
     * Sentinel compared by identity; no other object is == to it.
     */
    private static final Object uninitialized = new Object();
    private static final SubcomposeHandler emptyHandler = new SubcomposeHandler() {
    };

    public static final SubcompositionContext createSubcompositionContext(LineSink applier, CompositionParent parent) {
        return new SubcompositionImpl(parent, applier, null, 4, null);
    }

    /**
     * Builds the same SubcompositionImpl, with the same arguments, as createSubcompositionContext,
     * but returns it typed as a Recomposer.
     */
    public static final Recomposer createRecomposer(LineSink applier, CompositionParent parent) {
        return new SubcompositionImpl(parent, applier, null, 4, null);
    }

    public static final Object getUninitialized() {
        return uninitialized;
    }

    public static final void swapSlots(SlotWriter slots, int first, int second) {
        swapSlotsInternal(slots, first, second);
    }

    public static final void swapItems(List list, int first, int second) {
        swapItemsInternal(list, first, second);
    }

    private static final void swapSlotsInternal(SlotWriter slots, int first, int second) {
        // The first anchor is held in temp before it is overwritten. Swapping an index with itself
        // leaves the slots unchanged.
        int temp = slots.anchorAt(first);
        slots.setAnchor(first, slots.anchorAt(second));
        slots.setAnchor(second, temp);
    }

    private static final void swapItemsInternal(List list, int first, int second) {
        // Example: [a, b, c] with first 0 and second 2 becomes [c, b, a]; equal indexes leave the
        // list unchanged.
        Object temp = list.get(first);
        list.set(first, list.get(second));
        list.set(second, temp);
    }
}
