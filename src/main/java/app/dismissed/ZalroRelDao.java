/*
 * Kotlin suspend functions seen from Java: each takes a Continuation and returns Object, either
 * the result or the coroutine-suspended marker. getById yields null when no row has that id.
 */
package app.dismissed;

import app.zalrorel.DismissedLiveActivityDbItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ZalroRelDao {

  Object insert(DismissedLiveActivityDbItem item,  Continuation<? super Unit> continuation);

  Object deleteById(String id,  Continuation<? super Unit> continuation);

  Object deleteAll( Continuation<? super Unit> continuation);

  Object getById(String id,  Continuation<? super DismissedLiveActivityDbItem> continuation);

  Object deleteOlderThan(long timestamp,  Continuation<? super Unit> continuation);

}
