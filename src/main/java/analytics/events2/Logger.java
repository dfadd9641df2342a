/*
 * Accepts a single String message per call and returns nothing.
 */
package analytics.events2;

public interface Logger {
    void log(String message);
}
