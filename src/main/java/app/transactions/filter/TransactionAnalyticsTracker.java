/*
 * Sends each analytics callback as a named, property-less event through the shared analytics
 * manager instance.
 */
package app.transactions.filter;

import analytics5.AnalyticsEvent;
import analytics5.AnalyticsManager;
import java.util.Collections;

public final class TransactionAnalyticsTracker implements TransactionAnalytics {

    @Override
    public void onTypeSelected() {
        // Collections.emptyMap gives an immutable shared map, so the event carries no properties.
        AnalyticsManager.INSTANCE.dispatch(new AnalyticsEvent("Wallet: Transaction types: Type selected", Collections.emptyMap()));
    }

    @Override
    public void onFilterApplied() {
        AnalyticsManager.INSTANCE.dispatch(new AnalyticsEvent("Wallet: Transaction types: Filter applied", Collections.emptyMap()));
    }
}
