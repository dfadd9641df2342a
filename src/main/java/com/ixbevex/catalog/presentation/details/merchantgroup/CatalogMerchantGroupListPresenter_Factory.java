/*
 * Creates CatalogMerchantGroupListPresenter instances for Dagger from nineteen providers, covering
 * identifiers, interactors, share data stores, UI helpers and the feature coordinator. The
 * constructor and create only store the providers. Each get call reads every provider in parameter
 * order and passes the values to newInstance, which forwards them to the presenter constructor, so
 * each call yields a separate presenter. Two of the inputs are plain strings told apart only by
 * position, so parameter order is the main thing to keep intact when dependencies change.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogMerchantGroupListPresenter_Factory implements Factory<CatalogMerchantGroupListPresenter> {
  /**
   * The merchant id and the group id below share the type Provider<String>, so the compiler cannot
   * catch them being swapped; get, create and newInstance all rely on the merchant id coming
   * first.
   */
  private final Provider<String> merchantIdProvider;

  /**
   * Read right after the merchant id in get; because both are strings, a mix-up would show only as
   * wrong behaviour at runtime, never as a build error.
   */
  private final Provider<String> groupIdProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Supplies the ObservableValue<Merchant> holder rather than a Merchant, so the presenter
   * receives whatever holder object this provider returns when get runs.
   */
  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * MerchantShareDataStore and MobileSettingsShareDataStore are distinct types, so, unlike the two
   * string ids, their relative order is checked by the compiler.
   */
  private final Provider<MerchantShareDataStore> merchantShareDataStoreProvider;

  private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;

  /**
   * As in the other list presenters here, the manager comes before the service, and both come
   * after the error handler.
   */
  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * FeatureTogglesManager sits between the pay-now pair and the coordinator, the same slot it
   * takes in MerchantListPresenter_Factory.
   */
  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * Parameterised with CatalogMerchantGroupListFeature.Action, which ties the coordinator to this
   * feature's action type as the presenter constructor expects.
   */
  private final Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider;

  /**
   * Only assigns the nineteen providers; none is called or null-checked here, so a null provider
   * surfaces later as a NullPointerException from get.
   */
  public CatalogMerchantGroupListPresenter_Factory(Provider<String> merchantIdProvider,
      Provider<String> groupIdProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider) {
    this.merchantIdProvider = merchantIdProvider;
    this.groupIdProvider = groupIdProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.merchantShareDataStoreProvider = merchantShareDataStoreProvider;
    this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CatalogMerchantGroupListPresenter get() {
    // Arguments are evaluated left to right, so the providers are read in field order, merchant id
    // first and coordinator last. If any provider throws, later ones are never asked and no
    // presenter is built. For example, if localeManagerProvider fails, errorHandlerProvider
    // through coordinatorProvider are never called.
    return newInstance(merchantIdProvider.get(), groupIdProvider.get(), shoppingCartInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), catalogInteractorProvider.get(), welleLorInteractorProvider.get(), mobileSettingsInteractorProvider.get(), sessionInteractorProvider.get(), merchantObservableValueProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), merchantShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same nineteen providers in the same order; like
   * the constructor, it performs no validation.
   */
  public static CatalogMerchantGroupListPresenter_Factory create(
      Provider<String> merchantIdProvider, Provider<String> groupIdProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider) {
    // Passes the providers straight through, so merchantIdProvider and groupIdProvider must
    // already be in this order at the call site.
    return new CatalogMerchantGroupListPresenter_Factory(merchantIdProvider, groupIdProvider, shoppingCartInteractorProvider, deliveryLocationsInteractorProvider, catalogInteractorProvider, welleLorInteractorProvider, mobileSettingsInteractorProvider, sessionInteractorProvider, merchantObservableValueProvider, notificationManagerProvider, resourceManagerProvider, localeManagerProvider, errorHandlerProvider, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider, payNowManagerProvider, payNowServiceProvider, featureTogglesManagerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter from resolved values. get uses it after reading its providers, and a
   * caller can also use it directly with objects it already holds.
   */
  public static CatalogMerchantGroupListPresenter newInstance(String merchantId, String groupId,
      ShoppingCartInteractor shoppingCartInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      CatalogInteractor catalogInteractor, WelleLorInteractor welleLorInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, SessionInteractor sessionInteractor,
      ObservableValue<Merchant> merchantObservableValue, NotificationManager notificationManager,
      ResourceManager resourceManager, LocaleManager localeManager, ErrorHandler errorHandler,
      MerchantShareDataStore merchantShareDataStore,
      MobileSettingsShareDataStore mobileSettingsShareDataStore, PayNowManager payNowManager,
      PayNowService payNowService, FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<CatalogMerchantGroupListFeature.Action> coordinator) {
    // Forwards the nineteen values unchanged and in declaration order. Adding or reordering a
    // presenter dependency means updating the fields, the constructor, create, get and this method
    // together.
    return new CatalogMerchantGroupListPresenter(merchantId, groupId, shoppingCartInteractor, deliveryLocationsInteractor, catalogInteractor, welleLorInteractor, mobileSettingsInteractor, sessionInteractor, merchantObservableValue, notificationManager, resourceManager, localeManager, errorHandler, merchantShareDataStore, mobileSettingsShareDataStore, payNowManager, payNowService, featureTogglesManager, coordinator);
  }
}
