/*
 * Single-method callback that receives a message string through publish.
 */
package app.chat.conversations2;

public interface Notifier {
    void publish(String message);
}
