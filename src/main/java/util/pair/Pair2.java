/*
 * Holds two slots. withFirst and withSecond build a new Pair2 and leave the receiver untouched,
 * while the constructors with no argument or one argument fill missing slots with Unset.INSTANCE.
 */
package util.pair;

import util.sentinel.Unset;

/**
 * Immutable pair whose slots hold {@link Unset#INSTANCE} when no value was given.
 */
public final class Pair2 {

    private final Object first;
    private final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final Pair2 withFirst(Object obj) {
        return new Pair2(obj, this.second);
    }

    public final Pair2 withSecond(Object obj) {
        return new Pair2(this.first, obj);
    }

    public final Object first() {
        return this.first;
    }

    public final Object second() {
        return this.second;
    }

    public final boolean hasFirst() {
        // Compares by identity with Unset.INSTANCE, so a slot holding null still counts as
        // present.
        return this.first != Unset.INSTANCE;
    }

    public final boolean hasSecond() {
        return this.second != Unset.INSTANCE;
    }

    /**
     * Constructor with default values
     */
    public Pair2() {
        this(Unset.INSTANCE, Unset.INSTANCE);
    }

    /**
     * Constructor with first value
     */
    public Pair2(Object first) {
        // new Pair2(x) gives hasFirst true and hasSecond false, even when x is null.
        this(first, Unset.INSTANCE);
    }
}
