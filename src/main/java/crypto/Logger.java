/*
 * Takes a level with a code, a category with a message, or both plus a numeric code.
 */
package crypto;

// Receiver for log output.
public interface Logger {
    void log(int level, String categoryCode);

    void logMessage(String category, String message);

    void logWithCode(String category, String message, int code);
}
