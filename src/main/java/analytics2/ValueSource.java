/*
 * Declares a single no-argument provide method whose result is an untyped Object.
 */
package analytics2;

public interface ValueSource {
  Object provide();
}
