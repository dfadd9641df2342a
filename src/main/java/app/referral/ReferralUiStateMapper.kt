/*
 * Converts the reducer's ReferralViewState into display-ready ReferralUiState, resolving strings
 * and formatting amounts through the injected resolver and formatter. mapState is the entry point.
 * Error becomes a stub through the error-display mapper and Idle becomes Hidden. Success is
 * assembled from mapPromo, from mapHowToEarn (which calls mapReferralLinkState for the share
 * block) and from buildTermsAndConditions. The mapper keeps no state of its own.
 */
package app.referral

import clickable.AnnotatedClickableItem
import app.annotated.AnnotatedClickableModel
import referral.ui.components.LinkBlockedViewState
import app.errordisplay.ErrorDisplayMapper
import java.math.BigDecimal
import app.resources.ResourceIds
import app.resources.StyleIds
import app.ui.DateFormatter
import app.ui.StringResolver

class ReferralUiStateMapper(
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val stubConverter: ErrorDisplayMapper,
) {

    /**
     * Builds clickable text from the title string, with one item that ties termsAndConditionsKey
     * and the link text to the given URL.
     */
    fun buildTermsAndConditions(url: String): AnnotatedClickableModel {
        val termsAndConditionsText = resourceManager.getString(ResourceIds.termsAndConditionsLinkText)
        val termsAndCondition = resourceManager.getString(ResourceIds.termsAndConditionsTitle)
        return AnnotatedClickableModel(
            termsAndCondition,
            listOf(
                AnnotatedClickableItem(
                    termsAndConditionsKey,
                    termsAndConditionsText,
                    url
                )
            )
        )
    }

    /**
     * The when is exhaustive over the sealed ReferralViewState, so adding a case there forces a
     * branch here.
     */
    fun mapState(state: ReferralViewState): ReferralUiState {
        return when (state) {
            is ReferralViewState.Error -> ReferralUiState.Stub(
                stubConverter.toErrorDisplay(state.errorDisplayType)
            )
            ReferralViewState.Idle -> ReferralUiState.Hidden
            is ReferralViewState.Success -> ReferralUiState.Success(
                promo = mapPromo(state.promo),
                howToEarn = mapHowToEarn(state.howToEarn),
                termsAndConditionsLink = buildTermsAndConditions(state.termsAndConditionsLink)
            )
        }
    }

    /**
     * Formats amounts plainly into the title and steps, then maps the link state using
     * refFundReward and minOrders. For minBasketCost 0, stepTwo is null; for 50, it is the
     * formatted stepTwoText. The string is resolved in both cases before takeIf decides.
     */
    fun mapHowToEarn(state: HowToEarnViewModelState): HowToEarnViewState {
        val title = resourceManager.getString(
            ResourceIds.howToEarnTitle, uiLocalizator.formatBigDecimalPlain(state.ownerFundReward)
        )
        val stepOne = resourceManager.getString(ResourceIds.howToEarnStepOne)
        // Step two is shown only when a minimum basket cost applies
        val stepTwoValue =
            resourceManager.getString(
                ResourceIds.stepTwoText,
                uiLocalizator.formatBigDecimalPlain(state.minBasketCost)
            ).takeIf { state.minBasketCost > BigDecimal.ZERO }
        // Step three receives ownerFundReward and refFundReward as its two arguments, in that
        // order.
        val stepThree = resourceManager.getString(
            ResourceIds.stepThreeText,
            uiLocalizator.formatBigDecimalPlain(state.ownerFundReward),
            uiLocalizator.formatBigDecimalPlain(state.refFundReward),
        )
        return HowToEarnViewState(
            title = title,
            stepOne = stepOne,
            stepTwo = stepTwoValue,
            stepThree = stepThree,
            shareViewModelState = mapReferralLinkState(
                state.linkViewModelState,
                state.refFundReward,
                state.minOrders
            )
        )
    }

    /**
     * Banner passes its URL through as PromoState.Text. YouEarned formats the amount with
     * formatAmount and puts the friend count, as a string, into the earned text.
     */
    fun mapPromo(promoState: ReferralHeaderState): PromoState {
        return when (promoState) {
            is ReferralHeaderState.Banner -> PromoState.Text(promoState.url)
            is ReferralHeaderState.YouEarned -> {
                val sar = uiLocalizator.formatAmount(promoState.sar)
                val text = resourceManager.getString(
                    ResourceIds.youEarnedText,
                    promoState.friends.toString()
                )
                PromoState.Amount(sar, text)
            }
        }
    }

    fun mapReferralLinkState(
        linkState: LinkViewModelState,
        refFundReward: BigDecimal,
        minOrders: Int
    ): ShareViewModelState {
        return when (linkState) {
            is LinkViewModelState.LinkEmpty -> {
                // The plural form is chosen by minOrders, so 1 and 5 can resolve to different
                // wordings.
                val text = resourceManager.getQuantityString(
                    StyleIds.minOrdersToShare, minOrders
                )
                ShareViewModelState.ShareBlocked(
                    LinkBlockedViewState(
                        text = text,
                        shadowOffset = 2
                    )
                )
            }
            is LinkViewModelState.LinkFailure -> ShareViewModelState.ShareFailure
            is LinkViewModelState.LinkLoading -> ShareViewModelState.ShareLoading
            is LinkViewModelState.LinkSuccess -> {
                // The share text combines the short link with refFundReward formatted as money.
                // The short link is also passed on its own.
                val sharedText = resourceManager.getString(
                    id = ResourceIds.sharedTextFormat,
                    linkState.shortLink, uiLocalizator.formatMoney(refFundReward)
                )
                ShareViewModelState.ShareSuccess(
                    text = sharedText,
                    shortLink = linkState.shortLink,
                )
            }
        }
    }

    companion object {
        /**
         * Key carried by the single clickable item that buildTermsAndConditions creates.
         */
        private const val termsAndConditionsKey = "{termsAndConditions}"
    }
}
