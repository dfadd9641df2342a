/*
 * Receives the outcome of an authentication flow: cancellation, completion, protocol or runtime
 * error, or timeout.
 */
package app.threeds;

import event.CompletionEvent;
import event.ProtocolErrorEvent;
import event.RuntimeErrorEvent;

public interface AuthCallback {
   void cancelled();

   void completed(CompletionEvent event);

   void protocolError(ProtocolErrorEvent event);

   void runtimeError(RuntimeErrorEvent event);

   void timedout();
}
