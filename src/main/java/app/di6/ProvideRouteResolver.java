/*
 * Dagger factory that yields an analytics.events2 Logger from
 * AppModule.selectFacebookEventNameValidator, given an EventNameValidator, a
 * NoOpEventNameValidator and an Environment2. It stores the module and three providers and
 * resolves them only in get, passing them by position to the static method.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.events2.EventNameValidator;
import analytics.events2.Logger;
import analytics.events2.NoOpEventNameValidator;
import app.meta.Environment2;

public final class ProvideRouteResolver implements Factory<Logger> {
  private final AppModule component;

  private final Provider<EventNameValidator> resolverProvider;

  private final Provider<NoOpEventNameValidator> routeProvider;

  private final Provider<Environment2> policyProvider;

  public ProvideRouteResolver(AppModule component,
      Provider<EventNameValidator> resolverProvider,
      Provider<NoOpEventNameValidator> routeProvider, Provider<Environment2> policyProvider) {
    this.component = component;
    this.resolverProvider = resolverProvider;
    this.routeProvider = routeProvider;
    this.policyProvider = policyProvider;
  }

  public static ProvideRouteResolver create(AppModule component,
      Provider<EventNameValidator> resolverProvider,
      Provider<NoOpEventNameValidator> routeProvider,
      Provider<Environment2> policyProvider) {
    return new ProvideRouteResolver(component, resolverProvider, routeProvider, policyProvider);
  }

  public static Logger provideRouteResolver(AppModule component,
      EventNameValidator resolver, NoOpEventNameValidator route, Environment2 policy) {
    // Both validators are always passed along with the Environment2; any choice between them
    // happens in the module, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.selectFacebookEventNameValidator(resolver, route, policy));
  }

  @Override
  public Logger get() {
    // Three lookups per call, in the order resolver, route, policy.
    return provideRouteResolver(component, resolverProvider.get(), routeProvider.get(), policyProvider.get());
  }
}
