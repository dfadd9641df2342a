/*
 * Immutable value pairing a non-null TextColor with a float width, compared and hashed by value.
 * Moshi reads and writes it through C3BorderJsonAdapter, which passes the JSON "color" and "width"
 * members to the constructor.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import kotlin.jvm.internal.Intrinsics;

import ok.TextColor;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3Border {
    private final TextColor color;
    private final float width;

    /**
     * Rejects a null color before storing anything. Width is kept as given, so zero, negative and
     * NaN widths are all accepted.
     */
    public C3Border(@Json(name = "color") TextColor color, @Json(name = "width") float width) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.width = width;
    }

    public final TextColor getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    public final C3Border copy(@Json(name = "color") TextColor color, @Json(name = "width") float width) {
        Intrinsics.checkNotNullParameter(color, "color");
        return new C3Border(color, width);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C3Border)) {
            return false;
        }
        C3Border border = (C3Border) other;
        if (!Intrinsics.areEqual(this.color, border.color)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(this.width, border.width) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // floatToIntBits keeps the hash consistent with the Float.compare test in equals. For
        // example, width 1.0f adds 1065353216 to 31 times the color hash, and the int sum wraps on
        // overflow.
        return (this.color.hashCode() * 31) + Float.floatToIntBits(this.width);
    }

    @Override
    public String toString() {
        return "C3Border(color=" + this.color + ", width=" + this.width + ")";
    }
}
