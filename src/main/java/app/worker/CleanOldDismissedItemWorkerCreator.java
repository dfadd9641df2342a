package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityCleanOldDismissedItemWorker;

import app.callbacks4.RouterProvider;
import app.callbacks4.ServiceProvider;

import app.domain.DismissedItemsRepositoryContract;

import dagger.internal.Provider;

/**
 * Supplies the injected dependencies for each worker. appContext and params arrive per call from
 * WorkManager.
 */
public final class CleanOldDismissedItemWorkerCreator {
    private final Provider repositoryProvider;
    private final Provider preferencesProvider;
    private final Provider intervalProvider;
    private final Provider clockProvider;

    /**
     * The arguments are positional. Swapping providers of the same raw type would compile and only
     * fail at runtime.
     */
    public CleanOldDismissedItemWorkerCreator(Provider repositoryProvider, Provider preferencesProvider, Provider intervalProvider, Provider clockProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.intervalProvider = intervalProvider;
        this.clockProvider = clockProvider;
    }

    public static CleanOldDismissedItemWorkerCreator create(Provider repositoryProvider, Provider preferencesProvider, Provider intervalProvider, Provider clockProvider) {
        return new CleanOldDismissedItemWorkerCreator(repositoryProvider, preferencesProvider, intervalProvider, clockProvider);
    }

    public static LiveActivityCleanOldDismissedItemWorker newWorker(Context appContext, WorkerParameters params, DismissedItemsRepositoryContract repository, ServiceProvider preferences, long interval, RouterProvider clock) {
        return new LiveActivityCleanOldDismissedItemWorker(appContext, params, repository, preferences, interval, clock);
    }

    /**
     * intervalProvider must yield a Long. A null value throws a NullPointerException when it is
     * unboxed to long in newWorker.
     */
    public LiveActivityCleanOldDismissedItemWorker createWorker(Context appContext, WorkerParameters params) {
        return newWorker(appContext, params, (DismissedItemsRepositoryContract) repositoryProvider.get(), (ServiceProvider) preferencesProvider.get(), (Long) intervalProvider.get(), (RouterProvider) clockProvider.get());
    }
}
