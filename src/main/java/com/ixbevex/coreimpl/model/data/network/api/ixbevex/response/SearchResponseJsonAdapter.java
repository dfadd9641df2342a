/*
 * Converts SearchResponse to and from a JSON object whose only recognised key is "c3". The block
 * itself is handled by a C3BlocksResponse adapter taken from the Moshi instance at construction.
 * Reading scans the object's keys and skips unknown ones. It builds the response only after the
 * object is closed and c3 was seen with a non-null value. Writing always emits exactly that one
 * key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResponseJsonAdapter extends JsonAdapter<SearchResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<C3BlocksResponse> c3Adapter;

    public SearchResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 in the selectName results below refers to this single name.
        JsonReader.Options options = JsonReader.Options.of(new String[] { "c3" });
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<C3BlocksResponse> adapter = moshi.adapter(C3BlocksResponse.class, SetsKt.emptySet(), "c3");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.c3Adapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected here; a caller that wants null written as JSON null must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("c3");
        c3Adapter.toJson(writer, value_.getC3());
        writer.endObject();
    }

    @Override
    public SearchResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        C3BlocksResponse c3 = null;
        while (reader.hasNext()) {
            // selectName gives -1 for names not in options. If "c3" appears more than once, the
            // last value overwrites the earlier ones.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    c3 = c3Adapter.fromJson(reader);
                    if (c3 == null) {
                        // An explicit JSON null for c3 fails at once rather than being treated as
                        // an absent key.
                        JsonDataException x = Util.unexpectedNull("c3", "c3", reader);
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    break;
            }

        }
        reader.endObject();

        // Reached when the object had no "c3" key at all, for example {} or {"other":1}.
        if (c3 == null) {
            JsonDataException o = Util.missingProperty("c3", "c3", reader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        } else {
            return new SearchResponse(c3);
        }
    }

    @Override
    public String toString() {
        // 36 is only the builder's starting capacity; the result is
        // "GeneratedJsonAdapter(SearchResponse)".
        String string = (new StringBuilder(36)).append("GeneratedJsonAdapter(").append("SearchResponse").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
