/*
 * Starts cart migration work while the process lifecycle owner is at least STARTED, running three
 * independent coroutines side by side: a general cart migration, a watcher that migrates the guest
 * cart on a GUEST to AUTHORIZED change, and a legacy cart sync. repeatOnLifecycle cancels all
 * three when the owner drops below STARTED and relaunches them on the next start.
 */
package app.cart.migration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.AuthState
import app.callbacks4.LifecycleOwnerListener
import com.ixbevex.core.model.interactor.session.SessionInteractor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

/** [LifecycleOwnerListener] responsible for triggering [CartMigrationInteractor] operations when necessary.
 */
class CartMigrationStarter(
    private val cartMigrationInteractor: CartMigrationInteractor,
    private val sessionInteractor: SessionInteractor
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    cartMigrationInteractor.migrateCart()
                }
                // Repeated auth states are dropped first, then scan pairs each state with its
                // predecessor, seeded with (null, null); GUEST then AUTHORIZED yields (GUEST,
                // AUTHORIZED) and triggers migrateGuestCart, while a first AUTHORIZED yields
                // (null, AUTHORIZED) and does not.
                launch {
                    sessionInteractor.authStateFlow()
                        .distinctUntilChanged()
                        .scan(Pair<AuthState?, AuthState?>(null, null)) { pair, newItem ->
                            pair.copy(first = pair.second, second = newItem)
                        }.collect { (previous, current) ->
                            if (previous == AuthState.GUEST && current == AuthState.AUTHORIZED) {
                                cartMigrationInteractor.migrateGuestCart()
                            }
                        }
                }
                // Runs concurrently with the other two launches, so its order relative to
                // migrateCart is not fixed.
                launch {
                    cartMigrationInteractor.syncLegacyCart()
                }
            }
        }
    }
}
