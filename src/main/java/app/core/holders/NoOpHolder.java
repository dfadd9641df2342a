/*
 * Exposes the single Empty; the private constructor blocks creation outside this interface.
 */
package app.core.holders;

public interface NoOpHolder {
  Empty INSTANCE = Empty.INSTANCE;

  final class Empty {
    private Empty() {
    }
    static final Empty INSTANCE = new Empty();
  }
}
