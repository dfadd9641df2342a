/*
 * Converts between Popular.Merchants and a JSON object whose only recognised key is
 * popularMerchants, holding an array of strings. The constructor builds the key table and obtains
 * a List<String> adapter from the given Moshi instance. fromJson walks the object, skips unknown
 * keys and demands that the key be present with a non-null value. toJson writes that single key
 * back, and the list itself is converted by the nested adapter in both directions.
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

public final class Popular_MerchantsJsonAdapter extends JsonAdapter<Popular.Merchants> {

    /**
     * Key table with popularMerchants at index 0; selectName returns 0 for that key and -1 for any
     * other, which the switch in fromJson relies on.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> popularsAdapter;

    public Popular_MerchantsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(new String[] { "popularMerchants" });
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // The empty set requests an adapter with no qualifier annotations; the last argument only
        // names the property in error messages.
        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "populars");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.popularsAdapter = adapter;
    }

    @Override
    public Popular.Merchants fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Starts null so the check after the loop can tell that the key never appeared.
        List<String> populars = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key is consumed together with its whole value, so extra fields in the
                // payload are ignored rather than failing the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If popularMerchants appears twice, the later value replaces the earlier one.
                    populars = popularsAdapter.fromJson(reader);
                    // An explicit JSON null for the key fails here with unexpectedNull, before the
                    // constructor's own null check is reached.
                    if (populars == null) {
                        JsonDataException e = Util.unexpectedNull("populars", "popularMerchants", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
            }
        }

        reader.endObject();

        // A null here can only mean the key was absent, because a null value has already thrown in
        // the loop; for example {} or {"other":1} fails with missingProperty.
        if (populars == null) {
            JsonDataException e = Util.missingProperty("populars", "popularMerchants", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }

        return new Popular.Merchants(populars);
    }

    @Override
    public void toJson(JsonWriter writer, Popular.Merchants value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written as JSON null; writing null needs this
        // adapter wrapped with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("popularMerchants");
        this.popularsAdapter.toJson(writer, value_.getPopulars());

        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 39 is exactly the length of the result: 20 for GeneratedJsonAdapter, 2 for
        // the parentheses and 17 for Popular.Merchants.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Popular.Merchants");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
