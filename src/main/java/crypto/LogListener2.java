/*
 * Receives log messages with a level and tag, plus payload bytes to log either as an offset and
 * length range or with a start flag.
 */
package crypto;

public interface LogListener2 {

	public void fireLog(int level, String tag, String message);

	void logPayload(byte[] b, String tag, String name, String erb, int offset, int length);

	void logPayloadFlagged(byte[] b, String tag, String name, String erb, boolean isStart);

}
