/*
 * Converts C3MerchantDelivery to and from a JSON object with the keys "distance", "etaMax" and
 * "etaMin". None of them is required: fromJson starts each value at null, fills in whichever keys
 * appear, skips unknown keys and always returns an object, so {} yields one with all three values
 * null. Two boxed-type adapters from Moshi do the conversion, one for the Double distance and one
 * shared by both ETA fields. toJson writes all three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class C3MerchantDeliveryJsonAdapter extends JsonAdapter<C3MerchantDelivery> {
    private final JsonAdapter distanceAdapter;
    /**
     * Shared by etaMax and etaMin; the name "etaMax" given when it is requested only describes the
     * property in messages.
     */
    private final JsonAdapter etaAdapter;
    private final JsonReader.Options options;

    public C3MerchantDeliveryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("distance", "etaMax", "etaMin");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter distanceAdapter = moshi.adapter(Double.class, SetsKt.emptySet(), "distance");
        Intrinsics.checkNotNullExpressionValue(distanceAdapter, "adapter(...)");
        this.distanceAdapter = distanceAdapter;
        // Long.class is boxed, so a JSON null reads as null instead of failing.
        JsonAdapter etaAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "etaMax");
        Intrinsics.checkNotNullExpressionValue(etaAdapter, "adapter(...)");
        this.etaAdapter = etaAdapter;
    }

    @Override
    public C3MerchantDelivery fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Double distance = null;
        Long etaMax = null;
        Long etaMin = null;
        while (jsonReader.hasNext()) {
            // Index 0 is distance, 1 is etaMax and 2 is etaMin, matching the order in options; a
            // repeated key overwrites the earlier value.
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        etaMax = (Long) this.etaAdapter.fromJson(jsonReader);
                    } else if (index == 2) {
                        etaMin = (Long) this.etaAdapter.fromJson(jsonReader);
                    }
                } else {
                    distance = (Double) this.distanceAdapter.fromJson(jsonReader);
                }
            } else {
                // Skipping both the name and the value keeps the reader on the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // There are no null checks because every field is nullable, so a JSON null and a missing
        // key give the same result.
        return new C3MerchantDelivery(distance, etaMax, etaMin);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, C3MerchantDelivery c3MerchantDelivery) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (c3MerchantDelivery != null) {
            jsonWriter.beginObject();
            jsonWriter.name("distance");
            // Null values are passed to the boxed adapters as they are, and each key is still
            // named.
            this.distanceAdapter.toJson(jsonWriter, c3MerchantDelivery.getDistance());
            jsonWriter.name("etaMax");
            this.etaAdapter.toJson(jsonWriter, c3MerchantDelivery.getEtaMax());
            jsonWriter.name("etaMin");
            this.etaAdapter.toJson(jsonWriter, c3MerchantDelivery.getEtaMin());
            jsonWriter.endObject();
            return;
        }
        // A null object is refused; wrapping the adapter with nullSafe() allows it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 40: 21 prefix characters, 18 for the class name and one parenthesis.
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter(");
        builder.append("C3MerchantDelivery");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
