/*
 * Holds a search result made of one required c3 block, read from the JSON key "c3". Instances are
 * immutable and reject a null c3 when they are built. They compare and hash only by that block.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SearchResponse {

    private final C3BlocksResponse c3;

    public SearchResponse(@Json(name = "c3") C3BlocksResponse c3) {
        // A null block throws here, so getC3 never returns null for a constructed instance.
        Intrinsics.checkNotNullParameter(c3, "c3");
        this.c3 = c3;
    }

    public final C3BlocksResponse getC3() {
        return this.c3;
    }

    public final SearchResponse copy(@Json(name = "c3") C3BlocksResponse c3) {
        Intrinsics.checkNotNullParameter(c3, "c3");
        return new SearchResponse(c3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchResponse)) return false;
        SearchResponse that = (SearchResponse)other;
        if (!Intrinsics.areEqual(this.c3, that.c3)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only c3, matching equals, which also compares that single field.
        return this.c3.hashCode();
    }

    @Override
    public String toString() {
        return "SearchResponse(c3=" + this.c3 + ")";
    }
}
