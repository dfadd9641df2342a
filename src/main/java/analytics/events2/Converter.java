/*
 * Converts an analytics5 event into an app.analytics2 event, one event per call.
 */
package analytics.events2;

public interface Converter {
    app.analytics2.AnalyticsEvent convert(analytics5.AnalyticsEvent event);
}
