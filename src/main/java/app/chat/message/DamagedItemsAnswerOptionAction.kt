package app.chat.message

import app.format.LanguageCode
import app.media.content.OrderAction

data class DamagedItemsAnswerOptionAction(
    val orderId: String,
    val maxNumberOfPhotos: Int,
    val allowsGalleryImages: Boolean,
    val language: LanguageCode
) : OrderAction {
    /**
     * Fixed tag for this action kind; private, so it cannot be overridden or read outside the
     * class.
     */
    private val type: String = "DAMAGED_ITEMS"
}
