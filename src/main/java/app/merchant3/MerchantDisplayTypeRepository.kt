/*
 * Exposes a MerchantDisplayType held by a SyncSource: displayType is the source's store flow, and
 * saveMerchantDisplayType passes a new value to the source's suspending syncSuspend.
 */
package app.merchant3

import app.contract.SyncSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.ui.promo.MerchantDisplayType

internal class MerchantDisplayTypeRepository @Inject constructor(
    private val merchantDisplayTypeStorage: SyncSource<MerchantDisplayType>
) : MerchantDisplayTypeInteractor {
    override val displayType: Flow<MerchantDisplayType> = merchantDisplayTypeStorage.store

    override suspend fun saveMerchantDisplayType(merchantDisplayType: MerchantDisplayType) {
        merchantDisplayTypeStorage.syncSuspend(merchantDisplayType)
    }
}
