/*
 * Shows a full-area error or empty state made of an image, a caption, a description and an
 * optional action button, and reports analytics for it. showError fills the views and stores the
 * error source and action. A tap on the button then logs a reload event for the screen given to
 * setCurrentScreen and runs the listener registered for the stored action. Listeners live in one
 * map keyed by ActionLabel, so registerListener, setRetryClickListener and addActionClickListener
 * all write the same slots, and a later call replaces an earlier one. The top-level extensions are
 * preset calls of showError or forward to the app.theme3 helpers.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import analytics5.AnalyticsManager
import app.analytics.events.ErrorSource
import app.analytics.events.trackErrorReloadTapped
import app.analytics.events.trackInternetErrorScreenShown
import app.analytics.events.trackServerErrorScreenShown
import com.ixbevex.analytics.events.ErrorType
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.showNetworkError as showNetworkErrorScreen
import app.theme3.showNoOrders as showNoOrdersScreen
import app.theme3.showServerError as showServerErrorScreen
import app.theme3.showUnknownError as showUnknownErrorScreen
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewErrorBinding
import java.util.EnumMap

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewErrorBinding.inflate(LayoutInflater.from(context), this)

    private var currentScreen: AppScreen? = null
    private var errorType: ErrorSource? = null
    private var action: ActionLabel? = null
    private val listeners = EnumMap<ActionLabel, () -> Unit>(ActionLabel::class.java)

    init {
        // The tap first logs the reload event, then runs the listener for the stored action. If an
        // action is shown but no listener is registered for it, the tap throws
        // IllegalStateException; with no action it does nothing more.
        binding.retryTextView.setDebouncedClickListener {
            currentScreen.logErrorEvent(errorType)
            action?.let { actionl ->
                listeners[actionl]?.invoke() ?: throw IllegalStateException("Please add listener for $actionl.")
            }
        }
    }

    private fun AppScreen?.logErrorEvent(error: ErrorSource?) {
        if (this != null && error != null) {
            // The source is mapped to ErrorType by enum constant name, so an ErrorSource without
            // an ErrorType of the same name throws IllegalArgumentException.
            AnalyticsManager.trackErrorReloadTapped(ErrorType.valueOf(error.name))
        }
    }

    private fun AppScreen?.reportByErrorType(error: ErrorSource?) {
        // Nothing is reported when the screen or the source is null, so setCurrentScreen has to
        // run before showError for the shown event to be sent.
        if (this != null && error != null) {
            when (error) {
                ErrorSource.SERVER -> AnalyticsManager.trackServerErrorScreenShown(this)
                ErrorSource.NETWORK -> AnalyticsManager.trackInternetErrorScreenShown(this)
            }
        }
    }

    @Deprecated("Use registerListener(ActionLabel.TRY_AGAIN, listener)")
    fun setRetryClickListener(listener: () -> Unit) {
        registerListener(ActionLabel.TRY_AGAIN, listener)
    }

    fun registerListener(action: ActionLabel, listener: () -> Unit) {
        listeners[action] = listener
    }

    /**
     * The screen the shown and reload events are reported for; set it before showError.
     */
    fun setCurrentScreen(currentScreen: AppScreen?) {
        this.currentScreen = currentScreen
    }

    /**
     * The same listener slot as registerListener: the button action of the same name.
     */
    fun addActionClickListener(action: ErrorButtonAction, listener: () -> Unit) {
        // Maps by constant name, so an ErrorButtonAction without a matching ActionLabel throws
        // IllegalArgumentException.
        registerListener(ActionLabel.valueOf(action.name), listener)
    }

    /**
     * @param icon - drawable resource id
     * @param title - string resource id
     * @param subtitle - string resource id
     * @param action - retry action, the retry button is hidden when null
     * @param errorSource - error type
     */
    fun showError(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes subtitle: Int,
        action: ActionLabel? = null,
        errorSource: ErrorSource? = null
    ) {
        binding.imageView.setImageResource(icon)
        binding.captionTextView.text = context.getString(title)
        binding.descriptionTextView.text = context.getString(subtitle)
        binding.retryTextView.apply {
            val actionTextRes = action?.textResId
            // Without an action, or with one whose textResId is null, the button is hidden and its
            // text cleared.
            visibility = actionTextRes?.let { VISIBLE } ?: GONE
            text = actionTextRes?.let { getStringFormatted(it) }
        }
        errorType = errorSource
        this.action = action
        // Runs after errorType is stored, so the shown event uses the source passed in this call.
        currentScreen.reportByErrorType(errorType)
    }
}

/**
 * Each of these four forwards to the app.theme3 function imported under the matching Screen alias.
 */
fun ErrorView.showNetworkError() = showNetworkErrorScreen()

fun ErrorView.showServerError() = showServerErrorScreen()

fun ErrorView.showUnknownError() = showUnknownErrorScreen()

fun ErrorView.showNoOrders() = showNoOrdersScreen()

/**
 * The empty cart offers the BROWSE_OUR_SPECIALS action; presets that pass no action keep the
 * button hidden.
 */
fun ErrorView.showEmptyCart() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.empty_cart_title,
        subtitle = R.string.empty_cart_description,
        action = ActionLabel.BROWSE_OUR_SPECIALS
    )
}

fun ErrorView.showEmptyFavouritesMerchants() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.empty_favourite_merchants_title,
        subtitle = R.string.empty_favourite_merchants_description,
    )
}

fun ErrorView.showNoPreferredDrivers() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.no_preferred_drivers_title,
        subtitle = R.string.no_preferred_drivers_description,
    )
}

/**
 * Without arguments it tells that there are no transactions yet; the wallet passes other texts
 * when its filters leave the list empty.
 */
fun ErrorView.showNoTransactions(
    @StringRes titleResId: Int = R.string.no_transactions_title,
    @StringRes descriptionResId: Int = R.string.no_transactions_description,
) {
    showError(
        icon = R.drawable.no_content_image,
        title = titleResId,
        subtitle = descriptionResId,
    )
}

/**
 * Uses the error image rather than the no-content one and offers BACK_TO_CART.
 */
fun ErrorView.showProductsNotAvailableError() {
    showError(
        icon = R.drawable.error_image,
        title = R.string.products_not_available_title,
        subtitle = R.string.products_not_available_description,
        action = ActionLabel.BACK_TO_CART
    )
}

fun ErrorView.showYouDontHaveToYouFriends() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.no_toyou_friends_title,
        subtitle = R.string.no_toyou_friends_description,
    )
}
