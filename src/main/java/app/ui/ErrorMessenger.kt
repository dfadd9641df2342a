/*
 * Turns a throwable into user-facing text and delivers it either to a caller-supplied field
 * callback or, when there is none, as a notification queued on the offline sync session. handle()
 * chooses the text, logs the error and routes it, while toUserMessage() exposes only the text
 * lookup. resolveErrorMessage() maps known exception types to string resources, and
 * getErrorStringId() builds resource names from a server error's type.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.ActivityNotFoundException
import android.content.Context
import app.card.getStringResId
import app.error3.CausedException
import app.error3.ParseFailure
import com.ixbevex.core.model.utils.RemoteLogger
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.TimeSelectionError
import java.net.UnknownHostException

/**
 * showRawMessages only affects exceptions that no branch in resolveErrorMessage matches: when true
 * they show their cause's or their own message instead of the generic text.
 */
class ErrorMessenger(
    private val contextManager: ContextProvider,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val uiLocalizator: DateFormatter,
    private val remoteLogger: RemoteLogger,
    private val showRawMessages: Boolean,
) : app.ui.ErrorHandler {

    override fun handle(
        error: Throwable,
        customTextProvider: StringResolver.() -> String?,
        fieldCallback: ((String) -> Unit)?,
    ) {
        // A non-null result from the custom text provider always wins, so resolveErrorMessage runs
        // only when the caller supplies no text of its own.
        val message: String = customTextProvider.invoke(resourceManager)
            ?: resolveErrorMessage(error)
        timber.log.Timber.a.e(error)
        // Every error is logged locally through Timber; only TimeSelectionError is also reported
        // through the remote logger.
        if (error.isTimeSelectionError()) {
            this.remoteLogger.handleError(error)
        }
        // The early return means that an error given to a field callback never also appears as a
        // notification.
        fieldCallback?.let {
            it.invoke(message)
            return
        }
        val errorState: AppNotification = createErrorState(error, message)

        notificationManager.enqueue(errorState)
    }

    private fun Throwable.isTimeSelectionError(): Boolean {
        return this is TimeSelectionError
    }

    private val context: Context
        get() = contextManager.getContext()

    private fun createErrorState(error: Throwable, message: String): AppNotification {
        // ActivityNotFoundException and CausedException get the coloured notification; every other
        // error, ServerError included, gets the plain text one.
        val errorState = if (error is ActivityNotFoundException || error is CausedException) {
            AppNotification.ColoredNotification(message)
        } else
            AppNotification.TextNotification(message)
        return errorState
    }

    override fun toUserMessage(error: Throwable): String {
        return resolveErrorMessage(error)
    }

    private fun resolveErrorMessage(error: Throwable): String {
        return when (error) {
            is UnknownHostException -> {
                resourceManager.getString(R.string.error_no_connection)
            }

            is ServerError.MinBasketCost -> {
                // This branch has to stay above the general ServerError branch, because
                // MinBasketCost is passed to getErrorStringId and so is itself a ServerError;
                // moved below, it would lose its formatted minimum amount.
                resourceManager.getString(getErrorStringId(error), uiLocalizator.formatAmount(error.minBasketCost)
                )
            }

            is ServerError -> {
                resourceManager.getString(getErrorStringId(error))
            }

            is ActivityNotFoundException -> {
                resourceManager.getString(R.string.error_no_activity)
            }

            is CardValidationException.CardCvv -> {
                resourceManager.getString(R.string.error_card_cvv)
            }

            is ParseFailure.WrappedFailure -> {
                resourceManager.getString(R.string.error_wrapped_failure)
            }

            is CausedException -> {
                resourceManager.getString(R.string.error_caused_exception)
            }

            else -> {
                // The fallback order is the cause's message, then the error's own message, then
                // the generic string; for example, a wrapper whose cause says "timeout" shows
                // "timeout".
                if (showRawMessages) {
                    error.cause?.message ?: error.message ?: context.getString(R.string.error_generic)
                } else resourceManager.getString(R.string.error_generic)
            }

        }
    }

    // Looks up a string resource named after the server error type, falling back to the generic error.
    private fun getErrorStringId(error: ServerError): Int {
        // Dots in the type become underscores, so a type "basket.min" looks up a resource named
        // error_basket_min.
        val id = context.getStringResId(
            "error_"
                    + error.type.replace(".", "_")
        )
        // A result of 0 means no matching resource was found, so the generic error text is used.
        return if (id == 0) R.string.error_generic else id
    }
}
