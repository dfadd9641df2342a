/*
 * Reads and writes C3Timer as a JSON object with the keys timerEnd and textAttributes.
 * textAttributes is delegated to whatever adapter Moshi supplies for C3TextAttributes. fromJson
 * skips unknown keys, accepts a missing or null timerEnd, and throws if textAttributes is absent
 * or null. toJson casts and forwards to writeTimer, which always writes both keys in a fixed
 * order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3TimerJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is timerEnd and index 1 is textAttributes, and the nested checks in fromJson depend
     * on that order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Long> timerEndAdapter;

    private final JsonAdapter<C3TextAttributes> textAttributesAdapter;

    public C3TimerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names =
                JsonReader.Options.of("timerEnd", "textAttributes");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        options = names;
        JsonAdapter<Long> adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "timerEnd");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        timerEndAdapter = adapter;
        JsonAdapter<C3TextAttributes> adapter1 =
                moshi.adapter(C3TextAttributes.class, SetsKt.emptySet(), "textAttributes");
        Intrinsics.checkNotNullExpressionValue(adapter1, "adapter(...)");
        textAttributesAdapter = adapter1;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        C3Timer c3Timer;
        // A non-C3Timer object throws ClassCastException. A null is rejected inside writeTimer.
        c3Timer = (C3Timer) obj;
        writeTimer(jsonWriter, c3Timer);
    }

    @Override
    public C3Timer fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // null after the loop means the key was absent or held JSON null. Only attributes treats
        // that as an error.
        Long timerEnd = null;
        C3TextAttributes attributes = null;
        while (reader.hasNext()) {
            // The nested tests select in this order: -1 skips an unknown key, 1 reads
            // textAttributes, and 0 falls through to read timerEnd.
            int selection = reader.selectName(options);
            if (selection != -1) {
                if (selection != 0) {
                    // selectName returns only -1, 0 or 1 here, so this continue is never reached
                    // with any other value.
                    if (selection != 1) continue;
                    attributes = textAttributesAdapter.fromJson(reader);
                    // An explicit "textAttributes": null fails at once with unexpectedNull rather
                    // than the missingProperty error used later.
                    if (attributes == null) {
                        JsonDataException e = Util.unexpectedNull("textAttributes", "textAttributes", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                        throw e;
                    }
                    continue;
                }
                // A null timerEnd is kept as is. A repeated key overwrites the earlier value.
                timerEnd = timerEndAdapter.fromJson(reader);
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"timerEnd":5} with no textAttributes reaches the throw below, while
        // {"textAttributes":{...}} alone builds a C3Timer with a null timerEnd.
        if (attributes != null) {
            return new C3Timer(timerEnd, attributes);
        }
        JsonDataException e = Util.missingProperty("textAttributes", "textAttributes", reader);
        Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
        throw e;
    }

    public void writeTimer(JsonWriter writer, C3Timer value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused. Callers that must write null need the nullSafe() wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Both names are always written, so a null timerEnd goes to the Long adapter rather than
        // being omitted.
        writer.beginObject();
        writer.name("timerEnd");
        timerEndAdapter.toJson(writer, value_.getTimerEnd());
        writer.name("textAttributes");
        textAttributesAdapter.toJson(writer, value_.getTextAttributes());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 29 matches the length of "GeneratedJsonAdapter(C3Timer)": 21 + 7 + 1.
        StringBuilder builder = new StringBuilder(29).append("GeneratedJsonAdapter(").append("C3Timer");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
