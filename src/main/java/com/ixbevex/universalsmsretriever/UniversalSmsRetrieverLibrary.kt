/*
 * Entry point of the SMS retriever module. It hands out a plain StartActivityForResult contract
 * and a callback from LibraryFactory, which a caller can register together as an activity-result
 * launcher. It also builds an SmsService from a ContextProvider. Dependencies is what the host
 * must provide: a launcher provider.
 */
package com.ixbevex.universalsmsretriever

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.ixbevex.universalsmsretriever.model.SmsService
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider
import com.ixbevex.universalsmsretriever.utils.ContextProvider
import com.ixbevex.universalsmsretriever.utils.LibraryFactory

object UniversalSmsRetrieverLibrary {

    /**
     * The stock contract launches the given Intent and returns the raw ActivityResult, with no
     * parsing.
     */
    fun createSmsActivityResultContract(): ActivityResultContract<Intent, ActivityResult> {
        return ActivityResultContracts.StartActivityForResult()
    }

    fun createSmsActivityResultCallback(): ActivityResultCallback<ActivityResult> {
        return LibraryFactory.createSmsActivityResultCallback()
    }

    /**
     * Each call builds a new SmsService, but every instance reads the one shared
     * SmsMessageProvider task.
     */
    fun createSmsService(contextProvider: ContextProvider) = SmsService(contextProvider)

    interface Dependencies {
        val activityResultLauncherProvider: ActivityResultLauncherProvider
    }
}
