/*
 * Sends ClientUpdateInfo through a suspending call that takes a Continuation, and exposes incoming
 * updates as an untyped Flow.
 */
package app.update2;

import kotlinx.coroutines.flow.Flow;

import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClientUpdateSource  {
	Object sendUpdateInfo(ClientUpdateInfo update,final Continuation<? super Unit> continuation);
	Flow getUpdates();
}
