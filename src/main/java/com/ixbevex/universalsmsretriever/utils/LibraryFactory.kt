/*
 * Internal factory that returns Play Services implementations. Each call creates a new object: a
 * GmsSmsRetriever built from the provider's context as read at that moment, or a new
 * GmsSmsActivityResultCallback from this package.
 */
package com.ixbevex.universalsmsretriever.utils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixbevex.universalsmsretriever.model.smsretriever.GmsSmsRetriever
import com.ixbevex.universalsmsretriever.model.smsretriever.UniversalSmsRetriever

internal object LibraryFactory {

    fun createSmsRetriever(contextProvider: ContextProvider): UniversalSmsRetriever {
        return GmsSmsRetriever(contextProvider.context)
    }

    fun createSmsActivityResultCallback(): ActivityResultCallback<ActivityResult> {
        return GmsSmsActivityResultCallback()
    }
}
