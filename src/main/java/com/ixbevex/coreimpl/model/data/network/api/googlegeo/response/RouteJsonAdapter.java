/*
 * Moshi adapter that maps a JSON object whose only recognised key is "overview_polyline" to Route.
 * The nested object goes to the Polyline adapter that Moshi supplies in the constructor. Reading
 * skips unrelated keys and requires the polyline to be present and non-null; writing emits just
 * that key. Route is built through its one-argument constructor and read back with
 * getOverviewPolyline.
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

public final class RouteJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;
    private final JsonAdapter overviewPolylineAdapter;

    public RouteJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options_ = JsonReader.Options.of("overview_polyline");
        Intrinsics.checkNotNullExpressionValue(options_, "of(...)");
        this.options = options_;
        // The last argument is the property name Moshi uses in error messages; the nested parsing
        // itself is done by whatever adapter Moshi returns for Polyline.
        JsonAdapter<Polyline> overviewPolylineAdapter_ = moshi.adapter(Polyline.class, SetsKt.emptySet(), "overviewPolyline");
        Intrinsics.checkNotNullExpressionValue(overviewPolylineAdapter_, "adapter(...)");
        this.overviewPolylineAdapter = overviewPolylineAdapter_;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeRoute(writer, (Route) value);
    }

    @Override
    public Route fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Polyline overviewPolyline = null;
        while (reader.hasNext()) {
            // Index 0 is overview_polyline; every other key gives -1 and is skipped below.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    overviewPolyline = (Polyline) this.overviewPolylineAdapter.fromJson(reader);
                    // An explicit JSON null for overview_polyline fails here instead of being
                    // treated as absent.
                    if (overviewPolyline == null) {
                        throw Util.unexpectedNull("overviewPolyline", "overview_polyline", reader);
                    }
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // For example, {"legs":[]} with no overview_polyline has its contents skipped and then
        // fails here.
        if (overviewPolyline == null) {
            throw Util.missingProperty("overviewPolyline", "overview_polyline", reader);
        }
        return new Route(overviewPolyline);
    }

    public void writeRoute(JsonWriter writer, Route route) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Same null rule as the other writers: only a non-null Route is written.
        if (route == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("overview_polyline");
        overviewPolylineAdapter.toJson(writer, route.getOverviewPolyline());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 27 is only the builder's initial capacity.
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(").append("Route").append(')');
        return sb.toString();
    }
}
