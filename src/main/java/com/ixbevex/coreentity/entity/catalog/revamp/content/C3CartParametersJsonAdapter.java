/*
 * Converts C3CartParameters to and from a JSON object whose only recognised key is "priceUnknown".
 * fromJson reads the flag through a primitive boolean adapter, skips every other key and builds
 * the object after the closing brace. The key is required, so an object without it fails even when
 * it has other keys. toJson writes the single key and refuses a null value.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class C3CartParametersJsonAdapter extends JsonAdapter<C3CartParameters> {
    private final JsonAdapter booleanAdapter;
    private final JsonReader.Options options;

    public C3CartParametersJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("priceUnknown");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // The name "isPriceUnknown" is the property name used in error messages, while the JSON
        // key is "priceUnknown".
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPriceUnknown");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public C3CartParameters fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Boolean priceUnknown = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // The assignment sits inside the condition: a matched key is always read first,
                // and only a null result throws, so for {"priceUnknown": true} the value is stored
                // and the loop moves on.
                if (index == 0 && (priceUnknown = (Boolean) this.booleanAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("isPriceUnknown", "priceUnknown", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else {
                // Unknown keys are consumed together with their values, so the reader stays
                // aligned on the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Null here means the key never appeared; {} or {"other": 1} both reach missingProperty
        // below.
        if (priceUnknown != null) {
            return new C3CartParameters(priceUnknown.booleanValue());
        }
        JsonDataException exception = Util.missingProperty("isPriceUnknown", "priceUnknown", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, C3CartParameters c3CartParameters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (c3CartParameters != null) {
            jsonWriter.beginObject();
            jsonWriter.name("priceUnknown");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(c3CartParameters.getPriceUnknown()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 38 equals 21 prefix characters, 16 for the class name and one parenthesis.
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(");
        builder.append("C3CartParameters");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
