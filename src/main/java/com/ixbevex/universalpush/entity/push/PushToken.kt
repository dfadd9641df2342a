package com.ixbevex.universalpush.entity.push

/**
 * A new or refreshed push token of the platform's messaging service.
 */
data class PushToken(
    val token: String
)
