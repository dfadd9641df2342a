package savemedia;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.toyou.android.model.mediaviewer.SaveMediaToGalleryWorker;

public final class SaveMediaWorkerFactoryImpl implements WorkerFactory {

  private final SaveMediaWorkerDeps deps;

  /**
   * Package-private so that callers go through create.
   */
  SaveMediaWorkerFactoryImpl(SaveMediaWorkerDeps deps) {
    this.deps = deps;
  }

  public static Provider<WorkerFactory> create(SaveMediaWorkerDeps deps) {
    // Wraps the factory in a provider so the same instance can be injected.
    return InstanceFactory.create(new SaveMediaWorkerFactoryImpl(deps));
  }

  @Override
  public SaveMediaToGalleryWorker a(Context context, WorkerParameters parameters) {
    // A new worker is built per request, with dependencies resolved at that moment.
    return deps.createWorker(context, parameters);
  }
}
