/*
 * Builds LiveActivityDismissItemWorker instances from three injected providers plus the Context
 * and WorkerParameters that DismissItemWorkerFactoryImpl passes for each worker. createWorker
 * casts each provided value, so a provider of the wrong type throws ClassCastException when a
 * worker is built.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityDismissItemWorker;

import app.callbacks4.RouterProvider;
import app.callbacks4.ServiceProvider;

import app.domain.DismissedItemsRepositoryContract;

import dagger.internal.Provider;

/**
 * Like the clean-old creator, but with no maximum age argument. The providers are fetched fresh
 * each time a worker is built.
 */
public final class DismissItemWorkerCreator {
    private final Provider repositoryProvider;
    private final Provider dispatcherProviderProvider;
    private final Provider notificationBuilderProvider;

    public DismissItemWorkerCreator(Provider repositoryProvider, Provider dispatcherProviderProvider, Provider notificationBuilderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
    }

    /**
     * Stores the providers without calling them.
     */
    public static DismissItemWorkerCreator create(Provider repositoryProvider, Provider dispatcherProviderProvider, Provider notificationBuilderProvider) {
        return new DismissItemWorkerCreator(repositoryProvider, dispatcherProviderProvider, notificationBuilderProvider);
    }

    /**
     * Static path for callers that already hold all values. createWorker calls it after reading
     * the providers in declaration order.
     */
    public static LiveActivityDismissItemWorker newWorker(Context appContext, WorkerParameters params, DismissedItemsRepositoryContract repository, ServiceProvider dispatcherProvider, RouterProvider workerNotificationBuilder) {
        return new LiveActivityDismissItemWorker(appContext, params, repository, dispatcherProvider, workerNotificationBuilder);
    }

    /**
     * No null checks here: whatever the providers return goes straight to the worker constructor.
     */
    public LiveActivityDismissItemWorker createWorker(Context appContext, WorkerParameters params) {
        return newWorker(appContext, params, (DismissedItemsRepositoryContract) repositoryProvider.get(), (ServiceProvider) dispatcherProviderProvider.get(), (RouterProvider) notificationBuilderProvider.get());
    }
}
