/*
 * Builds the change-delivery-location presenter component from a mode and a scope. create checks
 * both and wraps them in a Component with new FeatureCoordinatorCastsAlt, LocationModule and
 * SessionModule instances. Most getters forward to the scope through checkNotNullFromComponent,
 * and that includes the value stream. The location repository and provider come from the local
 * modules, and both coordinator getters build on one memoized Cicerone. createPresenter and
 * attachFeature both pull the second feature injector from the scope: the first uses it to build a
 * ChangeDeliveryLocationFlowPresenter, the second to inject a ChangeDeliveryLocationFragment.
 */
package addresspicker;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.location.LocationProvider;
import app.di.provider.LocationRepository;
import ru.terrakok.cicerone.Cicerone;
import app.provider2.PlacesRepository;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.offline.OfflineSyncSession;
import area.service.AreaService;
import addresspicker.changelocation.ChangeDeliveryLocationFragment;
import addresspicker.changelocation.ChangeDeliveryLocationInjector;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import pickermodules.LocationModule;
import pickermodules.LocationRepositoryProvider;
import pickermodules.LocationStateFactory;
import app.injection2.SessionModule;
import schedule.TimeSlotProvider;

import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter;

public abstract class ChangeLocationComponentFactory {
  public static ChangeLocationFragments.ChangeLocationPresenter.ChangeLocationPresenterFactory factory() {
    return new Factory();
  }

  private static final class Factory implements ChangeLocationFragments.ChangeLocationPresenter.ChangeLocationPresenterFactory {
    @Override
    public ChangeLocationFragments.ChangeLocationPresenter create(ChangeLocationFragments.ChangeLocationMode mode,
        ChangeLocationFragments.ChangeLocationScope scope) {
      // Both inputs are required; a null mode or scope throws a NullPointerException before any
      // Component exists.
      Preconditions.checkNotNull(mode);
      Preconditions.checkNotNull(scope);
      // No StateModule is created here, because getResourceProvider reads the value stream from
      // the scope instead.
      return new Component(new FeatureCoordinatorCastsAlt(), new LocationModule(), new SessionModule(), scope, mode);
    }
  }

  private static final class Component extends ChangeLocationFragments.ChangeLocationPresenter {
    private final Component component = this;

    /**
     * Assigned once in initProvider during construction; every Cicerone read in this component
     * goes through it.
     */
    private Provider<Cicerone> userRepositoryProvider;

    private final ChangeLocationFragments.ChangeLocationScope scope;

    private final LocationModule authModule;

    private final SessionModule routing;

    private final FeatureCoordinatorCastsAlt analyticsModule;

    /**
     * Kept only for createPresenter, which passes it straight into each new flow presenter.
     */
    private final ChangeLocationFragments.ChangeLocationMode mode;

    private Component(FeatureCoordinatorCastsAlt analyticsModule, LocationModule authModule,
        SessionModule routing, ChangeLocationFragments.ChangeLocationScope scope,
        ChangeLocationFragments.ChangeLocationMode mode) {
      this.scope = scope;
      this.authModule = authModule;
      this.routing = routing;
      this.analyticsModule = analyticsModule;
      this.mode = mode;
      // Called after every field is set, so no getter can run before the provider exists.
      initProvider(analyticsModule, authModule, routing, scope, mode);
    }

    @SuppressWarnings("unchecked")
    private void initProvider(FeatureCoordinatorCastsAlt analyticsModule,
        LocationModule authModule, SessionModule routing, ChangeLocationFragments.ChangeLocationScope scope,
        ChangeLocationFragments.ChangeLocationMode mode) {
      // Memoized with DoubleCheck. Within one component, the coordinator and feature injector
      // getters share one Cicerone.
      this.userRepositoryProvider = DoubleCheck.provider(ClientProvider.of(analyticsModule));
    }

    private ChangeDeliveryLocationFragment injectMembers(ChangeDeliveryLocationFragment instance) {
      // If the scope returns null for the injector, checkNotNullFromComponent throws and
      // ChangeDeliveryLocationInjector.inject is never called.
      ChangeDeliveryLocationInjector.inject(instance, Preconditions.checkNotNullFromComponent(scope.getFeatureInjector2()));
      return instance;
    }

    @Override
    public ValueStream getResourceProvider() {
      // Comes from the scope rather than a local module, and is null-checked on every call.
      return Preconditions.checkNotNullFromComponent(scope.getValueStream());
    }

    @Override
    public LocationRepository getLocationRepository() {
      // Built from the local LocationModule; the scope is not consulted.
      return LocationRepositoryProvider.provide(authModule);
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator() {
      // Each call builds a coordinator through CategoryDetails. Only the Cicerone it
      // receives is shared.
      return CategoryDetails.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return Preconditions.checkNotNullFromComponent(scope.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(scope.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(scope.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(scope.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(scope.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(scope.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(scope.getDataSource());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.checkNotNullFromComponent(scope.getPlacesRepository());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(scope.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(scope.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(scope.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(scope.getOfflineSyncSession());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(scope.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(scope.getProviderSet());
    }

    @Override
    public FeatureCoordinator getFeatureInjector() {
      // Built by ChangeLocationModule from the same two inputs that getFeatureCoordinator passes
      // to CategoryDetails.
      return ChangeLocationModule.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public LocationProvider getLocationProvider() {
      return LocationStateFactory.provide(routing);
    }

    @Override
    public Cicerone getUserRepository2() {
      return userRepositoryProvider.get();
    }

    @Override
    public ChangeDeliveryLocationFlowPresenter createPresenter() {
      // Builds a new flow presenter on each call. Arguments are evaluated left to right, so a null
      // interactor from the scope throws before the injector or the session interactor is read.
      // mode is passed without a check here because create already rejected null.
      return new ChangeDeliveryLocationFlowPresenter(Preconditions.checkNotNullFromComponent(scope.getDeliveryLocationsInteractor()), mode, Preconditions.checkNotNullFromComponent(scope.getFeatureInjector2()), Preconditions.checkNotNullFromComponent(scope.getSessionInteractor()));
    }

    @Override
    public void attachFeature(ChangeDeliveryLocationFragment content) {
      // Injects the same scope feature injector that createPresenter passes to the flow presenter.
      injectMembers(content);
    }

    @Override
    public PlacesRepository getPlacesRepository2() {
      // Same as getPlacesRepository; both read scope.getPlacesRepository().
      return Preconditions.checkNotNullFromComponent(scope.getPlacesRepository());
    }
  }
}
