package com.ixbevex.analytics

/**
 * One analytics event: its name, as the trackers receive it, and its properties.
 */
data class Event(
    val name: String,
    val params: Map<String, Any?> = emptyMap(),
)
