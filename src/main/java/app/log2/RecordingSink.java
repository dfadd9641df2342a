/*
 * A ParamBinder that records each bound value in call order, whatever its index, so the caller can
 * read back exactly what was bound.
 */
package app.log2;

import app.callbacks.ParamBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecordingSink implements ParamBinder {

    private final List entries = new ArrayList();

    /**
     * Returns a copy of the recorded values, then empties the buffer; a second drain with no binds
     * in between returns an empty list.
     */
    public final List drain() {
        List values = CollectionsKt.toList((Iterable)this.entries);
        this.entries.clear();
        return values;
    }

    @Override
    public void bindString(int index, String value) {
        this.entries.add(value);
    }

    @Override
    public void bindLong(int index, Long value) {
        this.entries.add(value);
    }

    @Override
    public void bindBytes(int index, byte[] value) {
        this.entries.add(value);
    }
}
