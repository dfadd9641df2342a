/*
 * Builds PutPaymentInitResultWorker instances from two injected providers plus the Context and
 * WorkerParameters given for each worker. Both providers are read again for every worker.
 * Parameter names do not match their types: repositoryProvider must yield a RouterProvider and
 * settingsProvider a PaymentCheckoutRepository, or the cast in createWorker throws
 * ClassCastException.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.PutPaymentInitResultWorker;

import app.callbacks4.RouterProvider;

import app.sync2.PaymentCheckoutRepository;

import dagger.internal.Provider;

public final class PutPaymentInitResultWorkerCreator {
    private final Provider repositoryProvider;
    private final Provider settingsProvider;

    public PutPaymentInitResultWorkerCreator(Provider repositoryProvider, Provider settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PutPaymentInitResultWorkerCreator create(Provider repositoryProvider, Provider settingsProvider) {
        return new PutPaymentInitResultWorkerCreator(repositoryProvider, settingsProvider);
    }

    /**
     * Argument order puts the RouterProvider before the PaymentCheckoutRepository, matching the
     * worker constructor.
     */
    public static PutPaymentInitResultWorker newWorker(Context appContext, WorkerParameters params, RouterProvider repository, PaymentCheckoutRepository settings) {
        return new PutPaymentInitResultWorker(appContext, params, repository, settings);
    }

    public PutPaymentInitResultWorker createWorker(Context appContext, WorkerParameters params) {
        return newWorker(appContext, params, (RouterProvider) repositoryProvider.get(), (PaymentCheckoutRepository) settingsProvider.get());
    }
}
