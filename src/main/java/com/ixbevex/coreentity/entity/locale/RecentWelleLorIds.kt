package com.ixbevex.coreentity.entity.locale

/**
 * Ids of the operation areas the user picked recently, newest first; it is itself the list of ids.
 */
data class RecentWelleLorIds(
    val welleLorIds: List<String> = emptyList()
) : List<String> by welleLorIds
