/*
 * Immutable value that pairs an optional timerEnd with required text attributes. The constructor
 * and copy both reject a null textAttributes. equals and hashCode use both fields, and a null
 * timerEnd is allowed.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3Timer {
    /**
     * Nullable, and no unit or range is checked here.
     */
    private final Long timerEnd;
    private final C3TextAttributes textAttributes;

    public C3Timer(@Json(name = "timerEnd") Long timerEnd, @Json(name = "textAttributes") C3TextAttributes textAttributes) {
        Intrinsics.checkNotNullParameter(textAttributes, "textAttributes");
        this.timerEnd = timerEnd;
        this.textAttributes = textAttributes;
    }

    public final C3TextAttributes getTextAttributes() {
        return this.textAttributes;
    }

    public final Long getTimerEnd() {
        return this.timerEnd;
    }

    /**
     * Both values must be supplied, and none default to this instance's fields. The same null
     * check as the constructor applies.
     */
    public final C3Timer copy(@Json(name = "timerEnd") Long timerEnd, @Json(name = "textAttributes") C3TextAttributes textAttributes) {
        Intrinsics.checkNotNullParameter(textAttributes, "textAttributes");
        return new C3Timer(timerEnd, textAttributes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3Timer)) {
            return false;
        }
        C3Timer c3Timer = (C3Timer) obj;
        // areEqual treats two null timerEnd values as equal.
        return Intrinsics.areEqual(this.timerEnd, c3Timer.timerEnd) && Intrinsics.areEqual(this.textAttributes, c3Timer.textAttributes);
    }

    @Override
    public int hashCode() {
        Long timerEnd = this.timerEnd;
        // A null timerEnd contributes 0, so for a null timerEnd the result is just
        // textAttributes.hashCode().
        return ((timerEnd == null ? 0 : timerEnd.hashCode()) * 31) + this.textAttributes.hashCode();
    }

    @Override
    public String toString() {
        return "C3Timer(timerEnd=" + this.timerEnd + ", textAttributes=" + this.textAttributes + ")";
    }
}
