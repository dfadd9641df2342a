/*
 * Converts LoyaltyRewardPointsCartItem to and from a JSON object with the keys productId, quantity
 * and optionValues. The constructor fetches field adapters from Moshi once, for String, primitive
 * int and List<LoyaltyRewardPointsCartItemOption>. fromJson fills one local per key and builds the
 * item only after the object closes with all three present. write emits the keys in that same
 * fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyRewardPointsCartItemJsonAdapter extends JsonAdapter {
    /**
     * Its order fixes the indexes 0 to 2 that fromJson matches.
     */
    private final JsonReader.Options options;
    private final JsonAdapter productIdAdapter;
    /**
     * Looked up with Integer.TYPE, so values are read through JsonReader.nextInt; a quantity such
     * as 1.5, or one beyond int range, fails there.
     */
    private final JsonAdapter quantityAdapter;
    private final JsonAdapter optionValuesAdapter;

    public LoyaltyRewardPointsCartItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("productId", "quantity", "optionValues");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "productId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.productIdAdapter = stringAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "quantity");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.quantityAdapter = intAdapter;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, LoyaltyRewardPointsCartItemOption.class), SetsKt.emptySet(), "optionValues");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.optionValuesAdapter = listAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, Object value) throws java.io.IOException {
        // A value of the wrong type fails this cast; null reaches write and is rejected there.
        write(writer, (LoyaltyRewardPointsCartItem) value);
    }

    @Override
    public LoyaltyRewardPointsCartItem fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        // Boxed so that null can mean the key has not been seen; it is unboxed only after the
        // presence check.
        Integer num = null;
        List list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Keys outside options are skipped together with their values, so extra fields in the
            // input have no effect.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                str = (String) this.productIdAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("productId", "productId", reader);
                }
            } else if (index == 1) {
                // An explicit null here fails at once with unexpectedNull; a repeated key simply
                // overwrites the earlier value.
                num = (Integer) this.quantityAdapter.fromJson(reader);
                if (num == null) {
                    throw Util.unexpectedNull("quantity", "quantity", reader);
                }
            } else if (index == 2 && (list = (List) this.optionValuesAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("optionValues", "optionValues", reader);
            }
        }
        reader.endObject();
        // Checks run in key order, so input lacking both productId and quantity reports productId
        // first.
        if (str == null) {
            throw Util.missingProperty("productId", "productId", reader);
        }
        if (num == null) {
            throw Util.missingProperty("quantity", "quantity", reader);
        }
        int intValue = num.intValue();
        if (list != null) {
            return new LoyaltyRewardPointsCartItem(str, intValue, list);
        }
        throw Util.missingProperty("optionValues", "optionValues", reader);
    }

    public void write(com.squareup.moshi.JsonWriter writer, LoyaltyRewardPointsCartItem loyaltyRewardPointsCartItem) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (loyaltyRewardPointsCartItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("productId");
        this.productIdAdapter.toJson(writer, loyaltyRewardPointsCartItem.getProductId());
        writer.name("quantity");
        // Boxed because the field adapter works on objects.
        this.quantityAdapter.toJson(writer, Integer.valueOf(loyaltyRewardPointsCartItem.getQuantity()));
        writer.name("optionValues");
        this.optionValuesAdapter.toJson(writer, loyaltyRewardPointsCartItem.getOptionValues());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyRewardPointsCartItem" + ')';
    }
}
