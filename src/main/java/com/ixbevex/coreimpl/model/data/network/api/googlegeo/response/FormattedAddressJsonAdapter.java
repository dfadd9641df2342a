/*
 * Moshi adapter between JSON objects and FormattedAddress. One String adapter serves both keys.
 * fromJson reads main_text and secondary_text in any order, skips other keys, and builds the
 * result even when either key is absent or null, leaving that field null. writeFormattedAddress,
 * reached through toJson, emits both keys every time, passing even a null field to the String
 * adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedAddressJsonAdapter extends JsonAdapter<FormattedAddress> {
    private final Options options;
    private final JsonAdapter stringAdapter;

    public FormattedAddressJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        var options = Options.of("main_text", "secondary_text");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        var emptySet = SetsKt.emptySet();
        var adapter = moshi.adapter(
                String.class,
                (Set)emptySet,
                "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final FormattedAddress value) throws IOException {
        this.writeFormattedAddress(writer, value);
    }

    @Override
    public FormattedAddress fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Both locals start null and stay null if their key never appears. No missing-property
        // check follows the loop.
        String name = (String)null;
        String address = (String)null;
        while (reader.hasNext()) {
            int selection = reader.selectName(this.options);
            switch(selection) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // There is no null check after this read, so an explicit "main_text": null is
                    // stored as null just like an absent key.
                    name = (String)this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    address = (String)this.stringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // The result is built unconditionally. An object {} gives FormattedAddress with both
        // fields null.
        return new FormattedAddress(name, address);
    }

    public void writeFormattedAddress(final JsonWriter writer, final FormattedAddress value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null FormattedAddress throws here; only its fields may be null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("main_text");
            this.stringAdapter.toJson(
                    writer,
                    value_.getMainText());
            writer.name("secondary_text");
            this.stringAdapter.toJson(
                    writer,
                    value_.getSecondaryText());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // 38 = 21 prefix characters + 16 for "FormattedAddress" + 1 closing bracket.
        var sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(").append("FormattedAddress").append(')');
        return sb.toString();
    }
}
