/*
 * Converts C3Gradient to and from a JSON object with "start", "end" and "steps" members. Both
 * points go through one shared Offset adapter, and the list goes through a List<Step> adapter
 * fetched from Moshi in the constructor. fromJson tracks each member in a local that stays null
 * until the member is read. It skips unknown names, keeps the last value of a repeated name, and
 * only builds the gradient once all three members are present. toJson writes start, end and steps
 * in that order and refuses a null gradient.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class C3GradientJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter offsetAdapter;
    private final JsonAdapter stepsAdapter;

    public C3GradientJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("start", "end", "steps");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // One adapter serves both start and end, since both members have the Offset type.
        JsonAdapter offsetAdapter = moshi.adapter(C3Gradient.Offset.class, SetsKt.emptySet(), "start");
        Intrinsics.checkNotNullExpressionValue(offsetAdapter, "adapter(...)");
        this.offsetAdapter = offsetAdapter;
        // The List<Step> type is built at run time so that Moshi returns a list adapter whose
        // elements are handled by the adapter for C3Gradient.Step.
        JsonAdapter stepsAdapter = moshi.adapter(Types.newParameterizedType(List.class, C3Gradient.Step.class), SetsKt.emptySet(), "steps");
        Intrinsics.checkNotNullExpressionValue(stepsAdapter, "adapter(...)");
        this.stepsAdapter = stepsAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // Casts to C3Gradient for the typed overload. Any other type fails with
        // ClassCastException.
        toJson(writer, (C3Gradient) value);
    }

    @Override
    public C3Gradient fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        C3Gradient.Offset end = null;
        C3Gradient.Offset start = null;
        List<C3Gradient.Step> list = null;
        while (reader.hasNext()) {
            // Indices follow the table order: 0 is start, 1 is end, 2 is steps, and -1 is any
            // other name.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            list = (List<C3Gradient.Step>) this.stepsAdapter.fromJson(reader);
                            // A JSON null for steps fails at once. An empty array yields an empty
                            // list, which is accepted.
                            if (list == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("steps", "steps", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        end = (C3Gradient.Offset) this.offsetAdapter.fromJson(reader);
                        // Same null rule for end: an explicit null is an error, not an absent
                        // member.
                        if (end == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("end", "end", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    start = (C3Gradient.Offset) this.offsetAdapter.fromJson(reader);
                    if (start == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("start", "start", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown members are skipped together with their whole value, so extra nested
                // objects in the input do no harm.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing members are reported in the order start, end, steps. For example, {"steps":[]}
        // fails on start even though end is absent too.
        if (start == null) {
            JsonDataException missingProperty = Util.missingProperty("start", "start", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (end == null) {
            JsonDataException missingProperty = Util.missingProperty("end", "end", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (list != null) {
            return new C3Gradient(start, end, list);
        } else {
            JsonDataException missingProperty = Util.missingProperty("steps", "steps", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
    }

    public void toJson(JsonWriter writer, C3Gradient c3Gradient) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused instead of being written as JSON null; nullSafe() is the way to allow a
        // null gradient.
        if (c3Gradient != null) {
            writer.beginObject();
            writer.name("start");
            this.offsetAdapter.toJson(writer, c3Gradient.getStart());
            writer.name("end");
            this.offsetAdapter.toJson(writer, c3Gradient.getEnd());
            writer.name("steps");
            // The list adapter writes the steps in list order, each one through the Step adapter.
            this.stepsAdapter.toJson(writer, c3Gradient.getSteps());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(C3Gradient)";
    }
}
