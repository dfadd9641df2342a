/*
 * Holds a product id with an optional note, position and parcelable payload.
 */
package app.productoptions2

import android.os.Parcelable

data class ProductOptionsData(
    val productId: String,
    val note: String?,
    val position: Int?,
    val payload: Parcelable?,
    val isRecommended: Boolean
)
