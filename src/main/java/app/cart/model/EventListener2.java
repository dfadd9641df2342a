/*
 * Callback contract that receives one CartRecommendationAnalytics event per onEvent call.
 */
package app.cart.model;

import app.base2.CartRecommendationAnalytics;

public interface EventListener2 {
    void onEvent(CartRecommendationAnalytics event);
}
