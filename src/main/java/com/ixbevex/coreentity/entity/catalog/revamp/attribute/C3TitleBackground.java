/*
 * Immutable value holding a title background's text colour and a blur flag, which its Moshi
 * adapter reads from the JSON keys "color" and "blur". Equality, hashing and toString all use both
 * fields, so two instances with the same colour and the same flag are interchangeable.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import style.TextColor;

@JsonClass(generateAdapter = true)
public final class C3TitleBackground {
    private final TextColor color;
    private final boolean useBlur;

    public C3TitleBackground(
            @Json(name = "color") TextColor color,
            @Json(name = "blur") boolean useBlur
    ) {
        // A null colour fails here with an exception naming "color", so getColor never returns
        // null.
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.useBlur = useBlur;
    }

    public final TextColor getColor() {
        return this.color;
    }

    public final boolean getUseBlur() {
        return this.useBlur;
    }

    /**
     * Returns a new instance rather than changing this one; the blur parameter becomes useBlur,
     * and a null colour is refused just as in the constructor.
     */
    public final C3TitleBackground copy(
            @Json(name = "color") TextColor color,
            @Json(name = "blur") boolean blur
    ) {
        Intrinsics.checkNotNullParameter(color, "color");
        return new C3TitleBackground(color, blur);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3TitleBackground)) {
            return false;
        }
        C3TitleBackground c3TitleBackground = (C3TitleBackground) obj;
        if (!Intrinsics.areEqual(this.color, c3TitleBackground.color)) {
            return false;
        }
        // Colour is compared first through equals, then the flag, so objects differing only in
        // blur are unequal.
        if (this.useBlur != c3TitleBackground.useBlur) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the colour hash plus the flag hash; Boolean.hashCode
        // gives 1231 for true and 1237 for false, so a colour hashing to 2 with blur on gives 62 +
        // 1231 = 1293.
        return Boolean.hashCode(this.useBlur) + (this.color.hashCode() * 31);
    }

    @Override
    public String toString() {
        TextColor textColor = this.color;
        boolean blur = this.useBlur;
        StringBuilder builder = new StringBuilder("C3TitleBackground(color=");
        builder.append(textColor);
        builder.append(", useBlur=");
        builder.append(blur);
        builder.append(")");
        return builder.toString();
    }
}
