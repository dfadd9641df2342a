package app.notification3;

/**
 * Not synchronised; concurrent next() calls can return duplicates.
 */
public final class SequenceCounter {
  private int value;

  // Returns the current value, then increments it
  public final int next() {
    // Starts at 0 and wraps to negative after Integer.MAX_VALUE.
    return value++;
  }
}
