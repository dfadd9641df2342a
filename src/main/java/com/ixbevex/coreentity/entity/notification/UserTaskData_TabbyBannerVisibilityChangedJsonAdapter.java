/*
 * Maps UserTaskData.TabbyBannerVisibilityChanged, which carries no fields, to and from an empty
 * JSON object. fromJson opens the object, skips every key because the key table is empty, closes
 * it and returns the type's single INSTANCE, so {"visible":true} and {} produce the same result. A
 * JSON null or an array fails in beginObject, so a null result is never returned. writeValue
 * rejects a null value and otherwise writes {}.
 */
package com.ixbevex.coreentity.entity.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link UserTaskData.TabbyBannerVisibilityChanged}.
 */
public final class UserTaskData_TabbyBannerVisibilityChangedJsonAdapter extends JsonAdapter {
    public UserTaskData_TabbyBannerVisibilityChangedJsonAdapter(final Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // With no names to match, the switch below can only take its -1 branch.
        final JsonReader.Options options = JsonReader.Options.of();
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
    }

    private final JsonReader.Options options;

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        writeValue(writer, (UserTaskData.TabbyBannerVisibilityChanged) value);
    }

    @Override
    public UserTaskData.TabbyBannerVisibilityChanged fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        while (reader.hasNext()) {
            // There is no match branch; a key whose value is a nested object or array is skipped
            // along with everything inside it.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();

        // The same instance comes back for every read, so callers can compare results with ==.
        return UserTaskData.TabbyBannerVisibilityChanged.INSTANCE;
    }

    public void writeValue(
        final JsonWriter writer,
        final UserTaskData.TabbyBannerVisibilityChanged value_
    ) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null must be handled by a wrapper such as nullSafe(); this method does not emit JSON
        // null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // The object stays empty because the type has no state to record.
        writer.beginObject();

        writer.endObject();
    }

    @Override
    public String toString() {

        return "GeneratedJsonAdapter(" + "UserTaskData.TabbyBannerVisibilityChanged" + ')';

    }
}
