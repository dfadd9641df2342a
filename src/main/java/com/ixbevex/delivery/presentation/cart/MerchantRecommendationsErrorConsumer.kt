/*
 * Logs a failure to load merchant recommendations as a warning, with the error's text.
 */
package com.ixbevex.delivery.presentation.cart

import io.reactivex.functions.Consumer
import logging.Logger

object MerchantRecommendationsErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Logger.w("loadMerchantRecommendations: $it")
    }
}
