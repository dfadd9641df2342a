/*
 * Reads and writes Suggestions as a JSON object whose only recognised key, suggestions, holds a
 * string array. The constructor builds the key table and gets a List<String> adapter from the
 * Moshi instance. fromJson skips unknown keys and requires the key to be present and non-null.
 * toJson writes the key back with the list.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public final class SuggestionsJsonAdapter extends JsonAdapter<Suggestions> {

    /**
     * suggestions is index 0 and every other key gives -1, which the switch in fromJson matches
     * on.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> suggestionsAdapter;

    public SuggestionsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(
            new String[] { "suggestions" }
        );

        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // The empty set means no qualifier annotations; the last argument only names the property
        // in error messages.
        JsonAdapter<List<String>> adapter = moshi.adapter(
            Types.newParameterizedType(List.class, String.class),
            SetsKt.emptySet(),
            "suggestions"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.suggestionsAdapter = adapter;
    }

    @Override
    public Suggestions fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Staying null after the loop means the key was never read.
        List<String> suggestions = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are skipped along with their full values.
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // A repeated suggestions key overwrites the earlier list.
                    suggestions = this.suggestionsAdapter.fromJson(reader);
                    // Explicit JSON null fails here, while an empty array [] yields an empty list
                    // and passes.
                    if (suggestions == null) {
                        JsonDataException e = Util.unexpectedNull("suggestions", "suggestions", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        reader.endObject();

        // Only an absent key can reach here as null; for example {"q":"x"} fails with
        // missingProperty.
        if (suggestions == null) {
            JsonDataException e = Util.missingProperty("suggestions", "suggestions", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new Suggestions(suggestions);
    }

    @Override
    public void toJson(JsonWriter writer, Suggestions value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Null is rejected rather than written as JSON null; wrap with nullSafe() for nullable
        // values.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("suggestions");
        this.suggestionsAdapter.toJson(writer, value_.getSuggestions());

        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 33 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 11 for Suggestions.
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Suggestions");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
