/*
 * Describes one sort option as two required strings, a name and a title. Nulls are rejected at
 * construction and in copy. equals, hashCode and toString use both fields, name first.
 * SortJsonAdapter reads and writes it under the keys name and title.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.search;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Sort {

    private final String name;

    private final String title;

    public Sort(@Json(name = "name")
    String name,
    @Json(name = "title")
    String title) {
        super();

        // Both strings must be non-null, but empty strings are accepted.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");

        this.name = name;
        this.title = title;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Sort copy(@Json(name = "name")
    String name,
    @Json(name = "title")
    String title) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");

        return new Sort(name, title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Sort)) return false;
        Sort otherSort = (Sort) other;

        // Two options are equal only when both name and title match, so the same name with a
        // different title counts as a different option.
        if (!Intrinsics.areEqual(name, otherSort.name)) return false;
        if (!Intrinsics.areEqual(title, otherSort.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Combines name and title with the multiplier 31, for example 31 * 3 + 4 = 97 for hashes 3
        // and 4.
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String name = this.name;
        String title = this.title;

        return "Sort(" +
                "name=" + name + ", " +
                "title=" + title +
                ")";
    }
}
