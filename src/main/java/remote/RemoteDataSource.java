/*
 * Declares suspending calls to fetch all items or one by key, save an AnnouncementRule or a key,
 * and remove by key.
 */
package remote;

import announcement3.AnnouncementRule;

import kotlin.coroutines.Continuation;

public interface RemoteDataSource {
   Object fetchAll(Continuation continuation);

   Object fetchByKey(String key, Continuation continuation);

   Object saveItem(AnnouncementRule item, Continuation continuation);

   Object saveByKey(String key, Continuation continuation);

   Object removeByKey(String key, Continuation continuation);
}
