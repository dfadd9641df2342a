/*
 * Choices for what gets encoded to cache: the source data, the transformed result, or nothing.
 */
package app.cache2;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
