package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityDismissItemWorker;

import app.callbacks4.RouterProvider;
import app.callbacks4.ServiceProvider;

import app.domain.DismissedItemsRepositoryContract;

import dagger.internal.Provider;

/**
 * Like the clean-old creator, but with no interval argument. The providers are fetched fresh each
 * time a worker is built.
 */
public final class DismissItemWorkerCreator {
    private final Provider repositoryProvider;
    private final Provider preferencesProvider;
    private final Provider clockProvider;

    public DismissItemWorkerCreator(Provider repositoryProvider, Provider preferencesProvider, Provider clockProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
    }

    public static DismissItemWorkerCreator create(Provider repositoryProvider, Provider preferencesProvider, Provider clockProvider) {
        return new DismissItemWorkerCreator(repositoryProvider, preferencesProvider, clockProvider);
    }

    public static LiveActivityDismissItemWorker newWorker(Context appContext, WorkerParameters params, DismissedItemsRepositoryContract repository, ServiceProvider preferences, RouterProvider clock) {
        return new LiveActivityDismissItemWorker(appContext, params, repository, preferences, clock);
    }

    /**
     * Each provider is cast to its constructor type, so a mismatched binding throws a
     * ClassCastException here.
     */
    public LiveActivityDismissItemWorker createWorker(Context appContext, WorkerParameters params) {
        return newWorker(appContext, params, (DismissedItemsRepositoryContract) repositoryProvider.get(), (ServiceProvider) preferencesProvider.get(), (RouterProvider) clockProvider.get());
    }
}
