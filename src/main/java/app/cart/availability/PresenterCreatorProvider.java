/*
 * Dagger-style factory that builds an AvailabilityMessageMapper from a UiLocalizator and a
 * ResourceManager, both pulled from raw providers.
 */
package app.cart.availability;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

public final class PresenterCreatorProvider
    implements Factory {

  private final Provider firstProvider;
  private final Provider secondProvider;

  public PresenterCreatorProvider(Provider firstProvider,
      Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PresenterCreatorProvider create(Provider firstProvider,
      Provider secondProvider) {
    return new PresenterCreatorProvider(firstProvider, secondProvider);
  }

  /**
   * Static path that skips the providers and passes both values straight to the mapper
   * constructor.
   */
  public static AvailabilityMessageMapper newPresenter(UiLocalizator first,
      ResourceManager second) {
    return new AvailabilityMessageMapper(first, second);
  }

  @Override
  public AvailabilityMessageMapper get() {
    // The raw provider results are cast, so a provider yielding the wrong type throws
    // ClassCastException here; every call builds a new mapper.
    return newPresenter((UiLocalizator) firstProvider.get(), (ResourceManager) secondProvider.get());
  }
}
