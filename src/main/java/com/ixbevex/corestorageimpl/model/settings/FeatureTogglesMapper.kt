/*
 * Copies the four feature-toggle booleans between the generated protobuf message and the app's
 * FeatureToggles. Each field is copied one at a time in each direction, so a round trip keeps
 * every flag.
 */
package com.ixbevex.corestorageimpl.model.settings

import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles
import com.ixbevex.corestorageimpl.base.StorageMapper
import javax.inject.Inject

class FeatureTogglesMapper @Inject constructor() :
    StorageMapper<StorageFeatureToggles, FeatureToggles> {

    override fun toAppEntity(value: StorageFeatureToggles): FeatureToggles {
        return FeatureToggles(
            show3dsAsInAppScreen = value.show3DsAsInAppScreen,
            showExpectedCustomItemsPrice = value.showExpectedCustomItemsPrice,
            isWalletActive = value.isWalletActive,
            isSubscriptionsActive = value.isSubscriptionsActive
        )
    }

    /**
     * Each setter mirrors a constructor argument in toAppEntity, so a new flag must be added in
     * both places. The generated accessor spells 3Ds with a capital D, while the app field uses
     * 3ds.
     */
    override fun toStorageEntity(value: FeatureToggles): StorageFeatureToggles {
        return StorageFeatureToggles
            .newBuilder()
            .setShow3DsAsInAppScreen(value.show3dsAsInAppScreen)
            .setShowExpectedCustomItemsPrice(value.showExpectedCustomItemsPrice)
            .setIsWalletActive(value.isWalletActive)
            .setIsSubscriptionsActive(value.isSubscriptionsActive)
            .build()
    }
}
