/*
 * Immutable value made of two Offset points, start and end, plus a list of Step entries, where
 * each Step pairs a float stop with a TextColor. All three types compare, hash and print by value.
 * Each copy method goes through the same null checks as its constructor. Moshi maps them from JSON
 * through the matching adapter classes; C3GradientJsonAdapter hands both points to the Offset
 * adapter and the list to a list-of-Step adapter.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ok.TextColor;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3Gradient {
    private final Offset end;
    private final Offset start;
    private final List<Step> steps;

    /**
     * The steps list is stored as given, not copied, so getSteps returns the caller's own list and
     * later changes to it show through. An empty list is accepted.
     */
    public C3Gradient(@Json(name = "start") Offset start, @Json(name = "end") Offset end, @Json(name = "steps") List<Step> steps) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(steps, "steps");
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

    public final C3Gradient copy(@Json(name = "start") Offset start, @Json(name = "end") Offset end, @Json(name = "steps") List<Step> steps) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(steps, "steps");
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
        if (!Intrinsics.areEqual(this.start, c3Gradient.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, c3Gradient.end)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same steps in a different
        // order make two gradients unequal.
        if (!Intrinsics.areEqual(this.steps, c3Gradient.steps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((start*31)+end)*31+steps, with int arithmetic that wraps.
        // Swapping start and end therefore normally changes the hash, even though both are
        // Offsets.
        return (((this.start.hashCode() * 31) + this.end.hashCode()) * 31) + this.steps.hashCode();
    }

    @Override
    public String toString() {
        return "C3Gradient(start=" + this.start + ", end=" + this.end + ", steps=" + this.steps + ")";
    }

    /**
     * Pair of float coordinates with no range checks. Equality and hashing follow the exact float
     * bits through Float.compare and floatToIntBits.
     */
    @JsonClass(generateAdapter = true)
    public static final class Offset {
        private final float x;
        private final float y;

        public Offset(@Json(name = "x") float x, @Json(name = "y") float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final Offset copy(@Json(name = "x") float x, @Json(name = "y") float y) {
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
            // For x=1.0f and y=0.0f the result is 1065353216*31 + 0, which wraps to -1333788672.
            // x=0.0f and x=-0.0f hash differently, matching equals.
            return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
        }

        @Override
        public String toString() {
            return "Offset(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * Couples a float stop, which has no range or ordering check, with a non-null TextColor. The
     * constructor takes stop first, the same order its adapter uses for reading and writing.
     */
    @JsonClass(generateAdapter = true)
    public static final class Step {
        private final TextColor color;
        private final float stop;

        public Step(@Json(name = "stop") float stop, @Json(name = "color") TextColor color) {
            Intrinsics.checkNotNullParameter(color, "color");
            this.stop = stop;
            this.color = color;
        }

        public final TextColor getColor() {
            return this.color;
        }

        public final float getStop() {
            return this.stop;
        }

        public final Step copy(@Json(name = "stop") float stop, @Json(name = "color") TextColor color) {
            Intrinsics.checkNotNullParameter(color, "color");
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
            // The stop is compared first, so steps with different stops are told apart without
            // comparing their colors.
            if (Float.compare(this.stop, step.stop) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, step.color)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The stop is hashed by its bits, so stops 0.0f and -0.0f hash differently, just as
            // they compare unequal in equals.
            return (Float.floatToIntBits(this.stop) * 31) + this.color.hashCode();
        }

        @Override
        public String toString() {
            return "Step(stop=" + this.stop + ", color=" + this.color + ")";
        }
    }
}
