/*
 * Five argument-free void methods through which an implementer receives confirm, cancel, dismiss,
 * retry and close events.
 */
package app.callbacks5;

public interface Callbacks {
    void onConfirm();
    void onCancel();
    void onDismiss();
    void onRetry();
    void onClose();
}
