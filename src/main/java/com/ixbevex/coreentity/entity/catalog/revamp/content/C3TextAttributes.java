/*
 * Immutable description of styled text: alignment, optional color, line limit, size, the string
 * itself, optional weight and an optional Compose TextStyle, exposed through TextAttributesBase.
 * The constructor and copy both reject a null alignment or text. The static mask helper lets a
 * caller pass only the values it wants to change, fills the rest from an existing instance and
 * then delegates to copy.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import kotlin.jvm.internal.Intrinsics;

import app.ui.promo.TextAlignment;
import catalog.TextAttributesBase;
import androidx.compose.ui.text.TextStyle;
import catalog.TextWeight;

import color.TextColor;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3TextAttributes implements TextAttributesBase {

    private final TextAlignment alignment;
    private final TextColor color;
    /**
     * Nullable; null when no line limit is given.
     */
    private final Integer numberOfLines;
    /**
     * Nullable boxed Double; equality and hashing go through Double.equals and Double.hashCode.
     */
    private final Double size;
    private final String text;
    private final TextWeight weight;
    private final TextStyle style;

    /**
     * alignment and text are the required values and are null-checked first; the other five may be
     * null.
     */
    public C3TextAttributes(@Json(name = "alignment") TextAlignment alignment,
                            @Json(name = "color") TextColor color,
                            @Json(name = "numberOfLines") Integer numberOfLines,
                            @Json(name = "size") Double size,
                            @Json(name = "text") String text,
                            @Json(name = "weight") TextWeight weight,
                            @Json(name = "style") TextStyle style) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(text, "text");
        this.alignment = alignment;
        this.color = color;
        this.numberOfLines = numberOfLines;
        this.size = size;
        this.text = text;
        this.weight = weight;
        this.style = style;
    }

    // Copies the given attributes; each set bit of the mask keeps the current value of that property.
    public static C3TextAttributes copyWithDefaults$default(C3TextAttributes c3TextAttributes, TextAlignment textAlignment, TextColor textColor, Integer num, Double d, String str, TextWeight textWeight, TextStyle textStyle, int i, Object obj) {
        // Bit values: 1 alignment, 2 color, 4 numberOfLines, 8 size, 16 text, 32 weight, 64 style.
        // For example, mask 111 (127 minus 16) keeps every current value except text, so the
        // result differs from the source only in the string passed as str.
        if ((i & 1) != 0) {
            textAlignment = c3TextAttributes.alignment;
        }
        if ((i & 2) != 0) {
            textColor = c3TextAttributes.color;
        }
        TextColor textColor2 = textColor;
        if ((i & 4) != 0) {
            num = c3TextAttributes.numberOfLines;
        }
        Integer num2 = num;
        if ((i & 8) != 0) {
            d = c3TextAttributes.size;
        }
        Double d2 = d;
        if ((i & 16) != 0) {
            str = c3TextAttributes.text;
        }
        String str2 = str;
        if ((i & 32) != 0) {
            textWeight = c3TextAttributes.weight;
        }
        TextWeight textWeight2 = textWeight;
        if ((i & 64) != 0) {
            textStyle = c3TextAttributes.style;
        }
        // Goes through copy, so if bit 1 is clear and the passed alignment is null, or bit 16 is
        // clear and the passed text is null, copy's checks throw.
        return c3TextAttributes.copy(textAlignment, textColor2, num2, d2, str2, textWeight2, textStyle);
    }

    public final TextAlignment getAlignment() {
        return this.alignment;
    }

    public final TextColor getColor() {
        return this.color;
    }

    /**
     * Builds a new instance from seven explicit values after the same two null checks as the
     * constructor.
     */
    public final C3TextAttributes copy(@Json(name = "alignment") TextAlignment textAlignment, @Json(name = "color") TextColor textColor, @Json(name = "numberOfLines") Integer num, @Json(name = "size") Double d, @Json(name = "text") String str, @Json(name = "weight") TextWeight textWeight, @Json(name = "style") TextStyle textStyle) {
        Intrinsics.checkNotNullParameter(textAlignment, "alignment");
        Intrinsics.checkNotNullParameter(str, "text");
        return new C3TextAttributes(textAlignment, textColor, num, d, str, textWeight, textStyle);
    }

    public final Integer getNumberOfLines() {
        return this.numberOfLines;
    }

    public final Double getSize() {
        return this.size;
    }

    public final TextStyle getStyle() {
        return this.style;
    }

    public final String getText() {
        return this.text;
    }

    public final TextWeight getWeight() {
        return this.weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3TextAttributes)) {
            return false;
        }
        C3TextAttributes c3TextAttributes = (C3TextAttributes) obj;
        // alignment and weight are compared with ==, the rest with Intrinsics.areEqual, which
        // treats two nulls as equal; the first mismatch returns false.
        if (this.alignment != c3TextAttributes.alignment || !Intrinsics.areEqual(this.color, c3TextAttributes.color) || !Intrinsics.areEqual(this.numberOfLines, c3TextAttributes.numberOfLines) || !Intrinsics.areEqual(this.size, c3TextAttributes.size) || !Intrinsics.areEqual(this.text, c3TextAttributes.text) || this.weight != c3TextAttributes.weight) {
            return false;
        }
        // The style is compared with equals; two nulls count as equal.
        return Intrinsics.areEqual(this.style, c3TextAttributes.style);
    }

    @Override
    public int hashCode() {
        // alignment and text are hashed directly because the constructor never lets them be null;
        // each nullable field adds 0 when null, and each step multiplies the running total by 31
        // before adding the next field.
        int hashCode = ((((((((this.alignment.hashCode() * 31) + (this.color == null ? 0 : this.color.hashCode())) * 31) + (this.numberOfLines == null ? 0 : this.numberOfLines.hashCode())) * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31) + this.text.hashCode()) * 31;
        TextWeight textWeight = this.weight;
        int hashCode2 = (hashCode + (textWeight == null ? 0 : textWeight.hashCode())) * 31;
        TextStyle textStyle = this.style;
        return hashCode2 + (textStyle != null ? textStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        TextAlignment textAlignment = this.alignment;
        TextColor textColor = this.color;
        Integer num = this.numberOfLines;
        Double d = this.size;
        String str = this.text;
        TextWeight textWeight = this.weight;
        TextStyle textStyle = this.style;
        return "C3TextAttributes(alignment=" + textAlignment + ", color=" + textColor + ", numberOfLines=" + num + ", size=" + d + ", text=" + str + ", weight=" + textWeight + ", style=" + textStyle + ")";
    }
}
