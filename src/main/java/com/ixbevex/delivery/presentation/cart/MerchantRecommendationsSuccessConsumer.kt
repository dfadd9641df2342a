package com.ixbevex.delivery.presentation.cart

import dB.f_2
import logging.Logger
import cart.recommendation.RecommendationState

object MerchantRecommendationsSuccessConsumer : f_2<RecommendationState> {

    /**
     * Only logs; the loaded recommendation state is not used here.
     */
    override fun accept(it: RecommendationState) {
        Logger.v("loadMerchantRecommendations success")
    }
}
