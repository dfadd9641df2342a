/*
 * Moshi adapter that turns a two-key JSON object into C3PromoCode and back. The constructor
 * fetches delegate adapters for the text attributes and the action. fromJson requires "text" and
 * tolerates a missing or null "action", while toJson forwards to writePromoCode, which always
 * writes both keys.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import action.C3Action;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3PromoCodeJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is "text" and 1 is "action", matching the case labels in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<C3Action> actionAdapter;
    private final JsonAdapter<C3TextAttributes> textAdapter;

    public C3PromoCodeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("text", "action");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter<C3TextAttributes> adapter = moshi.adapter(C3TextAttributes.class, SetsKt.emptySet(), "text");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.textAdapter = adapter;
        JsonAdapter<C3Action> adapter2 = moshi.adapter(C3Action.class, SetsKt.emptySet(), "action");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.actionAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        writePromoCode(jsonWriter, (C3PromoCode) obj);
    }

    /**
     * Reads keys in any order; unknown keys are skipped name and value together, and a repeated
     * key keeps the last value. A null text throws at once, while an absent text throws after
     * endObject.
     */
    @Override
    public C3PromoCode fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        C3TextAttributes _text = null;
        C3Action _action = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    _text = this.textAdapter.fromJson(reader);
                    if (_text != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("text", "text", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                // action needs no check: null or absent both yield a C3PromoCode whose getAction
                // returns null.
                case 1:
                    _action = this.actionAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // text is the only required property, so its presence alone decides between building the
        // object and reporting it missing.
        if (_text != null) {
            return new C3PromoCode(_text, _action);
        }
        JsonDataException missingProperty = Util.missingProperty("text", "text", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    /**
     * Writes "text" then "action"; a null action is passed to the action adapter rather than
     * omitted, and a null value_ is refused with a NullPointerException.
     */
    public void writePromoCode(JsonWriter writer, C3PromoCode value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("text");
            this.textAdapter.toJson(writer, value_.getText());
            writer.name("action");
            this.actionAdapter.toJson(writer, value_.getAction());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(C3PromoCode): 21 for the prefix, 11
     * for the class name and 1 for the parenthesis.
     */
    @Override
    public String toString() {
        String generatedAdapter = new StringBuilder(33).append("GeneratedJsonAdapter(").append("C3PromoCode").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(generatedAdapter, "toString(...)");
        return generatedAdapter;
    }
}
