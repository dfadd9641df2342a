/*
 * Builds CourierFlowPresenter objects from an UploadMediaManager and a CustomProductStorage. Both
 * providers are stored when the factory is made. Each get resolves them in that order and hands
 * the results to newInstance.
 */
package com.ixbevex.courier.presentation.mainflow;

import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.model.manager.UploadMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourierFlowPresenter_Factory implements Factory<CourierFlowPresenter> {
  private final Provider<UploadMediaManager> uploadMediaManagerProvider;

  private final Provider<CustomProductStorage> customProductStorageProvider;

  public CourierFlowPresenter_Factory(Provider<UploadMediaManager> uploadMediaManagerProvider,
      Provider<CustomProductStorage> customProductStorageProvider) {
    this.uploadMediaManagerProvider = uploadMediaManagerProvider;
    this.customProductStorageProvider = customProductStorageProvider;
  }

  @Override
  public CourierFlowPresenter get() {
    // Each call creates a new presenter. Whether the two dependencies are new or shared depends on
    // the providers passed in.
    return newInstance(uploadMediaManagerProvider.get(), customProductStorageProvider.get());
  }

  public static CourierFlowPresenter_Factory create(
      Provider<UploadMediaManager> uploadMediaManagerProvider,
      Provider<CustomProductStorage> customProductStorageProvider) {
    return new CourierFlowPresenter_Factory(uploadMediaManagerProvider, customProductStorageProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold both
   * dependencies. The argument order matches the presenter constructor.
   */
  public static CourierFlowPresenter newInstance(UploadMediaManager uploadMediaManager,
      CustomProductStorage customProductStorage) {
    return new CourierFlowPresenter(uploadMediaManager, customProductStorage);
  }
}
