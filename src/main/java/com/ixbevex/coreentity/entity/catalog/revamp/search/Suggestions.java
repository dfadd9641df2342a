/*
 * Wraps a required, non-null list of suggestion strings. Construction and copy reject null, and
 * equals, hashCode and toString are all taken from the list, so two instances are equal exactly
 * when their lists are.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class Suggestions {

    private final List<String> suggestions;

    public Suggestions(@Json(name = "suggestions")
    List<String> suggestions) {
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        // Keeps the caller's list reference as given; an empty list is allowed.
        this.suggestions = suggestions;
    }

    public final List<String> getSuggestions() {
        return this.suggestions;
    }

    public final Suggestions copy(@Json(name = "suggestions")
    List<String> suggestions) {
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        return new Suggestions(suggestions);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Suggestions)) return false;
        Suggestions otherSuggestions = (Suggestions) other;

        // Lists compare in order, so the same strings in another order make the instances unequal.
        if (!Intrinsics.areEqual(suggestions, otherSuggestions.suggestions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.suggestions.hashCode();
    }

    @Override
    public String toString() {
        List<String> suggestions = this.suggestions;
        return "Suggestions(" +
                "suggestions=" + suggestions +
                ")";
    }
}
