/*
 * Reads and writes C3TitleComponent as a JSON object with the keys kind and link. Each value goes
 * through the Moshi adapter for its type, and both adapters are fetched once in the constructor.
 * fromJson skips unknown keys, requires kind to be present and non-null, and leaves link null when
 * it is absent or JSON null. toJson casts and forwards to writeComponent, which always writes kind
 * then link.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import app.textblock.Link;
import contentmodel.TitleKind;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class C3TitleComponentJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is kind and index 1 is link, and the selection checks in fromJson rely on those
     * numbers.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<TitleKind> kindAdapter;

    private final JsonAdapter<Link> linkAdapter;

    public C3TitleComponentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names =
                JsonReader.Options.of("kind", "link");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        options = names;
        JsonAdapter<TitleKind> adapter = moshi.adapter(TitleKind.class, SetsKt.emptySet(), "kind");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.kindAdapter = adapter;
        JsonAdapter<Link> adapter1 =
                moshi.adapter(Link.class, SetsKt.emptySet(), "link");
        Intrinsics.checkNotNullExpressionValue(adapter1, "adapter(...)");
        this.linkAdapter = adapter1;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        C3TitleComponent c3TitleComponent;
        // Another type throws ClassCastException here. A null reaches writeComponent and is
        // refused there.
        c3TitleComponent = (C3TitleComponent) obj;
        writeComponent(jsonWriter, c3TitleComponent);
    }

    @Override
    public C3TitleComponent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        TitleKind kind = null;
        Link link = null;
        while (reader.hasNext()) {
            // -1 skips the key and its value, 1 reads link, and 0 reads kind.
            int selection = reader.selectName(this.options);
            if (selection != -1) {
                if (selection != 0) {
                    // selectName can return only -1, 0 or 1 for this table, so this continue is
                    // never reached with any other value.
                    if (selection != 1) continue;
                    // A null link is accepted without error. A repeated key overwrites the earlier
                    // value.
                    link = this.linkAdapter.fromJson(reader);
                    continue;
                }
                kind = this.kindAdapter.fromJson(reader);
                // An explicit "kind": null fails at once with unexpectedNull, which is reported
                // differently from a missing key.
                if (kind == null) {
                    JsonDataException e = Util.unexpectedNull("kind", "kind", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(...)");
                    throw e;
                }
                continue;
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"link":{...}} with no kind throws missingProperty below, while
        // {"kind":...} alone yields a component with a null link.
        if (kind != null) {
            return new C3TitleComponent(kind, link);
        }
        JsonDataException e = Util.missingProperty("kind", "kind", reader);
        Intrinsics.checkNotNullExpressionValue(e, "missingProperty(...)");
        throw e;
    }

    public void writeComponent(JsonWriter writer, C3TitleComponent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is not accepted. A caller that must write null needs the nullSafe() wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // link is always written, even when null, and its adapter decides how null is emitted.
        writer.beginObject();
        writer.name("kind");
        this.kindAdapter.toJson(writer, value_.getKind());
        writer.name("link");
        this.linkAdapter.toJson(writer, value_.getLink());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 38 matches the length of "GeneratedJsonAdapter(C3TitleComponent)": 21 +
        // 16 + 1.
        StringBuilder builder = new StringBuilder(38).append("GeneratedJsonAdapter(").append("C3TitleComponent");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
