/*
 * An order action that holds an order's photo limit, gallery permission and language.
 */
package app.chat.message

import com.ixbevex.coreentity.entity.locale.Language
import app.media.content.OrderAction

data class DamagedItemsAnswerOptionAction(
    val orderId: String,
    val maxNumberOfPhotos: Int,
    val allowsGalleryImages: Boolean,
    val language: Language
) : OrderAction {
    /**
     * The same for every instance, and kept out of data-class equality and copy because it is
     * declared in the body.
     */
    private val type: String = "DAMAGED_ITEMS"
}
