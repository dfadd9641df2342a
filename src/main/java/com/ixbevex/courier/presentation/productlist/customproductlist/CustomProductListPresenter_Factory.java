/*
 * Creates CustomProductListPresenter objects from ten providers: two boolean flags, a courier
 * type, custom product storage, a reducer, several UI services and a coordinator for the list
 * feature's actions. The factory keeps the providers, and each get() resolves all ten in order and
 * hands them to newInstance, which calls the presenter constructor. create() is the static path
 * for callers holding providers, and newInstance() is the path for callers holding ready values.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.courier.entity.service.CourierType;
import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomProductListPresenter_Factory implements Factory<CustomProductListPresenter> {
  /**
   * Both flag providers yield boxed Boolean values, which get() unboxes into newInstance's boolean
   * parameters. A provider returning null would therefore throw NullPointerException at that call.
   */
  private final Provider<Boolean> showCustomItemsPriceErrorProvider;

  private final Provider<Boolean> isEditModeProvider;

  private final Provider<CourierType> courierTypeProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<CustomProductStorage> customProductStorageProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CustomProductListReducer> reducerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FeatureCoordinator<CustomProductListFeature.Action>>
      coordinatorProvider;

  /**
   * Stores the providers without calling any of them. Parameter order matches the presenter
   * constructor and must stay aligned with get(), create() and newInstance(), because swapping the
   * two Boolean providers would compile without any type error.
   */
  public CustomProductListPresenter_Factory(
      Provider<Boolean> showCustomItemsPriceErrorProvider,
      Provider<Boolean> isEditModeProvider,
      Provider<CourierType> courierTypeProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<CustomProductStorage> customProductStorageProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CustomProductListReducer> reducerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<CustomProductListFeature.Action>> coordinatorProvider) {
    this.showCustomItemsPriceErrorProvider = showCustomItemsPriceErrorProvider;
    this.isEditModeProvider = isEditModeProvider;
    this.courierTypeProvider = courierTypeProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.customProductStorageProvider = customProductStorageProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.reducerProvider = reducerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CustomProductListPresenter get() {
    // All ten providers are queried on each call, in the order of newInstance's parameters. Each
    // presenter therefore receives whatever the providers return at that moment; for example, it
    // gets a different isEditMode if that provider's value has changed since the last get().
    return newInstance(
        showCustomItemsPriceErrorProvider.get(),
        isEditModeProvider.get(),
        courierTypeProvider.get(),
        mobileSettingsInteractorProvider.get(),
        customProductStorageProvider.get(),
        errorHandlerProvider.get(),
        reducerProvider.get(),
        resourceManagerProvider.get(),
        notificationManagerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved until get() runs.
   */
  public static CustomProductListPresenter_Factory create(
      Provider<Boolean> showCustomItemsPriceErrorProvider,
      Provider<Boolean> isEditModeProvider,
      Provider<CourierType> courierTypeProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<CustomProductStorage> customProductStorageProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CustomProductListReducer> reducerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<CustomProductListFeature.Action>> coordinatorProvider) {
    return new CustomProductListPresenter_Factory(
        showCustomItemsPriceErrorProvider,
        isEditModeProvider,
        courierTypeProvider,
        mobileSettingsInteractorProvider,
        customProductStorageProvider,
        errorHandlerProvider,
        reducerProvider,
        resourceManagerProvider,
        notificationManagerProvider,
        coordinatorProvider);
  }

  /**
   * Passes already-resolved values straight to the presenter constructor, for callers that do not
   * go through providers.
   */
  public static CustomProductListPresenter newInstance(
      boolean showCustomItemsPriceError,
      boolean isEditMode,
      CourierType courierType,
      MobileSettingsInteractor mobileSettingsInteractor,
      CustomProductStorage customProductStorage,
      ErrorHandler errorHandler,
      CustomProductListReducer reducer,
      ResourceManager resourceManager,
      NotificationManager notificationManager,
      FeatureCoordinator<CustomProductListFeature.Action> coordinator) {
    // The two leading booleans are positional: showCustomItemsPriceError comes first and
    // isEditMode second, matching the constructor call.
    return new CustomProductListPresenter(
        showCustomItemsPriceError,
        isEditMode,
        courierType,
        mobileSettingsInteractor,
        customProductStorage,
        errorHandler,
        reducer,
        resourceManager,
        notificationManager,
        coordinator);
  }
}
