/*
 * Moshi adapter that reads and writes a JSON object with a "result" field of a caller-chosen type
 * and a "status" string, mapping it to PlaceResponse. The constructor gets one delegate adapter
 * per field from the Moshi instance, using the single type argument for result. fromJson walks the
 * object's keys, hands each known key to its delegate and skips the rest, then requires that both
 * fields were seen. Writing goes through writeResponse, which always emits both keys in the order
 * result, status.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceResponseJsonAdapter<T> extends JsonAdapter {

    /**
     * Key names in the order selectName reports them: index 0 is result and index 1 is status.
     */
    private final JsonReader.Options options;
    private final JsonAdapter resultAdapter;
    private final JsonAdapter statusAdapter;

    public PlaceResponseJsonAdapter(Moshi moshi, Type[] types) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // Exactly one type argument is needed because it supplies the adapter for result; an array
        // of length 0 or 2 is rejected here, before any adapter lookup.
        if (types.length != 1) {
            throw new IllegalArgumentException(("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length).toString());
        }
        JsonReader.Options options_ = JsonReader.Options.of(new String[]{"result", "status"});
        Intrinsics.checkNotNullExpressionValue(options_, "of(...)");
        this.options = options_;
        JsonAdapter<T> resultAdapter_ = moshi.adapter(types[0], SetsKt.emptySet(), "result");
        Intrinsics.checkNotNullExpressionValue(resultAdapter_, "adapter(...)");
        this.resultAdapter = resultAdapter_;
        JsonAdapter<String> statusAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapter_, "adapter(...)");
        this.statusAdapter = statusAdapter_;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeResponse(writer, (PlaceResponse) value);
    }

    @Override
    public PlaceResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Object result = null;
        String status = null;
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any key not listed
            // there.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    status = (String) this.statusAdapter.fromJson(reader);
                    // A JSON null for status is rejected at once rather than left for the
                    // missing-property check, so the error points at the null value itself.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    continue;
                }
                result = resultAdapter.fromJson(reader);
                if (result == null) {
                    throw Util.unexpectedNull("result", "result", reader);
                }
                continue;
            }
            // An unknown key is consumed name first, then value, so the reader sits on the next
            // key when the loop continues.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // These presence checks run only after endObject. A key that appears twice keeps its last
        // value, because each read overwrites the local.
        if (result == null) {
            throw Util.missingProperty("result", "result", reader);
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        return new PlaceResponse(result, status);
    }

    public void writeResponse(JsonWriter writer, PlaceResponse response) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is refused; callers that need JSON null output must use the nullSafe
        // wrapper named in the message.
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("result");
        resultAdapter.toJson(writer, response.getResult());
        writer.name("status");
        statusAdapter.toJson(writer, response.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Text used only for debugging output; 35 is the builder's initial capacity, not a limit.
        return new StringBuilder(35).append("GeneratedJsonAdapter(").append("PlaceResponse").append(')').toString();
    }
}
