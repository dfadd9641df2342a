/*
 * Maps UserTaskData.EmailWasVerified, which has no fields, to and from an empty JSON object. The
 * key table is empty, so fromJson discards every key and value and returns the shared
 * EmailWasVerified.INSTANCE; {"x":[1,2]} and {} read the same way. Input that is not an object,
 * such as a JSON null, makes beginObject throw rather than return null. writeValue always writes
 * {} and rejects a null value.
 */
package com.ixbevex.coreentity.entity.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link UserTaskData.EmailWasVerified}.
 */
public final class UserTaskData_EmailWasVerifiedJsonAdapter extends JsonAdapter {
    public UserTaskData_EmailWasVerifiedJsonAdapter(final Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // An empty table means selectName never matches, so every key takes the -1 branch.
        final JsonReader.Options options = JsonReader.Options.of();
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
    }

    private final JsonReader.Options options;

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        writeValue(writer, (UserTaskData.EmailWasVerified) value);
    }

    @Override
    public UserTaskData.EmailWasVerified fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    // The value must be skipped along with the name, or the reader would be left
                    // positioned on the value and hasNext would misread the stream.
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();

        // Returning the single shared instance means every decoded value is identical to every
        // other.
        return UserTaskData.EmailWasVerified.INSTANCE;
    }

    public void writeValue(
        final JsonWriter writer,
        final UserTaskData.EmailWasVerified value_
    ) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // Writes exactly {}, which reads back through fromJson to the same instance.
        writer.beginObject();

        writer.endObject();
    }

    @Override
    public String toString() {

        return "GeneratedJsonAdapter(" + "UserTaskData.EmailWasVerified" + ')';

    }
}
