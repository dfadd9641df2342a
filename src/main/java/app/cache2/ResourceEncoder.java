/*
 * A disk cache writer that also reports which encode strategy applies for given options.
 */
package app.cache2;

public interface ResourceEncoder extends DiskCacheWriter {
    EncodeStrategy getEncodeStrategy(Options options);
}
