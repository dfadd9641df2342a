package com.ixbevex.universalreview.model.data

/**
 * Receives the outcome of a review flow: either completion or failure with its cause.
 */
interface InAppReviewCallback {
    fun onReviewCompleted()
    fun onReviewFailed(error: Throwable)
}
