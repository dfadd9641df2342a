/*
 * Moshi adapter that reads and writes a Direction, an object whose only known key, routes, holds a
 * list of Route objects. The constructor builds a List<Route> adapter once. fromJson walks the
 * keys, keeps only routes and fails if that key is absent or null. writeDirection, reached through
 * toJson, writes that single key back.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionJsonAdapter extends JsonAdapter<Direction> {
    private final Options options;
    private final JsonAdapter routesAdapter;

    public DirectionJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter adapter;
        Set emptySet;
        Options options = Options.of("routes");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        emptySet = (Set)SetsKt.emptySet();
        // Each Route element is decoded by whatever adapter Moshi resolves for Route.class; this
        // adapter only handles the surrounding list.
        adapter = moshi.adapter(
                Types.newParameterizedType(
                        List.class,
                        Route.class),
                emptySet,
                "routes");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.routesAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final Direction value) throws IOException {
        this.writeDirection(writer, value);
    }

    @Override
    public Direction fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List routes = (List)null;
        while (reader.hasNext()) {
            int selection = reader.selectName(this.options);
            // With a one-name Options table, selection can only be 0 (routes) or -1 (any other
            // key).
            switch(selection) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Object parsed = this.routesAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull(
                                "routes",
                                "routes",
                                reader);
                    }
                    routes = (List)parsed;
            }
        }
        reader.endObject();
        // Only an absent key reaches this throw, since an explicit null was already rejected in
        // the loop. An empty routes array is accepted and yields a Direction with no routes.
        if (routes == null) {
            throw Util.missingProperty("routes", "routes", reader);
        } else {
            return new Direction(routes);
        }
    }

    public void writeDirection(final JsonWriter writer, final Direction value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Direction is refused rather than written as JSON null; nullSafe() is needed for
        // that.
        if (value_ != null) {
            writer.beginObject();
            writer.name("routes");
            this.routesAdapter.toJson(
                    writer,
                    value_.getRoutes());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // 31 = 21 prefix characters + 9 for the class name + 1 for the bracket, matching the final
        // length.
        var sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(").append("Direction").append(')');
        return sb.toString();
    }
}
