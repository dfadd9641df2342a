package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import ix0.p_2;

import ok.TextColor;

import yu0.e_2;
import yu0.g_2;

/**
 * Immutable value holding a border colour and width; equality compares both fields, with width
 * compared via Float.compare.
 */
@g_2(generateAdapter = true)
public final class C3Border {
    private final TextColor color;
    private final float width;

    public C3Border(@e_2(name = "color") TextColor color, @e_2(name = "width") float width) {
        p_2.h(color, "color");
        this.color = color;
        this.width = width;
    }

    public final TextColor getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    public final C3Border copy(@e_2(name = "color") TextColor color, @e_2(name = "width") float width) {
        p_2.h(color, "color");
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
        if (!p_2.c(this.color, border.color)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // floatToIntBits in hashCode.
        if (Float.compare(this.width, border.width) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.color.hashCode() * 31) + Float.floatToIntBits(this.width);
    }

    @Override
    public String toString() {
        return "C3Border(color=" + this.color + ", width=" + this.width + ")";
    }
}
