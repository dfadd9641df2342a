/*
 * Declares a suspending process call for a PromoBanner and a Flow from getUpdates.
 */
package remote;

import kotlinx.coroutines.flow.Flow;

import announcement3.PromoBanner;

import kotlin.coroutines.Continuation;

public interface Gateway {
   Object process(PromoBanner promo, Continuation continuation);

   Flow getUpdates();
}
