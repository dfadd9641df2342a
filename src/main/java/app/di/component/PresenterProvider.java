package app.di.component;

import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import countryselect.CountryFilter;

/**
 * Turns the factory's result for the given environment into the filter this component uses.
 */
public abstract class PresenterProvider implements dagger.internal.Factory {
  public static CountryFilter providePresenter(ChooseCountryHost.ChooseCountryPresenterFactory instance,
                                               AppEnvironment countryEnvironment) {
    // The factory result passes through dagger.internal.Preconditions.e and is then cast to CountryFilter.
    return (CountryFilter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(countryEnvironment));
  }
}
