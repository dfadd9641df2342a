/*
 * Identifies a search scope: either no search, or a search within one merchant.
 */
package search3

import java.io.Serializable

interface SearchTarget : Serializable {

    object NoSearch: SearchTarget

    data class LocalSearch(
        val merchantId: String,
        val merchantName: String,
    ): SearchTarget
}
