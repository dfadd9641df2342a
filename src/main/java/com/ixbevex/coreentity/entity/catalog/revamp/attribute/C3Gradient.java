package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import ix0.p_2;

import java.util.List;

import ok.TextColor;

import yu0.e_2;
import yu0.g_2;

/**
 * Gradient defined by start and end offsets and an ordered list of colour steps; all three are
 * required and non-null.
 */
@g_2(generateAdapter = true)
public final class C3Gradient {
    private final Offset end;
    private final Offset start;
    /**
     * Only the reference is checked for null; an empty list is accepted and elements are not
     * validated.
     */
    private final List<Step> steps;

    public C3Gradient(@e_2(name = "start") Offset start, @e_2(name = "end") Offset end, @e_2(name = "steps") List<Step> steps) {
        p_2.h(start, "start");
        p_2.h(end, "end");
        // Order and values of stop are not checked, so stops may be unsorted or out of any range.
        p_2.h(steps, "steps");
        this.start = start;
        this.end = end;
        this.steps = steps;
    }

    public final Offset getEnd() {
        return this.end;
    }

    public final Offset getStart() {
        return this.start;
    }

    public final List<Step> getSteps() {
        return this.steps;
    }

    public final C3Gradient copy(@e_2(name = "start") Offset start, @e_2(name = "end") Offset end, @e_2(name = "steps") List<Step> steps) {
        p_2.h(start, "start");
        p_2.h(end, "end");
        p_2.h(steps, "steps");
        return new C3Gradient(start, end, steps);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3Gradient)) {
            return false;
        }
        C3Gradient c3Gradient = (C3Gradient) obj;
        if (!p_2.c(this.start, c3Gradient.start)) {
            return false;
        }
        if (!p_2.c(this.end, c3Gradient.end)) {
            return false;
        }
        // List equality is order-sensitive, so the same steps in a different order are unequal.
        if (!p_2.c(this.steps, c3Gradient.steps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields as ((start*31)+end)*31+steps, consistent with equals comparing the same
        // three fields.
        return (((this.start.hashCode() * 31) + this.end.hashCode()) * 31) + this.steps.hashCode();
    }

    @Override
    public String toString() {
        return "C3Gradient(start=" + this.start + ", end=" + this.end + ", steps=" + this.steps + ")";
    }

    /**
     * Point with x and y floats; neither value is range-checked.
     */
    @g_2(generateAdapter = true)
    public static final class Offset {
        private final float x;
        private final float y;

        public Offset(@e_2(name = "x") float x, @e_2(name = "y") float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final Offset copy(@e_2(name = "x") float x, @e_2(name = "y") float y) {
            return new Offset(x, y);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Offset)) {
                return false;
            }
            Offset offset = (Offset) obj;
            // Float.compare makes NaN equal to itself and separates 0.0f from -0.0f, keeping
            // equals consistent with hashCode.
            if (Float.compare(this.x, offset.x) != 0) {
                return false;
            }
            if (Float.compare(this.y, offset.y) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For x=1.0f, y=0.0f this is 0x3F800000*31 + 0, overflowing int silently, which is
            // acceptable for a hash.
            return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
        }

        @Override
        public String toString() {
            return "Offset(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    @g_2(generateAdapter = true)
    public static final class Step {
        private final TextColor color;
        private final float stop;

        public Step(@e_2(name = "stop") float stop, @e_2(name = "color") TextColor color) {
            p_2.h(color, "color");
            this.stop = stop;
            this.color = color;
        }

        public final TextColor getColor() {
            return this.color;
        }

        public final float getStop() {
            return this.stop;
        }

        public final Step copy(@e_2(name = "stop") float stop, @e_2(name = "color") TextColor color) {
            p_2.h(color, "color");
            return new Step(stop, color);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Step)) {
                return false;
            }
            Step step = (Step) obj;
            if (Float.compare(this.stop, step.stop) != 0) {
                return false;
            }
            if (!p_2.c(this.color, step.color)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Stop is hashed by its bit pattern to agree with Float.compare in equals.
            return (Float.floatToIntBits(this.stop) * 31) + this.color.hashCode();
        }

        @Override
        public String toString() {
            return "Step(stop=" + this.stop + ", color=" + this.color + ")";
        }
    }
}
