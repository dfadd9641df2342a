/*
 * Converts SelectorQuestionContent to and from a JSON object keyed title, subTitle, actionTitle,
 * maxCountSelectedAnswers and answers. The constructor resolves adapters for String, int and
 * List<AnswerOption> from the given Moshi and builds a key table; fromJson and writeValue share
 * these fields. fromJson accepts keys in any order into nullable locals, fails at once on an
 * explicit null, and after the object closes fails on the first missing key before constructing
 * the value. toJson casts and hands off to writeValue, which always emits all five keys in a fixed
 * order.
 */
package com.ixbevex.chat.domain.entity.content;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link SelectorQuestionContent}.
 */
public final class SelectorQuestionContentJsonAdapter extends JsonAdapter {
    public SelectorQuestionContentJsonAdapter(final Moshi moshi) {
        super();

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The position of each name is the index selectName returns, 0 for title through 4 for
        // answers, and the switch in fromJson relies on these exact indices, so reordering here
        // means reordering the cases too.
        final JsonReader.Options options = JsonReader.Options.of(
            "title",
            "subTitle",
            "actionTitle",
            "maxCountSelectedAnswers",
            "answers"
        );
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // A single string adapter serves all three string fields; the empty set means the adapter
        // is looked up with no qualifier annotations.
        final JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
        // Integer.TYPE asks for the primitive int adapter; its results are read back as Integer
        // boxes in fromJson.
        final JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "maxCountSelectedAnswers");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.intAdapter = intAdapter;
        // The parameterized type makes Moshi supply a list adapter that decodes each element as
        // AnswerOption.
        final JsonAdapter answersAdapter = moshi.adapter(Types.newParameterizedType(List.class, AnswerOption.class),
                SetsKt.emptySet(), "answers");
        Intrinsics.checkNotNullExpressionValue(answersAdapter, "adapter(...)");
        this.answersAdapter = answersAdapter;
    }

    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter intAdapter;
    private final JsonAdapter answersAdapter;

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        // The cast throws ClassCastException for a value of another type before anything is
        // written.
        writeValue(writer, (SelectorQuestionContent) value);
    }

    @Override
    public SelectorQuestionContent fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Kept boxed so that null can mean the key has not been seen yet.
        Integer maxCountSelectedAnswers = null;
        String title = null;
        String subTitle = null;
        String actionTitle = null;
        List<AnswerOption> answers = null;
        // A key that appears twice simply overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unmatched keys lose both name and value, so extra fields are ignored; {"id":5,
                // ...} reads as if id were absent.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    title = (String) stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here with unexpectedNull, which is a different
                    // error from the missing-key one raised after the loop.
                    if (title == null) {
                        final JsonDataException x = Util.unexpectedNull("title", "title", reader);
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    continue;
                case 1:
                    subTitle = (String) stringAdapter.fromJson(reader);
                    if (subTitle == null) {
                        final JsonDataException x = Util.unexpectedNull("subTitle", "subTitle", reader);
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    continue;
                case 2:
                    actionTitle = (String) stringAdapter.fromJson(reader);
                    if (actionTitle == null) {
                        final JsonDataException x = Util.unexpectedNull("actionTitle", "actionTitle", reader);
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    continue;
                case 3:
                    maxCountSelectedAnswers = (Integer) intAdapter.fromJson(reader);
                    if (maxCountSelectedAnswers == null) {
                        final JsonDataException x = Util.unexpectedNull(
                            "maxCountSelectedAnswers",
                            "maxCountSelectedAnswers",
                            reader
                        );
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    continue;
                case 4:
                    answers = (List) this.answersAdapter.fromJson(reader);
                    if (answers == null) {
                        final JsonDataException x = Util.unexpectedNull("answers", "answers", reader);
                        Intrinsics.checkNotNullExpressionValue(x, "unexpectedNull(...)");
                        throw x;
                    }
                    continue;
            }
        }
        // The presence checks run only after the closing brace is consumed, because a key may
        // still appear anywhere in the object until then.
        reader.endObject();

        // Missing keys are checked in this fixed order and only the first is reported;
        // {"answers":[]} fails on title.
        if (title == null) {
            final JsonDataException o = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        }
        if (subTitle == null) {
            final JsonDataException o = Util.missingProperty("subTitle", "subTitle", reader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        }
        if (actionTitle == null) {
            final JsonDataException o = Util.missingProperty("actionTitle", "actionTitle", reader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        }
        if (maxCountSelectedAnswers == null) {
            final JsonDataException o = Util.missingProperty(
                "maxCountSelectedAnswers",
                "maxCountSelectedAnswers",
                reader
            );
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        }
        // Unboxing happens only after the null check above; done earlier, a missing key would
        // surface as a NullPointerException instead of missingProperty.
        final int maxCountSelectedAnswers1 = maxCountSelectedAnswers;
        if (answers == null) {
            final JsonDataException o = Util.missingProperty("answers", "answers", reader);
            Intrinsics.checkNotNullExpressionValue(o, "missingProperty(...)");
            throw o;
        }
        return
            new SelectorQuestionContent(
            title,
            subTitle,
            actionTitle,
            maxCountSelectedAnswers1,
            answers
        );
    }

    /**
     * Unlike fromJson, this method does not accept null; the value must be present, as the
     * exception message states.
     */
    public void writeValue(
        final JsonWriter writer,
        final SelectorQuestionContent value_
    ) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());

        writer.name("subTitle");
        this.stringAdapter.toJson(writer, value_.getSubTitle());

        writer.name("actionTitle");
        this.stringAdapter.toJson(writer, value_.getActionTitle());

        writer.name("maxCountSelectedAnswers");
        // The primitive is boxed to Integer to pass through the untyped intAdapter.
        this.intAdapter.toJson(writer, value_.getMaxCountSelectedAnswers());

        writer.name("answers");
        // Each element is written by the AnswerOption adapter that Moshi chose for the list.
        this.answersAdapter.toJson(writer, value_.getAnswers());

        writer.endObject();
    }

    @Override
    public String toString() {

        // Names only the target type, which is useful when printing the adapters that Moshi
        // resolved.
        return "GeneratedJsonAdapter(" + "SelectorQuestionContent" + ')';

    }
}
