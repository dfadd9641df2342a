package app.offline;

import kotlin.ranges.LongRange;

/**
 * Offline asset manager — range downloads, flush, and storage cleanup.
 */
public interface OfflineStore {
    void cancelDownload(String assetRef);

    /**
     * The byte range is a kotlin LongRange, so both ends are inclusive.
     */
    void downloadRange(String assetRef, LongRange byteRange);

    void flush();

    void release();

    void removeItem(String assetRef);

    /**
     * The unit of expiresAt is not fixed by this interface.
     */
    void setExpiry(String assetRef, long expiresAt);
}
