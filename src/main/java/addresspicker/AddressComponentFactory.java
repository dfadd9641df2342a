/*
 * Builds the delivery-address presenter component. factory() returns a Factory, and each create
 * call wraps one DeliveryArgs in a Component along with newly made modules. Most getters forward
 * to the matching getter on the DeliveryArgs, and checkNotNullFromComponent throws if that getter
 * returns null. The value stream, location repository and location provider come instead from the
 * local StateModule, LocationModule and SessionModule. One memoized Cicerone per Component feeds
 * getFeatureCoordinator, getFeatureInjector and getUserRepository2, and attachFeature injects the
 * picker coordinator from the arguments into a DeliveryAddressFragment.
 */
package addresspicker;

import addresspicker.changelocation.DeliveryAddressFragment;
import addresspicker.changelocation.MapPickerInjector;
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
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import pickermodules.LocationModule;
import pickermodules.LocationRepositoryProvider;
import pickermodules.LocationStateFactory;
import app.injection2.SessionModule;
import pickermodules.StateModule;
import pickermodules.ValueStreamProvider;
import schedule.TimeSlotProvider;

public abstract class AddressComponentFactory {
  /**
   * Returns a new Factory on each call; the Factory holds no state, and everything a screen needs
   * lives in the Components it creates.
   */
  public static DeliveryFragments.DeliveryPresenter.DeliveryPresenterFactory factory() {
    return new Factory();
  }

  private static final class Factory implements DeliveryFragments.DeliveryPresenter.DeliveryPresenterFactory {
    @Override
    public DeliveryFragments.DeliveryPresenter create(DeliveryFragments.DeliveryArgs deliveryArguments) {
      // A null argument throws a NullPointerException here, before any module is built, rather
      // than on the first getter call.
      Preconditions.checkNotNull(deliveryArguments);
      // Every call makes new module instances, so each presenter gets its own modules and its own
      // memoizing Cicerone provider.
      return new Component(new FeatureCoordinatorCasts(), new LocationModule(), new SessionModule(), new StateModule(), deliveryArguments);
    }
  }

  private static final class Component extends DeliveryFragments.DeliveryPresenter {
    private final Component component = this;

    /**
     * Not final because it is assigned in initProvider, which the constructor calls after the
     * other fields are set.
     */
    private Provider<Cicerone> userRepositoryProvider;

    private final DeliveryFragments.DeliveryArgs deliveryArguments;

    private final LocationModule authModule;

    private final SessionModule routing;

    private final StateModule stateModule;

    private final FeatureCoordinatorCasts analyticsModule;

    private Component(FeatureCoordinatorCasts analyticsModule, LocationModule authModule,
        SessionModule routing, StateModule stateModule,
        DeliveryFragments.DeliveryArgs deliveryArguments) {
      this.deliveryArguments = deliveryArguments;
      this.authModule = authModule;
      this.routing = routing;
      this.stateModule = stateModule;
      this.analyticsModule = analyticsModule;
      // Runs last, so the provider exists before any getter can be called on the finished object.
      initProvider(analyticsModule, authModule, routing, stateModule, deliveryArguments);
    }

    @SuppressWarnings("unchecked")
    private void initProvider(FeatureCoordinatorCasts analyticsModule,
        LocationModule authModule, SessionModule routing, StateModule stateModule,
        DeliveryFragments.DeliveryArgs deliveryArguments) {
      // DoubleCheck memoizes the provider. Every Cicerone request on this component returns
      // the same instance, created lazily on the first get() and thread-safe against concurrent
      // first calls.
      this.userRepositoryProvider = DoubleCheck.provider(ClientProvider.of(analyticsModule));
    }

    /**
     * Reads the coordinator from the arguments at injection time; if the arguments return null,
     * checkNotNullFromComponent throws and MapPickerInjector.inject is never reached.
     */
    private DeliveryAddressFragment injectMembers(DeliveryAddressFragment instance) {
      MapPickerInjector.inject(instance, Preconditions.checkNotNullFromComponent(deliveryArguments.getPickerCoordinator()));
      return instance;
    }

    @Override
    public ValueStream getResourceProvider() {
      // Built from the component's own StateModule, not from DeliveryArgs.
      return ValueStreamProvider.provide(stateModule);
    }

    @Override
    public LocationRepository getLocationRepository() {
      return LocationRepositoryProvider.provide(authModule);
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator() {
      // Shares the single memoized Cicerone, so this coordinator and getUserRepository2 see
      // the same instance.
      return CartItemMapper.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      // This and the following forwarding getters read DeliveryArgs on every call, so they return
      // whatever the arguments hold at that moment and throw a NullPointerException if it is null.
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getDataSource());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getPlacesRepository());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getOfflineSyncSession());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getProviderSet());
    }

    @Override
    public FeatureCoordinator getFeatureInjector() {
      // Built from the same analytics module and Cicerone as getFeatureCoordinator, but
      // through a different factory. Each call returns a new result from provide.
      return FeatureInjectorFactory.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public LocationProvider getLocationProvider() {
      // Built from the SessionModule held in the routing field; DeliveryArgs is not consulted.
      return LocationStateFactory.provide(routing);
    }

    @Override
    public Cicerone getUserRepository2() {
      // Returns the memoized instance, the same one that both coordinator getters receive.
      return userRepositoryProvider.get();
    }

    @Override
    public void attachFeature(DeliveryAddressFragment content) {
      // Delegates to injectMembers, which returns the fragment; that result is dropped here.
      injectMembers(content);
    }

    @Override
    public PlacesRepository getPlacesRepository2() {
      // Reads the same getPlacesRepository accessor as getPlacesRepository, so both methods yield
      // whatever the arguments return.
      return Preconditions.checkNotNullFromComponent(deliveryArguments.getPlacesRepository());
    }
  }
}
