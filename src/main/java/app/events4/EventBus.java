package app.events4;

import KB.g_2;

import kotlin.coroutines.Continuation;

/**
 * Source of search events: consumers collect getEvents, producers call emit.
 */
public interface EventBus {
   g_2 getEvents();

   /**
    * Suspending call; returns the coroutine suspended marker while waiting.
    */
   Object emit(SearchParam event, Continuation continuation);

}
