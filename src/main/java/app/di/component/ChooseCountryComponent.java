/*
 * Builds the choose-country screen's object graph by hand: create returns a factory, the factory
 * checks the supplied dependencies and pairs them with a fresh presenter-factory module in a
 * component, and getPresenter assembles a ChooseCountryPresenter from them. Every value read from
 * deps passes through a Preconditions null check as it is read. A dependency that returns null
 * therefore fails when the presenter is created, not later inside the presenter.
 */
package app.di.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryPresenter;
import countryselect.CountryFilter;
import ru.terrakok.cicerone.Navigator;

public abstract class ChooseCountryComponent {
  /**
   * Returns a new factory on each call; the factory keeps no state of its own.
   */
  public static ChooseCountryHost.ChooseCountryScreen.Factory create() {
    return new ChooseCountryFactory();
  }

  private static final class ChooseCountryFactory implements ChooseCountryHost.ChooseCountryScreen.Factory {
    @Override
    public ChooseCountryHost.ChooseCountryScreen create(ChooseCountryHost.ChooseCountryDeps deps) {
      // The dependencies are passed to dagger.internal.Preconditions.b before any use.
      dagger.internal.Preconditions.checkNotNull(deps);
      // Each built component gets its own ChooseCountryPresenterFactory, which createPhoneBinder
      // later hands to PresenterProvider.
      return new ChooseCountryComponentImpl(new ChooseCountryHost.ChooseCountryPresenterFactory(), deps);
    }
  }

  private static final class ChooseCountryComponentImpl extends ChooseCountryHost.ChooseCountryScreen {
    private final ChooseCountryComponentImpl self = this;

    private final ChooseCountryHost.ChooseCountryDeps deps;

    private final ChooseCountryHost.ChooseCountryPresenterFactory moduleDeps;

    private ChooseCountryComponentImpl(ChooseCountryHost.ChooseCountryPresenterFactory presenterFactoryParam,
                                       ChooseCountryHost.ChooseCountryDeps deps) {
      this.deps = deps;
      this.moduleDeps = presenterFactoryParam;
    }

    /**
     * Gets the CountryFilter by passing the module and the null-checked environment from deps to
     * PresenterProvider, which also rejects a null result.
     */
    private CountryFilter createPhoneBinder() {
      return PresenterProvider.providePresenter(moduleDeps, (AppEnvironment) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getEnvironment()));
    }

    @Override
    public ChooseCountryPresenter getPresenter() {
      // Nothing is cached: each call reads all four dependencies again and builds a new
      // CountryFilter and a new presenter. The ErrorHandler argument comes from
      // deps.getRouterFactory.
      return new ChooseCountryPresenter((Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getNavigator()), createPhoneBinder(), (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getRouterFactory()), (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getCoordinator()));
    }
  }
}
