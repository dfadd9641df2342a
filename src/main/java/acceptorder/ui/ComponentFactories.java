/*
 * Builds the accept-order dependency graph. newBuilder hands out a factory whose create takes a
 * parent AcceptOrderComponent and returns a ComponentImpl with a fresh AcceptOrderModule and
 * CoordinatorFactory. The constructor wires three memoizing providers: a Cicerone from the
 * CoordinatorFactory, a ValueStream from the module, and an Observable that the module derives
 * from that same cached ValueStream. Parent services are forwarded on demand with a non-null
 * check. attach fills an AcceptOrderFragment with the parent's coordinator and the cached
 * ValueStream.
 */
package acceptorder.ui;

import acceptorder.ui.AcceptOrderFactory.AcceptOrderComponent;
import acceptorder.ui.AcceptOrderFactory.AcceptOrderModule;
import acceptorder.ui.AcceptOrderFactory.AcceptOrderViewModel;
import acceptorder.ui.AcceptOrderFactory.AcceptOrderViewModel.ViewModelFactory;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.chat.state.ValueStream;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.provider2.PlacesRepository;
import io.reactivex.Observable;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

// Factory for creating an AcceptOrderViewModel
public abstract class ComponentFactories {
  /**
   * Each call returns a new BuilderFactory, which holds no state, so nothing is shared between
   * factories.
   */
  public static ViewModelFactory newBuilder() {
    return new BuilderFactory();
  }

  // Factory implementation
  private static final class BuilderFactory implements ViewModelFactory {
    @Override
    public AcceptOrderViewModel create(AcceptOrderComponent dependencies) {
      // A null parent fails here with NullPointerException before any provider is wired, rather
      // than at the first forwarded getter.
      Preconditions.checkNotNull(dependencies);
      // Each create gets its own AcceptOrderModule and CoordinatorFactory, so two components never
      // share the cached Cicerone, ValueStream or Observable.
      return new ComponentImpl(new AcceptOrderModule(), new CoordinatorFactory(), dependencies);
    }
  }

  // Main implementation
  private static final class ComponentImpl extends AcceptOrderViewModel {
    private final ComponentImpl self = this;
    /**
     * Filled by initialize during construction. Each is a DoubleCheck wrapper that builds its
     * value on the first get and returns that same instance afterwards.
     */
    private Provider presenterProvider;
    private Provider stateProvider;
    private Provider factoryProvider;
    /**
     * The parent itself, not a snapshot: forwarded getters and injectFields read it again on every
     * call.
     */
    private final AcceptOrderComponent dependencies;
    /**
     * The CoordinatorFactory passed to PresenterProvidersA and PresenterProvidersB on each
     * presenter request. The AcceptOrderModule has no field and lives only inside StateProvider
     * and ViewModelProvider.
     */
    private final CoordinatorFactory module;

    private ComponentImpl(AcceptOrderModule module,CoordinatorFactory presenterModule, AcceptOrderComponent parent) {
      super();
      this.dependencies = parent;
      this.module = presenterModule;
      initialize(module,presenterModule, parent);
    }

    private void initialize(final AcceptOrderModule factory,CoordinatorFactory presenterModule, AcceptOrderComponent parent) {
      this.presenterProvider = DoubleCheck.provider(ClientProvider.of(presenterModule));
      this.stateProvider = DoubleCheck.provider((StateProvider.create(factory)));
      // Must come after the stateProvider line because it captures that cached provider. The
      // Observable is therefore built over the same ValueStream instance that attach injects into
      // fragments.
      this.factoryProvider = DoubleCheck.provider((ViewModelProvider.create(factory,stateProvider)));

    }

    private AcceptOrderFragment injectFields(AcceptOrderFragment instance) {
      // The coordinator is fetched from the parent on each attach, not cached here; a null from
      // the parent throws NullPointerException.
      PresenterInjector.injectPresenter(instance,Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
      // Every fragment attached to this component receives the one cached ValueStream, so they all
      // observe a shared stream.
      PresenterInjector.injectHandler(instance, (ValueStream) stateProvider.get());
      return instance;
    }

    // Dependencies forwarded from the parent component
    @Override
    public OrderInteractor getOrderInteractor() {
      // Like every forwarding getter below, this asks the parent on each call and throws
      // NullPointerException if it returns null.
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
    }

    @Override
    public ScreenComponents getScreenComponents() {
      return Preconditions.checkNotNullFromComponent(dependencies.getScreenComponents());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFlagSource());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return Preconditions.checkNotNullFromComponent(dependencies.getResultListener());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDataSource());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPlacesRepository());
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(dependencies.getProviderSet());
    }

    @Override
    public Cicerone getUserRepository2() {
      // Gives the one cached Cicerone, the same instance that both presenter methods use.
      return (Cicerone) this.presenterProvider.get();
    }

    @Override
    public FeatureCoordinator providePresenter() {
      // Not cached; each call asks CoordinatorFactory for a new address-picker FeatureCoordinator.
      return PresenterProvidersB.provide(this.module, (Cicerone) this.presenterProvider.get());
    }

    @Override
    public FeatureCoordinator provideCachedPresenter() {
      // Not cached either; each call asks for an accept-order FeatureCoordinator.
      return PresenterProvidersA.provide(this.module, (Cicerone) this.presenterProvider.get());
    }

    @Override
    public Observable getAdapter(){
      // The first call also creates the cached ValueStream if attach has not already done so,
      // since ViewModelProvider pulls it from stateProvider.
      return (Observable) this.factoryProvider.get();
    }

    @Override
    public void attach(AcceptOrderFragment instance) {
      // The returned instance is ignored; the fields are written on the fragment passed in.
      this.injectFields(instance);
    }
  }
}
