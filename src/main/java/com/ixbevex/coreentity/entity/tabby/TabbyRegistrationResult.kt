/*
 * The three outcomes of a registration flow; only Success carries a token, and every outcome is
 * Serializable.
 */
package com.ixbevex.coreentity.entity.tabby

import java.io.Serializable

sealed class TabbyRegistrationResult: Serializable {
    class Success(val token: String) : TabbyRegistrationResult()
    class Fail : TabbyRegistrationResult()
    class UserCancelled : TabbyRegistrationResult()
}
