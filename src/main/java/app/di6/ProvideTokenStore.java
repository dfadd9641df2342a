/*
 * Dagger factory that yields a NameResolver from
 * AppModule.provideFacebookSupportedEventNamesMapper, given a FacebookEventNameMapper. The
 * mapper's provider is stored at construction and queried only when get runs.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.events2.FacebookEventNameMapper;
import analytics.events2.NameResolver;

public final class ProvideTokenStore implements Factory<NameResolver> {
  private final AppModule component;

  /**
   * Supplies the FacebookEventNameMapper handed to the module; resolved once per get.
   */
  private final Provider<FacebookEventNameMapper> matcherProvider;

  public ProvideTokenStore(AppModule component,
      Provider<FacebookEventNameMapper> matcherProvider) {
    this.component = component;
    this.matcherProvider = matcherProvider;
  }

  public static ProvideTokenStore create(AppModule component,
      Provider<FacebookEventNameMapper> matcherProvider) {
    return new ProvideTokenStore(component, matcherProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through Preconditions.e before being
   * returned.
   */
  public static NameResolver provideTokenStore(AppModule component,
      FacebookEventNameMapper matcher) {
    return Preconditions.checkNotNullFromProvides(component.provideFacebookSupportedEventNamesMapper(matcher));
  }

  @Override
  public NameResolver get() {
    // Each call repeats the module call rather than returning an earlier NameResolver.
    return provideTokenStore(component, matcherProvider.get());
  }
}
