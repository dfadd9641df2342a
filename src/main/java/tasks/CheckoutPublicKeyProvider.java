/*
 * Declares a single suspending operation whose result is returned as Object.
 */
package tasks;

import kotlin.coroutines.Continuation;

public abstract interface CheckoutPublicKeyProvider
{
  public abstract Object execute(Continuation paramContinuation);
}
