/*
 * Immutable value that holds a required TitleKind and an optional Link. The constructor and copy
 * throw if kind is null. equals, hashCode and toString cover both fields.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import app.textblock.Link;
import contentmodel.TitleKind;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3TitleComponent {
    /**
     * May be null, and equals and hashCode handle that case.
     */
    private final Link link;
    private final TitleKind kind;

    public C3TitleComponent(@Json(name = "kind") TitleKind kind, @Json(name = "link") Link link) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.link = link;
    }

    public final TitleKind getKind() {
        return this.kind;
    }

    public final Link getLink() {
        return this.link;
    }

    /**
     * Both arguments must be given, and kind is null-checked exactly as in the constructor.
     */
    public final C3TitleComponent copy(@Json(name = "kind") TitleKind kind, @Json(name = "link") Link link) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return new C3TitleComponent(kind, link);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3TitleComponent)) {
            return false;
        }
        C3TitleComponent c3TitleComponent = (C3TitleComponent) obj;
        // kind is compared by reference with ==, and link is compared with areEqual, which treats
        // two nulls as equal.
        return this.kind == c3TitleComponent.kind && Intrinsics.areEqual(this.link, c3TitleComponent.link);
    }

    @Override
    public int hashCode() {
        // The hash is kind's hash times 31 plus link's hash, or plus 0 when link is null.
        int result = this.kind.hashCode() * 31;
        Link link = this.link;
        return result + (link == null ? 0 : link.hashCode());
    }

    @Override
    public String toString() {
        return "C3TitleComponent(kind=" + this.kind + ", link=" + this.link + ")";
    }
}
