/*
 * Moshi adapter that converts C3ProductContent to and from a JSON object with eleven keys. The
 * constructor resolves one delegate adapter per property from the given Moshi instance, plus a
 * name table for key matching. fromJson walks the object, dispatches each key to its delegate,
 * then checks the required properties and calls the C3ProductContent constructor. toJson forwards
 * to writeProductContent, which emits every key in a fixed order, and the adapter keeps no
 * per-call state between reads and writes.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import catalog.ActionButton;
import catalog.Availability;
import catalog.UiKind;
import com.ixbevex.coreentity.entity.PromotionMark;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes;
import com.ixbevex.coreentity.entity.catalog.content.C3Price;

/**
 * Extends the raw JsonAdapter type, so toJson receives Object and casts it, while fromJson still
 * returns C3ProductContent through a covariant override.
 */
public final class C3ProductContentJsonAdapter extends JsonAdapter {
    /**
     * Key table; selectName returns a key's index in this list and the switch in fromJson depends
     * on that order, so inserting or reordering keys means renumbering the cases.
     */
    private final JsonReader.Options options;
    /**
     * Used only for "id"; image has its own String adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UiKind> uiKindAdapter;
    private final JsonAdapter<C3TextAttributes> nameAdapter;
    private final JsonAdapter<C3TextAttributes> noteAdapter;
    private final JsonAdapter<String> imageAdapter;
    private final JsonAdapter<C3Price> priceAdapter;
    private final JsonAdapter<ActionButton> actionButtonAdapter;
    private final JsonAdapter<Availability> availabilityAdapter;
    private final JsonAdapter<Long> availabilityDateAdapter;
    /**
     * Looked up for primitive boolean, matching the non-nullable favoriteShown property.
     */
    private final JsonAdapter<Boolean> favoriteShownAdapter;
    private final JsonAdapter<PromotionMark> promotionMarkAdapter;

