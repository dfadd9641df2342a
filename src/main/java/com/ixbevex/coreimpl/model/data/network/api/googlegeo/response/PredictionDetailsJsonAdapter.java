/*
 * Moshi adapter that maps a prediction JSON object to PredictionDetails and back. The constructor
 * builds a name table for the five keys and asks Moshi for one delegate adapter per field type.
 * fromJson loops over the object's keys and dispatches on the table index. Once the object closes,
 * it checks that the two required fields were seen. writePredictionDetails writes all five keys in
 * a fixed order and passes the optional fields to their delegates even when they are null.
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

public final class PredictionDetailsJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;
    /**
     * Also used for place_id, for both reading and writing, since that field is a String too;
     * there is no separate place_id adapter field.
     */
    private final JsonAdapter descriptionAdapter;
    private final JsonAdapter distanceAdapter;
    private final JsonAdapter formattedAddressAdapter;
    private final JsonAdapter idAdapter;

    public PredictionDetailsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Order matters: the switch below maps indices 0 to 4 to these names, so inserting a key
        // shifts every later case.
        JsonReader.Options options_ = JsonReader.Options.of(new String[]{"id", "description", "structured_formatting", "distance_meters", "place_id"});
        Intrinsics.checkNotNullExpressionValue(options_, "of(...)");
        this.options = options_;
        JsonAdapter<String> idAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter_, "adapter(...)");
        this.idAdapter = idAdapter_;
        JsonAdapter<String> description_ = moshi.adapter(String.class, SetsKt.emptySet(), "description");
        Intrinsics.checkNotNullExpressionValue(description_, "adapter(...)");
        this.descriptionAdapter = description_;
        JsonAdapter<FormattedAddress> formattedAddress_ = moshi.adapter(FormattedAddress.class, SetsKt.emptySet(), "formattedAddress");
        Intrinsics.checkNotNullExpressionValue(formattedAddress_, "adapter(...)");
        this.formattedAddressAdapter = formattedAddress_;
        JsonAdapter<Integer> distance_ = moshi.adapter(Integer.class, SetsKt.emptySet(), "distance");
        Intrinsics.checkNotNullExpressionValue(distance_, "adapter(...)");
        this.distanceAdapter = distance_;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writePredictionDetails(writer, (PredictionDetails) value);
    }

    @Override
    public PredictionDetails fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        String description = null;
        FormattedAddress formattedAddress = null;
        Integer distance = null;
        String placeId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                switch (index) {
                    case 0:
                        // id, structured_formatting and distance_meters accept JSON null and
                        // simply leave their local null.
                        id = (String) this.idAdapter.fromJson(reader);
                        break;
                    case 1:
                        description = (String) this.descriptionAdapter.fromJson(reader);
                        // A JSON null for description fails here, with an error that names the
                        // property and its JSON key.
                        if (description == null) {
                            throw Util.unexpectedNull("description", "description", reader);
                        }
                        break;
                    case 2:
                        formattedAddress = (FormattedAddress) this.formattedAddressAdapter.fromJson(reader);
                        break;
                    case 3:
                        distance = (Integer) this.distanceAdapter.fromJson(reader);
                        break;
                    case 4:
                        placeId = (String) this.descriptionAdapter.fromJson(reader);
                        if (placeId == null) {
                            // The error pairs the property name placeId with its JSON name
                            // place_id, so the message shows both.
                            throw Util.unexpectedNull("placeId", "place_id", reader);
                        }
                        break;
                }
            } else {
                // A key outside the table is skipped together with its value, including any nested
                // object or array.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"description":"a","place_id":"b"} passes both checks and yields id,
        // formattedAddress and distance as null. Omitting place_id throws below, after the whole
        // object has been read.
        if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        }
        if (placeId == null) {
            throw Util.missingProperty("placeId", "place_id", reader);
        }
        return new PredictionDetails(id, description, formattedAddress, distance, placeId);
    }

    public void writePredictionDetails(JsonWriter writer, PredictionDetails details) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused as in the other writers; the nullSafe wrapper gives null-tolerant
        // writing.
        if (details == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, details.getId());
        writer.name("description");
        this.descriptionAdapter.toJson(writer, details.getDescription());
        writer.name("structured_formatting");
        // Nullable fields are handed to their delegates even when null; this method does no
        // special handling for them.
        this.formattedAddressAdapter.toJson(writer, details.getStructuredFormatting());
        writer.name("distance_meters");
        this.distanceAdapter.toJson(writer, details.getDistance());
        writer.name("place_id");
        this.descriptionAdapter.toJson(writer, details.getPlaceId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 is only the builder's initial capacity.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(").append("PredictionDetails").append(')');
        return sb.toString();
    }
}
