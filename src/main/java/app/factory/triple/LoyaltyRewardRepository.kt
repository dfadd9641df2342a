/*
 * Serves bonus info from local storage when it has an entry for the key and falls back to the
 * remote API otherwise. The API result is never written back, so every miss calls the API again.
 * Reset and clear always empty the reward store before the bonus store.
 */
package app.factory.triple

import app.api.CoreApi
import com.ixbevex.coreentity.entity.loyalty.BonusInfoResponse
import java.math.BigDecimal
import loyalty.BonusInfoStorage
import loyalty.LoyaltyRewardInfoStorage

class LoyaltyRewardRepository(
    private val loyaltyRewardInfoStorage: LoyaltyRewardInfoStorage,
    private val bonusInfoStorage: BonusInfoStorage,
    private val ixbeVexApi: CoreApi,
) {

    suspend fun fetchBonusInfo(
        rewardKey: String,
        amount: BigDecimal
    ): BonusInfoResponse? {
        // amount is used only on the API path, so a stored entry is returned for the key whatever
        // the amount.
        return if (bonusInfoStorage.hasBonusInfo(rewardKey)) {
            bonusInfoStorage.getBonusInfo(rewardKey)
        } else {
            ixbeVexApi.getBonusInfo(rewardKey, amount)
        }
    }

    suspend fun resetRewardInfo(key: String) {
        loyaltyRewardInfoStorage.removeRewardInfo(key)
        bonusInfoStorage.removeBonusInfo(key)
    }

    suspend fun clearStorage() {
        loyaltyRewardInfoStorage.clearAll()
        bonusInfoStorage.clearAll()
    }
}
