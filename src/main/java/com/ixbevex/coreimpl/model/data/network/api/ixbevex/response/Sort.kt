package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.e_2
import JA.g_2

/**
 * Both name and title are required, non-null strings taken from same-named keys.
 */
@g_2(generateAdapter = true)
data class Sort(
    @e_2(name = "name") val name: String,
    @e_2(name = "title") val title: String
)
