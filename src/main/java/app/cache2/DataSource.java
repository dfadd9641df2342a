/*
 * Names where loaded data came from: local, remote, either disk cache, or the memory cache.
 */
package app.cache2;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
