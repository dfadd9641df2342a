/*
 * Holds a stream of selected tags and a mutable record of the last tracked tag.
 */
package com.ixbevex.catalog.entity

import io.reactivex.Observable

class AnalyticsTagSelector(val selectedTagObservable: Observable<String>) {
    var latestTrackedTag: String? = null
}
