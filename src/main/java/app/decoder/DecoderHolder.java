/*
 * Exposes two accessors: one returns an AnalyticsData2, the other an ItemAnalyticsData.
 */
package app.decoder;

public interface DecoderHolder {
    AnalyticsData2 getDecoder();

    ItemAnalyticsData getSource();
}
