/*
 * Builds the lines of text shown for a subscription checkout, choosing the layout from the kind of
 * checkout arguments given at construction. format picks one of three private builders. Each
 * builder resolves plural and plain strings through the resolver and formats dates and amounts
 * through the date formatter. The resulting list is wrapped in a PricePointsState.
 */
package app.subscription3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.resources.R
import app.time.SystemTimeInteractor
import app.ui.DateFormatter
import app.ui.StringResolver
import checkout.subscriptions.CheckoutScreens.CheckoutArgs
import ys.PricePointsState
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import daltetia.utils.Placeholder
import daltetia.utils.appendWithPlaceholders
import java.math.BigDecimal
import java.time.Instant

class SubscriptionMessageFormatter(
    private val args: CheckoutArgs,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val systemTimeInteractor: SystemTimeInteractor
) {
    /**
     * Returns two entries: the period plural, then a styled start line. Today's date is read from
     * the current time in milliseconds, while the other builders read their date as epoch seconds.
     */
    private fun formatToday(months: Int): List<CharSequence> {
        return listOf(
            resourceManager.getQuantityString(R.plurals.subscription_period_months, months),
            AnnotatedString
                .Builder()
                .apply {
                    // Passes the from-today string, with a span style, as the replacement for the
                    // {fromToday} token in the start-from-today text.
                    appendWithPlaceholders(
                        resourceManager.getQuantityString(R.plurals.subscription_start_from_today, months, uiLocalizator.formatDayWithDefaults(Instant.ofEpochMilli(systemTimeInteractor.currentTimeMillis()))),
                        Placeholder(
                            "{fromToday}",
                            resourceManager.getString(R.string.subscription_from_today),
                            formattedStyle = SpanStyle(fontWeight = FontWeight.Companion.h())
                        )
                    )
                }.toAnnotatedString()
        )
    }

    /**
     * Returns a single entry; date must be given in seconds since the epoch.
     */
    private fun formatSingleDate(months: Int, date: Long): List<CharSequence> {
        return listOf(
            resourceManager.getQuantityString(R.plurals.subscription_start_date, months, uiLocalizator.formatDayWithDefaults(Instant.ofEpochSecond(date)))
        )
    }

    /**
     * Builds three or four lines in order: the upgrade plan with its name, an optional
     * bundle-months line, the amount charged today, and the next charge with its amount and date.
     * A null previousMonth gives 3 lines; a value such as 6 gives 4.
     */
    private fun formatCharge(
        months: Int,
        name: String,
        previousMonth: Int?,
        charge: BigDecimal,
        previousCharge: BigDecimal,
        date: Long
    ): List<CharSequence> {
        return mutableListOf<CharSequence>().apply {
            add(
                resourceManager.getQuantityString(R.plurals.subscription_upgrade_plan, months, name)
            )
            previousMonth?.let {
                add(
                    resourceManager.getQuantityString(R.plurals.subscription_bundle_months, it)
                )
            }
            add(
                resourceManager.getString(R.string.subscription_charged_today, uiLocalizator.formatAmount(charge))
            )
            add(
                resourceManager.getQuantityString(R.plurals.subscription_next_charge, months, uiLocalizator.formatAmount(previousCharge), uiLocalizator.formatDayWithDefaults(Instant.ofEpochSecond(date)))
            )
        }
    }

    /**
     * The when has no else branch, so as an expression it compiles only while these three cases
     * cover every CheckoutArgs subtype, and a new subtype needs a branch here. For an upgrade, the
     * receipt total is charged today and bundleInfo.price fills the next-charge line.
     */
    fun format(checkout: SubscriptionsCheckout): PricePointsState {
        return PricePointsState(
            items = when (args) {
                is CheckoutArgs.ProlongateArgs ->
                    formatToday(checkout.bundleInfo.bundleId)

                is CheckoutArgs.SubscribeArgs ->
                    formatSingleDate(checkout.bundleInfo.bundleId, checkout.chargeDate)

                is CheckoutArgs.UpgradeArgs ->
                    formatCharge(checkout.bundleInfo.bundleId, checkout.subscriptionName, checkout.bundleInfo.months, checkout.receipt.total, checkout.bundleInfo.price, checkout.chargeDate)
            }
        )
    }
}
