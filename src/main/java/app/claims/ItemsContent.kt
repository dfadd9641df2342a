/*
 * Immutable, Serializable description of one photo answer step for an order; only
 * statBotQuestionId may be null.
 */
package app.claims

import java.io.Serializable

data class ItemsContent(
    val answerType: PhotoCategory,
    val title: String,
    val userResponseTitle: String,
    val numberOfPhotos: Int,
    val isSupportConversation: Boolean,
    val allowsGalleryImages: Boolean,
    val orderId: String,
    val statBotQuestionId: String?,
) : Serializable
