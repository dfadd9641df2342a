/*
 * Models whether the session belongs to a signed-in user or a guest, with both cases carrying the
 * selected WelleLor.
 */
package torsarel

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile

sealed interface AuthState {
    /**
     * Nullable here, though both variants declare it non-null.
     */
    val welleLor: WelleLor?

    data class User(
        override val welleLor: WelleLor,
        val profile: UserProfile,
        val isSignUpFlow: Boolean,
        val isDeliveryAddressSelected: Boolean
    ) : AuthState

    data class Guest(override val welleLor: WelleLor) : AuthState

}
