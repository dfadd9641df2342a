/*
 * Lists the three session states: unauthorized, authorized and guest, with no further behavior.
 */
package com.ixbevex.coreentity.entity.session

enum class SessionMode {
    UNAUTHORIZED,
    AUTHORIZED,
    GUEST
}
