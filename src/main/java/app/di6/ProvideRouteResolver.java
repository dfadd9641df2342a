package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import analytics.events2.EventNameValidator;
import analytics.events2.Logger;
import analytics.events2.NoOpEventNameValidator;
import app.meta.Environment2;

/**
 * Supplies analytics Logger through AppModule.selectFacebookEventNameValidator, which is given
 * both a real EventNameValidator and a NoOpEventNameValidator plus Environment2.
 */
public final class ProvideRouteResolver implements d_2<Logger> {
  private final AppModule component;

  private final h_2<EventNameValidator> resolverProvider;

  private final h_2<NoOpEventNameValidator> routeProvider;

  private final h_2<Environment2> policyProvider;

  /**
   * Both validators are always built before the module chooses, so the cost of the unused one is
   * paid on each get.
   */
  public ProvideRouteResolver(AppModule component,
      h_2<EventNameValidator> resolverProvider,
      h_2<NoOpEventNameValidator> routeProvider, h_2<Environment2> policyProvider) {
    this.component = component;
    this.resolverProvider = resolverProvider;
    this.routeProvider = routeProvider;
    this.policyProvider = policyProvider;
  }

  public static ProvideRouteResolver create(AppModule component,
      h_2<EventNameValidator> resolverProvider,
      h_2<NoOpEventNameValidator> routeProvider,
      h_2<Environment2> policyProvider) {
    return new ProvideRouteResolver(component, resolverProvider, routeProvider, policyProvider);
  }

  /**
   * Arguments go by position: resolver, route, then policy.
   */
  public static Logger provideRouteResolver(AppModule component,
      EventNameValidator resolver, NoOpEventNameValidator route, Environment2 policy) {
    return g_2.e(component.selectFacebookEventNameValidator(resolver, route, policy));
  }

  @Override
  public Logger get() {
    return provideRouteResolver(component, resolverProvider.get(), routeProvider.get(), policyProvider.get());
  }
}
