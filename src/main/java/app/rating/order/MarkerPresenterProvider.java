package app.rating.order;

import android.content.Context;

import com.ixbevex.rateorder.RateOrderFeature;
import com.ixbevex.universalreview.model.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a ReviewManager by delegating to the module's provideReviewLibrary with resolved
 * inputs.
 */
public final class MarkerPresenterProvider implements Factory<ReviewManager> {
  private final RateOrderFeature.ReviewServiceProvider module;

  private final dagger.internal.Provider<Context> contextProvider;

  public MarkerPresenterProvider(RateOrderFeature.ReviewServiceProvider module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // Resolves the context on each call; any caching is left to the wrapper, such as
    // DoubleCheck in the component.
    return provideMarker(module, contextProvider.get());
  }

  public static MarkerPresenterProvider create(RateOrderFeature.ReviewServiceProvider module,
      dagger.internal.Provider<Context> contextProvider) {
    return new MarkerPresenterProvider(module, contextProvider);
  }

  public static ReviewManager provideMarker(RateOrderFeature.ReviewServiceProvider instance,
      Context context) {
    // A module returning null fails here instead of handing null to injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewLibrary(context));
  }
}
