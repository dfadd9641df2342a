/*
 * Exposes a Flow stream and a suspending handler that receives AnnouncementRules.
 */
package remote;

import kotlinx.coroutines.flow.Flow;

import announcement3.AnnouncementRules;

import kotlin.coroutines.Continuation;

public interface Repository {
   Flow getStream();

   Object handleEvent(AnnouncementRules rules, Continuation continuation);
}
