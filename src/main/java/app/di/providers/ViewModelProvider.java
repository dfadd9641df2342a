/*
 * Builds an ActivityViewModel from an ActivityHolder, a ContextHolder and a LocaleManager. get
 * resolves the three stored providers in that order and passes the values to newViewModel, which
 * hands them in the same order to the ActivityViewModel constructor. Each call creates a new view
 * model; whether the ActivityHolder is shared depends on how its provider is scoped.
 */
package app.di.providers;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.core.model.data.system.ContextHolder;

import app.provide.Provider;

public final class ViewModelProvider implements Provider<ActivityViewModel> {
  private final dagger.internal.Provider<ActivityHolder> activityProvider;

  /**
   * Despite the field name, this supplies the ContextHolder used as the second constructor
   * argument.
   */
  private final dagger.internal.Provider<ContextHolder> mapperProvider;

  private final dagger.internal.Provider<LocaleManager> repositoryProvider;

  public ViewModelProvider(dagger.internal.Provider<ActivityHolder> activityProvider,
      dagger.internal.Provider<ContextHolder> mapperProvider, dagger.internal.Provider<LocaleManager> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    return newViewModel(activityProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }

  public static ViewModelProvider create(dagger.internal.Provider<ActivityHolder> activityProvider,
      dagger.internal.Provider<ContextHolder> mapperProvider, dagger.internal.Provider<LocaleManager> repositoryProvider) {
    return new ViewModelProvider(activityProvider, mapperProvider, repositoryProvider);
  }

  public static ActivityViewModel newViewModel(ActivityHolder activity,
      ContextHolder taxMapper, LocaleManager repository) {
    return new ActivityViewModel(activity, taxMapper, repository);
  }
}
