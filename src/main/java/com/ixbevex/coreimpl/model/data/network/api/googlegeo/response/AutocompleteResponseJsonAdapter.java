/*
 * Generic Moshi adapter for AutocompleteResponse<T>, in which the element type of the predictions
 * list is supplied at construction. The constructor accepts exactly one type argument, builds a
 * List<T> adapter from it and resolves a String adapter for status. fromJson reads both keys,
 * skips any others, and requires each to be present and non-null. toJson delegates to
 * writeAutocompleteResponse, which writes predictions and then status.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteResponseJsonAdapter<T> extends JsonAdapter<AutocompleteResponse<T>> {
    private final Options options;
    private final JsonAdapter predictionsAdapter;
    private final JsonAdapter statusAdapter;

    public AutocompleteResponseJsonAdapter(final Moshi moshi, final Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        JsonAdapter adapter;
        Set emptySet;
        // Moshi supplies the resolved type arguments here, and any count other than one is
        // rejected. With two arguments, for example, the message ends in "received 2".
        if (types.length != 1) {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
            throw new IllegalArgumentException(message.toString());
        } else {
            Options options = Options.of("predictions", "status");
            Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
            emptySet = (Set)SetsKt.emptySet();
            // If types[0] is some prediction class P, this builds List<P>, so each element is read
            // with P's own adapter.
            adapter = moshi.adapter(Types.newParameterizedType(
                    List.class,
                    types[0]), emptySet, "predictions");
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.predictionsAdapter = adapter;
            emptySet = (Set)SetsKt.emptySet();
            adapter = moshi.adapter(
                    String.class,
                    emptySet,
                    "status");
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.statusAdapter = adapter;
        }
    }

    @Override
    public void toJson(final JsonWriter writer, AutocompleteResponse value) throws IOException {
        this.writeAutocompleteResponse(writer, value);
    }

    @Override
    public AutocompleteResponse<T> fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List predictions = (List)null;
        String status = (String)null;

        while (reader.hasNext()) {
            // 0 selects predictions and 1 selects status, following the order given to Options.of;
            // -1 marks a name outside the table.
            int selection = reader.selectName(this.options);
            switch(selection) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Object parsed = this.predictionsAdapter.fromJson(reader);
                    // An explicit null for predictions fails at once. An empty array passes,
                    // because only null is rejected.
                    if (parsed == null) {
                        throw Util.unexpectedNull(
                                "predictions",
                                "predictions",
                                reader);
                    }
                    predictions = (List)parsed;
                    break;
                case 1:
                    parsed = this.statusAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    status = (String)parsed;
            }
        }

        reader.endObject();
        // Both keys are mandatory, and predictions is checked first. An empty object {} therefore
        // reports predictions as missing, not status.
        if (predictions == null) {
            throw Util.missingProperty("predictions", "predictions", reader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else {
            return new AutocompleteResponse(predictions, status);
        }
    }

    public void writeAutocompleteResponse(final JsonWriter writer, final AutocompleteResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null response throws. Nullable output requires wrapping this adapter with
        // nullSafe().
        if (value_ != null) {
            writer.beginObject();
            writer.name("predictions");
            this.predictionsAdapter.toJson(
                    writer,
                    value_.getPredictions());
            writer.name("status");
            this.statusAdapter.toJson(
                    writer,
                    value_.getStatus());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // 42 is the exact length of the result: a 21-character prefix, the 20-character class name
        // and the closing bracket.
        var sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(").append("AutocompleteResponse").append(')');
        return sb.toString();
    }
}
