/*
 * A publisher that gives each subscriber a new AnalyticsEvent built from the stored flow, that
 * subscriber and the stored coroutine context.
 */
package coroutines;

import streams.DataFlow;

import reactive.EventPublisher;
import reactive.EventSubscriber;

import kotlin.coroutines.CoroutineContext;

final class ContextEmitter
  implements EventPublisher
{
  private final CoroutineContext context;
  private final DataFlow flow;
  
  public ContextEmitter(DataFlow paramFlow, CoroutineContext paramCoroutineContext)
  {
    this.flow = paramFlow;
    this.context = paramCoroutineContext;
  }
  
  @Override
  public void subscribe(EventSubscriber paramSubscriber)
  {
    if (paramSubscriber != null)
    {
      paramSubscriber.onSubscribe(new AnalyticsEvent(this.flow, paramSubscriber, this.context));
      return;
    }
    // A null subscriber ends here; throwing null raises a NullPointerException.
    throw null;
  }
}
