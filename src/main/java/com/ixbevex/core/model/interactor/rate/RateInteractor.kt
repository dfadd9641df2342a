/*
 * Submits ratings; merchantRating is nullable, representativeRating is required.
 */
package com.ixbevex.core.model.interactor.rate

import com.ixbevex.coreentity.entity.rate.RateResult

import io.reactivex.Single

interface RateInteractor {

    fun completeRate(merchantRating: Int?, representativeRating: Int): Single<RateResult>
}
