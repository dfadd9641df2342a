package com.ixbevex.universalpush.entity.push

/**
 * A push message as the platform delivered it: only its data payload, key to value.
 */
data class PushMessage(
    val data: Map<String, String>
)
