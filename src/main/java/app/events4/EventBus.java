/*
 * Contract for publishing SearchParam events and observing them as a Flow; emit is a suspending
 * call in continuation form.
 */
package app.events4;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface EventBus {
   Flow getEvents();

   Object emit(SearchParam event, Continuation continuation);

}
