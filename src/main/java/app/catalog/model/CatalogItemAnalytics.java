package app.catalog.model;

import app.action3.UiAction;

import com.ixbevex.coreentity.entity.catalog.C3ItemAnalyticsData;

/**
 * Pairs analytics payload of a catalog item with the UI action reported as its source.
 */
public interface CatalogItemAnalytics {
    C3ItemAnalyticsData getAnalyticsData();

    UiAction getAnalyticsSource();
}
