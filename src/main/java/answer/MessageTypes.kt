/*
 * Classifies incoming messages by their number of parts and by the content type and body kind of
 * those parts, and converts Android sizes to chat content sizes. Each public check delegates to a
 * private matcher. Each matcher confirms there are parts before calling first(), so an empty
 * message gives false instead of throwing. Some kinds need an exact part count, while the photo
 * and damaged answers accept any count because images follow the JSON part.
 */
package answer

import android.util.Size as AndroidSize
import app.chat5.Message2
import app.chat5.PartBody
import com.ixbevex.chat.entity.content.Size
import announcement3.AnnouncementText

object MessageTypes {

    fun isAnnouncementOptions(msg: Message2): Boolean = matchAnnouncementOptions(msg)

    fun isAnnouncementText(msg: Message2): Boolean = matchAnnouncementText(msg)

    fun isDamagedAnswer(msg: Message2): Boolean = matchDamagedAnswer(msg)

    fun isDigitalProductOrder(msg: Message2): Boolean = matchDigitalProductOrder(msg)

    fun isMerchant(msg: Message2): Boolean = matchMerchant(msg)

    fun isMissingItemsAnswer(msg: Message2): Boolean = matchMissingItemsAnswer(msg)

    fun isOrderIdPart(msg: Message2): Boolean = matchOrderIdPart(msg)

    fun isOrderPhotosAnswer(msg: Message2): Boolean = matchOrderPhotosAnswer(msg)

    fun isOrderPhotosQuestion(msg: Message2): Boolean = matchOrderPhotosQuestion(msg)

    fun isAgentRatingRequest(msg: Message2): Boolean = matchAgentRatingRequest(msg)

    fun isAgentRatingResponse(msg: Message2): Boolean = matchAgentRatingResponse(msg)

    fun toSize(size: AndroidSize): Size = createSize(size)

    /**
     * Accepts two versions of the question type, and both go to the same parser.
     */
    private fun matchAnnouncementOptions(msg: Message2): Boolean =
        msg.parts.size == 1 && (
                msg.parts.first().contentType == "announcementBotQuestion/toyou.1" ||
                        msg.parts.first().contentType == "announcementBotQuestion/toyou.2")

    private fun matchAnnouncementText(msg: Message2): Boolean =
        msg.parts.size == 1 && msg.parts.first().contentType == "announcementPlainText/toyou.1"


    /**
     * No upper limit on parts, since thumbnails and images follow the payload. isNotEmpty guards
     * first() against an empty list.
     */
    private fun matchDamagedAnswer(msg: Message2): Boolean = msg.parts.isNotEmpty() && msg.parts.first().run {
        body is PartBody.BytesBody && contentType == "damagedItemsAnswer/toyou.1"
    }

    /**
     * Needs both a single part and a byte body, while merchant and announcement messages check
     * only the type.
     */
    private fun matchDigitalProductOrder(msg: Message2): Boolean =
        msg.parts.size == 1 && msg.parts.first().run {
            body is PartBody.BytesBody && contentType == "digitalProductOrder/toyou.1"
        }

    private fun matchMerchant(msg: Message2): Boolean =
        msg.parts.size == 1 && msg.parts.first().contentType == "merchant/toyou.1"


    /**
     * Exactly two parts, JSON then text, because parseStringAnswer reads parts[0] and parts[1]
     * without a bounds check.
     */
    private fun matchMissingItemsAnswer(msg: Message2): Boolean =
        msg.parts.size == 2 && msg.parts.first().run {
            body is PartBody.BytesBody
                    && contentType == "missingItemsAnswer/toyou.2"
        }

    /**
     * The order-id part may be in either place among one or two parts, so any is used. A
     * three-part message never matches, even when it contains an order-id part.
     */
    private fun matchOrderIdPart(msg: Message2): Boolean =
        (msg.parts.size == 1 || msg.parts.size == 2) &&
                msg.parts.any {
                    it.contentType == "orderCostApproveId/toyou.1" ||
                    it.contentType == "orderDropOffId/toyou.1" ||
                            it.contentType == "orderPickUpId/toyou.1"
                }

    /**
     * firstOrNull with ?: false gives the same empty-list result as the isNotEmpty guards used
     * elsewhere.
     */
    private fun matchOrderPhotosAnswer(msg: Message2): Boolean = msg.parts.firstOrNull()?.run {
        body is PartBody.BytesBody && contentType == "orderPhotosAnswer/toyou.1"
    } ?: false

    private fun matchOrderPhotosQuestion(msg: Message2): Boolean = msg.parts.isNotEmpty() && msg.parts.first().run {
        body is PartBody.BytesBody && contentType == "orderPhotosQuestion/toyou.1"
    }

    /**
     * Request and response share the one-part shape and differ only in content type.
     */
    private fun matchAgentRatingRequest(msg: Message2): Boolean =
        msg.parts.size == 1 && msg.parts.first().contentType == "agentRatingRequest/toyou.1"

    private fun matchAgentRatingResponse(msg: Message2): Boolean =
        msg.parts.size == 1 && msg.parts.first().contentType == "agentRatingResponse/toyou.1"

    /**
     * Copies width and height field by field; a 640x480 Android size becomes Size(width = 640,
     * height = 480).
     */
    private fun createSize(size: AndroidSize): com.ixbevex.chat.entity.content.Size {
        return com.ixbevex.chat.entity.content.Size(width = size.width, height = size.height)
    }
}
