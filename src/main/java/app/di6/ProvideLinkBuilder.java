package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import analytics.events2.FirebaseEventNameMapper;
import analytics.events2.LabelResolver;

/**
 * Supplies LabelResolver from AppModule.provideFirebaseEventNameMapper, wrapping the
 * FirebaseEventNameMapper taken from requestProvider.
 */
public final class ProvideLinkBuilder implements d_2<LabelResolver> {
  private final AppModule component;

  private final h_2<FirebaseEventNameMapper> requestProvider;

  public ProvideLinkBuilder(AppModule component,
      h_2<FirebaseEventNameMapper> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideLinkBuilder create(AppModule component,
      h_2<FirebaseEventNameMapper> requestProvider) {
    return new ProvideLinkBuilder(component, requestProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through g_2.e before being
   * returned.
   */
  public static LabelResolver provideLinkBuilder(AppModule component,
      FirebaseEventNameMapper request) {
    return g_2.e(component.provideFirebaseEventNameMapper(request));
  }

  @Override
  public LabelResolver get() {
    return provideLinkBuilder(component, requestProvider.get());
  }
}
