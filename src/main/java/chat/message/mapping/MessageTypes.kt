/*
 * Classifies a Message2 by its part count, the content types of its parts and, for some kinds,
 * whether the body is inline bytes, so that ChatMessageMapper can choose a converter. Each public
 * check delegates to one private predicate.
 */
package chat.message.mapping

import app.chat5.Message2
import app.chat5.PartBody
import com.ixbevex.coreentity.entity.geo.Location

/**
 * Checks message type.
 */
internal object MessageTypes {

  fun isService(msg: Message2): Boolean {
    return hasSingleServiceBodyPart(msg)
  }

  fun isImage(msg: Message2): Boolean {
    return hasImageParts(msg)
  }

  fun isVideo(msg: Message2): Boolean {
    return hasVideoParts(msg)
  }

  fun isLocation(msg: Message2): Boolean {
    return hasSingleLocationPart(msg)
  }

  fun isText(msg: Message2): Boolean {
    return hasSingleTextPart(msg)
  }

  fun isTextWithUrl(msg: Message2): Boolean {
    return hasTextAndUrlParts(msg)
  }

  fun isBotQuestion(msg: Message2): Boolean {
    return hasSingleBotQuestionPart(msg)
  }

  fun isBotAnswer(msg: Message2): Boolean {
    return hasSingleBotAnswerPart(msg)
  }

  /**
   * Both the .1 and .2 versions of the type are accepted.
   */
  private fun hasSingleBotAnswerPart(msg: Message2): Boolean {
    return msg.parts.size == 1 && (
        msg.parts.first().contentType == "botAnswer/examplechat.1" ||
            msg.parts.first().contentType == "botAnswer/examplechat.2")
  }

  private fun hasImageParts(msg: Message2): Boolean {
    // Any one of the three parts may carry the image type; its position is not checked here.
    return msg.parts.size == 3 && msg.parts.any {
      it.contentType == "image/examplechat.1"
    }
  }

  /**
   * The part must be inline bytes, so a remote body with this content type is not matched.
   */
  private fun hasSingleLocationPart(msg: Message2): Boolean {
    return msg.parts.size == 1 &&
        msg.parts.first().run {
          body is PartBody.BytesBody && contentType == "location/examplechat.1"
        }
  }

  private fun hasSingleBotQuestionPart(msg: Message2): Boolean {
    return msg.parts.size == 1 && (
        msg.parts.first().contentType == "botQuestion/examplechat.1" ||
            msg.parts.first().contentType == "botQuestion/examplechat.2")
  }

  private fun hasSingleTextPart(msg: Message2): Boolean {
    return msg.parts.size == 1 && msg.parts.first().contentType == "text/plain"
  }

  /**
   * Like location, a service part only matches when its body is inline bytes.
   */
  private fun hasSingleServiceBodyPart(msg: Message2): Boolean {
    return msg.parts.size == 1 &&
        msg.parts.first().run {
          body is PartBody.BytesBody && contentType == "service/examplechat.1"
        }
  }

  private fun hasTextAndUrlParts(msg: Message2): Boolean {
    // Needs exactly two parts, an inline-bytes text/plain part and a url part, in either order.
    return msg.parts.size == 2 &&
        msg.parts.any {
          it.body is PartBody.BytesBody && it.contentType == "text/plain"
        } && msg.parts.any { it.contentType == "url/examplechat.1" }
  }

  private fun hasVideoParts(msg: Message2): Boolean {
    return msg.parts.size == 3 && msg.parts.any {
      it.contentType == "video/examplechat.1"
    }
  }
}
