/*
 * Converts LoyaltyRewardPointsCartItemOption to and from a two-key JSON object, id and quantity.
 * The constructor fetches a String adapter and a primitive int adapter from Moshi, plus a key
 * table. fromJson reads the keys in any order into two locals and builds the option only when both
 * were given non-null. write always emits id first, then quantity.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyRewardPointsCartItemOptionJsonAdapter extends JsonAdapter {
    /**
     * In fromJson, index 0 is id and index 1 is quantity.
     */
    private final JsonReader.Options options;
    private final JsonAdapter idAdapter;
    private final JsonAdapter quantityAdapter;

    public LoyaltyRewardPointsCartItemOptionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("id", "quantity");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.idAdapter = stringAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "quantity");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.quantityAdapter = intAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, Object value) throws java.io.IOException {
        // Anything other than this class fails the cast; null goes on to the null check in write.
        write(writer, (LoyaltyRewardPointsCartItemOption) value);
    }

    @Override
    public LoyaltyRewardPointsCartItemOption fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Integer num = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys and their values are skipped.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A JSON null fails at once; if id appears twice, the later value is kept.
                str = (String) this.idAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else if (index == 1 && (num = (Integer) this.quantityAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("quantity", "quantity", reader);
            }
        }
        reader.endObject();
        // Example: {"quantity":3} leaves id unset and fails with a missing-property error for id,
        // while {"id":"x","quantity":3} builds the option.
        if (str == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (num != null) {
            return new LoyaltyRewardPointsCartItemOption(str, num.intValue());
        }
        throw Util.missingProperty("quantity", "quantity", reader);
    }

    public void write(com.squareup.moshi.JsonWriter writer, LoyaltyRewardPointsCartItemOption loyaltyRewardPointsCartItemOption) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing null is refused; wrapping this adapter with nullSafe() makes it emit JSON null
        // instead.
        if (loyaltyRewardPointsCartItemOption == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, loyaltyRewardPointsCartItemOption.getId());
        writer.name("quantity");
        this.quantityAdapter.toJson(writer, Integer.valueOf(loyaltyRewardPointsCartItemOption.getQuantity()));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyRewardPointsCartItemOption" + ')';
    }
}
