package com.ixbevex.universalreview.model

import android.app.Activity
import android.content.Intent
import com.ixbevex.universalreview.model.data.InAppReviewCallback

/**
 * A common interface that gives access to common functions of the different
 * implementations of the InAppReviews.
 */
interface ReviewManager {

    /**
     * A boolean that is [true] if the device supports In-App reviewing.
     */
    val isInAppReviewSupported: Boolean

    /**
     * The name of the store the app can be reviewed in.
     */
    val storeName: String

    /**
     * Requests an In-App review and opens it when the user chooses so.
     *
     * @property activity An instance of [Activity] that may be used for showing
     * the In-App review to the user.
     * @property inAppReviewCallback A instance of [InAppReviewCallback] that reports the
     * status of the requested In-App review.
     */
    fun requestInAppReview(activity: Activity, inAppReviewCallback: InAppReviewCallback)

    /**
     * Returns an implicit [Intent] that may be used for opening the store page
     * of the app that may be used to write a review.
     *
     * @param applicationId The application id of the app that should be opened
     * on the store page. In most cases this parameter is `BuildConfig.APPLICATION_ID`.
     * @return An instance of [Intent] that may be used to open the store page.
     */
    fun getIntentToReviewInStore(applicationId: String): Intent
}
