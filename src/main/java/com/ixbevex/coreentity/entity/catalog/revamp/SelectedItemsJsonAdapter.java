/*
 * Converts SelectedItems to and from a JSON object with the keys merchantId and selectedItems; the
 * latter is decoded as a list whose elements go through the adapter Moshi resolves for
 * SelectedItem. fromJson scans the keys, rejects explicit nulls and skips unknown keys, then
 * requires both fields once the object closes. toJson casts its argument and delegates to
 * writeItems.
 */
package com.ixbevex.coreentity.entity.catalog.revamp;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemsJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is merchantId and index 1 is selectedItems in the branches of fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter merchantIdAdapter;
    private final JsonAdapter itemsAdapter;

    public SelectedItemsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("merchantId", "selectedItems");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter merchantIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "merchantId");
        Intrinsics.checkNotNullExpressionValue(merchantIdAdapter, "adapter(...)");
        this.merchantIdAdapter = merchantIdAdapter;
        // The parameterized List<SelectedItem> type makes Moshi decode each list entry with its
        // SelectedItem adapter, so the entries follow that adapter's presence and null rules.
        JsonAdapter itemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, SelectedItem.class), SetsKt.emptySet(), "items");
        Intrinsics.checkNotNullExpressionValue(itemsAdapter, "adapter(...)");
        this.itemsAdapter = itemsAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value of another type fails the cast; null reaches writeItems and is rejected there.
        writeItems(writer, (SelectedItems) value);
    }

    @Override
    public SelectedItems fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List items = null;
        String merchantId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unmatched key (-1) is neither consumed nor stored: its name and value are skipped
            // so that later keys still line up.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1 && (items = (List) this.itemsAdapter.fromJson(reader)) == null) {
                        // The errors name both the property (items) and its JSON key
                        // (selectedItems), because the two differ.
                        JsonDataException exception = Util.unexpectedNull("items", "selectedItems", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                } else {
                    merchantId = (String) this.merchantIdAdapter.fromJson(reader);
                    if (merchantId == null) {
                        JsonDataException exception = Util.unexpectedNull("merchantId", "merchantId", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // merchantId is checked before items, so an object missing both reports merchantId. An
        // empty selectedItems array passes and yields an empty list.
        if (merchantId == null) {
            JsonDataException exception = Util.missingProperty("merchantId", "merchantId", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (items != null) {
            return new SelectedItems(merchantId, items);
        }
        JsonDataException exception = Util.missingProperty("items", "selectedItems", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    /**
     * Writes the list under selectedItems, the same key fromJson reads, so the output can be read
     * back by this adapter.
     */
    public void writeItems(JsonWriter writer, SelectedItems value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("merchantId");
        this.merchantIdAdapter.toJson(writer, value_.getMerchantId());
        writer.name("selectedItems");
        this.itemsAdapter.toJson(writer, value_.getItems());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 is the exact result length: 21 for the prefix, 13 for "SelectedItems" and 1 for the
        // closing parenthesis.
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SelectedItems");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