    /**
     * All delegate lookups happen here, once per adapter instance, so a Moshi that cannot supply
     * an adapter for one of the nested types makes construction fail rather than a later read.
     */
    public C3ProductContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("id", "uiKind", "name", "note", "image", "price", "actionButton", "availability", "availabilityDate", "favoriteShown", "mark");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        // The empty set means no qualifier annotations; the last argument is the property name
        // passed along with the lookup.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        JsonAdapter<UiKind> adapter2 = moshi.adapter(UiKind.class, SetsKt.emptySet(), "uiKind");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.uiKindAdapter = adapter2;
        JsonAdapter<C3TextAttributes> adapter3 = moshi.adapter(C3TextAttributes.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nameAdapter = adapter3;
        JsonAdapter<C3TextAttributes> adapter4 = moshi.adapter(C3TextAttributes.class, SetsKt.emptySet(), "note");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.noteAdapter = adapter4;
        JsonAdapter<String> adapter5 = moshi.adapter(String.class, SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.imageAdapter = adapter5;
        JsonAdapter<C3Price> adapter6 = moshi.adapter(C3Price.class, SetsKt.emptySet(), "price");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        this.priceAdapter = adapter6;
        JsonAdapter<ActionButton> adapter7 = moshi.adapter(ActionButton.class, SetsKt.emptySet(), "actionButton");
        Intrinsics.checkNotNullExpressionValue(adapter7, "adapter(...)");
        this.actionButtonAdapter = adapter7;
        JsonAdapter<Availability> adapter8 = moshi.adapter(Availability.class, SetsKt.emptySet(), "availability");
        Intrinsics.checkNotNullExpressionValue(adapter8, "adapter(...)");
        this.availabilityAdapter = adapter8;
        JsonAdapter<Long> adapter9 = moshi.adapter(Long.class, SetsKt.emptySet(), "availabilityDate");
        Intrinsics.checkNotNullExpressionValue(adapter9, "adapter(...)");
        this.availabilityDateAdapter = adapter9;
        // The name given here is the property name isFavoriteShown, while the JSON key is
        // favoriteShown.
        JsonAdapter<Boolean> adapter10 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isFavoriteShown");
        Intrinsics.checkNotNullExpressionValue(adapter10, "adapter(...)");
        this.favoriteShownAdapter = adapter10;
        JsonAdapter<PromotionMark> adapter11 = moshi.adapter(PromotionMark.class, SetsKt.emptySet(), "promotionMark");
        Intrinsics.checkNotNullExpressionValue(adapter11, "adapter(...)");
        this.promotionMarkAdapter = adapter11;
    }

    /**
     * A value that is not a C3ProductContent fails the cast with ClassCastException; null passes
     * the cast and is rejected in writeProductContent.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        writeProductContent(jsonWriter, (C3ProductContent) obj);
    }

    /**
     * Reads one JSON object into a C3ProductContent. Each property starts null, keys may come in
     * any order and a repeated key overwrites the earlier value. A JSON null for a required
     * property throws immediately, while a required property that never appears is reported only
     * after the whole object has been consumed.
     */
    @Override
    public C3ProductContent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        UiKind uiKind = null;
        C3TextAttributes _name = null;
        C3TextAttributes _note = null;
        String _image = null;
        C3Price _price = null;
        ActionButton _actionButton = null;
        Availability _availability = null;
        Long _availabilityDate = null;
        Boolean _isFavoriteShown = null;
        PromotionMark _promotionMark = null;
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a key not in the
            // table, in which case the name has not been consumed yet.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Both calls are needed: skipName drops the unmatched key and skipValue its
                    // whole value, nested objects or arrays included, so the reader lands on the
                    // next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.stringAdapter.fromJson(reader);
                    // A present but null id is rejected here with a JsonDataException that names
                    // both the property and the JSON key.
                    if (str != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                case 1:
                    uiKind = this.uiKindAdapter.fromJson(reader);
                    if (uiKind != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("uiKind", "uiKind", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                case 2:
                    _name = this.nameAdapter.fromJson(reader);
                    if (_name != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                // note, image, availabilityDate and mark accept null without a check, so an
                // explicit null and an absent key both leave the local null.
                case 3:
                    _note = this.noteAdapter.fromJson(reader);
                    break;
                case 4:
                    _image = this.imageAdapter.fromJson(reader);
                    break;
                case 5:
                    _price = this.priceAdapter.fromJson(reader);
                    if (_price != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("price", "price", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                        throw unexpectedNull4;
                    }
                case 6:
                    _actionButton = this.actionButtonAdapter.fromJson(reader);
                    if (_actionButton != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull5 = Util.unexpectedNull("actionButton", "actionButton", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(...)");
                        throw unexpectedNull5;
                    }
                case 7:
                    _availability = this.availabilityAdapter.fromJson(reader);
                    if (_availability != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull6 = Util.unexpectedNull("availability", "availability", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(...)");
                        throw unexpectedNull6;
                    }
                case 8:
                    _availabilityDate = this.availabilityDateAdapter.fromJson(reader);
                    break;
                case 9:
                    _isFavoriteShown = this.favoriteShownAdapter.fromJson(reader);
                    if (_isFavoriteShown != null) {
                        break;
                    } else {
                        // The first argument is the property name isFavoriteShown and the second
                        // the JSON key favoriteShown, so the error message carries both.
                        JsonDataException unexpectedNull7 = Util.unexpectedNull("isFavoriteShown", "favoriteShown", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull7, "unexpectedNull(...)");
                        throw unexpectedNull7;
                    }
                case 10:
                    _promotionMark = this.promotionMarkAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject runs before the required checks, so the reader has consumed the object even
        // when a check below throws.
        reader.endObject();
        // Required properties are checked in a fixed order and only the first missing one is
        // reported; for example, an object lacking both name and price fails on name and never
        // reaches the price check.
        if (str == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (uiKind == null) {
            JsonDataException missingProperty2 = Util.missingProperty("uiKind", "uiKind", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        } else if (_name == null) {
            JsonDataException missingProperty3 = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } else if (_price == null) {
            JsonDataException missingProperty4 = Util.missingProperty("price", "price", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
            throw missingProperty4;
        } else if (_actionButton == null) {
            JsonDataException missingProperty5 = Util.missingProperty("actionButton", "actionButton", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
            throw missingProperty5;
        } else if (_availability == null) {
            JsonDataException missingProperty6 = Util.missingProperty("availability", "availability", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(...)");
            throw missingProperty6;
        } else if (_isFavoriteShown != null) {
            return new C3ProductContent(str, uiKind, _name, _note, _image, _price, _actionButton, _availability, _availabilityDate, _isFavoriteShown.booleanValue(), _promotionMark);
        } else {
            JsonDataException missingProperty7 = Util.missingProperty("isFavoriteShown", "favoriteShown", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty7, "missingProperty(...)");
            throw missingProperty7;
        }
    }

    /**
     * Writes the object with all eleven keys in the same order as options, using "mark" for
     * promotionMark; optional properties are still named, and their possibly null values are
     * handed to the delegate adapters.
     */
    public void writeProductContent(JsonWriter writer, C3ProductContent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused; Moshi's nullSafe wrapper is the route for writing nullable
        // values, as the exception message says.
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, value_.getId());
            writer.name("uiKind");
            this.uiKindAdapter.toJson(writer, value_.getUiKind());
            writer.name("name");
            this.nameAdapter.toJson(writer, value_.getName());
            writer.name("note");
            this.noteAdapter.toJson(writer, value_.getNote());
            writer.name("image");
            this.imageAdapter.toJson(writer, value_.getImage());
            writer.name("price");
            this.priceAdapter.toJson(writer, value_.getPrice());
            writer.name("actionButton");
            this.actionButtonAdapter.toJson(writer, value_.getActionButton());
            writer.name("availability");
            this.availabilityAdapter.toJson(writer, value_.getAvailability());
            writer.name("availabilityDate");
            this.availabilityDateAdapter.toJson(writer, value_.getAvailabilityDate());
            writer.name("favoriteShown");
            // The primitive flag is boxed because the delegate adapter works on Boolean.
            this.favoriteShownAdapter.toJson(writer, Boolean.valueOf(value_.isFavoriteShown()));
            writer.name("mark");
            this.promotionMarkAdapter.toJson(writer, value_.getPromotionMark());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns GeneratedJsonAdapter(C3ProductContent). The builder capacity 38 is the exact length:
     * 21 characters for the prefix, 16 for the class name and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        String generatedAdapter = new StringBuilder(38).append("GeneratedJsonAdapter(").append("C3ProductContent").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(generatedAdapter, "toString(...)");
        return generatedAdapter;
    }
}
