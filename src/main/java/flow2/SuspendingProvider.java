/*
 * Three operations, get, refresh and put of a LogMessage entry, each taking a Continuation last
 * and returning Object.
 */
package flow2;

import kotlin.coroutines.Continuation;
import logging.LogMessage;

public interface SuspendingProvider {
  Object get(Continuation continuation);

  Object refresh(Continuation continuation);

  Object put(LogMessage entry, Continuation continuation);
}
