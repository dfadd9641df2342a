/*
 * A Moshi adapter that reads a JSON object into a Group and writes a Group back out as an object.
 * The constructor builds an Options table of the four key names, whose indexes 0 to 3 drive the
 * switch in fromJson. It also gets delegate adapters for String and GroupContains from the Moshi
 * instance. fromJson holds the values in locals and ignores unknown keys, so key order in the
 * input does not matter. Only after the object closes does it check that id, name and contains
 * were present. toJson hands off to writeGroup, which writes all four keys.
 */
package com.ixbevex.coreentity.entity.catalog;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;


public final class GroupJsonAdapter extends JsonAdapter {

    /**
     * The order of these names sets the case numbers in fromJson: id is 0, image is 1, name is 2
     * and contains is 3.
     */
    private final JsonReader.Options options;

    /**
     * Used for both id and name, and fromJson null-checks each result.
     */
    private final JsonAdapter stringAdapter;

    /**
     * A separate String adapter for image; its result is never null-checked, so image may be null
     * or missing.
     */
    private final JsonAdapter imageAdapter;

    private final JsonAdapter containsAdapter;

    public GroupJsonAdapter(final Moshi moshi) {
        super();
        final JsonReader.Options opts = JsonReader.Options.of(new String[]{
                "id",
                "image",
                "name",
                "contains"});
        this.options = opts;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "image");
        this.imageAdapter = adapter;
        adapter = moshi.adapter(GroupContains.class, SetsKt.emptySet(), "contains");
        this.containsAdapter = adapter;
    }

    @Override
    public void toJson(final JsonWriter writer, final Object obj) throws IOException {
        writeGroup(writer, (Group) obj);
    }

    @Override
    public Group fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        String image = null;
        String name = null;
        GroupContains contains = null;
        while (reader.hasNext()) {
            // selectName gives the index of the matching key in options, or -1 when the key is not
            // one of them.
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    id = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here with unexpectedNull; a key that is missing
                    // altogether is caught after the loop with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                }
                case 1: {
                    // An explicit null and a missing key both leave image null.
                    image = (String) this.imageAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    name = (String) this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                }
                case 3: {
                    contains = (GroupContains) this.containsAdapter.fromJson(reader);
                    if (contains == null) {
                        throw Util.unexpectedNull("contains", "contains", reader);
                    }
                    continue;
                }
            }
        }
        reader.endObject();
        // Required keys are checked only after the whole object has been read; for example,
        // {"id":"1","contains":…} fails with missingProperty for name.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (contains == null) {
            throw Util.missingProperty("contains", "contains", reader);
        }
        return new Group(id, image, name, contains);
    }

    /**
     * Writes the keys in the order id, image, name, contains, and passes a null image to
     * imageAdapter unchanged.
     */
    public void writeGroup(final JsonWriter writer, final Group group) throws IOException {
        if (group != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, group.getId());
            writer.name("image");
            this.imageAdapter.toJson(writer, group.getImage());
            writer.name("name");
            this.stringAdapter.toJson(writer, group.getName());
            writer.name("contains");
            this.containsAdapter.toJson(writer, group.getContains());
            writer.endObject();

            return;
        }
        // A null Group is rejected; a caller that needs null written must wrap this adapter with
        // nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Group");
        sb.append(')');
        return sb.toString();
    }
}
