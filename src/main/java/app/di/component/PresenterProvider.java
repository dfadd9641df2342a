package app.di.component;

import app.meta.AppEnvironment;
import countryselect.CountryFilter;

/**
 * Turns the factory's result for the given environment into the filter this component uses.
 */
public abstract class PresenterProvider implements RA.d_2 {
  public static CountryFilter providePresenter(ChooseCountryHost.ChooseCountryPresenterFactory instance,
                                               AppEnvironment countryEnvironment) {
    // The factory result passes through RA.g_2.e and is then cast to CountryFilter.
    return (CountryFilter) RA.g_2.e(instance.createPresenter(countryEnvironment));
  }
}
