package app.payment.di

import aB.b_2
import aB.o_2
import app.api3.ShippingSelector
import app.preferences.PreferenceKeys
import java.util.Optional

class PreferenceStoreImpl(
    private val storage: PreferenceKeys
) : ShippingSelector {

    /**
     * Emits the stored notifications flag, empty while none has been saved.
     */
    override val options: o_2<Optional<Boolean>> =
        storage.observeKey(PreferenceKeys.keys.notificationsEnabled)

    private val notificationVersionUpdates: o_2<Optional<Int>> =
        storage.observeKey(PreferenceKeys.keys.notificationVersion)

    // Read once at construction; blocks until the first stored value is emitted.
    private val currentValue: Optional<Int> =
        notificationVersionUpdates.blockingFirst()

    /**
     * Returns the value captured at construction, so versions written later through findItem are
     * not reflected here.
     */
    override fun findSelection(): Optional<Int> {
        return currentValue
    }

    /**
     * Persists the given version under the notificationVersion key and returns the b_2 from
     * setValue.
     */
    override fun findItem(version: Int): b_2 {
        return storage.setValue(
            PreferenceKeys.keys.notificationVersion,
            version
        )
    }

    override fun configure(notificationsEnabled: Boolean): b_2 {
        return storage.setValue(
            PreferenceKeys.keys.notificationsEnabled,
            notificationsEnabled
        )
    }
}
