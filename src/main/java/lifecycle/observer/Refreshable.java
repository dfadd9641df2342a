/*
 * Single-method interface for objects that can be told to refresh.
 */
package lifecycle.observer;

public interface Refreshable {
    void refresh();
}
