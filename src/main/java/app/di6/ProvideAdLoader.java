/*
 * Dagger factory that yields an AdLoader by passing an AdRequest to
 * AppModule.provideMixpanelExperimentsInteractor and rejecting a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.adloading.AdLoader;
import app.ads.AdRequest;

public final class ProvideAdLoader implements Factory<AdLoader> {
  private final AppModule component;

  private final Provider<AdRequest> requestProvider;

  public ProvideAdLoader(AppModule component, Provider<AdRequest> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideAdLoader create(AppModule component,
      Provider<AdRequest> requestProvider) {
    return new ProvideAdLoader(component, requestProvider);
  }

  public static AdLoader provideAdLoader(AppModule component, AdRequest request) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(component.provideMixpanelExperimentsInteractor(request));
  }

  @Override
  public AdLoader get() {
    // Pulls a fresh AdRequest on every call and holds no AdLoader itself.
    return provideAdLoader(component, requestProvider.get());
  }
}
