/*
 * Exposes the single Sentinel; the private constructor blocks creation outside this interface.
 */
package app.core.holders;

public interface SentinelHolder {
  Sentinel INSTANCE = Sentinel.INSTANCE;

  final class Sentinel {
    private Sentinel() {
    }
    static final Sentinel INSTANCE = new Sentinel();
  }
}
