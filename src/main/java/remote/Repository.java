package remote;

import KB.g_2;

import announcement3.AnnouncementRules;

import kotlin.coroutines.Continuation;

/**
 * Exposes a stream of updates and a suspending handler for rule sets.
 */
public interface Repository {
   g_2 getStream();

   Object handleEvent(AnnouncementRules rules, Continuation continuation);
}
