package app.sms

import android.app.Activity
import com.ixbevex.servicessmsretriever.entity.exception.FailedToStartSmsRetrieverException
import com.ixbevex.universalcore.entity.task.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.support.sms.ReadSmsManager
import app.callbacks3.ContextProvider
import app.weldarel.AppTask
import app.weldarel.WeldaRelAdapter

/**
 * Implementation of [ActionModel] that starts the SMS consent flow.
 *
 * This implementation:
 * 1. Pulls the current [Activity] from the [ContextProvider].
 * 2. Calls [ReadSmsManager.startConsent].
 * 3. Translates a failed result into a [FailedToStartSmsRetrieverException].
 */
class SmsRetrieverStarter(
    private val contextProvider: ContextProvider
) : ActionModel {
    
    /**
     * Maps the Huawei SMS consent result to a unit result or a domain error.
     */
    private fun mapConsentResult(task: Task<Void>): Task<Unit> {
        // Only the success flag is checked; the Void result carries nothing to keep.
        return if (task.isSuccessful) {
            Tasks.fromResult(Unit)
        } else {
            // The message may be null when the failed task has no exception.
            Tasks.fromException(FailedToStartSmsRetrieverException(task.exception?.message))
        }
    }

    /**
     * Throws ClassCastException if the provider's context is not an Activity.
     */
    override fun start(): AppTask {
        // Retrieve the activity from the ContextProvider
        val activity = contextProvider.context as Activity
        
        // start the consent
        val rawTask = ReadSmsManager.startConsent(activity, null)
        // continueWithTask runs on both success and failure, so every outcome passes through
        // mapConsentResult.
        val translatedTask: Task<Unit> = rawTask.continueWithTask { mapConsentResult(it) }
        
        // Callers see an AppTask and never the Huawei task type.
        return WeldaRelAdapter(translatedTask)
    }
}
