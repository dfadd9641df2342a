/*
 * Static-only holder: hands a savemedia WorkerFactory to AppModule and returns the
 * AndroidWorkerFactory it produces, null-checked.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import workmanager.AndroidWorkerFactory;
import savemedia.WorkerFactory;

public abstract class WorkerFactoryStaticProvider implements Factory {
  public static AndroidWorkerFactory provideWorkerFactory(AppModule instance, WorkerFactory workerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.mapToDomain(workerFactory));
  }
}
