package app.di6;

import RA.d_2;
import RA.g_2;
import workmanager.AndroidWorkerFactory;
import savemedia.WorkerFactory;

/**
 * Static-only holder that maps a savemedia WorkerFactory to an AndroidWorkerFactory.
 */
public abstract class WorkerFactoryStaticProvider implements d_2 {
  public static AndroidWorkerFactory provideWorkerFactory(AppModule instance, WorkerFactory workerFactory) {
    return g_2.e(instance.mapToDomain(workerFactory));
  }
}
