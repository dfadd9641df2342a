/*
 * Holds the latest SearchData in a BehaviorRelay, so each new subscriber to observable immediately
 * receives the most recent value.
 */
package com.ixbevex.catalog.presentation.catalogsearch

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class SearchResultModel {

    private val relay = BehaviorRelay.create<SearchData>()
    val observable: Observable<SearchData> = relay.hide()

    fun accept(locationContent: SearchData) {
        relay.accept(locationContent)
    }
}
