package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.adloading.AdLoader;
import app.ads.AdRequest;

/**
 * Despite the class name, this supplies AdLoader from
 * AppModule.provideMixpanelExperimentsInteractor, built on the AdRequest taken from
 * requestProvider.
 */
public final class ProvideAdLoader implements d_2<AdLoader> {
  private final AppModule component;

  private final h_2<AdRequest> requestProvider;

  public ProvideAdLoader(AppModule component, h_2<AdRequest> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideAdLoader create(AppModule component,
      h_2<AdRequest> requestProvider) {
    return new ProvideAdLoader(component, requestProvider);
  }

  public static AdLoader provideAdLoader(AppModule component, AdRequest request) {
    return g_2.e(component.provideMixpanelExperimentsInteractor(request));
  }

  @Override
  public AdLoader get() {
    return provideAdLoader(component, requestProvider.get());
  }
}
