/*
 * Wires the courier feature's objects from a CourierFeature.Dependencies instance and hands them
 * to the feature's screens. Most getters forward to the method of the same name on dependencies
 * and throw if it returns null. The pick-up, drop-off, SoldeTo and PaymentChange state holders,
 * the upload manager, the product storage and the Cicerone are built by modules at most once per
 * component and then shared. Callers get a component through factory().create(...), which makes
 * fresh modules; the constructor stores its fields and runs initialize to link the providers.
 * Screen coordinators are built on each call around the one shared Cicerone, and inject fills a
 * CourierFlowFragment from those same shared holders.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.courier.entity.payment.PaymentChange;
import com.ixbevex.courier.entity.place.DropOffPlace;
import com.ixbevex.courier.entity.place.PickUpPlace;
import com.ixbevex.courier.entity.product.SoldeTo;
import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.model.manager.UploadMediaManager;
import com.ixbevex.courier.presentation.mainflow.CourierFlowPresenter;
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature;
import com.ixbevex.courier.ui.mainflow.CourierFlowFragment;
import com.ixbevex.courier.ui.mainflow.CourierFlowFragment_MembersInjector;
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature;
import com.ixbevex.courier.ui.privotra.PrivoTraFeature;
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature;
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature;
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Callers see only the abstract CourierFeature.Component API. Each memoized value lives exactly as
 * long as the instance of this class that holds it.
 */
public final class DaggerCourierFeature_Component extends CourierFeature.Component {
  private final DaggerCourierFeature_Component component = this;

  /**
   * This is the source of every external service. It is read again on each getter call and the
   * result is never cached here, so whatever the dependencies implementation returns at that
   * moment is what the caller gets.
   */
  private final CourierFeature.Dependencies dependencies;

  /**
   * The dependency-backed providers here and on the next two fields do no caching. They serve only
   * as inputs to the UploadMediaManager factory in initialize.
   */
  private Provider<CourierInteractor> getCourierInteractorProvider;

  private Provider<SchedulerProvider> getSchedulerProvider;

  private Provider<GalleryDataSource> getGalleryDataSourceProvider;

  /**
   * This provider is memoized, so getCicerone and every coordinator getter receive the same
   * Cicerone for the life of this component.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<ObservableValue<PickUpPlace>> providePickUpObservableValueProvider;

  /**
   * Its factory is given the pick-up ObservableValue provider as input, which ties this stream to
   * the same memoized holder that is injected into the fragment.
   */
  private Provider<Observable<PickUpPlace>> providePickUpObservableProvider;

  private Provider<ObservableValue<DropOffPlace>> provideDropOffPlaceObservableValueProvider;

  private Provider<Observable<DropOffPlace>> provideDropOffObservableProvider;

  /**
   * This field is declared before its ObservableValue counterpart, but in initialize it is
   * assigned after it, because its factory takes that provider as input.
   */
  private Provider<Observable<SoldeTo>> provideSoldeToObservableProvider;

  private Provider<ObservableValue<SoldeTo>> provideSoldeToObservableValueProvider;

  private Provider<UploadMediaManager> provideUploadMediaManagerProvider;

  /**
   * Unlike the other three state holders, PaymentChange has no separate Observable provider.
   * Callers reach it only as the ObservableValue itself.
   */
  private Provider<ObservableValue<PaymentChange>> providePaymentChangeObservableValueProvider;

  private Provider<CustomProductStorage> provideCustomProductStorageProvider;

  /**
   * This field is kept because every coordinator getter passes it to a static provide method on
   * each call. Only the Cicerone argument comes from a memoized provider.
   */
  private final CourierFeatureCoordinatorModule courierFeatureCoordinatorModule;

  /**
   * The constructor is private, so instances come only from Factory.create, which has already
   * rejected a null dependencies argument.
   */
  private DaggerCourierFeature_Component(CourierFeature.Module module,
      CourierFeatureCoordinatorModule courierFeatureCoordinatorModuleParam,
      CourierFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.courierFeatureCoordinatorModule = courierFeatureCoordinatorModuleParam;

    // initialize runs before the constructor returns, so no getter can see a null provider field.
    initialize(module, courierFeatureCoordinatorModuleParam, dependenciesParam);

  }

