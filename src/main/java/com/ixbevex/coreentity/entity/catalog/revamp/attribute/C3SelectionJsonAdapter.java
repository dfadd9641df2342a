/*
 * Converts C3Selection to and from a JSON object with "backgroundColor", "border" and "textColor"
 * members. One TextColor adapter handles both colors, and a C3Border adapter handles the border.
 * fromJson requires both colors but lets border be absent or JSON null. toJson writes all three
 * members in table order and refuses a null selection.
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

public final class C3SelectionJsonAdapter extends JsonAdapter {
    private final JsonAdapter borderAdapter;
    private final JsonAdapter colorAdapter;
    private final JsonReader.Options options;

    public C3SelectionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is backgroundColor, 1 is border and 2 is textColor. fromJson's branches rely on
        // this order.
        JsonReader.Options options = JsonReader.Options.of("backgroundColor", "border", "textColor");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Both color members share this one adapter, since they have the same type.
        JsonAdapter colorAdapter = moshi.adapter(TextColor.class, SetsKt.emptySet(), "backgroundColor");
        Intrinsics.checkNotNullExpressionValue(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
        JsonAdapter borderAdapter = moshi.adapter(C3Border.class, SetsKt.emptySet(), "border");
        Intrinsics.checkNotNullExpressionValue(borderAdapter, "adapter(...)");
        this.borderAdapter = borderAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // Casts to C3Selection for the typed overload. Any other type fails with
        // ClassCastException.
        toJson(writer, (C3Selection) value);
    }

    @Override
    public C3Selection fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        TextColor backgroundColor = null;
        C3Border c3Border = null;
        TextColor textColor = null;
        while (reader.hasNext()) {
            // -1 marks a name outside the table, which is skipped with its value below.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // textColor and backgroundColor reject an explicit JSON null at once.
                            // A repeated name keeps its last value.
                            textColor = (TextColor) this.colorAdapter.fromJson(reader);
                            if (textColor == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("textColor", "textColor", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        // Unlike the colors, border has no null check. A JSON null or an absent
                        // border leaves it null, which the C3Selection constructor allows.
                        c3Border = (C3Border) this.borderAdapter.fromJson(reader);
                    }
                } else {
                    backgroundColor = (TextColor) this.colorAdapter.fromJson(reader);
                    if (backgroundColor == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("backgroundColor", "backgroundColor", reader);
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
        // Only the two colors are required, checked background first. So {"textColor":...} fails
        // on backgroundColor, and an object with only backgroundColor fails on textColor.
        if (backgroundColor == null) {
            JsonDataException missingProperty = Util.missingProperty("backgroundColor", "backgroundColor", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (textColor != null) {
            return new C3Selection(backgroundColor, c3Border, textColor);
        } else {
            JsonDataException missingProperty = Util.missingProperty("textColor", "textColor", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(JsonWriter writer, C3Selection c3Selection) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null selection is refused, not written as JSON null. nullSafe() is needed for that.
        if (c3Selection != null) {
            writer.beginObject();
            writer.name("backgroundColor");
            this.colorAdapter.toJson(writer, c3Selection.getBackgroundColor());
            writer.name("border");
            // A null border is passed to borderAdapter unchanged. How it is written then depends
            // on the adapter Moshi returned for C3Border.
            this.borderAdapter.toJson(writer, c3Selection.getBorder());
            writer.name("textColor");
            this.colorAdapter.toJson(writer, c3Selection.getTextColor());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Selection)";
    }
}
