package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import ix0.p_2;

import ok.TextColor;

import yu0.e_2;
import yu0.g_2;

/**
 * Selection styling: background and text colours are required, border is optional and may be null.
 */
@g_2(generateAdapter = true)
public final class C3Selection {
    private final TextColor backgroundColor;
    private final C3Border border;
    private final TextColor textColor;

    public C3Selection(@e_2(name = "backgroundColor") TextColor backgroundColor, @e_2(name = "border") C3Border border, @e_2(name = "textColor") TextColor textColor) {
        p_2.h(backgroundColor, "backgroundColor");
        p_2.h(textColor, "textColor");
        this.backgroundColor = backgroundColor;
        // Border is not null-checked, unlike the two colours.
        this.border = border;
        this.textColor = textColor;
    }

    public final TextColor getBackgroundColor() {
        return this.backgroundColor;
    }

    public final C3Border getBorder() {
        return this.border;
    }

    public final TextColor getTextColor() {
        return this.textColor;
    }

    public final C3Selection copy(@e_2(name = "backgroundColor") TextColor backgroundColor, @e_2(name = "border") C3Border border, @e_2(name = "textColor") TextColor textColor) {
        p_2.h(backgroundColor, "backgroundColor");
        p_2.h(textColor, "textColor");
        return new C3Selection(backgroundColor, border, textColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C3Selection)) {
            return false;
        }
        C3Selection selection = (C3Selection) other;
        if (!p_2.c(this.backgroundColor, selection.backgroundColor)) {
            return false;
        }
        if (!p_2.c(this.border, selection.border)) {
            return false;
        }
        if (!p_2.c(this.textColor, selection.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null border contributes 0, e.g. result = (bg*31 + 0)*31 + text.
        int hashCode = this.backgroundColor.hashCode() * 31;
        C3Border border = this.border;
        return ((hashCode + (border == null ? 0 : border.hashCode())) * 31) + this.textColor.hashCode();
    }

    @Override
    public String toString() {
        return "C3Selection(backgroundColor=" + this.backgroundColor + ", border=" + this.border + ", textColor=" + this.textColor + ")";
    }
}
