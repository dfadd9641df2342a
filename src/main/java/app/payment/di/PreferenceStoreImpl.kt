package app.payment.di

import io.reactivex.Completable
import io.reactivex.Observable
import app.api3.ShippingSelector
import app.preferences.PreferenceKeys
import java.util.Optional

class PreferenceStoreImpl(
    private val storage: PreferenceKeys
) : ShippingSelector {

    /**
     * Emits the stored notifications flag, empty while none has been saved.
     */
    override val options: Observable<Optional<Boolean>> =
        storage.observeKey(PreferenceKeys.keys.notificationsEnabled)

    private val notificationVersionUpdates: Observable<Optional<Int>> =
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
     * Persists the given version under the notificationVersion key and returns the Completable from
     * setValue.
     */
    override fun findItem(version: Int): Completable {
        return storage.setValue(
            PreferenceKeys.keys.notificationVersion,
            version
        )
    }

    override fun configure(notificationsEnabled: Boolean): Completable {
        return storage.setValue(
            PreferenceKeys.keys.notificationsEnabled,
            notificationsEnabled
        )
    }
}
