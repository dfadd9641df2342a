/*
 * Converts C3Gradient.Offset to and from a JSON object with numeric "x" and "y" members. A single
 * float adapter reads and writes both members. fromJson collects the values in boxed locals that
 * stay null until read and skips unknown names. It then requires both values, checking x first.
 * toJson writes x, then y, and refuses a null offset.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3Gradient_OffsetJsonAdapter extends JsonAdapter {
    private final JsonAdapter floatAdapter;
    private final JsonReader.Options options;

    public C3Gradient_OffsetJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "x" and index 1 is "y". fromJson's branches depend on this order.
        JsonReader.Options options = JsonReader.Options.of("x", "y");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // The adapter is fetched once for the primitive float type and shared by both coordinates.
        JsonAdapter floatAdapter = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "x");
        Intrinsics.checkNotNullExpressionValue(floatAdapter, "adapter(...)");
        this.floatAdapter = floatAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // Casts to C3Gradient.Offset for the typed overload. Any other type fails with
        // ClassCastException.
        toJson(writer, (C3Gradient.Offset) value);
    }

    @Override
    public C3Gradient.Offset fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed Float, so null can mean "not seen yet", a state a primitive float cannot hold.
        Float y = null;
        Float x = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    // If y appears twice, the later value replaces the earlier one, so
                    // {"y":1,"y":3} keeps 3.0.
                    if (index == 1) {
                        y = (Float) this.floatAdapter.fromJson(reader);
                        if (y == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("y", "y", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    x = (Float) this.floatAdapter.fromJson(reader);
                    if (x == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("x", "x", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unmatched names are skipped along with their value, so an extra member such as
                // "z" is ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required members are checked x first, so {"y":2} fails on x, and {"x":1} fails on y.
        if (x == null) {
            JsonDataException missingProperty = Util.missingProperty("x", "x", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // x is unboxed only after its null check has passed.
        float xValue = x.floatValue();
        if (y != null) {
            return new C3Gradient.Offset(xValue, y.floatValue());
        }
        JsonDataException missingProperty = Util.missingProperty("y", "y", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    public void toJson(JsonWriter writer, C3Gradient.Offset offset) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null offset is refused here; nullSafe() is needed to emit JSON null.
        if (offset != null) {
            writer.beginObject();
            writer.name("x");
            this.floatAdapter.toJson(writer, offset.getX());
            writer.name("y");
            this.floatAdapter.toJson(writer, offset.getY());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient.Offset)";
    }
}
