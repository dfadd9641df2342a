/*
 * Builds the object graph for the TaldeMex flow feature with Dagger. A caller gets the Factory
 * through factory() and passes a Dependencies implementation to create. The resulting component's
 * getters either forward to that Dependencies object or build navigation coordinators locally. One
 * Cicerone<HostRouter> is created lazily and cached per component, and the four coordinator
 * getters and getCicerone all draw from it, so those coordinators share one router. inject fills
 * the fragment's coordinator from Dependencies rather than from the local module.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.TaldeMexFlowFragment;
import com.ixbevex.catalog.ui.TaldeMexFlowFragment_MembersInjector;
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature;
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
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
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerTaldeMexFlowFeature_Component extends TaldeMexFlowFeature.Component {
  /**
   * Module holding the provide methods for the category list, merchant list, catalog details and
   * product details coordinators, and the source of the cached Cicerone. Factory.create makes a
   * fresh one for each component.
   */
  private final TaldeMexFlowFeatureCoordinatorModule taldeMexFlowFeatureCoordinatorModule;

  /**
   * Upstream graph that supplies every interactor, manager and helper this component re-exports.
   * It is asked again on each getter call, so nothing taken from it is cached here.
   */
  private final TaldeMexFlowFeature.Dependencies dependencies;

  private final DaggerTaldeMexFlowFeature_Component component = this;

  /**
   * Assigned once in initialize and wrapped in DoubleCheck. The first get() creates the Cicerone
   * and later calls return that same object, while a second component gets its own.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerTaldeMexFlowFeature_Component(
      TaldeMexFlowFeatureCoordinatorModule taldeMexFlowFeatureCoordinatorModuleParam,
      TaldeMexFlowFeature.Dependencies dependenciesParam) {

    // Both fields are set before initialize runs, so the object is fully populated when the
    // constructor returns. The constructor is private, so Factory.create is the only way to build
    // one.
    this.dependencies = dependenciesParam;
    this.taldeMexFlowFeatureCoordinatorModule = taldeMexFlowFeatureCoordinatorModuleParam;
    initialize(taldeMexFlowFeatureCoordinatorModuleParam, dependenciesParam);
  }

  /**
   * Returns a new stateless Factory on each call; the component itself is built only when create
   * is called on it.
   */
  public static TaldeMexFlowFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final TaldeMexFlowFeatureCoordinatorModule taldeMexFlowFeatureCoordinatorModuleParam,
      final TaldeMexFlowFeature.Dependencies dependenciesParam) {
    // Nothing is created yet. DoubleCheck defers the call into the module's Cicerone provider
    // until the first get(), then keeps the result with thread-safe double-checked locking.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(taldeMexFlowFeatureCoordinatorModuleParam));

  }

  /**
   * Each call asks dependencies again and throws NullPointerException if it returns null, so a
   * missing binding shows up at first use rather than at component creation. The plain interactor,
   * manager and helper getters below follow the same pattern.
   */
  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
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
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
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
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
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
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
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
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  /**
   * The 3DS card result holder comes from dependencies like the interactors. Because it is fetched
   * on each call, whether callers share one holder depends on what dependencies returns.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  /**
   * Builds a new coordinator on every call through the module but passes the cached Cicerone, so
   * coordinators from this component navigate through the same router. A null from the module
   * raises NullPointerException inside the factory helper.
   */
  @Override
  public FeatureCoordinator<CategoryListFeature.Action> getCategoryListFeatureCoordinator() {
    return TaldeMexFlowFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory.provideCategoryListFeatureCoordinator(taldeMexFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  /**
   * Same construction as the category list coordinator: a new coordinator on each call, backed by
   * the shared Cicerone.
   */
  @Override
  public FeatureCoordinator<MerchantListFeature.Action> getMerchantListFeatureCoordinator() {
    return TaldeMexFlowFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory.provideMerchantListFeatureCoordinator(taldeMexFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public FeatureCoordinator<CatalogDetailsFeature.Action> getCatalogDetailsFeatureCoordinator(
      ) {
    return TaldeMexFlowFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory.provideCatalogDetailsFeatureCoordinator(taldeMexFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> getProductDetailsFeatureCoordinator(
      ) {
    return TaldeMexFlowFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory.provideProductDetailsFeatureCoordinator(taldeMexFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  /**
   * Returns the same cached Cicerone the coordinators are built with; if this is the first access,
   * it triggers creation.
   */
  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  /**
   * Sets the fragment's field in place and returns nothing, so it has to run before the fragment
   * uses its coordinator.
   */
  @Override
  public void inject(TaldeMexFlowFragment fragment) {
    injectTaldeMexFlowFragment(fragment);
  }

  private TaldeMexFlowFragment injectTaldeMexFlowFragment(TaldeMexFlowFragment instance) {
    // The fragment's coordinator comes from dependencies, not from the local module, and is
    // null-checked. A null throws NullPointerException and leaves the field unset.
    TaldeMexFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getTaldeMexFlowFeatureCoordinator()));
    return instance;
  }

  /**
   * Each create call yields an independent component with its own module and its own Cicerone.
   */
  private static final class Factory implements TaldeMexFlowFeature.Component.Factory {
    @Override
    public TaldeMexFlowFeature.Component create(
        TaldeMexFlowFeature.Dependencies dependencies) {
      // A null Dependencies is rejected here with NullPointerException, instead of failing later
      // at the first getter call.
      Preconditions.checkNotNull(dependencies);
      // A new module for each component keeps the cached Cicerone scoped to that component.
      return new DaggerTaldeMexFlowFeature_Component(new TaldeMexFlowFeatureCoordinatorModule(), dependencies);
    }
  }
}
