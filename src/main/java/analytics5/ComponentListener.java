/*
 * Listener contract with one method that receives an AnalyticsEvent through onComponent.
 */
package analytics5;

public interface ComponentListener {
    void onComponent(AnalyticsEvent analyticsEvent);
}
