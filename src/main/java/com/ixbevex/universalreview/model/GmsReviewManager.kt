/*
 * Implements ReviewManager on the Google Play In-App Review API. requestInAppReview first asks
 * Play for a ReviewInfo. Only when that request succeeds does it hand the ReviewInfo to
 * launchReviewFlow, so the two asynchronous steps run strictly in order. A failure at either step
 * reaches the callback as a ReviewFailedException. In-app review is always reported as supported,
 * and the store fallback is an intent built with the market scheme.
 */
package com.ixbevex.universalreview.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixbevex.universalreview.model.data.InAppReviewCallback
import com.ixbevex.universalreview.utils.ReviewFailedException
import com.ixbevex.universalreview.utils.createIntentToOpenStore
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.LazyThreadSafetyMode

/**
 * `com.google.android.gms` implementation of the [ReviewManager] interface.
 *
 * @property context An instance of [Context] to create the [ReviewManager]
 * instance.
 */
internal class GmsReviewManager(private val context: Context) : ReviewManager {

    /**
     * The manager is built on first access, so constructing this class does not touch the Play
     * API. NONE means no lock guards that first access.
     */
    private val reviewManager by lazy(mode = LazyThreadSafetyMode.NONE) {
        ReviewManagerFactory.create(context)
    }

    override val isInAppReviewSupported
        get() = true

    override val storeName
        get() = GOOGLE_PLAY_STORE_NAME

    override fun requestInAppReview(activity: Activity, inAppReviewCallback: InAppReviewCallback) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                launchReviewFlow(
                    activity = activity,
                    inAppReviewCallback = inAppReviewCallback,
                    reviewInfo = reviewInfo
                )
            } else {
                // A failed request ends here, and launchReviewFlow is never reached. When the
                // exception or its message is null, a fixed fallback text is used.
                inAppReviewCallback.onReviewFailed(
                    error = ReviewFailedException(
                        task.exception?.message
                            ?: "Review request for Google Play failed."
                    )
                )
            }
        }
    }

    private fun launchReviewFlow(
        activity: Activity,
        inAppReviewCallback: InAppReviewCallback,
        reviewInfo: ReviewInfo
    ) {
        // Needs the ReviewInfo from the preceding successful requestReviewFlow, plus the Activity
        // that hosts the review UI.
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        // The success listener fires only when the flow succeeds, so a failed flow calls only
        // onReviewFailed.
        flow.addOnSuccessListener {
            inAppReviewCallback.onReviewCompleted()
        }.addOnFailureListener { exception ->
            inAppReviewCallback.onReviewFailed(
                error = ReviewFailedException(
                    exception.message ?: "Review flow failed (Google)."
                )
            )
        }
    }

    /**
     * Builds an implicit intent from the market scheme and the given applicationId through
     * createIntentToOpenStore.
     */
    override fun getIntentToReviewInStore(applicationId: String): Intent {
        return createIntentToOpenStore(
            storeScheme = GOOGLE_PLAY_STORE_SCHEME,
            applicationId = applicationId
        )
    }

    private companion object {
        const val GOOGLE_PLAY_STORE_SCHEME = "market"

        const val GOOGLE_PLAY_STORE_NAME = "Google Play"
    }
}
