/*
 * Builds the address-info presenter component from a ValueStream and an AddressScope, both
 * required by create. The Component adds new AddressObservableMapper, AddressModule and
 * StateModule instances. The AddressModule backs a memoized Cicerone used by both
 * feature-coordinator getters. The mapper and the passed-in stream produce the settings source,
 * and the StateModule produces the value stream returned by getResourceProvider. The remaining
 * services, including the location repository and provider, are forwarded from the scope through
 * checkNotNullFromComponent, and injectMembersFor sets the scope's feature injector and the
 * passed-in stream on an AddressInfoFragment.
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
import app.settings.SettingsSource;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.offline.OfflineSyncSession;
import area.service.AreaService;
import addresspicker.changelocation.AddressInfoInjector;
import addresspicker.changelocation.AddressInfoFragment;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import pickermodules.StateModule;
import pickermodules.ValueStreamProvider;
import schedule.TimeSlotProvider;

public abstract class SearchComponentFactory {
  public static AddressFragments.AddressPresenter.AddressPresenterFactory factory() {
    return new Factory();
  }

  private static final class Factory implements AddressFragments.AddressPresenter.AddressPresenterFactory {
    @Override
    public AddressFragments.AddressPresenter create(ValueStream valueStream,
        AddressFragments.AddressScope addressScope) {
      Preconditions.checkNotNull(valueStream);
      Preconditions.checkNotNull(addressScope);
      // The ValueStream checked above is stored and used for settings and fragment injection, not
      // for getResourceProvider.
      return new Component(new AddressFragments.AddressObservableMapper(), new AddressModule(), new StateModule(), addressScope, valueStream);
    }
  }

  private static final class Component extends AddressFragments.AddressPresenter {
    private final Component component = this;

    private final AddressFragments.AddressScope addressScope;

    private final ValueStream valueStream;

    /**
     * Built from userRepositoryModule, the AddressModule, rather than from googleModule.
     */
    private Provider<Cicerone> userRepositoryProvider;

    private final AddressFragments.AddressObservableMapper googleModule;

    private final AddressModule userRepositoryModule;

    private final StateModule navigationModule;

    private Component(AddressFragments.AddressObservableMapper googleModule,
        AddressModule userRepositoryModule, StateModule navigationModule,
        AddressFragments.AddressScope addressScope, ValueStream valueStream) {
      this.addressScope = addressScope;
      this.googleModule = googleModule;
      this.valueStream = valueStream;
      this.userRepositoryModule = userRepositoryModule;
      this.navigationModule = navigationModule;
      initProvider(googleModule, userRepositoryModule, navigationModule, addressScope, valueStream);
    }

    @SuppressWarnings("unchecked")
    private void initProvider(AddressFragments.AddressObservableMapper googleModule,
        AddressModule userRepositoryModule, StateModule navigationModule,
        AddressFragments.AddressScope addressScope, ValueStream valueStream) {
      // DoubleCheck memoizes the Cicerone, so getFeatureCoordinator, getFeatureCoordinator2 and
      // getUserRepository2 see one instance per component.
      this.userRepositoryProvider = DoubleCheck.provider(ClientProvider.of(userRepositoryModule));
    }

    private AddressInfoFragment injectMembers(AddressInfoFragment instance) {
      // The feature injector is read and null-checked first; if it is null, this throws and the
      // value stream is never injected either.
      AddressInfoInjector.injectMembers(instance, Preconditions.checkNotNullFromComponent(addressScope.getFeatureInjector()));
      // The stored stream is passed without a null check here because create already rejected
      // null.
      AddressInfoInjector.injectValueStream(instance, valueStream);
      return instance;
    }

    @Override
    public ValueStream getResourceProvider() {
      // Comes from the StateModule, not from the ValueStream given to create.
      return ValueStreamProvider.provide(navigationModule);
    }

    @Override
    public LocationRepository getLocationRepository() {
      return Preconditions.checkNotNullFromComponent(addressScope.getLocationRepository());
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator() {
      // AddressCoordinatorFactory here and TextFormatter in getFeatureCoordinator2 take the same
      // module and Cicerone; each call goes through its factory again.
      return AddressCoordinatorFactory.provide(userRepositoryModule, userRepositoryProvider.get());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return Preconditions.checkNotNullFromComponent(addressScope.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(addressScope.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(addressScope.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(addressScope.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(addressScope.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(addressScope.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(addressScope.getDataSource());
    }

    @Override
    public FeatureCoordinator getFeatureCoordinator2() {
      return TextFormatter.provide(userRepositoryModule, userRepositoryProvider.get());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(addressScope.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(addressScope.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(addressScope.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(addressScope.getOfflineSyncSession());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(addressScope.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(addressScope.getProviderSet());
    }

    @Override
    public SettingsSource getSettings() {
      // Combines googleModule with the stream given to create; this is the only getter that uses
      // either one.
      return RecommendationType.provide(googleModule, valueStream);
    }

    @Override
    public LocationProvider getLocationProvider() {
      return Preconditions.checkNotNullFromComponent(addressScope.getLocationProvider());
    }

    @Override
    public Cicerone getUserRepository2() {
      return userRepositoryProvider.get();
    }

    @Override
    public void injectMembersFor(AddressInfoFragment content) {
      // The entry point for fragment injection; the fragment that injectMembers returns is
      // dropped.
      injectMembers(content);
    }

    @Override
    public PlacesRepository getPlacesRepository2() {
      // The only places-repository getter in this component; it forwards
      // scope.getPlacesRepository() with a null check.
      return Preconditions.checkNotNullFromComponent(addressScope.getPlacesRepository());
    }
  }
}
