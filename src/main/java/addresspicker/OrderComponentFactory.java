/*
 * Builds the simple map-picker component around a SimpleMapPickerComponent. create rejects a null
 * component and pairs it with new MapPickerNavigator, LocationModule, SessionModule and
 * StateModule instances. Getters forward most services to that component through
 * checkNotNullFromComponent. The value stream, location repository and location provider come from
 * the local modules instead. A Cicerone memoized per Component feeds getFeatureCoordinator and
 * getUserRepository2, and attachFeature injects the component's order injector into an
 * OrderFragment.
 */
package addresspicker;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import addresspicker.changelocation.OrderFragment;
import loyalty.ui.main.OrderInjector;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.location.LocationProvider;
import app.di.provider.LocationRepository;
import app.provider2.PlacesRepository;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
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

public abstract class OrderComponentFactory {
  public static SimpleMapPickerFragments.SimpleMapPickerBase.SimpleMapPickerBaseFactory factory() {
    return new Factory();
  }

  private static final class Factory implements SimpleMapPickerFragments.SimpleMapPickerBase.SimpleMapPickerBaseFactory {
    @Override
    public SimpleMapPickerFragments.SimpleMapPickerBase create(SimpleMapPickerFragments.SimpleMapPickerComponent featureInjector) {
      Preconditions.checkNotNull(featureInjector);
      // The MapPickerNavigator is the only source of both the Cicerone and the feature coordinator
      // in this component.
      return new Component(new MapPickerNavigator(), new LocationModule(), new SessionModule(), new StateModule(), featureInjector);
    }
  }

  private static final class Component extends SimpleMapPickerFragments.SimpleMapPickerBase {
    private final Component component = this;

    /**
     * Set in initProvider; DoubleCheck makes the first get() create the Cicerone, and later calls
     * reuse it.
     */
    private Provider<Cicerone> userRepositoryProvider;

    /**
     * Source of every forwarded service and of the order injector; create guarantees it is
     * non-null.
     */
    private final SimpleMapPickerFragments.SimpleMapPickerComponent featureInjector;

    private final LocationModule authModule;

    private final SessionModule routing;

    private final StateModule stateModule;

    private final MapPickerNavigator analyticsModule;

    private Component(MapPickerNavigator analyticsModule, LocationModule authModule,
        SessionModule routing, StateModule stateModule,
        SimpleMapPickerFragments.SimpleMapPickerComponent featureInjector) {
      this.authModule = authModule;
      this.routing = routing;
      this.stateModule = stateModule;
      this.featureInjector = featureInjector;
      this.analyticsModule = analyticsModule;
      initProvider(analyticsModule, authModule, routing, stateModule, featureInjector);
    }

    @SuppressWarnings("unchecked")
    private void initProvider(MapPickerNavigator analyticsModule, LocationModule authModule,
        SessionModule routing, StateModule stateModule,
        SimpleMapPickerFragments.SimpleMapPickerComponent featureInjector) {
      // Wrapping ClientProvider in DoubleCheck makes getFeatureCoordinator and getUserRepository2
      // receive the same Cicerone within one component.
      this.userRepositoryProvider = DoubleCheck.provider(ClientProvider.of(analyticsModule));
    }

    @Override
    public ValueStream getResourceProvider() {
      return ValueStreamProvider.provide(stateModule);
    }

    @Override
    public LocationRepository getLocationRepository() {
      return LocationRepositoryProvider.provide(authModule);
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator() {
      // Calls OrderFeatureFactory again on every call; only the Cicerone passed in is shared
      // between calls.
      return OrderFeatureFactory.provide(analyticsModule, userRepositoryProvider.get());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      // Forwarding getters read the wrapped component on every call; if it returns null,
      // checkNotNullFromComponent throws a NullPointerException.
      return Preconditions.checkNotNullFromComponent(featureInjector.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getDataSource());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getOfflineSyncSession());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(featureInjector.getProviderSet());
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
    public void attachFeature(OrderFragment content) {
      // injectMembers is declared below; it returns the fragment, which is ignored here.
      injectMembers(content);
    }

    @Override
    public PlacesRepository getPlacesRepository2() {
      // This component exposes the places repository only through this method, which reads
      // getPlacesRepository on the wrapped component.
      return Preconditions.checkNotNullFromComponent(featureInjector.getPlacesRepository());
    }

    private OrderFragment injectMembers(OrderFragment instance) {
      // The order injector is read when the fragment attaches, not when the component is built; a
      // null value throws, and nothing is injected.
      OrderInjector.injectMembers(instance, Preconditions.checkNotNullFromComponent(featureInjector.getOrderInjector()));
      return instance;
    }
  }
}
