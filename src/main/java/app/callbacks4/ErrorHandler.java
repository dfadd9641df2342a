/*
 * Callback contract that receives any Throwable so the implementer can handle it.
 */
package app.callbacks4;

public interface ErrorHandler {
    void handleError(Throwable throwable);
}
