/*
 * Groups fetch, refresh and submit calls in Kotlin's suspend form, plus a StateStream for
 * observing state.
 */
package app.promo7;

import kotlin.coroutines.Continuation;

import app.state3.EngagementWsEvent;

import reactive.StateStream;

public interface OrderAction {
  Object fetch(Continuation cont);

  Object refresh(Continuation cont);

  Object submit(EngagementWsEvent request, Continuation cont);

  StateStream getState();
}
