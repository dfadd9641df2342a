/*
 * Picks the review backend: each call builds a new GmsReviewManager for the given context and
 * returns it as ReviewManager.
 */
package com.ixbevex.universalreview.utils

import android.content.Context
import com.ixbevex.universalreview.model.GmsReviewManager
import com.ixbevex.universalreview.model.ReviewManager

object LibraryFactory {

    fun createReviewManager(context: Context): ReviewManager {
        return GmsReviewManager(context)
    }
}
