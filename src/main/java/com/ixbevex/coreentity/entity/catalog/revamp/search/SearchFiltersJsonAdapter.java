/*
 * Reads and writes SearchFilters as a JSON object with a sortBy array and a categories array. The
 * constructor takes two list adapters from the Moshi instance, one for List<Sort> and one for
 * List<SearchFilterCategory>, and each element is converted by whatever adapter that Moshi
 * instance supplies for the element type. fromJson collects both keys, skips the rest and fails on
 * a null or missing key. toJson writes sortBy and then categories. A bad element inside either
 * array surfaces from the nested adapter during the read.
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

public final class SearchFiltersJsonAdapter extends JsonAdapter<SearchFilters> {

    /**
     * sortBy maps to 0 and categories to 1, in the order of the array below; the switch in
     * fromJson matches on these indexes.
     */
    private final JsonReader.Options options;

    /**
     * Obtained once in the constructor and reused for every call, so a single adapter instance
     * serves many reads and writes.
     */
    private final JsonAdapter<List<Sort>> sortByAdapter;

    private final JsonAdapter<List<SearchFilterCategory>> categoriesAdapter;

    public SearchFiltersJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(
                new String[] { "sortBy", "categories" }
        );
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // The empty set means no qualifier annotations; sortBy only labels the property in error
        // messages.
        JsonAdapter<List<Sort>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, Sort.class),
                SetsKt.emptySet(),
                "sortBy"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.sortByAdapter = adapter;

        JsonAdapter<List<SearchFilterCategory>> adapter2 = moshi.adapter(
                Types.newParameterizedType(List.class, SearchFilterCategory.class),
                SetsKt.emptySet(),
                "categories"
        );
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.categoriesAdapter = adapter2;
    }

    @Override
    public String toString() {
        // The capacity 35 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 13 for SearchFilters.
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("SearchFilters");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    @Override
    public SearchFilters fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // A null remaining after the loop marks a key that never appeared, because a null value
        // read inside the loop has already thrown.
        List<Sort> sortBy = null;
        List<SearchFilterCategory> categories = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys and their values, however deeply nested, are skipped without error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // Reads the whole array through the nested adapter; a repeated sortBy key
                    // makes the later array win.
                    sortBy = this.sortByAdapter.fromJson(reader);
                    if (sortBy == null) {
                        JsonDataException e = Util.unexpectedNull("sortBy", "sortBy", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;

                case 1:
                    categories = this.categoriesAdapter.fromJson(reader);
                    // A JSON null for categories is rejected here, while an empty array [] passes
                    // as an empty list.
                    if (categories == null) {
                        JsonDataException e = Util.unexpectedNull("categories", "categories", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        reader.endObject();

        // Checked in field order, so {} reports sortBy as missing before categories is looked at.
        if (sortBy == null) {
            JsonDataException e = Util.missingProperty("sortBy", "sortBy", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        if (categories == null) {
            JsonDataException e = Util.missingProperty("categories", "categories", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new SearchFilters(sortBy, categories);
    }

    @Override
    public void toJson(JsonWriter writer, SearchFilters value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Null is refused; to write JSON null, the adapter must be wrapped with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        // The output order is fixed at sortBy and then categories, whatever the input order was.
        writer.name("sortBy");
        this.sortByAdapter.toJson(writer, value_.getSortBy());

        writer.name("categories");
        this.categoriesAdapter.toJson(writer, value_.getCategories());

        writer.endObject();
    }
}
