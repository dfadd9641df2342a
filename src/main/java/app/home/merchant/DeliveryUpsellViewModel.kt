/*
 * Builds the view state for a delivery upsell bar in one of two modes: tiered delivery-fee
 * intervals driven by the current basket cost, or a subscription goal with a single target basket
 * and fee. loadState runs on the dispatcher supplied through the base use case and routes each
 * Request variant to its builder. Each builder first picks a BarContent case that fixes icon,
 * progress, background style and tint, then copies it into an AlsalorViewState. Message text comes
 * from string templates whose placeholders are filled with amounts formatted by the DateFormatter
 * and StringResolver.
 */
package app.home.merchant

import androidx.annotation.DrawableRes
import app.callbacks4.ServiceProvider
import app.deliveryfee.ProgressColorStyle
import app.deliveryfee.AlsalorViewState
import app.daltetia.theme.AppColor
import app.dispatch.BaseDispatchedUseCase
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.text.FormattedText
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import daltetia.utils.Placeholder
import com.ixbevex.coreui.utils.argument
import daltetia.utils.fill
import java.math.BigDecimal

class DeliveryUpsellViewModel(
    dispatcherProvider: ServiceProvider,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
) : BaseDispatchedUseCase(dispatcherProvider) {

    /**
     * Each variant selects one builder in loadState, so adding a variant means adding a branch to
     * the exhaustive when there.
     */
    sealed interface Request {
        data class BottomBar(
            val currentBasketCost: BigDecimal,
            val alsalorDeliveryIntervals: List<AlsalorDelivery>,
        ) : Request

        data class Subscription(
            val targetDeliveryFee: BigDecimal,
            val subscriptionName: String,
            val targetBasketCost: BigDecimal,
            val currentBasketCost: BigDecimal,
        ) : Request
    }

    suspend fun loadState(request: Request): AlsalorViewState = runOnDispatcher {
        when (request) {
            is Request.BottomBar -> buildBottomBar(request)
            is Request.Subscription -> buildSubscriptionBar(request)
        }
    }

    /**
     * Linear position of value between min and max, e.g. value 25, min 0, max 40 gives 25/40 =
     * 0.625; values outside the range fall outside 0..1, so callers clamp it.
     */
    private fun progressFraction(value: BigDecimal, min: BigDecimal, max: BigDecimal): Float {
        return value.subtract(min).floatValue() / (max - min).floatValue()
    }

    private fun deliveryFeeLabelRes(fee: BigDecimal): Int =
        if (fee.isZero()) ResourceIds.freeDeliveryAchievedTitle else ResourceIds.deliveryFeeAchievedTitle

    private fun deliveryFeeMessageRes(fee: BigDecimal): Int =
        if (fee.isZero()) ResourceIds.upsellFreeDeliveryTitle else ResourceIds.upsellDeliveryFeeTitle

    /**
     * A zero fee becomes the free-delivery string rather than a formatted zero amount.
     */
    private fun formatFee(fee: BigDecimal): CharSequence =
        if (fee.isZero()) resourceManager.getString2(ResourceIds.freeDeliveryText)
        else uiLocalizator.formatAmount(fee)

    /**
     * The same fee text fills both placeholders, so either the free-delivery or the delivery-fee
     * template chosen by deliveryFeeLabelRes gets its value.
     */
    private fun freeDeliveryMessage(fee: BigDecimal): FormattedText {
        val feeText = formatFee(fee).toString()
        val labelRes = deliveryFeeLabelRes(fee)
        return FormattedText.Builder().apply {
            fill(
                resourceManager.getString2(labelRes),
                Placeholder("{freeDelivery}", feeText.argument()),
                Placeholder("{deliveryFee}", feeText.argument()),
            )
        }.build()
    }

    /**
     * Fills the amount still needed and the fee that amount would unlock; both fee placeholders
     * get the same text, so whichever one the chosen template uses is filled.
     */
    private fun upsellMessage(amount: BigDecimal, fee: BigDecimal): FormattedText {
        val amountText = uiLocalizator.formatAmount(amount)
        val labelRes = deliveryFeeMessageRes(fee)
        val feeText = formatFee(fee).toString()
        return FormattedText.Builder().apply {
            fill(
                resourceManager.getString2(labelRes),
                Placeholder("{amount}", amountText.argument()),
                Placeholder("{deliveryFee}", feeText.argument()),
                Placeholder("{freeDelivery}", feeText.argument()),
            )
        }.build()
    }


    /**
     * An empty interval list makes intervals.last() throw, and maxBy and minBy would throw too, so
     * callers must pass at least one interval.
     */
    private fun buildBottomBar(request: Request.BottomBar): AlsalorViewState {
        val basketCost = request.currentBasketCost
        val intervals = request.alsalorDeliveryIntervals

        // The interval the user is currently in: the first one whose range hasn't been passed yet.
        val current = intervals.sortedBy { it.basketCostFrom }.firstOrNull { basketCost < it.basketCostFrom }
            ?: intervals.last()

        // Example with intervals from 0 (fee 5), 20 (fee 2) and 40 (fee 0) and a basket of 25:
        // current is the 40 interval and 15 remains to reach it.
        val remainingToGoal = current.basketCostFrom.subtract(basketCost)
        val maxInterval = intervals.maxBy { it.basketCostFrom }
        val minInterval = intervals.minBy { it.basketCostFrom }

        // Continuing the example, 25 is above zero and below the top threshold 40, so the progress
        // branch applies with progress 0.625 and a free-delivery upsell for 15; a basket of 45
        // reaches the top tier and shows its fee as achieved.
        val content: BarContent = when {
            basketCost >= maxInterval.basketCostFrom ->
                BarContent.PlainTitleContent(title = freeDeliveryMessage(maxInterval.deliveryFee))

            // A zero basket skips this branch and lands in the title-only case with no progress.
            basketCost > BigDecimal.ZERO && basketCost < maxInterval.basketCostFrom ->
                BarContent.ProgressContent(
                    progress = progressFraction(basketCost, minInterval.basketCostFrom, maxInterval.basketCostFrom)
                        .coerceIn(0f, 1f),
                    title = upsellMessage(remainingToGoal, current.deliveryFee),
                    iconRes = DrawableIds.deliveryUpsellIcon,
                )

            else ->
                BarContent.TitleOnlyContent(
                    title = upsellMessage(remainingToGoal, current.deliveryFee),
                    iconRes = DrawableIds.deliveryUpsellIcon,
                )
        }

        // Bottom-bar mode is always clickable and sets no condition label or subscription name.
        return AlsalorViewState(
            progress = content.progress,
            title = content.title,
            iconResId = content.iconRes,
            iconTint = content.action,
            alsalorBottomBarStyle = content.background,
            isClickable = true,
        )
    }

    private fun buildSubscriptionBar(request: Request.Subscription): AlsalorViewState {
        val target = request.targetDeliveryFee
        val subscriptionName = request.subscriptionName
        val targetBasket = request.targetBasketCost
        val currentBasket = request.currentBasketCost

        // Exactly one branch applies, in this order: an empty basket against a non-zero target,
        // then a basket still below the target, then everything else.
        val content: BarContent = when {
            // When both the basket and the target are zero, this branch and the next both fail, so
            // the bar shows the achieved state.
            currentBasket.isZero() && !targetBasket.isZero() ->
                BarContent.TitleOnlyContent(
                    title = upsellMessage(targetBasket, target),
                    iconRes = DrawableIds.subscriptionUpsellIcon,
                )

            currentBasket < targetBasket -> {
                val remaining = targetBasket.subtract(currentBasket)
                // Example with a target of 50 and a basket of 20: progress is 20/50 = 0.4 and the
                // message asks for the remaining 30.
                BarContent.ProgressContent(
                    progress = currentBasket.floatValue() / targetBasket.floatValue(),
                    title = upsellMessage(remaining, target),
                    iconRes = DrawableIds.subscriptionUpsellIcon,
                )
            }

            else ->
                BarContent.PlainTitleContent(title = freeDeliveryMessage(target))
        }

        // The condition label is built in every branch, including when the target has already been
        // reached.
        val conditionLabel = resourceManager.getString2(
            ResourceIds.subscriptionConditionLabel,
            uiLocalizator.formatAmount(targetBasket),
        )

        return AlsalorViewState(
            progress = content.progress,
            title = content.title,
            iconResId = content.iconRes,
            iconTint = content.action,
            alsalorBottomBarStyle = content.background,
            conditionLabel = conditionLabel,
            subscriptionName = subscriptionName,
            isClickable = false,
        )
    }


    /**
     * Holds the visual parameters each branch chooses, which the builders copy field by field into
     * AlsalorViewState, with action becoming the icon tint.
     */
    private sealed class BarContent(
        @DrawableRes val iconRes: Int,
        val progress: Float,
        val title: CharSequence,
        val background: ProgressColorStyle,
        val action: AppColor.Theme? = null,
    ) {
        /**
         * Reached state: a fixed achieved icon, full progress, achieved style and the only case
         * that sets a tint.
         */
        class PlainTitleContent(
            title: CharSequence,
        ) : BarContent(
            iconRes = DrawableIds.deliveryAchievedIcon,
            progress = 1f,
            title = title,
            background = ProgressColorStyle.AchievedColorStyle,
            action = AppColor.Theme.SECONDARY,
        )

        /**
         * Not yet started: zero progress with the caller's icon and no tint.
         */
        class TitleOnlyContent(
            title: CharSequence,
            @DrawableRes iconRes: Int,
        ) : BarContent(
            iconRes = iconRes,
            progress = 0f,
            title = title,
            background = ProgressColorStyle.InProgressColorStyle,
        )

        class ProgressContent(
            progress: Float,
            title: CharSequence,
            @DrawableRes iconRes: Int,
        ) : BarContent(
            iconRes = iconRes,
            progress = progress,
            title = title,
            background = ProgressColorStyle.InProgressColorStyle,
        )
    }

    /**
     * Any input that is not a Request fails the cast with a ClassCastException before any work is
     * done.
     */
    override suspend fun process(input: Any?): Any? = loadState(input as Request)

    private companion object
}
