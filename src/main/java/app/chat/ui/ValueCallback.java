/*
 * Callback that receives a single untyped value through accept.
 */
package app.chat.ui;

public interface ValueCallback {
    void accept(Object value);
}
