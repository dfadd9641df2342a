/*
 * Its string form joins the ids with commas, so ["1","2"] becomes "1,2".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

class IdsRequest(
    private val ids: Iterable<String>,
) {
    override fun toString() = ids.joinToString(separator = ",")
}
