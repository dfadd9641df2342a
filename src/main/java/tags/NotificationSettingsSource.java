/*
 * Declares a settings source with suspending fetch, refresh and sync calls, a Flow to observe, and
 * a running flag. The Continuation parameters follow Kotlin's suspend-function calling convention.
 */
package tags;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public abstract interface NotificationSettingsSource
{
  public abstract Object fetch(Continuation paramContinuation);
  
  public abstract Flow getSource();
  
  public abstract boolean isRunning();
  
  public abstract Object refresh(Continuation paramContinuation);
  
  public abstract Object sync(Continuation paramContinuation);
}
