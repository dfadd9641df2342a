package com.ixbevex.delivery.presentation.cart

import dB.f_2
import logging.Logger

object MerchantRecommendationsErrorConsumer : f_2<Throwable> {

    /**
     * Logs a warning only; the error is not passed to the presenter's handler.
     */
    override fun accept(it: Throwable) {
        Logger.w("loadMerchantRecommendations: $it")
    }
}
