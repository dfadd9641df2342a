/*
 * Converts LoyaltyPointRewardRequest to and from a JSON object with the keys merchantId, cartItems
 * and totalCost. The constructor asks Moshi once for an adapter per field, with no qualifier
 * annotations, and keeps them with a prebuilt key table; fromJson and write then hand each value
 * to those adapters. Reading fills three local slots and builds the request only when all are
 * present; writing always emits all three keys in a fixed order. The cart list goes through
 * Moshi's adapter for List<LoyaltyRewardPointsCartItem>, which handles each element with the
 * adapter Moshi finds for LoyaltyRewardPointsCartItem.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyPointRewardRequestJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName; its order fixes the indexes 0, 1 and 2 that fromJson tests.
     */
    private final JsonReader.Options options;
    private final JsonAdapter merchantIdAdapter;
    private final JsonAdapter cartItemsAdapter;
    private final JsonAdapter totalCostAdapter;

    public LoyaltyPointRewardRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("merchantId", "cartItems", "totalCost");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "merchantId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.merchantIdAdapter = stringAdapter;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, LoyaltyRewardPointsCartItem.class), SetsKt.emptySet(), "cartItems");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.cartItemsAdapter = listAdapter;
        JsonAdapter decimalAdapter = moshi.adapter(BigDecimal.class, SetsKt.emptySet(), "totalCost");
        Intrinsics.checkNotNullExpressionValue(decimalAdapter, "adapter(...)");
        this.totalCostAdapter = decimalAdapter;
    }

    // Untyped entry point; forwards to the typed writer.
    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, Object value) throws java.io.IOException {
        // A value of any other type fails this cast with ClassCastException; null passes the cast
        // and is rejected in write.
        write(writer, (LoyaltyPointRewardRequest) value);
    }

    @Override
    public LoyaltyPointRewardRequest fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        List list = null;
        BigDecimal bigDecimal = null;
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key that is not
            // listed; such a key is skipped along with its value, so unknown fields are ignored.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // An explicit JSON null fails here at once, while a key that never appears fails
                // only after the object ends; if a key repeats, the last value wins.
                str = (String) this.merchantIdAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("merchantId", "merchantId", reader);
                }
            } else if (index == 1) {
                list = (List) this.cartItemsAdapter.fromJson(reader);
                if (list == null) {
                    throw Util.unexpectedNull("cartItems", "cartItems", reader);
                }
            } else if (index == 2 && (bigDecimal = (BigDecimal) this.totalCostAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("totalCost", "totalCost", reader);
            }
        }
        reader.endObject();
        // Example: {"merchantId":"m","cartItems":[]} ends the loop with the total still null, so
        // it passes these checks and reaches the missing-property error for totalCost; an empty
        // cart list is accepted.
        if (str == null) {
            throw Util.missingProperty("merchantId", "merchantId", reader);
        }
        if (list == null) {
            throw Util.missingProperty("cartItems", "cartItems", reader);
        }
        if (bigDecimal != null) {
            return new LoyaltyPointRewardRequest(str, list, bigDecimal);
        }
        throw Util.missingProperty("totalCost", "totalCost", reader);
    }

    public void write(com.squareup.moshi.JsonWriter writer, LoyaltyPointRewardRequest loyaltyPointRewardRequest) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // This adapter cannot write null; the message points callers to nullSafe(), which writes
        // JSON null instead.
        if (loyaltyPointRewardRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("merchantId");
        this.merchantIdAdapter.toJson(writer, loyaltyPointRewardRequest.getMerchantId());
        writer.name("cartItems");
        this.cartItemsAdapter.toJson(writer, loyaltyPointRewardRequest.getCartItems());
        writer.name("totalCost");
        this.totalCostAdapter.toJson(writer, loyaltyPointRewardRequest.getTotalCost());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(" + "LoyaltyPointRewardRequest" + ')';
    }
}
