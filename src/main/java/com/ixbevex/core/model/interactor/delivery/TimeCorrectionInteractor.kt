/*
 * Supplies one time correction value in seconds as a Single Long.
 */
package com.ixbevex.core.model.interactor.delivery

import io.reactivex.Single

interface TimeCorrectionInteractor {

    val timeCorrectionSec: Single<Long>

}
