/*
 * Derives a String name from an analytics5 AnalyticsEvent, one event per call.
 */
package analytics.events2;

import analytics5.AnalyticsEvent;

public interface NameResolver {
    String resolveName(AnalyticsEvent event);
}
