/*
 * An immutable value for a catalog group, with an id, an optional image, a name and a
 * GroupContains value; it implements Serializable, so it can go through Java serialization.
 * GroupJsonAdapter builds and writes it, and each constructor parameter maps to the JSON key of
 * the same name. equals, hashCode and toString each cover all four fields, and copy builds a new
 * instance from whatever values are passed in.
 */
package com.ixbevex.coreentity.entity.catalog;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class Group implements Serializable {

    private final String id;

    /**
     * image is the only field the adapter lets be null or absent, and hashCode counts a null image
     * as 0.
     */
    private final String image;

    private final String name;

    private final GroupContains contains;

    public Group(@Json(name = "id")
            final String id, @Json(name = "image")
            final String image, @Json(name = "name")
            final String name, @Json(name = "contains")
            final GroupContains contains) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.contains = contains;
    }

    public final GroupContains getContains() {
        return this.contains;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * copy has no defaults, so to change one field you pass the current getter values for the
     * other three.
     */
    public final Group copy(@Json(name = "id")
            final String id, @Json(name = "image")
            final String image, @Json(name = "name")
            final String name, @Json(name = "contains")
            final GroupContains contains) {
        return new Group(id, image, name, contains);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof Group)) {

            return false;
        }
        final Group group = (Group) o;
        // Intrinsics.areEqual is a null-safe equality check, so two null values count as equal.
        if (!Intrinsics.areEqual(this.id, group.id)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.image, group.image)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.name, group.name)) {

            return false;
        }
        if (this.contains != group.contains) {

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in with a multiplier of 31: with field hashes a, b, c, d the
        // result is ((a*31 + b)*31 + c)*31 + d, where b is 0 when image is null.
        int i = this.id.hashCode() * 31;
        final String s = this.image;
        int imageHash = 0;
        if (s != null) {
            imageHash = s.hashCode();
        }
        return ((i + imageHash) * 31 + this.name.hashCode()) * 31 + this.contains.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Group(id=");
        sb.append(this.id);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", contains=");
        sb.append(this.contains);
        sb.append(')');
        return sb.toString();
    }
}
