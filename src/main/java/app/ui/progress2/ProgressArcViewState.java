/*
 * Kotlin-style value class around a single float progress. The static Impl methods take the raw
 * float so callers can work unboxed, and box wraps the float in an object whose equals, hashCode
 * and toString delegate to those same methods.
 */
package app.ui.progress2;

/**
 * Inline wrapper around the progress value drawn by an arc view.
 */
public final class ProgressArcViewState {
    private final float progress;

    private ProgressArcViewState(float progress) {
        this.progress = progress;
    }

    public static final ProgressArcViewState box(float progress) {
        return new ProgressArcViewState(progress);
    }

    /**
     * Returns its argument unchanged, with no range check, so any float passes, NaN included.
     */
    public static float constructorImpl(float progress) {
        return progress;
    }

    public static boolean equalsImpl(float progress, Object other) {
        if (!(other instanceof ProgressArcViewState)) {
            return false;
        }
        // Float.compare is used rather than == so NaN equals NaN and 0.0f differs from -0.0f,
        // which agrees with Float.hashCode; e.g. box(Float.NaN).equals(box(Float.NaN)) is true.
        return Float.compare(progress, ((ProgressArcViewState) other).unbox()) == 0;
    }

    public static int hashCodeImpl(float progress) {
        return Float.hashCode(progress);
    }

    public static String toStringImpl(float progress) {
        return "ProgressArcViewState(progress=" + progress + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(progress, other);
    }

    public final float unbox() {
        return progress;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(progress);
    }

    @Override
    public String toString() {
        return toStringImpl(progress);
    }
}
