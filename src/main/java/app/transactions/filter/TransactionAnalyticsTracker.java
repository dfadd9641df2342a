package app.transactions.filter;

import app.analytics2.AnalyticsEvent;
import analytics5.AnalyticsManager;

/**
 * Sends each event through the shared AnalyticsManager. The event names are fixed strings, so
 * changing them changes what reports show.
 */
public final class TransactionAnalyticsTracker implements TransactionAnalytics {

    @Override
    public void onTypeSelected() {
        AnalyticsManager.INSTANCE.dispatch(new AnalyticsEvent("Wallet: Transaction types: Type selected", null, 2, null));
    }

    @Override
    public void onFilterApplied() {
        AnalyticsManager.INSTANCE.dispatch(new AnalyticsEvent("Wallet: Transaction types: Filter applied", null, 2, null));
    }
}
