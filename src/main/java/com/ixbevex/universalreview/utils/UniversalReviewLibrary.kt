/*
 * Public entry point that forwards to LibraryFactory, so every call yields a new ReviewManager.
 */
package com.ixbevex.universalreview.utils

import android.content.Context
import com.ixbevex.universalreview.model.ReviewManager

object UniversalReviewLibrary {
    fun createReviewManager(context: Context): ReviewManager {
        return LibraryFactory.createReviewManager(context)
    }
}
