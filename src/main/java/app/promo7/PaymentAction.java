/*
 * Declares suspend-style fetch and submit calls; submit takes an EngagementWsEvent request.
 */
package app.promo7;

import kotlin.coroutines.Continuation;

import app.state3.EngagementWsEvent;

public interface PaymentAction {
  Object fetch(Continuation cont);

  Object submit(EngagementWsEvent request, Continuation cont);
}
