/*
 * Builds a MerchantDetailsViewModel.Container from seven inputs: a blocks result, two string sets,
 * a list of location notifications, a WelleLor value, the current merchant cart summary and mobile
 * settings. It is a private suspend function object, so it is visible only in this file and does
 * nothing beyond calling the constructor.
 */
package merchantdetails

import app.cart2.MerchantCartSummary
import app.catalog.markers.BlockLoader
import app.merchant2.LocationNotification
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.MobileSettings

private object ContentStateFactory :
    suspend (
        BlockLoader.BlocksResult,
        Set<String>,
        Set<String>,
        List<LocationNotification>,
        WelleLor,
        MerchantCartSummary,
        MobileSettings,
    ) -> MerchantDetailsViewModel.Container {
    /**
     * Arguments go to the constructor by position in the order received, so reordering either list
     * would silently swap the two same-typed string sets.
     */
    override suspend fun invoke(
        blocksResult: BlockLoader.BlocksResult,
        favoriteMerchants: Set<String>,
        favoriteProducts: Set<String>,
        pendingMerchants: List<LocationNotification>,
        idsTimeslot: WelleLor,
        currentMerchant: MerchantCartSummary,
        mobileSettings: MobileSettings,
    ): MerchantDetailsViewModel.Container =
        MerchantDetailsViewModel.Container(
            blocksResult,
            favoriteMerchants,
            favoriteProducts,
            pendingMerchants,
            idsTimeslot,
            currentMerchant,
            mobileSettings,
        )
}
