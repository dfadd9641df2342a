/*
 * Dagger factory for PaymentInitScheduler. Each get reads the ContextHolder provider again and
 * builds a new scheduler, so nothing is memoized here. newScheduler is the path for callers that
 * already hold the ContextHolder.
 */
package app.worker;

import app.context5.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentInitWorkerFactoryProvider implements Factory {
    private final Provider dependencyProvider;

    public PaymentInitWorkerFactoryProvider(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static PaymentInitWorkerFactoryProvider create(Provider dependencyProvider) {
        return new PaymentInitWorkerFactoryProvider(dependencyProvider);
    }

    public static PaymentInitScheduler newScheduler(ContextHolder contextHolder) {
        return new PaymentInitScheduler(contextHolder);
    }

    @Override
    public PaymentInitScheduler get() {
        return newScheduler((ContextHolder) dependencyProvider.get());
    }
}
