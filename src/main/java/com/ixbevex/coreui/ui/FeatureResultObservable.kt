/*
 * Hot stream of feature results: each accepted result goes only to observers subscribed at that
 * moment, and results accepted with no subscriber are dropped.
 */
package com.ixbevex.coreui.ui

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class FeatureResultObservable {

    private val relay = PublishRelay.create<FeatureResultProvider.Result>()

    /**
     * Exposed as a plain Observable, so subscribers can read results but cannot push into the
     * relay.
     */
    val featureResult: Observable<FeatureResultProvider.Result> = relay

    fun accept(result: FeatureResultProvider.Result) {
        return relay.accept(result)
    }

}
