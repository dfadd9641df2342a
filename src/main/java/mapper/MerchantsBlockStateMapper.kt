/*
 * Builds the merchants block from a subscription's details, choosing "all", "none" or "some" and
 * parsing each logo string into a `Uri` icon.
 */
package mapper

import android.net.Uri
import app.subscriptions.merchantsblock.MerchantsBlockState
import app.subscriptions.merchantsblock.MerchantsIcon
import com.ixbevex.coreentity.entity.wallet.SubscriptionDetails

class MerchantsBlockStateMapper {

    fun toMerchantsBlockState(
        subscriptionDetails: SubscriptionDetails
    ): MerchantsBlockState {
        val logos = subscriptionDetails.selectedMerchantsLogos
        // `allMerchants` is checked before emptiness, so an all-merchants plan with no logos still
        // maps to `MerchantsBlockStateAll` with an empty icon list, not `MerchantsBlockStateNone`.
        return when {
            subscriptionDetails.allMerchants -> MerchantsBlockState.MerchantsBlockStateAll(logos.map { MerchantsIcon(Uri.parse(it)) })
            logos.isEmpty() -> MerchantsBlockState.MerchantsBlockStateNone
            else -> MerchantsBlockState.MerchantsBlockStateSome(logos.map { MerchantsIcon(Uri.parse(it)) })
        }

    }
}
