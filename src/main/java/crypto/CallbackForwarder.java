/*
 * Wraps an AuthCallback and relays each event to it, skipping the call when the delegate is null.
 * Each relay catches a NullPointerException thrown from the delegate and logs its message through
 * TransactionSdk, so the exception does not escape. The error and timeout paths first log a
 * decoded message with the event details. Completion first runs DebugGuard2.runChecks(1), and
 * cancellation relays without logging.
 */
package crypto;

import app.threeds.AuthCallback;

import events.ActionModel;
import events.AnalyticsEvent;
import events.CompletionEvent;

public class CallbackForwarder implements AuthCallback {
   public AuthCallback delegate;

   public CallbackForwarder(AuthCallback delegate) {
      this.delegate = delegate;
   }

   public void cancelled() {
      try {
         if (this.delegate != null) {
            this.delegate.cancelled();
         }
      } catch (NullPointerException e) {
         TransactionSdk.INSTANCE.logError(e.getMessage());
      }

   }

   public void completed(CompletionEvent event) {
      // The check runs before the delegate is reached, even when the delegate is null.
      DebugGuard2.runChecks(1);

      try {
         if (this.delegate != null) {
            this.delegate.completed(event);
         }
      } catch (NullPointerException e) {
         TransactionSdk.INSTANCE.logError(e.getMessage());
      }

   }

   public void protocolError(ActionModel event) {
      TransactionSdk.INSTANCE.logError(StringTable.decodeSegment("", 8, 15, 94) + event.getErrorMessage());

      try {
         if (this.delegate != null) {
            this.delegate.protocolError(event);
         }
      } catch (NullPointerException e) {
         TransactionSdk.INSTANCE.logError(e.getMessage());
      }

   }

   public void runtimeError(AnalyticsEvent event) {
      // The log line joins a decoded prefix, the error code and the error message.
      TransactionSdk.INSTANCE.logError(StringTable.decodeSegment("", 23, 13, 52) + event.getErrorCode() + "" + event.getErrorMessage());

      try {
         if (this.delegate != null) {
            this.delegate.runtimeError(event);
         }
      } catch (NullPointerException e) {
         TransactionSdk.INSTANCE.logError(e.getMessage());
      }

   }

   public void timedout() {
      TransactionSdk.INSTANCE.logError(StringTable.decodeSegment("", 0, 8, 89));

      try {
         if (this.delegate != null) {
            this.delegate.timedout();
         }
      } catch (NullPointerException e) {
         TransactionSdk.INSTANCE.logError(e.getMessage());
      }

   }
}
