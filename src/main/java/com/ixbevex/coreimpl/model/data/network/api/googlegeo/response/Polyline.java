/*
 * Immutable value holding one non-null points string, read from the "points" JSON key, with
 * equality based on that string. The JsonClass annotation lets Moshi resolve PolylineJsonAdapter
 * for it.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Polyline {

    private final String points;

    /**
     * A null points value throws here, so every instance holds a non-null string, and hashCode
     * depends on that.
     */
    public Polyline(@Json(name = "points") String points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.points = points;
    }

    public final String getPoints() {
        return this.points;
    }

    public final Polyline copy(@Json(name = "points") String points) {
        Intrinsics.checkNotNullParameter(points, "points");
        return new Polyline(points);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Polyline)) return false;
        Polyline polyline = (Polyline) o;
        if (!Intrinsics.areEqual(this.points, polyline.points)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.points.hashCode();
    }

    @Override
    public String toString() {
        return "Polyline(points=" + this.points + ")";
    }
}
