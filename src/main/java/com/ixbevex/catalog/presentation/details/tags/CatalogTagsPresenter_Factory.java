/*
 * Builds CatalogTagsPresenter instances for a dependency-injection graph. The twenty dependency
 * providers passed to the constructor or to create are kept in final fields. Each call to get asks
 * every provider for a value and hands those values, in a fixed order, to newInstance, which calls
 * the presenter constructor. Nothing is resolved when the factory is built, because all provider
 * lookups happen inside get, so one factory can build many presenters. newInstance can also be
 * called directly with ready-made values, which skips the providers entirely.
 */
package com.ixbevex.catalog.presentation.details.tags;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature;
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore;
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

/**
 * Implementing Factory lets the injection framework use this object wherever a Provider of
 * CatalogTagsPresenter is expected. The class holds no state besides the providers, so get is the
 * only place where work happens.
 */
public final class CatalogTagsPresenter_Factory implements Factory<CatalogTagsPresenter> {
  /**
   * Every field is final and set once in the constructor. Field order matches the parameter order
   * of the constructor, create, get and newInstance, so a dependency that is added or removed must
   * be changed in all five places at the same position.
   */
  private final Provider<CatalogTagsFeature.Args> argsProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * Two providers of ObservableValue differ only by their type argument: Merchant here and String
   * for selectedTagObservableValueProvider. Because the generic types differ, passing one in the
   * other's slot fails to compile instead of silently mixing them up.
   */
  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ObservableValue<String>> selectedTagObservableValueProvider;

  private final Provider<MerchantShareDataStore> merchantShareDataStoreProvider;

  private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;

  private final Provider<TagsListStore> tagsListStoreProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * The coordinator is typed to CatalogTagsFeature.Action, so a coordinator for another feature's
   * actions cannot be passed here.
   */
  private final Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider;

  /**
   * The constructor only stores the providers and calls none of them. A null provider therefore
   * goes unnoticed here and only fails with a NullPointerException once get dereferences it.
   */
  public CatalogTagsPresenter_Factory(
      Provider<CatalogTagsFeature.Args> argsProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ObservableValue<String>> selectedTagObservableValueProvider,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider,
      Provider<TagsListStore> tagsListStoreProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.selectedTagObservableValueProvider = selectedTagObservableValueProvider;
    this.merchantShareDataStoreProvider = merchantShareDataStoreProvider;
    this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
    this.tagsListStoreProvider = tagsListStoreProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CatalogTagsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // starting with argsProvider and ending with coordinatorProvider. If one of them throws, the
    // exception leaves get and no presenter is built, but the providers before it have already
    // been called. Each call runs the presenter constructor again, so two calls yield two distinct
    // presenter objects even when the providers hand back shared dependencies.
    return newInstance(argsProvider.get(), shoppingCartInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), catalogInteractorProvider.get(), welleLorInteractorProvider.get(), mobileSettingsInteractorProvider.get(), sessionInteractorProvider.get(), merchantObservableValueProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), selectedTagObservableValueProvider.get(), merchantShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get(), tagsListStoreProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same twenty providers in the same order
   * and returns a fresh factory, adding no checks or caching of its own.
   */
  public static CatalogTagsPresenter_Factory create(
      Provider<CatalogTagsFeature.Args> argsProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ObservableValue<String>> selectedTagObservableValueProvider,
      Provider<MerchantShareDataStore> merchantShareDataStoreProvider,
      Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider,
      Provider<TagsListStore> tagsListStoreProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider) {
    return new CatalogTagsPresenter_Factory(argsProvider, shoppingCartInteractorProvider, deliveryLocationsInteractorProvider, catalogInteractorProvider, welleLorInteractorProvider, mobileSettingsInteractorProvider, sessionInteractorProvider, merchantObservableValueProvider, localeManagerProvider, errorHandlerProvider, notificationManagerProvider, resourceManagerProvider, selectedTagObservableValueProvider, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider, tagsListStoreProvider, payNowManagerProvider, payNowServiceProvider, featureTogglesManagerProvider, coordinatorProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers. This lets get reuse the single
   * construction call and lets callers build a presenter without a provider graph. The argument
   * order is passed through unchanged to the CatalogTagsPresenter constructor.
   */
  public static CatalogTagsPresenter newInstance(CatalogTagsFeature.Args args,
      ShoppingCartInteractor shoppingCartInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      CatalogInteractor catalogInteractor, WelleLorInteractor welleLorInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, SessionInteractor sessionInteractor,
      ObservableValue<Merchant> merchantObservableValue, LocaleManager localeManager,
      ErrorHandler errorHandler, NotificationManager notificationManager,
      ResourceManager resourceManager, ObservableValue<String> selectedTagObservableValue,
      MerchantShareDataStore merchantShareDataStore,
      MobileSettingsShareDataStore mobileSettingsShareDataStore, TagsListStore tagsListStore,
      PayNowManager payNowManager, PayNowService payNowService,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<CatalogTagsFeature.Action> coordinator) {
    return new CatalogTagsPresenter(args, shoppingCartInteractor, deliveryLocationsInteractor, catalogInteractor, welleLorInteractor, mobileSettingsInteractor, sessionInteractor, merchantObservableValue, localeManager, errorHandler, notificationManager, resourceManager, selectedTagObservableValue, merchantShareDataStore, mobileSettingsShareDataStore, tagsListStore, payNowManager, payNowService, featureTogglesManager, coordinator);
  }
}
