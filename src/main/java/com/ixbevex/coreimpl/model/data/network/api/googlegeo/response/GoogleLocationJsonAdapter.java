/*
 * Moshi adapter that maps a JSON object with numeric lat and lng keys to a GoogleLocation and
 * back. One adapter for the primitive double type serves both coordinates. fromJson gathers them
 * in boxed Double locals, so that a coordinate not yet read can be told apart from 0.0, and then
 * requires both. writeGoogleLocation, reached through toJson, writes lat before lng.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleLocationJsonAdapter extends JsonAdapter<GoogleLocation> {
    private final Options options;
    private final JsonAdapter doubleAdapter;

    public GoogleLocationJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        var options = Options.of("lat", "lng");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // Double.TYPE is the class object for primitive double, so Moshi returns its adapter for
        // primitive doubles, shared by both coordinates.
        JsonAdapter adapter = moshi.adapter(
                Double.TYPE,
                SetsKt.emptySet(),
                "lat");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.doubleAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final GoogleLocation value) throws IOException {
        this.writeGoogleLocation(writer, value);
    }

    @Override
    public GoogleLocation fromJson(
            final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // null here means "lat not seen yet"; a coordinate of 0.0 read from JSON is a non-null
        // value and passes the checks below.
        var lat = (Double)null;
        reader.beginObject();
        var lng = (Double)null;
        while (reader.hasNext()) {
            int selection = reader.selectName(this.options);
            switch(selection) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    lat = (Double)this.doubleAdapter.fromJson(reader);
                    // An explicit JSON null for a coordinate is rejected immediately, before any
                    // later key is read.
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader);
                    }
                    break;
                case 1:
                    lng = (Double)this.doubleAdapter.fromJson(reader);
                    if (lng == null) {
                        throw Util.unexpectedNull("lng", "lng", reader);
                    }
            }
        }
        reader.endObject();
        // lat is checked before lng. An object {} reports lat missing, while {"lat": 1.5} reports
        // lng missing.
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader);
        } else {
            // lat has just been checked as non-null, so this unboxing cannot throw.
            double latValue = lat;
            if (lng == null) {
                throw Util.missingProperty("lng", "lng", reader);
            } else {
                return new GoogleLocation(latValue, lng);
            }
        }
    }

    public void writeGoogleLocation(final JsonWriter writer, final GoogleLocation value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null location cannot be written and throws; wrap the adapter with nullSafe() to allow
        // it.
        if (value_ != null) {
            writer.beginObject();
            writer.name("lat");
            this.doubleAdapter.toJson(
                    writer,
                    value_.getLat());
            writer.name("lng");
            this.doubleAdapter.toJson(
                    writer,
                    value_.getLng());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // 36 = 21 prefix characters + 14 for the class name + 1 closing bracket.
        var sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(").append("GoogleLocation").append(')');
        return sb.toString();
    }
}
