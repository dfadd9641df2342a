/*
 * Converts between Popular.Products and a JSON object with the single recognised key
 * popularProducts, which holds an array of strings. The constructor fixes the key table and takes
 * a List<String> adapter from the given Moshi instance. fromJson scans the object, passes over
 * unknown keys and fails when the key is absent or null. toJson emits the same key with the list,
 * and the list is converted by the nested adapter either way.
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

public final class Popular_ProductsJsonAdapter extends JsonAdapter<Popular.Products> {

    /**
     * popularProducts sits at index 0, so selectName yields 0 for it and -1 for anything else.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> popularsAdapter;

    public Popular_ProductsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(new String[] { "popularProducts" });
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // No qualifier annotations are requested; the populars argument is used only to name the
        // property in error messages.
        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "populars");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.popularsAdapter = adapter;
    }

    @Override
    public Popular.Products fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // A remaining null after the loop means the key was never seen.
        List<String> populars = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognised keys are skipped with their full value, nested content included, so
                // additional fields do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key repeats, the last value read wins.
                    populars = popularsAdapter.fromJson(reader);
                    // A JSON null under popularProducts is rejected at once, naming both the Java
                    // property and the JSON key in the error.
                    if (populars == null) {
                        JsonDataException e = Util.unexpectedNull("populars", "popularProducts", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        reader.endObject();

        // Only a missing key can leave this null, since a null value throws inside the loop; an
        // empty object {} ends here with missingProperty.
        if (populars == null) {
            JsonDataException e = Util.missingProperty("populars", "popularProducts", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new Popular.Products(populars);
    }

    @Override
    public void toJson(JsonWriter writer, Popular.Products value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null instead of emitting JSON null; a nullSafe() wrapper is needed for nullable
        // values.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("popularProducts");
        this.popularsAdapter.toJson(writer, value_.getPopulars());

        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 38 equals the result length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 16 for Popular.Products.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Popular.Products");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
