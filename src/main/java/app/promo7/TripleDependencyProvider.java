/*
 * Produces PromoRulesRepository objects from three providers (rule list mapper, repository and
 * list listener), read in that order on every get call. Each call therefore builds a new
 * repository from whatever values the providers return at that moment.
 */
package app.promo7;

import app.provider8.RuleListMapper;
import remote.Repository;
import app.listener.ListListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripleDependencyProvider implements Factory {
  private final Provider ruleListMapperProvider;

  private final Provider repositoryProvider;

  private final Provider listListenerProvider;

  public TripleDependencyProvider(Provider ruleListMapperProvider,
      Provider repositoryProvider, Provider listListenerProvider) {
    this.ruleListMapperProvider = ruleListMapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.listListenerProvider = listListenerProvider;
  }

  public static TripleDependencyProvider create(Provider ruleListMapperProvider,
      Provider repositoryProvider, Provider listListenerProvider) {
    return new TripleDependencyProvider(ruleListMapperProvider, repositoryProvider, listListenerProvider);
  }

  /**
   * The argument order must match the three providers passed to create; since those providers are
   * untyped, a mistake surfaces as a ClassCastException in get.
   */
  public static PromoRulesRepository newInstance(RuleListMapper ruleListMapper,
      Repository repository, ListListener listListener) {
    return new PromoRulesRepository(ruleListMapper, repository, listListener);
  }

  @Override
  public PromoRulesRepository get() {
    return newInstance((RuleListMapper) ruleListMapperProvider.get(), (Repository) repositoryProvider.get(), (ListListener) listListenerProvider.get());
  }
}
