/*
 * Callback that passes product recommendation analytics data to implementations.
 */
package app.analytics7;

import app.recommendation.analytics.ProductRecommendationAnalyticsData;

public interface ProductEventListener {

	void onEvent(ProductRecommendationAnalyticsData data);
}
