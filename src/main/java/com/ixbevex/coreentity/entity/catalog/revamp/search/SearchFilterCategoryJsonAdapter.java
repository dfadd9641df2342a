/*
 * Reads and writes SearchFilterCategory as a JSON object with a categoryIds string array and a
 * categoryName string. The constructor fixes the key table and takes a List<String> adapter and a
 * String adapter from the given Moshi instance. fromJson fills locals key by key and skips unknown
 * keys, then checks that both keys were seen before building the object. toJson writes both keys
 * in a fixed order. Both directions require a non-null value for every field.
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

public final class SearchFilterCategoryJsonAdapter extends JsonAdapter<SearchFilterCategory> {

    /**
     * selectName returns the key's position in this table, categoryIds as 0 and categoryName as 1,
     * so the case numbers in fromJson depend on the order of the array below.
     */
    private final JsonReader.Options options;

    /**
     * Converts the id array element by element with whatever String adapter the Moshi instance
     * provides.
     */
    private final JsonAdapter<List<String>> categoryIdsAdapter;

    private final JsonAdapter<String> categoryNameAdapter;

    public SearchFilterCategoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(
            new String[] { "categoryIds", "categoryName" }
        );
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // The empty set means no qualifier annotations; the final argument only names the property
        // in error messages.
        JsonAdapter<List<String>> adapter = moshi.adapter(
            Types.newParameterizedType(List.class, String.class),
            SetsKt.emptySet(),
            "categoryIds"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.categoryIdsAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "categoryName");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.categoryNameAdapter = adapter2;
    }

    @Override
    public String toString() {
        // The capacity 42 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 20 for SearchFilterCategory.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("SearchFilterCategory");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    @Override
    public SearchFilterCategory fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Both locals start null; after the loop, a remaining null means that key was absent,
        // because a null value read for it throws inside the loop.
        List<String> categoryIds = null;
        String categoryName = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Any other key is skipped along with its entire value, so unknown fields are
                // tolerated.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // When a key appears more than once, the last value read replaces the earlier
                    // ones.
                    categoryIds = this.categoryIdsAdapter.fromJson(reader);
                    // A JSON null is rejected at once, and the error names both the Java property
                    // and the JSON key.
                    if (categoryIds == null) {
                        JsonDataException e = Util.unexpectedNull("categoryIds", "categoryIds", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;

                case 1:
                    categoryName = this.categoryNameAdapter.fromJson(reader);
                    if (categoryName == null) {
                        JsonDataException e = Util.unexpectedNull("categoryName", "categoryName", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        // Reached only after hasNext reports no more keys, so this consumes the closing brace of
        // the object.
        reader.endObject();

        // The checks run in field order, so an empty object {} is reported as missing categoryIds
        // even though categoryName is absent too.
        if (categoryIds == null) {
            JsonDataException e = Util.missingProperty("categoryIds", "categoryIds", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        if (categoryName == null) {
            JsonDataException e = Util.missingProperty("categoryName", "categoryName", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new SearchFilterCategory(categoryIds, categoryName);
    }

    @Override
    public void toJson(JsonWriter writer, SearchFilterCategory value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Null is not written as JSON null; callers that need that must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        // Keys are always written in this order, whatever order they had in the input.
        writer.name("categoryIds");
        this.categoryIdsAdapter.toJson(writer, value_.getCategoryIds());

        writer.name("categoryName");
        this.categoryNameAdapter.toJson(writer, value_.getCategoryName());

        writer.endObject();
    }
}
