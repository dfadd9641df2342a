package app.rating.order;

import android.content.Context;

import app.inject.binding.ContextBinder;
import app.launch.ExternalIntentHandler;

import dagger.internal.Preconditions;
import app.provide.Provider;

/**
 * Provides an ExternalIntentHandler by delegating to the module's provideMarker with resolved
 * inputs.
 */
public final class MarkerPresenterProvider implements Provider<ExternalIntentHandler> {
  private final RateOrderFragmentFactory.ReviewServiceProvider module;

  private final dagger.internal.Provider<ContextBinder> viewProvider;

  private final dagger.internal.Provider<Context> contextProvider;

  public MarkerPresenterProvider(RateOrderFragmentFactory.ReviewServiceProvider module,
      dagger.internal.Provider<ContextBinder> viewProvider, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalIntentHandler get() {
    // Resolves the binder and context on each call; any caching is left to the wrapper, such as
    // DoubleCheck in the component.
    return provideMarker(module, viewProvider.get(), contextProvider.get());
  }

  public static MarkerPresenterProvider create(RateOrderFragmentFactory.ReviewServiceProvider module,
      dagger.internal.Provider<ContextBinder> viewProvider, dagger.internal.Provider<Context> contextProvider) {
    return new MarkerPresenterProvider(module, viewProvider, contextProvider);
  }

  public static ExternalIntentHandler provideMarker(RateOrderFragmentFactory.ReviewServiceProvider instance,
      ContextBinder view, Context context) {
    // A module returning null fails here instead of handing null to injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideMarker(view, context));
  }
}
