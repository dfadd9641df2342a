package app.di.providers;

import app.locale.LocaleSettings;

import app.holder.ContextHolder;

import app.provide.Provider;
import app.di.internal.Provider2;

/**
 * Each get() creates a new ActivityViewModel; whether the ActivityHolder is shared depends on the
 * provider passed in.
 */
public final class ViewModelProvider implements Provider<ActivityViewModel> {
  private final Provider2<ActivityHolder> activityProvider;

  private final Provider2<ContextHolder> mapperProvider;

  private final Provider2<LocaleSettings> repositoryProvider;

  public ViewModelProvider(Provider2<ActivityHolder> activityProvider,
      Provider2<ContextHolder> mapperProvider, Provider2<LocaleSettings> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    return newViewModel(activityProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }

  public static ViewModelProvider create(Provider2<ActivityHolder> activityProvider,
      Provider2<ContextHolder> mapperProvider, Provider2<LocaleSettings> repositoryProvider) {
    return new ViewModelProvider(activityProvider, mapperProvider, repositoryProvider);
  }

  /**
   * Arguments are passed to ActivityViewModel in the order activity, context holder, locale
   * settings.
   */
  public static ActivityViewModel newViewModel(ActivityHolder activity,
      ContextHolder taxMapper, LocaleSettings repository) {
    return new ActivityViewModel(activity, taxMapper, repository);
  }
}
