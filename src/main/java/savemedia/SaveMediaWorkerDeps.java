package savemedia;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.callbacks4.FileDownloader;
import app.callbacks4.MediaStorage;
import app.callbacks4.ServiceProvider;

import com.ixbevex.toyou.android.model.mediaviewer.SaveMediaToGalleryWorker;

/**
 * Holds providers rather than instances, so each worker gets dependencies fetched when the worker
 * is created.
 */
public final class SaveMediaWorkerDeps {

  private final Provider<FileDownloader> mediaProvider;
  private final Provider<MediaStorage> loaderProvider;
  private final Provider<ServiceProvider> settingsProvider;

  public SaveMediaWorkerDeps(
      Provider<FileDownloader> mediaProvider,
      Provider<MediaStorage> loaderProvider,
      Provider<ServiceProvider> settingsProvider
  ) {
    this.mediaProvider = mediaProvider;
    this.loaderProvider = loaderProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SaveMediaWorkerDeps of(
      Provider<FileDownloader> mediaProvider,
      Provider<MediaStorage> loaderProvider,
      Provider<ServiceProvider> settingsProvider
  ) {
    return new SaveMediaWorkerDeps(mediaProvider, loaderProvider, settingsProvider);
  }

  /**
   * Static so the worker can be built from already resolved dependencies without an instance.
   */
  public static SaveMediaToGalleryWorker newWorker(
      Context context,
      WorkerParameters parameters,
      FileDownloader fileDownloader,
      MediaStorage mediaStorage,
      ServiceProvider serviceProvider
  ) {
    return new SaveMediaToGalleryWorker(context, parameters, fileDownloader, mediaStorage, serviceProvider);
  }

  public SaveMediaToGalleryWorker createWorker(Context context, WorkerParameters parameters) {
    // Each provider is read once per call, in the same order as the worker constructor's
    // parameters.
    return newWorker(context, parameters, mediaProvider.get(), loaderProvider.get(), settingsProvider.get());
  }
}
