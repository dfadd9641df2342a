/*
 * Keeps one value per thread. The main thread's value lives in its own field, and other threads'
 * values live in a ThreadMap held by an AtomicReference. Reads take no lock. Writes from other
 * threads take a lock to update or replace the map.
 */
package app.state5;

import app.runtime.ThreadMap;
import app.runtime.ThreadMapFactory;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class ThreadLocalValue {
    private final AtomicReference threadValues;
    private final Object lock;
    // The main thread keeps its value in a plain field; other threads share a copy-on-write map.
    private Object mainThreadValue;

    public ThreadLocalValue() {
        this.threadValues = new AtomicReference(ThreadMapFactory.empty());
        this.lock = new Object();
    }

    public final Object getValue() {
        long id = Thread.currentThread().getId();
        if (id == SnapshotKt.getMainThreadId()) {
            // Only the main thread reads or writes mainThreadValue, because both accessors branch
            // on the thread id first; that is why the field needs no lock.
            return this.mainThreadValue;
        }
        return ((ThreadMap) this.threadValues.get()).get(id);
    }

    public final void setValue(Object value) {
        long id = Thread.currentThread().getId();
        if (id == SnapshotKt.getMainThreadId()) {
            this.mainThreadValue = value;
            return;
        }
        // The lock serializes writers, so two threads adding ids at once cannot both build from
        // the same old map and lose one entry.
        synchronized (this.lock) {
            ThreadMap map = (ThreadMap) this.threadValues.get();
            // When replaceIfPresent returns false, a map built with withValue is published in a
            // single set, so readers see either the old map or the new one.
            if (!map.replaceIfPresent(id, value)) {
                this.threadValues.set(map.withValue(id, value));
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
