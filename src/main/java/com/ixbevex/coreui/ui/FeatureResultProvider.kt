/*
 * Contract for a host that publishes results tagged with a string request code and carrying
 * untyped data, which receivers filter by code and cast themselves.
 */
package com.ixbevex.coreui.ui

import io.reactivex.Observable

interface FeatureResultProvider {
    data class Result(val requestCode: String, val data: Any)

    val featureResult: Observable<Result>
}
