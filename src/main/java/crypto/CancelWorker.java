/*
 * Runs a challenge cancellation off the main thread: it checks SDK initialization, queries the
 * session, validates the owner's dismiss handler, then tells any registered AuthCallback the flow
 * was cancelled, dismissing and finishing the screen on every exit path.
 */
package crypto;

import androidx.appcompat.app.AppCompatActivity;

import app.threeds.AuthCallback;

public class CancelWorker extends Thread {
    public final ChallengeActivity owner;
    public final AppCompatActivity activity;

    public CancelWorker(ChallengeActivity challengeActivity, AppCompatActivity appCompatActivity) {
        this.owner = challengeActivity;
        this.activity = appCompatActivity;
    }

    @Override
    public void run() {
        try {
            TransactionSdk sdk = TransactionSdk.INSTANCE;
            sdk.checkInitialized();
            SessionManager sessionManager = sdk.session;
            try {
                sessionManager.query(StringTable.decodeSegment("", 159, 33, 62));
            } catch (WrappedCodeException x) {
                TransactionSdk.INSTANCE.reportError(x);
                // Returning here still reaches the finally block, so a failed session query
                // dismisses the screen without notifying the callback.
                return;
            }
            if (!ChallengeActivity.validateSession(this.owner.dismissHandler)) {
                sdk.logInfo(StringTable.decodeSegment("", 192, 50, 7));
                return;
            }
            ErrorHandler errorHandler = sdk.getErrorHandler();
            try {
                AuthCallback callback = errorHandler.callback;
                if (callback != null) {
                    callback.cancelled();
                }
            } catch (NullPointerException e) {
                TransactionSdk.INSTANCE.logError(e.getMessage());
            }
        } finally {
            // Always dismiss and close the screen, whatever the outcome
            ChallengeActivity.sendDismissMessage(this.owner);
            this.activity.finish();
        }
    }
}
