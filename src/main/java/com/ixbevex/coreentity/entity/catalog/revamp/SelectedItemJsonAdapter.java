/*
 * Converts SelectedItem to and from a JSON object with the keys productId, quantity, note and
 * optionValues. The constructor fetches one delegate adapter per field from the Moshi instance and
 * builds a key table for fast matching. fromJson walks the object's keys, passes each value to its
 * delegate, and then enforces which fields must be present and non-null. toJson casts its argument
 * and forwards it to writeItem. The order of the key table fixes the indices that fromJson
 * branches on, so a key must be added to both places together.
 */
package com.ixbevex.coreentity.entity.catalog.revamp;

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 3 of this table are the indices that selectName returns in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter productIdAdapter;
    private final JsonAdapter quantityAdapter;
    private final JsonAdapter noteAdapter;
    private final JsonAdapter optionValuesAdapter;

    public SelectedItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("productId", "quantity", "note", "optionValues");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Each delegate is looked up with no qualifier annotations; the last argument is the
        // property name, which Moshi uses as a hint in its lookup error messages.
        JsonAdapter productIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "productId");
        Intrinsics.checkNotNullExpressionValue(productIdAdapter, "adapter(...)");
        this.productIdAdapter = productIdAdapter;
        JsonAdapter quantityAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "quantity");
        Intrinsics.checkNotNullExpressionValue(quantityAdapter, "adapter(...)");
        this.quantityAdapter = quantityAdapter;
        JsonAdapter noteAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "note");
        Intrinsics.checkNotNullExpressionValue(noteAdapter, "adapter(...)");
        this.noteAdapter = noteAdapter;
        // The parameterized Set<CartItemOptionValue> type makes the delegate decode each element
        // with the adapter Moshi resolves for CartItemOptionValue.
        JsonAdapter optionValuesAdapter = moshi.adapter(Types.newParameterizedType(Set.class, CartItemOptionValue.class), SetsKt.emptySet(), "optionValues");
        Intrinsics.checkNotNullExpressionValue(optionValuesAdapter, "adapter(...)");
        this.optionValuesAdapter = optionValuesAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value of another type fails the cast; null passes the cast and is rejected in
        // writeItem.
        writeItem(writer, (SelectedItem) value);
    }

    @Override
    public SelectedItem fromJson(JsonReader reader) throws IOException {
        int quantityValue;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every field starts as null, so after the loop null means the key never appeared, or, for
        // note, that it held null.
        String productId = null;
        Integer quantity = null;
        String note = null;
        Set optionValues = null;
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it, so the name and its
            // whole value must be skipped to keep the reader aligned on the next key.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // A repeated key overwrites the earlier value. An explicit null for
                            // optionValues, productId or quantity throws at once, while note
                            // accepts null.
                            if (index == 3 && (optionValues = (Set) this.optionValuesAdapter.fromJson(reader)) == null) {
                                JsonDataException exception = Util.unexpectedNull("optionValues", "optionValues", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                                throw exception;
                            }
                        } else {
                            note = (String) this.noteAdapter.fromJson(reader);
                        }
                    } else {
                        quantity = (Integer) this.quantityAdapter.fromJson(reader);
                        if (quantity == null) {
                            JsonDataException exception = Util.unexpectedNull("quantity", "quantity", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                } else {
                    productId = (String) this.productIdAdapter.fromJson(reader);
                    if (productId == null) {
                        JsonDataException exception = Util.unexpectedNull("productId", "productId", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            }
        }
        // Once the object closes, the required fields are checked in the order productId,
        // quantity, optionValues, so the first absent one decides the error. A missing note stays
        // null.
        reader.endObject();
        if (productId == null) {
            JsonDataException exception = Util.missingProperty("productId", "productId", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (quantity != null) {
            quantityValue = quantity.intValue();
        } else {
            JsonDataException exception = Util.missingProperty("quantity", "quantity", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (optionValues != null) {
            return new SelectedItem(productId, quantityValue, note, optionValues);
        }
        JsonDataException exception = Util.missingProperty("optionValues", "optionValues", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    /**
     * Writes the four keys in a fixed order and calls name for note even when it is null, leaving
     * null output to the delegate and the writer. quantity is boxed because the delegate takes an
     * object.
     */
    public void writeItem(JsonWriter writer, SelectedItem value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("productId");
        this.productIdAdapter.toJson(writer, value_.getProductId());
        writer.name("quantity");
        this.quantityAdapter.toJson(writer, Integer.valueOf(value_.getQuantity()));
        writer.name("note");
        this.noteAdapter.toJson(writer, value_.getNote());
        writer.name("optionValues");
        this.optionValuesAdapter.toJson(writer, value_.getOptionValues());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 34 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 12 for
        // "SelectedItem" and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(34);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SelectedItem");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
