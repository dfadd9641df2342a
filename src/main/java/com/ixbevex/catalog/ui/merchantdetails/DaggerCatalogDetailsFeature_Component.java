/*
 * Implements the catalog details feature's component by forwarding nearly every accessor to the
 * supplied Dependencies and null-checking each result, so a dependency that yields null fails
 * where it is requested rather than later. The one object this class creates and keeps is a
 * Cicerone holding a HostRouter. It is made once per component through a DoubleCheck-wrapped
 * provider and shared by getCicerone and the two child-feature coordinator accessors, so those
 * coordinators navigate through the same router. Instances come from factory().create, which
 * rejects null dependencies and supplies a fresh coordinator module. inject then sets the flow
 * fragment's coordinator from the dependencies.
 */
package com.ixbevex.catalog.ui.merchantdetails;

import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature;
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature;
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

/**
 * Callers hold this as CatalogDetailsFeature.Component; the constructor is private, so the nested
 * Factory is the way to obtain one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogDetailsFeature_Component extends CatalogDetailsFeature.Component {
  // Read on every accessor call rather than copied into fields, so each forwarding accessor
  // returns whatever the dependencies return at that moment.
  private final CatalogDetailsFeature.Dependencies dependencies;

  private final DaggerCatalogDetailsFeature_Component component = this;

  // Not final because initialize assigns it after the other fields; the DoubleCheck wrapper makes
  // the first get() create the Cicerone and later calls return that same instance for this
  // component's lifetime.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Kept beyond construction because the two coordinator accessors pass it to their module
  // factories each time they are called.
  private final CatalogDetailsFeatureCoordinatorModule catalogDetailsFeatureCoordinatorModule;

  private DaggerCatalogDetailsFeature_Component(
      CatalogDetailsFeatureCoordinatorModule catalogDetailsFeatureCoordinatorModule,
      CatalogDetailsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.catalogDetailsFeatureCoordinatorModule = catalogDetailsFeatureCoordinatorModule;
    // Runs after both fields are set so the Cicerone provider exists before any accessor can be
    // reached; an accessor that read provideCiceroneProvider before this point would find it null.
    initialize(catalogDetailsFeatureCoordinatorModule, dependenciesParam);

  }

  // Each call returns a new Factory, and each create on it builds an independent component with
  // its own module and its own Cicerone.
  public static CatalogDetailsFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final CatalogDetailsFeatureCoordinatorModule catalogDetailsFeatureCoordinatorModule,
      final CatalogDetailsFeature.Dependencies dependenciesParam) {
    // The Cicerone factory is built from the coordinator module, and DoubleCheck makes creation
    // lazy and single: the module is asked for a Cicerone at most once per component, even if
    // several threads call get() for the first time together.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(catalogDetailsFeatureCoordinatorModule));
  }

  @Override
  public ChatInteractor getChatInteractor() {
    // Each forwarding accessor follows this shape: it asks the dependencies on every call and
    // passes the result through checkNotNullFromComponent, which throws NullPointerException on
    // null, so a missing binding surfaces at the first request instead of as a null deep inside a
    // feature.
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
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

  @Override
  public FeatureCoordinator<CatalogMerchantGroupListFeature.Action> getCatalogMerchantGroupListFeatureCoordinator(
      ) {
    // The coordinator is not cached here: the module factory is invoked on every call, but always
    // with the one shared Cicerone from the DoubleCheck provider, so every coordinator handed out
    // is wired to the same router instance.
    return CatalogDetailsFeatureCoordinatorModule_ProvideCatalogMerchantGroupListFeatureCoordinatorFactory.provideCatalogMerchantGroupListFeatureCoordinator(catalogDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public FeatureCoordinator<CatalogTagsFeature.Action> getCatalogTagsFeatureCoordinator() {
    // Same pattern as the merchant group coordinator: resolved per call, built on the shared
    // Cicerone.
    return CatalogDetailsFeatureCoordinatorModule_ProvideCatalogTagsFeatureCoordinatorFactory.provideCatalogTagsFeatureCoordinator(catalogDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the very Cicerone the two coordinators were given, so code using it sees the same
    // router state as they do.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CatalogDetailsFlowFragment catalogDetailsFlowFragment) {
    injectCatalogDetailsFlowFragment(catalogDetailsFlowFragment);
  }

  private CatalogDetailsFlowFragment injectCatalogDetailsFlowFragment(
      CatalogDetailsFlowFragment instance) {
    // Unlike the child coordinators, the fragment's own coordinator comes from the parent
    // dependencies, not from the module. If the dependencies return null, the check throws before
    // the field is assigned, leaving the fragment untouched.
    CatalogDetailsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogDetailsFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements CatalogDetailsFeature.Component.Factory {
    @Override
    public CatalogDetailsFeature.Component create(CatalogDetailsFeature.Dependencies dependencies) {
      // Rejecting null here means the component never holds a null dependencies object. Each
      // create also gets a new CatalogDetailsFeatureCoordinatorModule, so components never share a
      // module or Cicerone.
      Preconditions.checkNotNull(dependencies);
      return new DaggerCatalogDetailsFeature_Component(new CatalogDetailsFeatureCoordinatorModule(), dependencies);
    }
  }
}
