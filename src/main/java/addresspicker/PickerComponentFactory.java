/*
 * Builds the favorite-address presenter component from a FavoriteAddressScope. create rejects a
 * null scope and adds new FeatureCoordinatorCastsBackup and StateModule instances; no location or
 * session module is made. The value stream comes from the StateModule. The two coordinator getters
 * build on one memoized Cicerone made from the FeatureCoordinatorCastsBackup. Every other service,
 * including the location repository and provider, is forwarded from the scope through
 * checkNotNullFromComponent, and attachFeature injects the scope's favorite coordinator into a
 * FavoriteAddressFragment.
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
import addresspicker.changelocation.FavoriteAddressFragment;
import addresspicker.changelocation.FavoriteAddressInjector;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import pickermodules.StateModule;
import pickermodules.ValueStreamProvider;
import schedule.TimeSlotProvider;

public abstract class PickerComponentFactory {
  public static FavoriteAddressFragments.FavoriteAddressPresenter.FavoriteAddressPresenterFactory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoriteAddressFragments.FavoriteAddressPresenter.FavoriteAddressPresenterFactory {
    @Override
    public FavoriteAddressFragments.FavoriteAddressPresenter create(
        FavoriteAddressFragments.FavoriteAddressScope favoriteAddressScope) {
      Preconditions.checkNotNull(favoriteAddressScope);
      // Only two modules are created, so location data depends entirely on what the scope
      // supplies.
      return new Component(new FeatureCoordinatorCastsBackup(), new StateModule(), favoriteAddressScope);
    }
  }

  private static final class Component extends FavoriteAddressFragments.FavoriteAddressPresenter {
    private final Component component = this;

    private Provider<Cicerone> userRepositoryProvider;

    private final FavoriteAddressFragments.FavoriteAddressScope favoriteAddressScope;

    /**
     * Used only by getResourceProvider to build the value stream.
     */
    private final StateModule navigationModule;

    private final FeatureCoordinatorCastsBackup analyticsModule;

    private Component(FeatureCoordinatorCastsBackup analyticsModule,
        StateModule navigationModule, FavoriteAddressFragments.FavoriteAddressScope favoriteAddressScope) {
      this.navigationModule = navigationModule;
      this.favoriteAddressScope = favoriteAddressScope;
      this.analyticsModule = analyticsModule;
      // initProvider runs after the fields are assigned, so the Cicerone provider exists before
      // any getter can run.
      initProvider(analyticsModule, navigationModule, favoriteAddressScope);
    }

    @SuppressWarnings("unchecked")
    private void initProvider(FeatureCoordinatorCastsBackup analyticsModule,
        StateModule navigationModule, FavoriteAddressFragments.FavoriteAddressScope favoriteAddressScope) {
      // The Cicerone is created once per component and reused by every getter that asks for
      // it.
      this.userRepositoryProvider = DoubleCheck.provider(ClientProvider.of(analyticsModule));
    }

    private FavoriteAddressFragment injectMembers(FavoriteAddressFragment instance) {
      // The favorite coordinator is fetched and null-checked at each injection; a null throws
      // before FavoriteAddressInjector.inject runs.
      FavoriteAddressInjector.inject(instance, Preconditions.checkNotNullFromComponent(favoriteAddressScope.getFavoriteCoordinator()));
      return instance;
    }

    @Override
    public ValueStream getResourceProvider() {
      return ValueStreamProvider.provide(navigationModule);
    }

    @Override
    public LocationRepository getLocationRepository() {
      // Forwarded from the scope, unlike the delivery and order components, which build it from a
      // LocationModule.
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getLocationRepository());
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator() {
      // Each call goes through MaxLevelUi with the shared Cicerone.
      return MaxLevelUi.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getDataSource());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getPlacesRepository());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getOfflineSyncSession());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getProviderSet());
    }

    @Override
    public FeatureCoordinator getFeatureInjector() {
      // Built by FavoriteFeatureInjectorFactory from the same module and Cicerone that
      // getFeatureCoordinator uses.
      return FavoriteFeatureInjectorFactory.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public LocationProvider getLocationProvider() {
      // Also forwarded from the scope; this component has no SessionModule to build one.
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getLocationProvider());
    }

    @Override
    public Cicerone getUserRepository2() {
      // Returns the memoized instance, the same one that both coordinator getters receive.
      return userRepositoryProvider.get();
    }

    @Override
    public void attachFeature(FavoriteAddressFragment content) {
      injectMembers(content);
    }

    @Override
    public PlacesRepository getPlacesRepository2() {
      // Reads the same scope accessor as getPlacesRepository.
      return Preconditions.checkNotNullFromComponent(favoriteAddressScope.getPlacesRepository());
    }
  }
}
