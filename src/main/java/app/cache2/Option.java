/*
 * An immutable named option carrying a default value, compared and hashed by key alone, that can
 * write itself into a disk cache key digest through a pluggable updater. The default updater adds
 * nothing to the digest, so options made by forKey or forKeyValue leave disk cache keys unchanged;
 * only options made with of and a custom updater contribute bytes.
 */
package app.cache2;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option {
    /**
     * No-op updater shared by every option that does not supply its own.
     */
    private static final OptionUpdater DEFAULT_UPDATER = new OptionUpdater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily filled UTF-8 bytes of the key; volatile so other threads see the finished array. Two
     * first calls racing may each encode, producing equal arrays.
     */
    private volatile byte[] cachedKeyBytes;
    private final String key;
    private final Object value;
    private final OptionUpdater updater;

    public interface OptionUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

    private Option(String key, Object value, OptionUpdater updater) {
        // A null or empty key and a null updater are rejected here; the value may be null.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static Option forKey(String key) {
        return new Option(key, null, getDefaultUpdater());
    }

    public static Option forKeyValue(String key, Object value) {
        return new Option(key, value, getDefaultUpdater());
    }

    public static Option of(String key, Object value, OptionUpdater updater) {
        return new Option(key, value, updater);
    }

    private static OptionUpdater getDefaultUpdater() {
        return DEFAULT_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (this.cachedKeyBytes == null) {
            this.cachedKeyBytes = this.key.getBytes(Key.UTF_8);
        }
        return this.cachedKeyBytes;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Only keys are compared, so two options with the same key but different defaults or
            // updaters count as equal.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    /**
     * The value passed in, not the stored default, is what the updater receives along with the key
     * bytes.
     */
    public void update(Object value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
