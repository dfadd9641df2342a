/*
 * Maps an app.analytics2 event to another event of the same type.
 */
package analytics.events2;

import app.analytics2.AnalyticsEvent;

public interface ValueMapper {
    AnalyticsEvent apply(AnalyticsEvent value);
}
