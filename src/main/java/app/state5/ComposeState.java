/*
 * Read-only state holder that exposes a single untyped value through getValue.
 */
package app.state5;

public interface ComposeState {
    Object getValue();
}
