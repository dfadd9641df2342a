/*
 * Logging target with per-level methods, a numbered-level log call, flush and close.
 */
package crypto;

public interface MessageSink2 {
    void close();
    void debug(String s);
    void error(String s);
    void flush();
    void info(String s);
    void log(int i, String s);
    void trace(String s);
    void warn(String s);
}
