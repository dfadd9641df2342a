package app.transactions.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no cached value. Each get call asks the module again, and the result passes through Preconditions.e
 * before the cast.
 */
public final class TransactionAnalyticsProvider implements Factory {
    private final CategoryDetails.TransactionModule source;

    public TransactionAnalyticsProvider(CategoryDetails.TransactionModule source) {
        this.source = source;
    }

    public static TransactionAnalyticsProvider create(CategoryDetails.TransactionModule source) {
        return new TransactionAnalyticsProvider(source);
    }

    /**
     * Static, so analytics can be resolved from a module without creating a provider.
     */
    public static TransactionAnalytics resolve(CategoryDetails.TransactionModule src) {
        return (TransactionAnalytics) Preconditions.checkNotNullFromProvides(src.provideTransactionAnalytics());
    }

    @Override
    public TransactionAnalytics get() {
        return resolve(source);
    }
}
