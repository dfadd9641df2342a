/*
 * Logs a verbose message when merchant recommendations load. The contents of the received state
 * are ignored.
 */
package com.ixbevex.delivery.presentation.cart

import io.reactivex.functions.Consumer
import logging.Logger
import cart.recommendation.RecommendationState

object MerchantRecommendationsSuccessConsumer : Consumer<RecommendationState> {

    override fun accept(it: RecommendationState) {
        Logger.v("loadMerchantRecommendations success")
    }
}
