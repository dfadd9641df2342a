/*
 * Dagger-style provider that builds a new PreferencesRepository on each get() call from the
 * PreferenceKeys its wrapped provider returns; the static createPresenter builds one straight from
 * a given PreferenceKeys, with no provider involved.
 */
package app.prefs2;

import javax.inject.Provider;

import app.preferences.PreferenceKeys;

public final class PresenterFactory implements Provider {
  private final dagger.internal.Provider dependencyProvider;

  public PresenterFactory(dagger.internal.Provider dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static PresenterFactory create(dagger.internal.Provider dependencyProvider) {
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
