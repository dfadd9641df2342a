/*
 * Turns any Throwable into a user-facing message and routes it either to a caller's callback or to
 * the notification manager. Every error is first logged through Timber, and only
 * TimeSelectionError is also sent to the remote logger. Server errors map their type to a string
 * resource, with a generic message when no resource matches. The showUnknownErrorMessages flag
 * decides whether unrecognised errors show their own text or the generic message.
 */
package com.ixbevex.coreui.ui

import android.content.ActivityNotFoundException
import android.content.Context
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.TimeSelectionError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getStringId
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class ErrorHandler @Inject constructor(
    private val contextManager: ContextManager,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val uiLocalizator: UiLocalizator,
    private val remoteLogger: RemoteLogger,
    private val showUnknownErrorMessages: Boolean
) {

    /**
     * Read from contextManager on every access rather than stored, so the handler always uses
     * whatever context the manager holds at that moment.
     */
    private val context: Context
        get() = contextManager.context

    fun proceed(error: Throwable, notifier: ((message: String) -> Unit)? = null) {
        // The message is resolved before logging, so the same text is used whichever delivery path
        // is taken below.
        val message = humanMessage(error)

        Timber.e(error)

        if (isLogRemotely(error)) {
            remoteLogger.log(error)
        }

        // A non-null notifier replaces the notification entirely; the notification manager is not
        // called in that case.
        if (notifier == null) {
            notificationManager.notify(buildNotification(error, message))
        } else {
            notifier(message)
        }
    }

    /**
     * The name the app's screens call proceed by; the message goes to onMessage when given.
     */
    fun handle(error: Throwable, onMessage: ((message: String) -> Unit)? = null) {
        proceed(error, onMessage)
    }

    fun getMessage(error: Throwable): String {
        return humanMessage(error)
    }

    /**
     * ActivityNotFoundException is shown as plain text, and every other error is shown as an error
     * notification.
     */
    private fun buildNotification(error: Throwable, message: String): Notification {
        return when (error) {
            is ActivityNotFoundException -> Notification.Text(message)
            else -> Notification.Error(message)
        }
    }

    private fun isLogRemotely(error: Throwable): Boolean {
        return when (error) {
            is TimeSelectionError -> true
            else -> false
        }
    }

    private fun humanMessage(error: Throwable): String {
        return when {
            error is UnknownHostException -> {
                resourceManager.getString(R.string.common_error_no_internet)
            }
            // This branch must come before the general ServerError branch, because MinBasketCost
            // is itself a ServerError and would otherwise lose its formatted price argument.
            error is ServerError.MinBasketCost -> {
                resourceManager.getString(
                    error.getStringId(context),
                    uiLocalizator.formatPrice(error.minBasketCost)
                )
            }
            error is ServerError -> {
                resourceManager.getString(error.getStringId(context))
            }
            error is ActivityNotFoundException -> {
                resourceManager.getString(R.string.common_chat_share_no_apps_to_perform_action_android)
            }
            error is CardValidationException.CardCvv -> {
                resourceManager.getString(R.string.more_payment_card_editor_cvc_code_not_valid_error)
            }
            // With the flag off, any error not matched above gets the generic message, whatever
            // text it carries.
            showUnknownErrorMessages.not() -> {
                resourceManager.getString(R.string.common_error_unknown_error)
            }
            else -> {
                // With the flag on, the cause's message is preferred, then the error's own
                // message, and the generic string is used only when both are null.
                error.cause?.message ?: error.message ?: context.getString(R.string.common_error_unknown_error)
            }
        }

    }

    private fun ServerError.getStringId(context: Context): Int {
        // Dots become underscores, so a type "a.b" looks up the string named "error_a_b"; an id of
        // 0 is treated as no such resource and falls back to the generic message.
        val nameSlug = type.replace(".", "_")
        val stringName = "error_$nameSlug"
        val id = context.getStringId(stringName)
        return when {
            id == 0 -> R.string.common_error_unknown_error
            else -> id
        }
    }

}
