/*
 * Holds either checkout info or a ServerError; as a plain interface rather than a sealed one, a
 * when over it needs an else branch.
 */
package com.ixbevex.coreentity.entity.wallet

import com.ixbevex.coreentity.entity.exception.ServerError

interface TopUpCheckoutResult {

    data class TopUpAvailable(
        val info: TopUpCheckoutInfo,
    ) : TopUpCheckoutResult

    data class TopUpNotAvailable(
        val cause: ServerError,
    ) : TopUpCheckoutResult
}
