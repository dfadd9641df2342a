/*
 * Callback interface for log messages, protocol warnings and per-connection events.
 */
package crypto;

public interface MessageSink {
	void logMessage(String severity, String message);

	void logWarning(String message, String protocol, int connectionId);

	void logEvent(int connectionId, String message);
}
