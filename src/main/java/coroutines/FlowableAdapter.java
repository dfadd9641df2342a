/*
 * Converts between DataFlow and EventPublisher. toCollector wraps a flow in a ContextEmitter,
 * toFlow wraps a publisher in a CartItemMapper, and applyPlugins returns the publisher unchanged
 * when no ContextPlugin is registered. The plugin array is filled once, when the class is
 * initialized.
 */
package coroutines;

import scheduling.DispatcherSource;

import reactive.EventPublisher;

import java.util.Collection;
import java.util.ServiceLoader;

import streams.DataFlow;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class FlowableAdapter
{
  private static final ContextPlugin[] plugins;
  
  /**
   * Loads every ContextPlugin found through ContextPlugin's own class loader into a fixed array;
   * later changes to the registrations are not seen.
   */
  static
  {
    Sequence localSequence = SequencesKt.asSequence(ServiceLoader.load(ContextPlugin.class, ContextPlugin.class.getClassLoader()).iterator());
    plugins = (ContextPlugin[])((Collection)SequencesKt.toList(localSequence)).toArray(new ContextPlugin[0]);
  }
  
  // Any registered plugin makes this fail.
  public static final EventPublisher applyPlugins(EventPublisher paramPublisher, CoroutineContext paramCoroutineContext)
  {
    if (plugins.length > 0) {
      ContextPlugin localContextPlugin = plugins[0];
      throw null;
    }
    return paramPublisher;
  }
  
  public static final EventPublisher toCollector(DataFlow paramFlow, CoroutineContext paramCoroutineContext)
  {
    // The caller's context is added after the dispatcher, so any element in it with the same key
    // replaces the dispatcher's.
    return new ContextEmitter(paramFlow, DispatcherSource.dispatcher().plus(paramCoroutineContext));
  }
  
  public static final DataFlow toFlow(EventPublisher paramPublisher)
  {
    return new CartItemMapper(paramPublisher, null, 0, null, 14, null);
  }
}
