/*
 * Stores the referral owner id under a single preference key and exposes it as a coroutine Flow
 * adapted from the storage's Rx observable.
 */
package app.prefs2

import kotlinx.coroutines.rx2.asFlow
import app.preferences.PreferenceKeys
import app.data2.ReferralStorage
import kotlinx.coroutines.flow.Flow

class PreferencesRepository(
    private val preferencesStorage: PreferenceKeys,
) : ReferralStorage {
    // Built once and shared by every observer.
    private val referralOwnerId: Flow<String?> =
        preferencesStorage.observeKey(PreferenceKeys.referralOwnerKey()).asFlow()

    override suspend fun setReferralOwnerId(ownerId: String?) {
        preferencesStorage.setValue(
            key = PreferenceKeys.referralOwnerKey(),
            value = ownerId,
        )
    }

    /**
     * Same effect as setReferralOwnerId(null); both write the same key.
     */
    override suspend fun clearReferralOwnerId() {
        preferencesStorage.setValue(
            key = PreferenceKeys.referralOwnerKey(),
            value = null,
        )
    }

    override fun observeReferralOwnerId(): Flow<String?> {
        return referralOwnerId
    }
}
