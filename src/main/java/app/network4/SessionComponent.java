/*
 * Exposes session state as a StateFlow and accepts a Feedback2 listener and a CoroutineScope.
 */
package app.network4;

import promo.banner.Feedback2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

public interface SessionComponent {
   StateFlow getSessionState();

   void bindListener(Feedback2 listener);

   void injectAction(CoroutineScope scope);
}
