/*
 * Maps UserTaskData.AccountDeleted, which has no fields, to and from an empty JSON object. Because
 * the key table is empty, fromJson skips every key it meets, so any JSON object, for example
 * {"a":1}, yields the shared AccountDeleted.INSTANCE. A non-object such as null or an array makes
 * beginObject throw, so fromJson never returns null. writeValue emits {} for any non-null value
 * and throws on null.
 */
package com.ixbevex.coreentity.entity.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link UserTaskData.AccountDeleted}.
 */
public final class UserTaskData_AccountDeletedJsonAdapter extends JsonAdapter {
    public UserTaskData_AccountDeletedJsonAdapter(final Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // With no names registered, selectName returns -1 for every key, so only the skip branch
        // below ever runs.
        final JsonReader.Options options = JsonReader.Options.of();
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
    }

    private final JsonReader.Options options;

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        writeValue(writer, (UserTaskData.AccountDeleted) value);
    }

    @Override
    public UserTaskData.AccountDeleted fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();

        // Each successful read returns this one shared instance, so results can be compared by
        // identity.
        return UserTaskData.AccountDeleted.INSTANCE;
    }

    public void writeValue(
        final JsonWriter writer,
        final UserTaskData.AccountDeleted value_
    ) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // Nothing is written between the braces because the type holds no data to serialize.
        writer.beginObject();

        writer.endObject();
    }

    @Override
    public String toString() {

        return "GeneratedJsonAdapter(" + "UserTaskData.AccountDeleted" + ')';

    }
}
