/*
 * A mutable set of option values that override each Option's own default, and that also acts as a
 * Key so the chosen values feed equality, hashing and disk cache keys. Lookups fall back to the
 * Option's default when no value has been set.
 */
package app.cache2;

import collection.IndexedMap;

import java.security.MessageDigest;

import util.HashCachingMap;

public final class Options implements Key {
    private final IndexedMap values = new HashCachingMap();

    private static void updateKey(Option option, Object obj, MessageDigest messageDigest) {
        option.update(obj, messageDigest);
    }

    public Object get(Option option) {
        // containsKey is checked rather than testing for a null result, so an explicitly stored
        // null still overrides the default.
        return this.values.containsKey(option) ? this.values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        this.values.putAllEntries(options.values);
    }

    public Options remove(Option option) {
        this.values.remove(option);
        return this;
    }

    public Options set(Option option, Object obj) {
        this.values.put(option, obj);
        return this;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks entries by index, letting each Option's updater add its key bytes and the stored
        // value to the digest.
        for (int i = 0; i < this.values.size(); i++) {
            updateKey((Option) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }
}
