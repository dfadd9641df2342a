/*
 * Builds the object graph for the favorite-merchants feature: a caller gets a component from
 * factory(), passing a Dependencies object, and the component then serves that object's services
 * and injects the flow fragment. Most getters pass straight through to the matching Dependencies
 * getter and fail fast if it returns null. The coordinator getters and getCicerone are the
 * exceptions: they draw on one Cicerone held by this component, which the coordinator module
 * creates lazily. The constructor runs initialize, so that shared provider exists before any
 * getter can be reached.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.FavoriteMerchantsFlowFragment;
import com.ixbevex.catalog.ui.FavoriteMerchantsFlowFragment_MembersInjector;
import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature;
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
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

public final class DaggerFavoriteMerchantsFeature_Component extends FavoriteMerchantsFeature.Component {
  private final DaggerFavoriteMerchantsFeature_Component component = this;

  /**
   * Source of every externally owned service served by this component, including the coordinator
   * injected into the fragment; it is kept for the component's lifetime and read on each getter
   * call rather than copied.
   */
  private final FavoriteMerchantsFeature.Dependencies dependencies;

  /**
   * Caching provider for the navigation holder; set once in initialize and shared by getCicerone
   * and all three coordinator getters, so they all see the same Cicerone instance.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Module that supplies both the Cicerone and the per-screen coordinators; each component gets
   * its own fresh instance from Factory.create.
   */
  private final FavoriteMerchantsFeatureCoordinatorModule favoriteMerchantsFeatureCoordinatorModule;

  private DaggerFavoriteMerchantsFeature_Component(
      FavoriteMerchantsFeatureCoordinatorModule favoriteMerchantsFeatureCoordinatorModule,
      FavoriteMerchantsFeature.Dependencies dependenciesParam) {
    // Both fields are assigned before initialize runs, so any later call can rely on them being
    // set.
    this.dependencies = dependenciesParam;
    this.favoriteMerchantsFeatureCoordinatorModule = favoriteMerchantsFeatureCoordinatorModule;
    // Must stay last in the constructor: the coordinator getters and getCicerone dereference
    // provideCiceroneProvider, which is only assigned here.
    initialize(favoriteMerchantsFeatureCoordinatorModule, dependenciesParam);
  }

  /**
   * The only way to obtain a component, since the constructor is private; the returned Factory
   * checks the Dependencies argument for null before building.
   */
  public static FavoriteMerchantsFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FavoriteMerchantsFeatureCoordinatorModule favoriteMerchantsFeatureCoordinatorModule,
      final FavoriteMerchantsFeature.Dependencies dependenciesParam) {
    // DoubleCheck.provider memoizes the factory, so the module's Cicerone provider method runs at
    // most once, on the first get(), even with concurrent callers; later gets return that cached
    // instance. Without the wrapper, each coordinator would receive a different Cicerone and their
    // navigation would not be shared.
    this.provideCiceroneProvider =
        DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(favoriteMerchantsFeatureCoordinatorModule));
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    // Like every pass-through getter below, this asks dependencies on each call and never caches;
    // checkNotNullFromComponent throws NullPointerException if the dependency returns null, so a
    // broken Dependencies implementation fails at the call site instead of later inside the
    // feature.
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public FeatureCoordinator<FavoriteMerchantListFeature.Action> getFavoriteMerchantListCoordinator(
      ) {
    // Not cached here: each call goes back to the module's provider method, passing the single
    // shared Cicerone, so whether the coordinator object is reused is decided by the module, while
    // its navigation holder is always the same one.
    return FavoriteMerchantsFeatureCoordinatorModule_ProvideFavoriteMerchantListFeatureCoordinatorFactory.provideFavoriteMerchantListFeatureCoordinator(favoriteMerchantsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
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
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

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
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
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

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The long method name is required because it overrides the same-named abstract getter on the
    // component and reads the same-named getter on Dependencies; renaming it breaks both sides.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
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
  public FeatureCoordinator<CatalogDetailsFeature.Action> getCatalogDetailsFeatureCoordinator() {
    // Built the same way as the merchant-list coordinator: a fresh module call on every
    // invocation, bound to the one Cicerone held by this component.
    return FavoriteMerchantsFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory.provideCatalogDetailsFeatureCoordinator(favoriteMerchantsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> getProductDetailsFeatureCoordinator() {
    // Same pattern again for product details; all three coordinators receive the identical
    // Cicerone, so routes issued by one screen's coordinator go through the same router the others
    // use.
    return FavoriteMerchantsFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory.provideProductDetailsFeatureCoordinator(favoriteMerchantsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The first call anywhere (here or in a coordinator getter) creates the Cicerone; all later
    // calls return that instance.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(FavoriteMerchantsFlowFragment fragment) {
    // Delegates to the private helper, whose return value is discarded because injection works by
    // mutating the passed fragment.
    injectFavoriteMerchantsFlowFragment(fragment);
  }

  private FavoriteMerchantsFlowFragment injectFavoriteMerchantsFlowFragment(
      FavoriteMerchantsFlowFragment instance) {
    // The fragment's coordinator comes from dependencies, not from
    // favoriteMerchantsFeatureCoordinatorModule, so it is independent of the Cicerone held by this
    // component; a null from that getter throws NullPointerException before the fragment is
    // touched.
    FavoriteMerchantsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getFavoriteMerchantsFeatureCoordinator()));
    return instance;
  }

  /**
   * Stateless factory, so a new one per factory() call costs nothing; each create call yields a
   * separate component with its own module and its own Cicerone.
   */
  private static final class Factory implements FavoriteMerchantsFeature.Component.Factory {
    @Override
    public FavoriteMerchantsFeature.Component create(
        FavoriteMerchantsFeature.Dependencies dependencies) {
      // Rejects a null Dependencies here, because the component only reads it lazily and would
      // otherwise fail on the first getter call.
      Preconditions.checkNotNull(dependencies);
      // The module is created here and never supplied by callers, so two components built from the
      // same Dependencies still keep separate navigation state.
      return new DaggerFavoriteMerchantsFeature_Component(new FavoriteMerchantsFeatureCoordinatorModule(), dependencies);
    }
  }
}
