/*
 * Reads and writes Sort as a JSON object with string keys name and title. The constructor builds
 * the key table and takes one String adapter from the Moshi instance, which serves both fields.
 * fromJson fills the two locals, skips unknown keys and then demands both keys. toJson writes name
 * and then title through the same adapter.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class SortJsonAdapter extends JsonAdapter<Sort> {

    /**
     * name is index 0 and title is index 1, as listed in the array below; the cases in fromJson
     * use these numbers.
     */
    private final JsonReader.Options options;

    /**
     * Shared by name and title because both fields are plain strings, so one adapter converts
     * both.
     */
    private final JsonAdapter<String> stringAdapter;


    public SortJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(
            new String[] { "name", "title" }
        );
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // The name argument only labels errors raised by this adapter; it stays name even when the
        // adapter reads title.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // The capacity 26 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 4 for Sort.
        StringBuilder sb = new StringBuilder(26);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Sort");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    @Override
    public Sort fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Both locals start null, and any that is still null after the loop marks a key that was
        // absent.
        String name = null;
        String title = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys other than name and title are skipped along with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    name = this.stringAdapter.fromJson(reader);
                    // A JSON null for name is rejected here, separately from a missing name, which
                    // is caught after the loop.
                    if (name == null) {
                        JsonDataException e = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;

                case 1:
                    // Reuses the shared string adapter; a repeated title key leaves the last value
                    // read.
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        JsonDataException e = Util.unexpectedNull("title", "title", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        reader.endObject();

        // Name is checked before title, so an object lacking both reports name.
        if (name == null) {
            JsonDataException e = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        if (title == null) {
            JsonDataException e = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new Sort(name, title);
    }


    @Override
    public void toJson(JsonWriter writer, Sort value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null Sort is not written as JSON null; callers need nullSafe() for that.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        // Always writes name and then title, whatever order the input used.
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());

        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());

        writer.endObject();
    }

}
