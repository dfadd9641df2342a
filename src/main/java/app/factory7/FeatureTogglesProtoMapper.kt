/*
 * Converts feature toggles between the FeatureToggles entity and the LabelModel message by copying
 * the same seven boolean flags in each direction. encode builds the entity from a message and
 * decode builds a message through its builder. A flag added to one side must be copied in both
 * methods, or it is dropped on a round trip.
 */
package app.factory7

import app.banner.LabelModel
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import app.datastore.CartProtoConverter

class FeatureTogglesProtoMapper : CartProtoConverter<FeatureToggles, LabelModel> {
    /**
     * Despite its name, encode takes the stored message and returns the entity, so it is the
     * read-side step.
     */
    override fun encode(value: LabelModel): FeatureToggles {
        return FeatureToggles(
            show3dsAsInAppScreen = value.show3dsAsInAppScreen,
            showExpectedCustomItemsPrice = value.showExpectedCustomItemsPrice,
            isWalletActive = value.isWalletActive,
            isSubscriptionsActive = value.isSubscriptionsActive,
            isReferralEnabled = value.isReferralEnabled,
            isLoyaltyEnabledV3 = value.isLoyaltyEnabledV3,
            isBeDrivenCartEnabled = value.isBeDrivenCartEnabled,
        )
    }
    /**
     * Builds the message from the entity, so it is the write-side step.
     */
    override fun decode(value: FeatureToggles): LabelModel {
        return LabelModel
            .newBuilder()
            .setShow3dsAsInAppScreen(value.show3dsAsInAppScreen)
            .setShowExpectedCustomItemsPrice(value.showExpectedCustomItemsPrice)
            .setIsWalletActive(value.isWalletActive)
            .setIsSubscriptionsActive(value.isSubscriptionsActive)
            .setIsReferralEnabled(value.isReferralEnabled)
            .setIsLoyaltyEnabledV3(value.isLoyaltyEnabledV3)
            .setIsBeDrivenCartEnabled(value.isBeDrivenCartEnabled)
            .build()
    }
}
