/*
 * Receives progress totals and percentages, and text messages with levels.
 */
package crypto;

public interface EventSink {

    public void onProgress(long totalBytes, int percent);

    public void onMessage(int level, String msg);
}
