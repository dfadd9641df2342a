/*
 * Declares one suspend-style load call: Continuation in, Object result out.
 */
package app.promo7;

import kotlin.coroutines.Continuation;

public interface Loader {
  Object load(Continuation cont);
}
