/*
 * Builds an UploadMediaManager for Dagger from three injected providers: a CourierInteractor, a
 * SchedulerProvider and a GalleryDataSource. It passes them to
 * CourierFeature.Module.provideUploadMediaManager and rejects a null result. Dependencies are
 * pulled only inside get(), so building the factory through create or the constructor resolves
 * none of them.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.courier.model.manager.UploadMediaManager;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFeature_Module_ProvideUploadMediaManagerFactory implements Factory<UploadMediaManager> {
  private final CourierFeature.Module module;

  private final Provider<CourierInteractor> courierInteractorProvider;

  /**
   * Despite its name this field is a Provider of SchedulerProvider, not the SchedulerProvider
   * itself, and get() unwraps it before the module call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GalleryDataSource> galleryDataSourceProvider;

  public CourierFeature_Module_ProvideUploadMediaManagerFactory(CourierFeature.Module module,
      Provider<CourierInteractor> courierInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GalleryDataSource> galleryDataSourceProvider) {
    this.module = module;
    this.courierInteractorProvider = courierInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.galleryDataSourceProvider = galleryDataSourceProvider;
  }

  @Override
  public UploadMediaManager get() {
    // The three providers are read in argument order on each call and none of their results is
    // kept. Every get() therefore yields whatever the module builds from what the providers return
    // at that moment.
    return provideUploadMediaManager(module, courierInteractorProvider.get(), schedulerProvider.get(), galleryDataSourceProvider.get());
  }

  public static CourierFeature_Module_ProvideUploadMediaManagerFactory create(
      CourierFeature.Module module, Provider<CourierInteractor> courierInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GalleryDataSource> galleryDataSourceProvider) {
    return new CourierFeature_Module_ProvideUploadMediaManagerFactory(module, courierInteractorProvider, schedulerProvider, galleryDataSourceProvider);
  }

  public static UploadMediaManager provideUploadMediaManager(CourierFeature.Module instance,
      CourierInteractor courierInteractor, SchedulerProvider schedulerProvider,
      GalleryDataSource galleryDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadMediaManager(courierInteractor, schedulerProvider, galleryDataSource));
  }
}
