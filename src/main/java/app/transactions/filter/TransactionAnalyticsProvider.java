package app.transactions.filter;

import RA.d_2;
import RA.g_2;

/**
 * Keeps no cached value. Each get call asks the module again, and the result passes through g_2.e
 * before the cast.
 */
public final class TransactionAnalyticsProvider implements d_2 {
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
        return (TransactionAnalytics) g_2.e(src.provideTransactionAnalytics());
    }

    @Override
    public TransactionAnalytics get() {
        return resolve(source);
    }
}
