/*
 * Immutable pair of a required text attribute block and an optional C3Action, filled by
 * C3PromoCodeJsonAdapter from the keys "text" and "action". Equality, hashing and toString cover
 * both fields.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import kotlin.jvm.internal.Intrinsics;

import action.C3Action;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3PromoCode {

    private final C3TextAttributes text;
    private final C3Action action;

    /**
     * Only text is null-checked; action may be null, for example when the JSON omits it.
     */
    public C3PromoCode(@Json(name = "text") C3TextAttributes text,
                       @Json(name = "action") C3Action action) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.action = action;
    }

    public final C3Action getAction() {
        return this.action;
    }

    public final C3TextAttributes getText() {
        return this.text;
    }

    /**
     * Repeats the text check, then builds a new instance and leaves the receiver unchanged.
     */
    public final C3PromoCode copy(@Json(name = "text") C3TextAttributes c3TextAttributes, @Json(name = "action") C3Action c3Action) {
        Intrinsics.checkNotNullParameter(c3TextAttributes, "text");
        return new C3PromoCode(c3TextAttributes, c3Action);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3PromoCode)) {
            return false;
        }
        C3PromoCode c3PromoCode = (C3PromoCode) obj;
        if (!Intrinsics.areEqual(this.text, c3PromoCode.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, c3PromoCode.action);
    }

    @Override
    public int hashCode() {
        // text is hashed directly because it cannot be null; a null action adds 0, leaving text's
        // hash times 31.
        int hashCode = this.text.hashCode() * 31;
        C3Action c3Action = this.action;
        return hashCode + (c3Action == null ? 0 : c3Action.hashCode());
    }

    @Override
    public String toString() {
        C3TextAttributes c3TextAttributes = this.text;
        C3Action c3Action = this.action;
        return "C3PromoCode(text=" + c3TextAttributes + ", action=" + c3Action + ")";
    }
}
