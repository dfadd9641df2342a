/*
 * A serializable merchant location where the distance and merchantId may be absent.
 */
package contact.model

import java.io.Serializable

data class MerchantPlace(
    val name: String,
    val address: String,
    val distance: Double?,
    val placeId: String,
    val merchantId: String?,
) : Serializable
