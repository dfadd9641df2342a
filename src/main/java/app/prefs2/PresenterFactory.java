package app.prefs2;

import javax.inject.Provider;
import inject.Provider2;

import app.preferences.PreferenceKeys;

/**
 * Creates a new PreferencesRepository on every get call. The provider must supply PreferenceKeys,
 * or the cast throws.
 */
public final class PresenterFactory implements Provider {
  private final Provider2 dependencyProvider;

  public PresenterFactory(Provider2 dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static PresenterFactory create(Provider2 dependencyProvider) {
    return new PresenterFactory(dependencyProvider);
  }

  public static PreferencesRepository createPresenter(PreferenceKeys dependency) {
    return new PreferencesRepository(dependency);
  }

  @Override
  public PreferencesRepository get() {
    return createPresenter((PreferenceKeys) dependencyProvider.get());
  }
}
