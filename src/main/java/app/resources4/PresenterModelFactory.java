package app.resources4;

import app.callbacks4.ProviderSet;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import app.renritor.MediaImageLoader;
import app.thumbnail.ThumbnailGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A factory for creating instances of {@link MediaImageLoader}.
 */
public final class PresenterModelFactory implements Factory {

  private final CourierFlowProviders providers;

  private final Provider courierInteractorProvider;

  private final Provider providerSetProvider;

  private final Provider thumbnailGeneratorProvider;

  /**
   * Constructor for PresenterModelFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param courierInteractorProvider The provider for CourierInteractor.
   * @param providerSetProvider The provider for ProviderSet.
   * @param thumbnailGeneratorProvider The provider for ThumbnailGenerator.
   */
  public PresenterModelFactory(
      CourierFlowProviders providers,
      Provider courierInteractorProvider,
      Provider providerSetProvider,
      Provider thumbnailGeneratorProvider) {
    this.providers = providers;
    this.courierInteractorProvider = courierInteractorProvider;
    this.providerSetProvider = providerSetProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
  }

  /**
   * Creates an instance of PresenterModelFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @param courierInteractorProvider The provider for CourierInteractor.
   * @param providerSetProvider The provider for ProviderSet.
   * @param thumbnailGeneratorProvider The provider for ThumbnailGenerator.
   * @return An instance of PresenterModelFactory.
   */
  public static PresenterModelFactory create(
      CourierFlowProviders providers,
      Provider courierInteractorProvider,
      Provider providerSetProvider,
      Provider thumbnailGeneratorProvider) {
    return new PresenterModelFactory(
        providers,
        courierInteractorProvider,
        providerSetProvider,
        thumbnailGeneratorProvider);
  }

  /**
   * Provides an instance of {@link MediaImageLoader}.
   *
   * @param providers The CourierFlowProviders instance.
   * @param courierInteractor The CourierInteractor instance.
   * @param providerSet The ProviderSet instance.
   * @param thumbnailGenerator The ThumbnailGenerator instance.
   * @return The MediaImageLoader instance.
   */
  public static MediaImageLoader providePresenterModel(
      CourierFlowProviders providers,
      CourierInteractor courierInteractor,
      ProviderSet providerSet,
      ThumbnailGenerator thumbnailGenerator) {
    // All three collaborators are resolved before this call. A null from provideCourierPresenter
    // fails at provision time.
    return (MediaImageLoader) Preconditions.checkNotNullFromProvides(
        providers.provideCourierPresenter(
            courierInteractor, providerSet, thumbnailGenerator));
  }

  /**
   * Gets an instance of {@link MediaImageLoader}.
   *
   * @return The MediaImageLoader instance.
   */
  @Override
  public MediaImageLoader get() {
    // The three providers are queried in order on every get(). Those wired in the component are
    // not cached, so they read the dependencies afresh each time.
    return providePresenterModel(
        providers,
        (CourierInteractor) courierInteractorProvider.get(),
        (ProviderSet) providerSetProvider.get(),
        (ThumbnailGenerator) thumbnailGeneratorProvider.get());
  }
}
