/*
 * Takes an app.analytics2 event and returns an event of the same type.
 */
package analytics.events2;

import app.analytics2.AnalyticsEvent;

public interface Decorator {
    AnalyticsEvent apply(AnalyticsEvent event);
}
