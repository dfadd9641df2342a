/*
 * Builds LiveActivityCleanOldDismissedItemWorker instances. The four providers hold the injected
 * parts, while the caller supplies the Context and WorkerParameters for each worker. createWorker
 * reads every provider again for each worker and casts each value, so a provider yielding the
 * wrong type throws ClassCastException. CleanOldDismissedItemWorkerFactoryImpl is the caller that
 * hands in the context and parameters.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityCleanOldDismissedItemWorker;

import app.callbacks4.RouterProvider;
import app.callbacks4.ServiceProvider;

import app.domain.DismissedItemsRepositoryContract;

import dagger.internal.Provider;

public final class CleanOldDismissedItemWorkerCreator {
    private final Provider repositoryProvider;
    private final Provider dispatcherProviderProvider;
    /**
     * Must yield a Long; an Integer would fail the cast in createWorker.
     */
    private final Provider maxAgeMillisProvider;
    private final Provider notificationBuilderProvider;

    public CleanOldDismissedItemWorkerCreator(Provider repositoryProvider, Provider dispatcherProviderProvider, Provider maxAgeMillisProvider, Provider notificationBuilderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.maxAgeMillisProvider = maxAgeMillisProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
    }

    /**
     * Wraps the providers without calling them; nothing is read until createWorker runs.
     */
    public static CleanOldDismissedItemWorkerCreator create(Provider repositoryProvider, Provider dispatcherProviderProvider, Provider maxAgeMillisProvider, Provider notificationBuilderProvider) {
        return new CleanOldDismissedItemWorkerCreator(repositoryProvider, dispatcherProviderProvider, maxAgeMillisProvider, notificationBuilderProvider);
    }

    /**
     * Static path for callers that already hold the values. maxAgeMillis is a primitive long here,
     * so the boxed value from the provider is unboxed at this call.
     */
    public static LiveActivityCleanOldDismissedItemWorker newWorker(Context appContext, WorkerParameters params, DismissedItemsRepositoryContract repository, ServiceProvider dispatcherProvider, long maxAgeMillis, RouterProvider workerNotificationBuilder) {
        return new LiveActivityCleanOldDismissedItemWorker(appContext, params, repository, dispatcherProvider, maxAgeMillis, workerNotificationBuilder);
    }

    /**
     * maxAgeMillisProvider must yield a Long. A null value throws a NullPointerException when it
     * is unboxed to long in newWorker.
     */
    public LiveActivityCleanOldDismissedItemWorker createWorker(Context appContext, WorkerParameters params) {
        return newWorker(appContext, params, (DismissedItemsRepositoryContract) repositoryProvider.get(), (ServiceProvider) dispatcherProviderProvider.get(), (Long) maxAgeMillisProvider.get(), (RouterProvider) notificationBuilderProvider.get());
    }
}
