/*
 * Converts C3TextAttributes to and from a JSON object with seven keys, handing each key's value to
 * its own Moshi adapter, which is looked up once in the constructor and reused. fromJson accepts
 * the keys in any order, matches each one by its index in the options table, and skips unknown
 * keys. It requires alignment and text to be present and non-null. The other five keys may be
 * absent or null and arrive as null. toJson casts and forwards to writeAttributes, which writes
 * all seven keys in one fixed order and passes each value, null included, to its adapter.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import colormodel.TextColor;

import app.ui.promo.TextAlignment;
import androidx.compose.ui.text.TextStyle;
import contentmodel.TextWeight;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3TextAttributesJsonAdapter extends JsonAdapter {

    /**
     * selectName in fromJson returns a name's index in this table, and that index is the switch
     * case number, so the two must change together.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<TextAlignment> alignmentAdapter;

    private final JsonAdapter<TextColor> colorAdapter;

    private final JsonAdapter<Integer> numberOfLinesAdapter;
    private final JsonAdapter<Double> sizeAdapter;
    private final JsonAdapter<String> textAdapter;

    private final JsonAdapter<TextWeight> weightAdapter;

    private final JsonAdapter<TextStyle> styleAdapter;

    public C3TextAttributesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The argument order fixes the indices: alignment is 0, color 1, numberOfLines 2, size 3,
        // text 4, weight 5 and style 6.
        JsonReader.Options names =
                JsonReader.Options.of(
                        "alignment", "color", "numberOfLines", "size", "text", "weight", "style");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        options = names;
        // The empty set means no qualifier annotations. The third argument is the field name Moshi
        // uses in its error messages.
        JsonAdapter<TextAlignment> adapter = moshi.adapter(TextAlignment.class, SetsKt.emptySet(), "alignment");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        alignmentAdapter = adapter;
        JsonAdapter<TextColor> adapter1 =
                moshi.adapter(TextColor.class, SetsKt.emptySet(), "color");
        Intrinsics.checkNotNullExpressionValue(adapter1, "adapter(...)");
        colorAdapter = adapter1;
        JsonAdapter<Integer> adapter2 =
                moshi.adapter(Integer.class, SetsKt.emptySet(), "numberOfLines");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        numberOfLinesAdapter = adapter2;
        JsonAdapter<Double> adapter3 = moshi.adapter(Double.class, SetsKt.emptySet(), "size");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        sizeAdapter = adapter3;
        JsonAdapter<String> adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        textAdapter = adapter4;
        JsonAdapter<TextWeight> adapter5 = moshi.adapter(TextWeight.class, SetsKt.emptySet(), "weight");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        weightAdapter = adapter5;
        JsonAdapter<TextStyle> adapter6 = moshi.adapter(TextStyle.class, SetsKt.emptySet(), "style");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        styleAdapter = adapter6;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        C3TextAttributes c3TextAttributes;
        // An object of another type throws ClassCastException here. A null passes through and is
        // rejected in writeAttributes.
        c3TextAttributes = (C3TextAttributes) obj;
        writeAttributes(jsonWriter, c3TextAttributes);
    }

    @Override
    public C3TextAttributes fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every slot starts as null, so a null after the loop means the key never appeared or, for
        // the optional keys, held JSON null.
        TextAlignment alignmentValue = null;
        TextColor colorValue = null;
        Integer numberOfLinesValue = null;
        Double sizeValue = null;
        String textValue = null;
        TextWeight weightValue = null;
        TextStyle styleValue = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // -1 means the name is not in options. Both the name and its value must be
                // consumed so the next hasNext starts at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    alignmentValue = alignmentAdapter.fromJson(reader);
                    // An explicit "alignment": null fails here with unexpectedNull, which is
                    // reported differently from an absent key caught after the loop.
                    if (alignmentValue == null) {
                        JsonDataException e = Util.unexpectedNull("alignment", "alignment", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    break;
                case 1:
                    // color, numberOfLines, size, weight and style keep whatever their adapter
                    // returns, null included. A repeated key overwrites the earlier value.
                    colorValue = colorAdapter.fromJson(reader);
                    break;
                case 2:
                    numberOfLinesValue = numberOfLinesAdapter.fromJson(reader);
                    break;
                case 3:
                    sizeValue = sizeAdapter.fromJson(reader);
                    break;
                case 4:
                    textValue = textAdapter.fromJson(reader);
                    if (textValue == null) {
                        JsonDataException e2 = Util.unexpectedNull("text", "text", reader);
                        Intrinsics.checkNotNullExpressionValue(e2, "unexpectedNull(...)");
                        throw e2;
                    }
                    break;
                case 5:
                    weightValue = weightAdapter.fromJson(reader);
                    break;
                case 6:
                    styleValue = styleAdapter.fromJson(reader);
                    break;
                // selectName returns only -1 or an index from 0 to 6, so this case does nothing.
                default:
                    break;
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been consumed first. For
        // example, {"text":"Hi"} leaves alignment null and throws missingProperty for alignment.
        if (alignmentValue == null) {
            JsonDataException e = Util.missingProperty("alignment", "alignment", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
            throw e;
        }
        // For example, an input with only alignment and "text":"Hi" reaches this line and builds
        // an instance whose color, numberOfLines, size, weight and style are null.
        if (textValue != null) {
            return new C3TextAttributes(alignmentValue, colorValue, numberOfLinesValue, sizeValue, textValue,
                    weightValue, styleValue);
        }
        JsonDataException e = Util.missingProperty("text", "text", reader);
        Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
        throw e;
    }

    public void writeAttributes(JsonWriter writer, C3TextAttributes value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The method does not accept null. A caller that must write null has to wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All seven names are always written, even when a value is null, so the output has a fixed
        // key set whatever the input order was.
        writer.beginObject();
        writer.name("alignment");
        alignmentAdapter.toJson(writer, value_.getAlignment());
        writer.name("color");
        colorAdapter.toJson(writer, value_.getColor());
        writer.name("numberOfLines");
        numberOfLinesAdapter.toJson(writer, value_.getNumberOfLines());
        writer.name("size");
        sizeAdapter.toJson(writer, value_.getSize());
        writer.name("text");
        textAdapter.toJson(writer, value_.getText());
        writer.name("weight");
        weightAdapter.toJson(writer, value_.getWeight());
        writer.name("style");
        styleAdapter.toJson(writer, value_.getStyle());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 38 is exactly the length of "GeneratedJsonAdapter(C3TextAttributes)": 21
        // + 16 + 1.
        StringBuilder builder = new StringBuilder(38).append("GeneratedJsonAdapter(").append("C3TextAttributes");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
