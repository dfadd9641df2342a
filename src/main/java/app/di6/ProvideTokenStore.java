package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import analytics.events2.FacebookEventNameMapper;
import analytics.events2.NameResolver;

/**
 * Supplies NameResolver from AppModule.provideFacebookSupportedEventNamesMapper, wrapping the
 * FacebookEventNameMapper taken from matcherProvider.
 */
public final class ProvideTokenStore implements d_2<NameResolver> {
  private final AppModule component;

  private final h_2<FacebookEventNameMapper> matcherProvider;

  public ProvideTokenStore(AppModule component,
      h_2<FacebookEventNameMapper> matcherProvider) {
    this.component = component;
    this.matcherProvider = matcherProvider;
  }

  public static ProvideTokenStore create(AppModule component,
      h_2<FacebookEventNameMapper> matcherProvider) {
    return new ProvideTokenStore(component, matcherProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through g_2.e before being
   * returned.
   */
  public static NameResolver provideTokenStore(AppModule component,
      FacebookEventNameMapper matcher) {
    return g_2.e(component.provideFacebookSupportedEventNamesMapper(matcher));
  }

  @Override
  public NameResolver get() {
    return provideTokenStore(component, matcherProvider.get());
  }
}
