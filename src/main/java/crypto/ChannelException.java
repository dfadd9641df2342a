/*
 * Runtime exception that carries an integer code next to its message, with helpers that derive a
 * code and a readable text from any Throwable.
 */
package crypto;

import java.net.UnknownHostException;

public class ChannelException extends RuntimeException {
  public static final int defaultCode = 0;
  public int code;

  public ChannelException(Throwable cause, int code, String message) {
    super(message, cause);
    this.code = code;
  }

  public static int codeOf(Throwable cause) {
    // Causes that are not ChannelException get code 700, and a ChannelException cause passes its
    // own code to the cause-only constructor.
    return (cause instanceof ChannelException) ? ((ChannelException)cause).code : 700;
  }

  public ChannelException(int code, String message) {
    this(null, code, message);
  }

  public ChannelException(String message) {
    this(ChannelException.defaultCode, message);
  }

  public int getCode() {
    return this.code;
  }

  public ChannelException(Throwable cause, String message) {
    this(cause, ChannelException.codeOf(cause), message);
  }

  public static String messageOf(Throwable cause) {
    // UnknownHostException messages get a fixed prefix, and other messages pass through unchanged.
    return (cause instanceof UnknownHostException) ? StringTable.decodeSegment("", 0, 23, 68) + cause.getMessage() : cause.getMessage();
  }

  public static String describe(Throwable cause) {
    // ChannelException messages are returned unchanged, while anything else gets a prefix before
    // messageOf's text.
    return (cause instanceof ChannelException) ? ((ChannelException)cause).getMessage() : StringTable.decodeSegment("", 23, 14, 74) + ChannelException.messageOf(cause);
  }
}
