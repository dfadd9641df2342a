/*
 * Moshi adapter that turns a JSON object into an AddressComponent and back. The constructor
 * resolves two adapters once: a String adapter shared by long_name and short_name, and a
 * List<AddressComponentType> adapter. fromJson streams the object's keys through the Options table
 * and requires all three to be present and non-null. toJson hands off to writeAddressComponent,
 * which emits the keys in the fixed order long_name, short_name, types.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.AddressComponentType;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddressComponentJsonAdapter extends JsonAdapter<AddressComponent> {
    /**
     * Key table whose positions 0, 1 and 2 are the selection values switched on in fromJson.
     * Reordering these names means renumbering those cases.
     */
    private final Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter typesAdapter;

    public AddressComponentJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        var options = Options.of("long_name", "short_name", "types");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // An empty qualifier set asks Moshi for its plain adapter for the type, with no
        // annotation-specific variant.
        var emptySet = SetsKt.emptySet();
        var adapter = moshi.adapter(
                String.class,
                (Set)emptySet,
                "longName");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        emptySet = SetsKt.emptySet();
        // Builds the parameterized type List<AddressComponentType>, so each list element is
        // decoded by the adapter Moshi resolves for AddressComponentType rather than being read as
        // an untyped value.
        adapter = moshi.adapter(
                Types.newParameterizedType(
                        List.class,
                        AddressComponentType.class),
                (Set)emptySet,
                "types");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.typesAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final AddressComponent value) throws IOException {
        this.writeAddressComponent(writer, value);
    }

    @Override
    public AddressComponent fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String longName = (String)null;
        String shortName = (String)null;
        List types = (List)null;
        // A key that appears twice overwrites its local, so the last occurrence wins.
        while (reader.hasNext()) {
            int selection = reader.selectName(this.options);
            switch(selection) {
                // Unknown keys are discarded together with their values, so extra fields in the
                // payload do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    longName = (String)this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, at the point of reading. This is a
                    // different error from the missing-key check after the loop.
                    if (longName == null) {
                        throw Util.unexpectedNull(
                                "longName",
                                "long_name",
                                reader);
                    }
                    break;
                case 1:
                    shortName = (String)this.stringAdapter.fromJson(reader);
                    if (shortName == null) {
                        throw Util.unexpectedNull(
                                "shortName",
                                "short_name",
                                reader);
                    }
                    break;
                case 2:
                    types = (List)this.typesAdapter.fromJson(reader);
                    if (types == null) {
                        throw Util.unexpectedNull(
                                "types_",
                                "types",
                                reader);
                    }
            }
        }
        reader.endObject();
        // The checks run in field order. An object missing both long_name and types therefore
        // reports long_name as missing.
        if (longName == null) {
            throw Util.missingProperty("longName", "long_name", reader);
        } else if (shortName == null) {
            throw Util.missingProperty("shortName", "short_name", reader);
        } else if (types == null) {
            throw Util.missingProperty("types_", "types", reader);
        } else {
            return new AddressComponent(longName, shortName, types);
        }
    }

    public void writeAddressComponent(final JsonWriter writer, final AddressComponent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value cannot be written by this adapter; a caller that needs null output must
        // wrap it with nullSafe(), as the exception message says.
        if (value_ != null) {
            writer.beginObject();
            writer.name("long_name");
            this.stringAdapter.toJson(
                    writer,
                    value_.getLongName());
            writer.name("short_name");
            this.stringAdapter.toJson(
                    writer,
                    value_.getShortName());
            writer.name("types");
            this.typesAdapter.toJson(
                    writer,
                    value_.getTypes());
            writer.endObject();
        } else {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        // The capacity 38 equals the built length: 21 characters for the prefix, 16 for the class
        // name and 1 for the closing bracket.
        var sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(").append("AddressComponent").append(')');
        return sb.toString();
    }
}
