/*
 * Converts C3Border to and from a JSON object with "color" and "width" members, using member
 * adapters fetched from Moshi once in the constructor. fromJson accepts the members in any order,
 * keeps the last value seen for each known name and skips all other names. It builds the border
 * only after the object is closed and both values are present. toJson writes color, then width,
 * and refuses a null border.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import ok.TextColor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3BorderJsonAdapter extends JsonAdapter {
    private final JsonAdapter colorAdapter;
    /**
     * Name table for selectName: index 0 is "color" and index 1 is "width". The branches in
     * fromJson rely on this order, so reordering the names here changes which adapter reads which
     * member.
     */
    private final JsonReader.Options options;
    private final JsonAdapter widthAdapter;

    public C3BorderJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("color", "width");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter colorAdapter = moshi.adapter(TextColor.class, SetsKt.emptySet(), "color");
        Intrinsics.checkNotNullExpressionValue(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
        // Float.TYPE asks Moshi for the adapter of the primitive float type.
        JsonAdapter widthAdapter = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "width");
        Intrinsics.checkNotNullExpressionValue(widthAdapter, "adapter(...)");
        this.widthAdapter = widthAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // Bridges the untyped JsonAdapter signature to the typed overload. A value that is not a
        // C3Border fails the cast with ClassCastException.
        toJson(writer, (C3Border) value);
    }

    @Override
    public C3Border fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        TextColor color = null;
        Float width = null;
        // A name repeated in the input overwrites the earlier value, so {"width":1,"width":2}
        // keeps 2.0.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 means the name is not in the table. Both the name and its whole value, nested
            // content included, are skipped, so unknown members are ignored.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        width = (Float) this.widthAdapter.fromJson(reader);
                        // An explicit JSON null for width fails here at once, rather than being
                        // treated as an absent member.
                        if (width == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("width", "width", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    color = (TextColor) this.colorAdapter.fromJson(reader);
                    // A JSON null for color is rejected in the same way as a null width.
                    if (color == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("color", "color", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Presence is checked after endObject, color first. So {} reports color as missing, and an
        // object holding only color reports width.
        if (color == null) {
            JsonDataException missingProperty = Util.missingProperty("color", "color", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (width != null) {
            return new C3Border(color, width.floatValue());
        } else {
            JsonDataException missingProperty = Util.missingProperty("width", "width", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(JsonWriter writer, C3Border c3Border) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null border is not written as JSON null. Wrapping the adapter with nullSafe() handles
        // null before this method is reached.
        if (c3Border != null) {
            writer.beginObject();
            writer.name("color");
            this.colorAdapter.toJson(writer, c3Border.getColor());
            writer.name("width");
            this.widthAdapter.toJson(writer, c3Border.getWidth());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Border)";
    }
}
