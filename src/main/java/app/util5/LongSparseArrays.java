/*
 * Adapts the keys of an Android LongSparseArray to a Kotlin LongIterator.
 */
package app.util5;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public abstract class LongSparseArrays {
    // Iterates over the keys of the array in index order
    public static LongIterator keyIterator(LongSparseArray thiz) {
        return new LongIterator() {
            private int index;
            
            @Override
            public long nextLong() {
                return thiz.keyAt(index++);
            }
            
            @Override
            public boolean hasNext() {
                // The size is read again on every call, so entries removed or added during
                // iteration change where the walk stops.
                return index < thiz.size();
            }
        };
    }
}
