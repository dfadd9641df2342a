/*
 * Derives a String label from an analytics5 event, one event per call.
 */
package analytics.events2;

import analytics5.AnalyticsEvent;

public interface LabelResolver {
    String resolveLabel(AnalyticsEvent event);
}
