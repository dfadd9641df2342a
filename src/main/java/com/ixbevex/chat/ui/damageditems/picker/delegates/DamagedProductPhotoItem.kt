/*
 * Holds one picked photo, identified only by its URI string.
 */
package com.ixbevex.chat.ui.damageditems.picker.delegates

data class DamagedProductPhotoItem(
    val photoUri: String,
) {
    fun isTheSame(newItem: DamagedProductPhotoItem): Boolean = newItem.photoUri == photoUri
}
