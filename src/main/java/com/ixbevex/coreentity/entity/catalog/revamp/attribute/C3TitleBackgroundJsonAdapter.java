/*
 * Converts C3TitleBackground to and from a JSON object with the keys "color" and "blur", handing
 * each value to an adapter that the Moshi instance supplies at construction. fromJson accepts the
 * keys in any order, keeps the last value of a repeated key and skips unknown keys. It builds the
 * object only after the closing brace, once both values are known. A key that is present with a
 * null value fails at once, while a key that never appears fails after the object ends. toJson
 * always writes both keys, colour first.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.attribute;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import style.TextColor;

public final class C3TitleBackgroundJsonAdapter extends JsonAdapter<C3TitleBackground> {
    /**
     * Key table for selectName: index 0 is "color" and index 1 is "blur", and the branches in
     * fromJson rely on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter blurAdapter;
    private final JsonAdapter colorAdapter;

    public C3TitleBackgroundJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("color", "blur");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // The third argument only names the property in messages; "color" matches the JSON key
        // here.
        JsonAdapter colorAdapter = moshi.adapter(TextColor.class, SetsKt.emptySet(), "color");
        Intrinsics.checkNotNullExpressionValue(colorAdapter, "adapter(...)");
        this.colorAdapter = colorAdapter;
        // Boolean.TYPE requests the primitive boolean adapter; "useBlur" is the property name
        // reported in errors, while the JSON key stays "blur".
        JsonAdapter blurAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "useBlur");
        Intrinsics.checkNotNullExpressionValue(blurAdapter, "adapter(...)");
        this.blurAdapter = blurAdapter;
    }

    @Override
    public C3TitleBackground fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        TextColor textColor = null;
        // Boxed so that null can mean "not seen yet" until the loop has finished.
        Boolean blur = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    } else {
                        // A JSON null for "blur" throws immediately, naming both the property and
                        // the key.
                        blur = (Boolean) this.blurAdapter.fromJson(jsonReader);
                        if (blur == null) {
                            JsonDataException exception = Util.unexpectedNull("useBlur", "blur", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                    }
                } else {
                    textColor = (TextColor) this.colorAdapter.fromJson(jsonReader);
                    if (textColor == null) {
                        JsonDataException exception = Util.unexpectedNull("color", "color", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            } else {
                // An unmatched key is consumed together with its value, so the next hasNext call
                // sees the following key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Colour is checked before blur, so an object lacking both keys reports the missing
        // colour.
        if (textColor == null) {
            JsonDataException exception = Util.missingProperty("color", "color", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        } else if (blur != null) {
            return new C3TitleBackground(textColor, blur.booleanValue());
        } else {
            JsonDataException exception = Util.missingProperty("useBlur", "blur", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, C3TitleBackground c3TitleBackground) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (c3TitleBackground != null) {
            jsonWriter.beginObject();
            jsonWriter.name("color");
            // Keys are written in a fixed order, colour then blur, whatever order they were read
            // in.
            this.colorAdapter.toJson(jsonWriter, c3TitleBackground.getColor());
            jsonWriter.name("blur");
            this.blurAdapter.toJson(jsonWriter, Boolean.valueOf(c3TitleBackground.getUseBlur()));
            jsonWriter.endObject();
            return;
        }
        // A null value is refused here; callers that need to write nulls wrap the adapter with
        // nullSafe(), as the message says.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 39 is the exact length of the result: 21 characters of prefix, 17 for the class
        // name and one closing parenthesis.
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(");
        builder.append("C3TitleBackground");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
