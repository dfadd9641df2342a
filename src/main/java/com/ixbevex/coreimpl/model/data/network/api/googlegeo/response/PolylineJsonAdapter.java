/*
 * Moshi adapter that converts between a JSON object with a "points" string and Polyline. fromJson
 * scans every key and reads points through a String adapter that the constructor gets from Moshi.
 * It skips any other key and fails if points is null or absent. writePolyline emits an object with
 * that single key.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class PolylineJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;
    private final JsonAdapter pointsAdapter;

    public PolylineJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options_ = JsonReader.Options.of("points");
        Intrinsics.checkNotNullExpressionValue(options_, "of(...)");
        this.options = options_;
        JsonAdapter<String> pointsAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "points");
        Intrinsics.checkNotNullExpressionValue(pointsAdapter_, "adapter(...)");
        this.pointsAdapter = pointsAdapter_;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writePolyline(writer, (Polyline) value);
    }

    @Override
    public Polyline fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String points = null;
        while (reader.hasNext()) {
            // Only one name is listed, so the index is 0 for points and -1 for any other key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    points = (String) this.pointsAdapter.fromJson(reader);
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader);
                    }
                }
                // Reached after points is read; the loop then moves on to the next key.
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // An object such as {} or one holding only unknown keys ends here with a missing-property
        // error, and no Polyline is built.
        if (points == null) {
            throw Util.missingProperty("points", "points", reader);
        }
        return new Polyline(points);
    }

    public void writePolyline(JsonWriter writer, Polyline polyline) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing null is refused; wrapping the adapter with nullSafe makes it write JSON null
        // instead.
        if (polyline == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("points");
        pointsAdapter.toJson(writer, polyline.getPoints());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 30 is only the builder's initial capacity.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(").append("Polyline").append(')');
        return sb.toString();
    }
}
