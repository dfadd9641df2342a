/*
 * Immutable value holding a selector question: three display strings, a cap on how many answers
 * may be selected, and the list of answer options. The constructor and copy both reject null
 * strings or a null list before storing anything, so every instance holds non-null references,
 * while the int cap is stored without any range check. equals, hashCode and toString all cover the
 * same five fields, so instances with equal fields compare equal and hash alike. The @Json names
 * on the parameters match the keys SelectorQuestionContentJsonAdapter reads and writes.
 */
package com.ixbevex.chat.domain.entity.content;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SelectorQuestionContent {

    private final String title;
    private final String subTitle;
    private final String actionTitle;
    private final int maxCountSelectedAnswers;
    private final List<AnswerOption> answers;

    public SelectorQuestionContent(
        @Json(name = "title") final String title,
        @Json(name = "subTitle") final String subTitle,
        @Json(name = "actionTitle") final String actionTitle,
        @Json(name = "maxCountSelectedAnswers") final int maxCountSelectedAnswers,
        @Json(name = "answers") final List<AnswerOption> answers
    ) {
        super();

        // Each check throws before any field is assigned, so a null argument never yields a partly
        // built object.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        Intrinsics.checkNotNullParameter(answers, "answers");

        this.title = title;
        this.subTitle = subTitle;
        this.actionTitle = actionTitle;
        this.maxCountSelectedAnswers = maxCountSelectedAnswers;
        // The list reference is kept as passed, so later changes the caller makes to that list
        // show through getAnswers, equals and hashCode.
        this.answers = answers;
    }

    public final String getActionTitle() {
        return actionTitle;
    }

    public final List<AnswerOption> getAnswers() {
        return answers;
    }

    public final int getMaxCountSelectedAnswers() {
        return maxCountSelectedAnswers;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns a new instance and leaves this one untouched; there are no defaults, so unchanged
     * fields must be passed back explicitly, for example copy(getTitle(), "new", getActionTitle(),
     * getMaxCountSelectedAnswers(), getAnswers()).
     */
    public final SelectorQuestionContent copy(
        @Json(name = "title") final String title,
        @Json(name = "subTitle") final String subTitle,
        @Json(name = "actionTitle") final String actionTitle,
        @Json(name = "maxCountSelectedAnswers") final int maxCountSelectedAnswers,
        @Json(name = "answers") final List<AnswerOption> answers
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        Intrinsics.checkNotNullParameter(answers, "answers");
        return new SelectorQuestionContent(title, subTitle, actionTitle, maxCountSelectedAnswers, answers);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectorQuestionContent)) {
            return false;
        }
        SelectorQuestionContent content = (SelectorQuestionContent) o;
        if (!Intrinsics.areEqual(title, content.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subTitle, content.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionTitle, content.actionTitle)) {
            return false;
        }
        // The cap is a primitive, so it is compared by value rather than through areEqual.
        if (maxCountSelectedAnswers != content.maxCountSelectedAnswers) {
            return false;
        }
        if (!Intrinsics.areEqual(answers, content.answers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, letting int overflow wrap; for
        // example, with all three string hashes 0, a cap of 2 and an empty list (hash 1), the
        // result is 2 * 31 + 1 = 63.
        return (((title.hashCode() * 31 + subTitle.hashCode()) * 31 + actionTitle.hashCode()) * 31
                + maxCountSelectedAnswers) * 31 + answers.hashCode();
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, so the output's length grows with the number of answers.
        return "SelectorQuestionContent(title=" + title + ", subTitle=" + subTitle + ", actionTitle=" + actionTitle
                + ", maxCountSelectedAnswers=" + maxCountSelectedAnswers + ", answers=" + answers + ")";
    }
}
