/*
 * Converts C3Gradient.Step to and from a JSON object with a numeric "stop" and a "color" member,
 * using a float adapter and a TextColor adapter fetched from Moshi once. fromJson gathers both
 * values in locals that stay null until read, skips unknown names and requires both values,
 * checking stop first. toJson writes stop, then color, and refuses a null step.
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

public final class C3Gradient_StepJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter stopAdapter;
    private final JsonAdapter colorAdapter;

    public C3Gradient_StepJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "stop" and index 1 is "color". This is the reverse of the order in
        // C3BorderJsonAdapter, so here the index 0 branch reads a float.
        JsonReader.Options options = JsonReader.Options.of("stop", "color");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter stopAdapter = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "stop");
        Intrinsics.checkNotNullExpressionValue(stopAdapter, "adapter(...)");
        this.stopAdapter = stopAdapter;
        JsonAdapter colorAdapter = moshi.adapter(TextColor.class, SetsKt.emptySet(), "color");
        Intrinsics.checkNotNullExpressionValue(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // Casts to C3Gradient.Step for the typed overload. Any other type fails with
        // ClassCastException.
        toJson(writer, (C3Gradient.Step) value);
    }

    @Override
    public C3Gradient.Step fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed so that null marks a stop not yet read. A primitive float could not tell an absent
        // stop from 0.0f.
        Float stop = null;
        TextColor color = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        color = (TextColor) this.colorAdapter.fromJson(reader);
                        // An explicit JSON null for color is rejected at once, not treated as
                        // missing.
                        if (color == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("color", "color", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    // A repeated "stop" name overwrites the earlier value; only the last one
                    // reaches the constructor.
                    stop = (Float) this.stopAdapter.fromJson(reader);
                    if (stop == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("stop", "stop", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Names outside the table are skipped with their value, so extra members in a step
                // object are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // stop is checked before color, so {"color":...} fails on stop, and {"stop":0.5} fails on
        // color.
        if (stop == null) {
            JsonDataException missingProperty = Util.missingProperty("stop", "stop", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        float stopValue = stop.floatValue();
        if (color != null) {
            return new C3Gradient.Step(stopValue, color);
        }
        JsonDataException missingProperty = Util.missingProperty("color", "color", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    public void toJson(JsonWriter writer, C3Gradient.Step step) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null step is refused, not written as JSON null. nullSafe() is needed for that.
        if (step != null) {
            writer.beginObject();
            writer.name("stop");
            // The float is boxed for the untyped adapter call and written through the shared float
            // adapter.
            this.stopAdapter.toJson(writer, step.getStop());
            writer.name("color");
            this.colorAdapter.toJson(writer, step.getColor());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient.Step)";
    }
}
