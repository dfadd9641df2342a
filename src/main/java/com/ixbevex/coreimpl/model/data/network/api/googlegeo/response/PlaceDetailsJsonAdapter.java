/*
 * Moshi adapter that converts a JSON object to PlaceDetails and back. The constructor resolves
 * three adapters once: a String adapter shared by id, formatted_address, vicinity and name; a
 * Geometry adapter; and a separate String adapter for place_id. fromJson reads the six keys in any
 * order, skips unknown ones and insists only on place_id. writePlaceDetails, reached through
 * toJson, writes all six keys in the order of the Options table.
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

public final class PlaceDetailsJsonAdapter extends JsonAdapter<PlaceDetails> {
    /**
     * Positions 0 to 5 are the selection values in fromJson's switch. Renaming or reordering an
     * entry changes which local each case fills.
     */
    private final Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter geometryAdapter;
    /**
     * Resolved separately from stringAdapter under the field name placeId, although both are
     * String adapters. The rule that place_id cannot be null is enforced in fromJson, not by
     * either adapter.
     */
    private final JsonAdapter placeIdAdapter;

    public PlaceDetailsJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        var options = Options.of(
                "id",
                "formatted_address",
                "vicinity",
                "name",
                "geometry",
                "place_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        var adapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(
                Geometry.class,
                SetsKt.emptySet(),
                "geometry");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.geometryAdapter = adapter;
        adapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "placeId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.placeIdAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final PlaceDetails value) throws IOException {
        this.writePlaceDetails(writer, value);
    }

    @Override
    public PlaceDetails fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The four optional strings and geometry start null and stay null if their keys are absent
        // or explicitly null.
        String name = (String)null;
        String vicinity = name;
        String formattedAddress = name;
        String id = name;
        Geometry geometry = (Geometry)null;
        String placeId = (String)null;
        while (reader.hasNext()) {
            int selection = reader.selectName(this.options);
            switch(selection) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Cases 0 to 4 store whatever the adapter returns, including null, with no check.
                // A missing or null id, address, name or geometry is therefore accepted.
                case 0:
                    id = (String)this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    formattedAddress = (String)this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    vicinity = (String)this.stringAdapter.fromJson(reader);
                    break;
                case 3:
                    name = (String)this.stringAdapter.fromJson(reader);
                    break;
                case 4:
                    geometry = (Geometry)this.geometryAdapter.fromJson(reader);
                    break;
                case 5:
                    placeId = (String)this.placeIdAdapter.fromJson(reader);
                    // Only place_id rejects an explicit null, and it does so at the moment it is
                    // read.
                    if (placeId == null) {
                        throw Util.unexpectedNull(
                                "placeId",
                                "place_id",
                                reader);
                    }
            }
        }
        reader.endObject();
        // An object holding just {"place_id": "x"} passes and yields a PlaceDetails whose other
        // five fields are null.
        if (placeId == null) {
            throw Util.missingProperty("placeId", "place_id", reader);
        } else {
            return new PlaceDetails(id, formattedAddress, vicinity, name, geometry, placeId);
        }
    }

    public void writePlaceDetails(final JsonWriter writer, final PlaceDetails value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null PlaceDetails throws rather than being written as JSON null; wrap the adapter with
        // nullSafe() for that.
        if (value_ != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(
                    writer,
                    value_.getId());
            writer.name("formatted_address");
            this.stringAdapter.toJson(
                    writer,
                    value_.getFormattedAddress());
            writer.name("vicinity");
            this.stringAdapter.toJson(
                    writer,
                    value_.getVicinity());
            writer.name("name");
            this.stringAdapter.toJson(
                    writer,
                    value_.getName());
            writer.name("geometry");
            this.geometryAdapter.toJson(
                    writer,
                    value_.getGeometry());
            writer.name("place_id");
            this.placeIdAdapter.toJson(
                    writer,
                    value_.getPlaceId());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // 34 = 21 prefix characters + 12 for "PlaceDetails" + 1 closing bracket.
        var sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(").append("PlaceDetails").append(')');
        return sb.toString();
    }
}
