/*
 * Turns location notifications into view states for the selected-address display, one output per
 * input and in the same order. process delegates to executeWithList, which runs the mapping inside
 * the base class's runOnDispatcher. For each select-location item the title and subtitle come from
 * the string resolver, and the subtitle combines the operation name with an address label built
 * using the current context. A loyalty tier is produced only when the item carries a LoyaltyLevel
 * value.
 */
package app.chat.mapping

import app.callbacks4.ServiceProvider
import app.card.addressLabel
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.tier.LoyaltyButtonTierUseCase
import app.merchant2.LocationNotification
import app.merchant2.LoyaltyLevelData
import app.resources.ResourceIds
import app.selectedaddress.SelectedAddressViewState
import app.ui.ContextProvider
import app.ui.StringResolver

class ChatItemMapper(
    dispatcherProvider: ServiceProvider,
    private val contextManager: ContextProvider,
    private val resourceManager: StringResolver,
    private val loyaltyLevelMapper: LoyaltyButtonTierUseCase
) : BaseDispatchedUseCase<List<LocationNotification>, List<SelectedAddressViewState>>(
    dispatcherProvider
) {
    /**
     * Base-class entry point; all the work happens in executeWithList.
     */
    override suspend fun process(input: List<LocationNotification>): List<SelectedAddressViewState> =
        executeWithList(input)

    suspend fun executeWithList(input: List<LocationNotification>): List<SelectedAddressViewState> =
        runOnDispatcher {
            // map keeps the input order and size, so an empty list gives an empty list.
            input.map { selectItem ->
                when (selectItem) {
                    is LocationNotification.SelectLocationNotification -> {
                        val availability = selectItem.location
                        val operation = selectItem.welleLor
                        val title = resourceManager.get(ResourceIds.selectedAddressTitle)

                        // The subtitle format gets two arguments: the operation's name first, then
                        // the formatted address label.
                        val subtitle = resourceManager.get(
                            ResourceIds.selectedAddressSubtitle,
                            operation.name,
                            availability.addressLabel(contextManager.context)
                        )

                        // isTooFar is true only when the user is far away and the location is not
                        // already closed; far = true with closed = true gives false.
                        SelectedAddressViewState(
                            title = title,
                            subTitle = subtitle,
                            isTooFar = selectItem.isFarFromLocation && !selectItem.isAlreadyClosed,
                            isShowLabel = selectItem.isShowLabel,
                            loyaltyTier = if(selectItem.loyaltyLevelData is LoyaltyLevelData.LoyaltyLevel) {
                                // Any other kind of loyalty data leaves loyaltyTier null, and the
                                // tier use case is not called.
                                loyaltyLevelMapper.execute(
                                    selectItem.loyaltyLevelData
                                )
                            }else null
                        )
                    }
                }
            }
        }


}
