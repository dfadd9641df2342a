/*
 * Creates CustomProductWidgetPresenter objects for a product widget. Each one combines an RxJava
 * stream of selected media, a product id string, custom product storage, an upload manager, an
 * error handler, a scheduler provider, a reducer and a coordinator for the widget feature's
 * actions. Each get() resolves all eight providers in constructor order and passes them to
 * newInstance, which calls the presenter constructor. create() builds the factory from providers,
 * and newInstance() serves callers with ready values.
 */
package com.ixbevex.courier.presentation.widgets;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.courier.entity.product.SelectedProductMedia;
import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.model.manager.UploadMediaManager;
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CustomProductWidgetPresenter_Factory implements Factory<CustomProductWidgetPresenter> {
  /**
   * Provides the Observable itself, not its items; get() only obtains the stream and never
   * subscribes to it here.
   */
  private final Provider<Observable<SelectedProductMedia>> selectedMediaItemsObservableProvider;

  /**
   * get() forwards whatever String this provider returns, including null, unchanged to the
   * presenter.
   */
  private final Provider<String> productIdProvider;

  private final Provider<CustomProductStorage> customProductStorageProvider;

  private final Provider<UploadMediaManager> uploadMediaManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holds a Provider of SchedulerProvider, so get() calls it once to obtain the SchedulerProvider
   * object that is passed to the presenter.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CustomProductWidgetReducer> reducerProvider;

  private final Provider<FeatureCoordinator<CustomProductWidgetFeature.Action>> coordinatorProvider;

  /**
   * Stores the eight providers without calling any of them. Their order must stay aligned with
   * create(), get() and newInstance(), because two providers of different generic types would
   * still be easy to misplace when the list changes.
   */
  public CustomProductWidgetPresenter_Factory(
      Provider<Observable<SelectedProductMedia>> selectedMediaItemsObservableProvider,
      Provider<String> productIdProvider,
      Provider<CustomProductStorage> customProductStorageProvider,
      Provider<UploadMediaManager> uploadMediaManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CustomProductWidgetReducer> reducerProvider,
      Provider<FeatureCoordinator<CustomProductWidgetFeature.Action>> coordinatorProvider) {
    this.selectedMediaItemsObservableProvider = selectedMediaItemsObservableProvider;
    this.productIdProvider = productIdProvider;
    this.customProductStorageProvider = customProductStorageProvider;
    this.uploadMediaManagerProvider = uploadMediaManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.reducerProvider = reducerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CustomProductWidgetPresenter get() {
    // Every call re-queries all the providers. Two presenters built from one factory may therefore
    // share or differ in their media stream and product id, depending on each provider's binding.
    return newInstance(
        selectedMediaItemsObservableProvider.get(),
        productIdProvider.get(),
        customProductStorageProvider.get(),
        uploadMediaManagerProvider.get(),
        errorHandlerProvider.get(),
        schedulerProvider.get(),
        reducerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Wraps the providers in a new factory on each call and resolves none of them.
   */
  public static CustomProductWidgetPresenter_Factory create(
      Provider<Observable<SelectedProductMedia>> selectedMediaItemsObservableProvider,
      Provider<String> productIdProvider,
      Provider<CustomProductStorage> customProductStorageProvider,
      Provider<UploadMediaManager> uploadMediaManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CustomProductWidgetReducer> reducerProvider,
      Provider<FeatureCoordinator<CustomProductWidgetFeature.Action>> coordinatorProvider) {
    return new CustomProductWidgetPresenter_Factory(
        selectedMediaItemsObservableProvider,
        productIdProvider,
        customProductStorageProvider,
        uploadMediaManagerProvider,
        errorHandlerProvider,
        schedulerProvider,
        reducerProvider,
        coordinatorProvider);
  }

  /**
   * Direct path with already-resolved values; here the scheduler argument is already the
   * SchedulerProvider, not a javax Provider wrapping it.
   */
  public static CustomProductWidgetPresenter newInstance(
      Observable<SelectedProductMedia> selectedMediaItemsObservable,
      String productId,
      CustomProductStorage customProductStorage,
      UploadMediaManager uploadMediaManager,
      ErrorHandler errorHandler,
      SchedulerProvider schedulerProvider,
      CustomProductWidgetReducer reducer,
      FeatureCoordinator<CustomProductWidgetFeature.Action> coordinator) {
    return new CustomProductWidgetPresenter(
        selectedMediaItemsObservable,
        productId,
        customProductStorage,
        uploadMediaManager,
        errorHandler,
        schedulerProvider,
        reducer,
        coordinator);
  }
}
