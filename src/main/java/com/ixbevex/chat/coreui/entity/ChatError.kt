/*
 * A disconnect counts as token expiry only if its ProtocolException message mentions 401
 * Unauthorized.
 */
package com.ixbevex.chat.coreui.entity

import chatsdk.entity.ConnectionState
import java.net.ProtocolException

internal fun ConnectionState.Disconnected.isTokenExpired() =
    (error as? ProtocolException)?.message?.contains("401 Unauthorized") == true