  /**
   * Each call returns a new factory. Each component it creates has its own memoized state, so two
   * components never share pick-up, drop-off or payment data.
   */
  public static CourierFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(CourierFeature.Module module,
      final CourierFeatureCoordinatorModule courierFeatureCoordinatorModuleParam,
      final CourierFeature.Dependencies dependenciesParam) {
    // DoubleCheck.provider wraps the factory: the first get() builds the value, and later calls,
    // including calls from other threads, return that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(courierFeatureCoordinatorModuleParam));
    this.providePickUpObservableValueProvider = DoubleCheck.provider(CourierFeature_Module_ProvidePickUpObservableValueFactory.create(module));
    this.providePickUpObservableProvider = DoubleCheck.provider(CourierFeature_Module_ProvidePickUpObservableFactory.create(module, providePickUpObservableValueProvider));
    this.provideDropOffPlaceObservableValueProvider = DoubleCheck.provider(CourierFeature_Module_ProvideDropOffPlaceObservableValueFactory.create(module));
    this.provideDropOffObservableProvider = DoubleCheck.provider(CourierFeature_Module_ProvideDropOffObservableFactory.create(module, provideDropOffPlaceObservableValueProvider));
    this.provideSoldeToObservableValueProvider = DoubleCheck.provider(CourierFeature_Module_ProvideSoldeToObservableValueFactory.create(module));
    this.provideSoldeToObservableProvider = DoubleCheck.provider(CourierFeature_Module_ProvideSoldeToObservableFactory.create(module, provideSoldeToObservableValueProvider));
    this.providePaymentChangeObservableValueProvider = DoubleCheck.provider(CourierFeature_Module_ProvidePaymentChangeObservableValueFactory.create(module));
    // These three are not wrapped in DoubleCheck. Each get() asks dependencies again, but they are
    // read only when the memoized UploadMediaManager is first built.
    this.getCourierInteractorProvider = new CourierInteractorProvider(dependenciesParam);
    this.getSchedulerProvider = new SchedulerProviderProvider(dependenciesParam);
    this.getGalleryDataSourceProvider = new GalleryDataSourceProvider(dependenciesParam);
    // The UploadMediaManager is built lazily on the first getUploadMediaManager or getPresenter
    // call, from the courier interactor, scheduler provider and gallery data source current at
    // that moment.
    this.provideUploadMediaManagerProvider = DoubleCheck.provider(CourierFeature_Module_ProvideUploadMediaManagerFactory.create(module, getCourierInteractorProvider, getSchedulerProvider, getGalleryDataSourceProvider));
    this.provideCustomProductStorageProvider = DoubleCheck.provider(CourierFeature_Module_ProvideCustomProductStorageFactory.create(module));
  }

