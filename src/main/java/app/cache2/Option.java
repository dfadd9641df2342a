package app.cache2;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option {
    /**
     * Writes nothing, so options using it leave the disk cache key unchanged.
     */
    private static final OptionUpdater DEFAULT_UPDATER = new OptionUpdater() {
        @Override
        public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily filled cache. Racing threads may each encode the key, but the bytes are equal, so
     * either result works.
     */
    private volatile byte[] cachedKeyBytes;
    private final String key;
    private final Object value;
    private final OptionUpdater updater;

    public interface OptionUpdater {
        void update(byte[] bArr, Object obj, MessageDigest messageDigest);
    }

    private Option(String str, Object obj, OptionUpdater optionUpdater) {
        // The key must be non-empty and the updater non-null.
        this.key = Preconditions.checkNotEmpty(str);
        this.value = obj;
        this.updater = Preconditions.checkNotNull(optionUpdater);
    }

    public static Option forKey(String str) {
        return new Option(str, null, getDefaultUpdater());
    }

    public static Option forKeyValue(String str, Object obj) {
        return new Option(str, obj, getDefaultUpdater());
    }

    public static Option of(String str, Object obj, OptionUpdater optionUpdater) {
        return new Option(str, obj, optionUpdater);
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

    /**
     * Only the key counts, not the value or the updater, so two options with the same key replace
     * each other in Options.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public void update(Object obj, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), obj, messageDigest);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
