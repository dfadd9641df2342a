/*
 * Immutable value with two required TextColor values, backgroundColor and textColor, and an
 * optional C3Border. The constructor, copy, equals and hashCode all accept a null border. Moshi
 * maps it through C3SelectionJsonAdapter.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import kotlin.jvm.internal.Intrinsics;

import ok.TextColor;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3Selection {
    private final TextColor backgroundColor;
    private final C3Border border;
    private final TextColor textColor;

    /**
     * Only the two colors are null-checked. border may be null and is stored as given.
     */
    public C3Selection(@Json(name = "backgroundColor") TextColor backgroundColor, @Json(name = "border") C3Border border, @Json(name = "textColor") TextColor textColor) {
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        this.backgroundColor = backgroundColor;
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

    public final C3Selection copy(@Json(name = "backgroundColor") TextColor backgroundColor, @Json(name = "border") C3Border border, @Json(name = "textColor") TextColor textColor) {
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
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
        if (!Intrinsics.areEqual(this.backgroundColor, selection.backgroundColor)) {
            return false;
        }
        // areEqual treats two null borders as equal and a null border against a non-null one as
        // unequal.
        if (!Intrinsics.areEqual(this.border, selection.border)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, selection.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.backgroundColor.hashCode() * 31;
        C3Border border = this.border;
        // A null border contributes 0, giving (bg*31)*31 + text. For example, a background hash of
        // 1 and a text hash of 2 with no border give 961 + 2 = 963.
        return ((hashCode + (border == null ? 0 : border.hashCode())) * 31) + this.textColor.hashCode();
    }

    @Override
    public String toString() {
        return "C3Selection(backgroundColor=" + this.backgroundColor + ", border=" + this.border + ", textColor=" + this.textColor + ")";
    }
}