  @Override
  public ContactInteractor getContactInteractor() {
    // checkNotNullFromComponent throws NullPointerException when the dependency returns null, so a
    // missing binding fails at the call site rather than further downstream. Every forwarding
    // getter below follows this same pattern.
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<SelectParcelPickUpFeature.Action> getSelectParcelPickUpFeatureCoordinator(
      ) {
    // The module method runs again on every call. Any coordinator state beyond the shared Cicerone
    // is therefore whatever that method builds each time.
    return CourierFeatureCoordinatorModule_ProvideSelectParcelPickUpFeatureCoordinatorFactory.provideSelectParcelPickUpFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    // This reads the same dependencies method as SchedulerProviderProvider, so callers and the
    // upload manager draw from one source.
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<SelectDeliveryPickUpFeature.Action> getSelectDeliveryPickUpFeatureCoordinator(
      ) {
    return CourierFeatureCoordinatorModule_ProvideSelectDeliveryPickUpFeatureCoordinatorFactory.provideSelectDeliveryPickUpFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SelectDropOffFeature.Action> getSelectDropOffFeatureCoordinator() {
    return CourierFeatureCoordinatorModule_ProvideSelectDropOffFeatureCoordinatorFactory.provideSelectDropOffFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The doubled name is forwarded unchanged to the dependencies method of the same name. The
    // result is null-checked like the others.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public FeatureCoordinator<CourierCheckoutFeature.Action> getCourierCheckoutFeatureCoordinator(
      ) {
    return CourierFeatureCoordinatorModule_ProvideCourierCheckoutFeatureCoordinatorFactory.provideCourierCheckoutFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Observable<PickUpPlace> getPickUpObservable() {
    // Repeated calls return the same memoized Observable instance.
    return providePickUpObservableProvider.get();
  }

  @Override
  public Observable<DropOffPlace> getDropOffObservable() {
    return provideDropOffObservableProvider.get();
  }

  @Override
  public Observable<SoldeTo> getCustomItemsObservable() {
    // Despite the name, this returns the memoized SoldeTo stream, which is backed by the same
    // holder that inject places in the fragment's SoldeTo field.
    return provideSoldeToObservableProvider.get();
  }

  @Override
  public ObservableValue<PaymentChange> getPaymentDataObservableValue() {
    // This is the same memoized holder that inject gives to the fragment, so values written by one
    // side are visible through the other.
    return providePaymentChangeObservableValueProvider.get();
  }

  @Override
  public CourierInteractor getCourierInteractor() {
    // This reads dependencies directly instead of going through getCourierInteractorProvider. Both
    // paths call the same dependencies method.
    return Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    return CourierFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor());
  }

  @Override
  public UploadMediaManager getUploadMediaManager() {
    // This may trigger the first, lazy construction described in initialize. After that, it
    // returns the cached manager.
    return provideUploadMediaManagerProvider.get();
  }

  @Override
  public CustomProductStorage getCustomProductStorage() {
    // The storage is created by the module with no external inputs, then memoized for the
    // component's lifetime.
    return provideCustomProductStorageProvider.get();
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public FeatureCoordinator<ChangeProductListFeature.Action> getChangeProductListFeatureCoordinator(
      ) {
    return CourierFeatureCoordinatorModule_ProvideChangeProductListFeatureCoordinatorFactory.provideChangeProductListFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    return CourierFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PrivoTraFeature.Action> getPrivoTraCoordinator() {
    return CourierFeatureCoordinatorModule_ProvidePrivoTraFeatureCoordinatorFactory.providePrivoTraFeatureCoordinator(courierFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // This is the same instance passed to every coordinator factory in this class.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CourierFlowFragment courierFlowFragment) {
    // The returned instance is dropped. Only the side effect of filling the fragment's fields
    // matters here.
    injectCourierFlowFragment(courierFlowFragment);
  }

  @Override
  public CourierFlowPresenter getPresenter() {
    // A new presenter is created on every call. Both constructor arguments are memoized, though,
    // so any two presenters from one component share one UploadMediaManager and one
    // CustomProductStorage.
    return new CourierFlowPresenter(provideUploadMediaManagerProvider.get(), provideCustomProductStorageProvider.get());
  }

  /**
   * The four state holders injected here are the memoized ones, so the fragment and the getters
   * above work on the same objects. Calling inject twice on different fragments hands both
   * fragments the same holders.
   */
  private CourierFlowFragment injectCourierFlowFragment(CourierFlowFragment instance) {
    CourierFlowFragment_MembersInjector.injectPickUpObservableValue(instance, providePickUpObservableValueProvider.get());
    CourierFlowFragment_MembersInjector.injectDropOffObservableValue(instance, provideDropOffPlaceObservableValueProvider.get());
    CourierFlowFragment_MembersInjector.injectSoldeToObservableValue(instance, provideSoldeToObservableValueProvider.get());
    CourierFlowFragment_MembersInjector.injectPaymentDataObservableValue(instance, providePaymentChangeObservableValueProvider.get());
    // The coordinator comes from dependencies, not from CourierFeatureCoordinatorModule. A null
    // return throws here, leaving the fragment with its four holders already set.
    CourierFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCourierFeatureCoordinator()));
    return instance;
  }

  /**
   * This is the only path to construction. It supplies default modules, so callers pass in only
   * the dependencies.
   */
  private static final class Factory implements CourierFeature.Component.Factory {
    @Override
    public CourierFeature.Component create(CourierFeature.Dependencies dependencies) {
      // A null dependencies argument fails here, before any provider is wired, rather than on the
      // first getter call.
      Preconditions.checkNotNull(dependencies);
      // Fresh module instances are made for each create call, so no module state is shared between
      // components.
      return new DaggerCourierFeature_Component(new CourierFeature.Module(), new CourierFeatureCoordinatorModule(), dependencies);
    }
  }

  /**
   * This adapts a dependencies getter to the Provider interface that the module factories expect.
   * Each get() re-reads the getter and applies the null check.
   */
  private static final class CourierInteractorProvider implements Provider<CourierInteractor> {
    private final CourierFeature.Dependencies dependencies;

    CourierInteractorProvider(CourierFeature.Dependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public CourierInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor());
    }
  }

  /**
   * This is the same adapter pattern for the scheduler provider. Nothing is cached between get()
   * calls.
   */
  private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final CourierFeature.Dependencies dependencies;

    SchedulerProviderProvider(CourierFeature.Dependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }
  }

  /**
   * This supplies the gallery data source to the upload manager factory. It is re-read from
   * dependencies and null-checked on each get().
   */
  private static final class GalleryDataSourceProvider implements Provider<GalleryDataSource> {
    private final CourierFeature.Dependencies dependencies;

    GalleryDataSourceProvider(CourierFeature.Dependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public GalleryDataSource get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGalleryDataSource());
    }
  }
}
