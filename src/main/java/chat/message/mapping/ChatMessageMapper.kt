/*
 * Converts stored multipart Message2 records into typed ChatMessage objects and builds the payload
 * part lists for outgoing messages of the same kinds. map asks MessageTypes which layout a message
 * has and picks the matching to*Message converter. That converter reads parts at fixed indices and
 * parses JSON or text parts through loadMessagePart with one of the adapters held in the fields.
 * Layouts that match no check become UnknownChatMessage. The *Body builders emit parts in the same
 * order the converters read them, so a list built here and mapped back puts each part at the index
 * its converter expects.
 */
package chat.message.mapping

import android.content.ContentResolver
import android.net.Uri
import app.chat.json.ContentKindAdapter
import app.chat.json.MapPositionAdapter
import app.chat.json.MediaInfoAdapter
import app.chat.json.MediaSizesAdapter
import app.chat.json.UrlInfoContentAdapter
import app.chat.message2.BaseMessage
import app.chat.message2.ImageChatMessage
import app.chat.message2.LocationChatMessage
import app.chat.message2.OptionsMessage
import app.chat.message2.OptionsSelectorQuestionMessage
import app.chat.message2.PlainTextChatMessage
import app.chat.message2.SelectorAnswerMessage
import app.chat.message2.ServiceChatMessage
import app.chat.message2.UrlChatMessage
import app.chat.message2.VideoChatMessage
import app.chat2.MessageMapper
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MediaPayload
import app.chat5.Message2
import app.chat5.MessagePart
import app.chat5.PartBody
import app.media.content.ConversationEvent
import app.media.content.ImageContent
import app.media.content.LocationContent
import app.media.content.VideoContent
import app.media2.ImageParams
import app.media2.VideoParams
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import chat.messages.UnknownChatMessage
import com.ixbevex.chat.domain.entity.content.OptionsSelectorQuestionContent
import com.ixbevex.chat.domain.entity.content.PlainTextContent
import com.ixbevex.chat.domain.entity.content.SelectorAnswerContent
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

internal abstract class ChatMessageMapper(private val contentResolver: ContentResolver,
                                          moshi: Moshi
) : MessageMapper {

  /**
   * Each adapter is built once per mapper and used both to parse incoming parts and to serialize
   * outgoing bodies, so reading and writing a kind share one JSON format.
   */
  private val locationAdapter = MapPositionAdapter()
  private val imageAdapter = MediaSizesAdapter()
  private val videoAdapter = MediaInfoAdapter()
  private val urlInfoAdapter = UrlInfoContentAdapter(moshi)
  private val serviceAdapter = ContentKindAdapter(moshi)
  private val optionsAdapter = moshi.adapter(OptionsSelectorQuestionContent::class.java)
  private val selectorAnswerAdapter = moshi.adapter(SelectorAnswerContent::class.java)

  // Determine message type and convert to data object

  private fun toServiceMessage(msg: Message2): ServiceChatMessage =
    msg.run {
      // MessageTypes.isService only passes single-part messages with an inline bytes body, so
      // index 0 is the whole message; the parsed event is null if the part can't be read.
      val servicePart = parts[0]
      val serviceKind = loadMessagePart(servicePart, contentResolver, ::loadServiceContent)
      ServiceChatMessage(id, authorId, created, position, status, servicePart, serviceKind)
    }

  private fun loadServiceContent(it: BufferedSource): ConversationEvent? {
    return serviceAdapter.fromJson(it)
  }

  /**
   * Falls back to the plain text message when the URL part is READY but yields no content, or
   * parses but has no preview. A URL part that is not yet READY gives null content but still
   * produces a UrlChatMessage. For example, READY with null content returns plain text, while a
   * pending part returns UrlChatMessage with null content.
   */
  private fun toUrlMessage(msg: Message2): ChatMessage {
    val plainText = toTextMessage(msg)
    // Text is read from index 0 inside toTextMessage and URL info from index 1, so the layout must
    // put text first, as textAndUrlBody does.
    val urlPart = msg.parts[1]
    val urlInfoContent = loadMessagePart(urlPart, contentResolver, ::loadUrlInfoContent)
    if (urlInfoContent == null && urlPart.status == DownloadState.READY
        ||
        urlInfoContent != null && !urlInfoContent.hasPreview) {
      return plainText
    }
    return UrlChatMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status,
          plainText, urlPart, urlInfoContent)
  }

  private fun loadUrlInfoContent(it: BufferedSource): UrlInfoContent? {
    return urlInfoAdapter.fromJson(it)
  }

  private fun toVideoMessage(msg: Message2): VideoChatMessage {
    // Parts are read by position: JSON description, preview, then the video file, which is the
    // order videoBody writes them.
    val jsonPart = msg.parts[0]
    val previewPart = msg.parts[1]
    val videoPart = msg.parts[2]
    val videoContent = loadMessagePart(jsonPart, contentResolver, ::loadVideoContent)
    timber.log.Timber.a.a("Video description json $videoContent")
    return VideoChatMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status,
          jsonPart, previewPart, videoPart, videoContent)
  }

  private fun loadVideoContent(it: BufferedSource): VideoContent? {
    return videoAdapter.fromJson(it)
  }

  private fun toSelectorAnswerMessage(msg: Message2): SelectorAnswerMessage {
    val answerPart = msg.parts[0]
    val answerContent = loadMessagePart(answerPart, contentResolver, ::loadSelectorAnswerContent)
    return SelectorAnswerMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status,
          answerPart, answerContent)
  }

  private fun loadSelectorAnswerContent(it: BufferedSource): SelectorAnswerContent? {
    return selectorAnswerAdapter.fromJson(it)
  }

  private fun toImageMessage(msg: Message2): ImageChatMessage {
    // Parts are read by position: JSON sizes, thumbnail, then the full image, which is the order
    // imageBody writes them.
    val jsonPart = msg.parts[0]
    val thumbPart = msg.parts[1]
    val imagePart = msg.parts[2]
    val imageContent = loadMessagePart(jsonPart, contentResolver, ::loadImageContent)
    timber.log.Timber.a.a("Image description json $imageContent")
    return ImageChatMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status,
          jsonPart, thumbPart, imagePart, imageContent)
  }

  private fun loadImageContent(it: BufferedSource): ImageContent? {
    return imageAdapter.fromJson(it)
  }

  private fun toLocationMessage(msg: Message2): LocationChatMessage {
    val geoposition = msg.parts[0]
    val locationContent = loadMessagePart(geoposition, contentResolver, ::loadLocationContent)
    return LocationChatMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status,
          geoposition, locationContent )
  }

  private fun loadLocationContent(it: BufferedSource): LocationContent? {
    return locationAdapter.fromJson(it)
  }

  private fun toOptionsMessage(msg: Message2): OptionsMessage {
    val jsonPart = msg.parts[0]
    val content = loadMessagePart(jsonPart, contentResolver, ::loadOptionsContent)
    return OptionsSelectorQuestionMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status, jsonPart, content)
  }

  private fun loadOptionsContent(it: BufferedSource): OptionsSelectorQuestionContent? {
    return optionsAdapter.fromJson(it)
  }

  private fun toTextMessage(msg: Message2): BaseMessage {
    val plainText = msg.parts[0]
    val textContent = loadMessagePart(plainText, contentResolver) { toTextContent(it) }
    return PlainTextChatMessage(
          msg.id, msg.authorId, msg.created, msg.position, msg.status, plainText, textContent)
  }

  private fun toTextContent(it: BufferedSource): PlainTextContent? {
    // Decodes the whole part as one string using the platform default charset.
    return it.readString(Charset.defaultCharset())?.let { PlainTextContent(it) }
  }

  /**
   * Checks run top to bottom and the first match wins. A three-part message carrying both image
   * and video description parts therefore maps as an image. Returns null when no layout matches;
   * it is open so subclasses can change the dispatch.
   */
  open fun mapKnownMessage(msg: Message2): ChatMessage? {
    return when {
      MessageTypes.isImage(msg) -> toImageMessage(msg)
      MessageTypes.isVideo(msg) -> toVideoMessage(msg)
      MessageTypes.isTextWithUrl(msg) -> toUrlMessage(msg)
      MessageTypes.isText(msg) -> toTextMessage(msg)
      MessageTypes.isLocation(msg) -> toLocationMessage(msg)
      MessageTypes.isService(msg) -> toServiceMessage(msg)
      MessageTypes.isBotQuestion(msg) -> toOptionsMessage(msg)
      MessageTypes.isBotAnswer(msg) -> toSelectorAnswerMessage(msg)
      else -> null
    }
  }

  /**
   * Final, so every call ends in a ChatMessage. For unknown layouts the first part's content type
   * is kept, or null when the message has no parts at all.
   */
  final override fun map(msg: Message2): ChatMessage {
    timber.log.Timber.a.a("Mapping message: \n$msg")
    return mapKnownMessage(msg) ?: (
        msg.parts.firstOrNull().run {
          timber.log.Timber.a.b(Exception("Unknown message: ${this?.contentType}"))
          UnknownChatMessage(
            msg.id, msg.authorId, msg.created, msg.position, msg.status, this?.contentType )
        })
  }

  /**
   * Returns null when the body can't be reached. That covers a remote body that is not READY, a
   * null or blank label, a stream the ContentResolver can't open, or any Throwable thrown while
   * opening or parsing. Inline bytes are copied into an okio Buffer that is closed once the block
   * returns, so the block must not keep the source. A non-null result can still carry a null T if
   * the block itself returns null.
   */
  protected fun <T> loadMessagePart(messagePart: MessagePart,
                             contentResolver: ContentResolver,
                             block: (BufferedSource) -> T
  ): T? {
    when (val body = messagePart.body) {
      is PartBody.BytesBody -> Buffer().use {
        it.write(body.bytes)
        return block.invoke(it)
      }
      is PartBody.RemoteBody -> {
        if (messagePart.status == DownloadState.READY) {
          return body.label?.takeIf { it.isNotBlank() }?.let {
            try {
              // The label is parsed as a content Uri and its stream is wrapped in a buffered okio
              // source that is closed after the block runs. If openInputStream gives null, the run
              // is skipped and the null below is returned.
              contentResolver.openInputStream(Uri.parse(it))?.run {
                return source().buffer().use { bufferedSource -> block.invoke(bufferedSource) }
              }
            } catch (t: Throwable) {
              // Content that can't be read is treated as missing
            }
            null
          }
        } else {
          return null
        }
      }
    }
  }

  /**
   * A single text/plain part, the layout MessageTypes.isText recognises.
   */
  fun textBody(text: String): List<MediaPayload> {
    return listOf(MediaPayload.fromBytes("text/plain", bytes = text.toByteArray()))
  }

  /**
   * Text first and URL JSON second, matching the indices toUrlMessage reads.
   */
  fun textAndUrlBody(text: String, urlInfoContent: UrlInfoContent): List<MediaPayload> {
    return listOf(
      MediaPayload.fromBytes("text/plain", bytes = text.toByteArray()),
      MediaPayload.fromBytes("url/examplechat.1",
                             bytes = urlInfoAdapter.toJson(urlInfoContent).toByteArray())
    )
  }

  /**
   * Written with the .2 botAnswer type; isBotAnswer accepts both .1 and .2 when reading.
   */
  fun selectorAnswerBody(selectedAnswers: List<String>): List<MediaPayload> {
    return listOf(MediaPayload.fromBytes(
      "botAnswer/examplechat.2",
      bytes = selectorAnswerAdapter.toJson(SelectorAnswerContent(selectedAnswers)).toByteArray()))
  }

  fun locationBody(locationContent: LocationContent): List<MediaPayload> {
    return listOf(MediaPayload.fromBytes(
      "location/examplechat.1", bytes = locationAdapter.toJson(locationContent).toByteArray()))
  }

  fun serviceBody(serviceKind: ConversationEvent): List<MediaPayload> {
    return listOf(MediaPayload.fromBytes(
      "service/examplechat.1", bytes = serviceAdapter.toJson(serviceKind).toByteArray()))
  }

  fun imageBody(imageParams: ImageParams): List<MediaPayload>
  {
    // The JSON part records the thumbnail size and the full image size. It is followed by the
    // thumbnail and image file URIs, giving the three-part layout hasImageParts and toImageMessage
    // expect.
    val imageContent = ImageContent(imageParams.thumbnailParams.size, imageParams.size)
    return listOf(
      MediaPayload.fromBytes("image/examplechat.1",
                                bytes = imageAdapter.toJson(imageContent).toByteArray()),
      MediaPayload.fromFileUri(imageParams.thumbnailParams.mimeType,
                                  uri = imageParams.thumbnailParams.uri),
      MediaPayload.fromFileUri(imageParams.mimeType, uri = imageParams.uri)
    )
  }

  fun videoBody(videoParams: VideoParams): List<MediaPayload>
  {
    // Same three-part layout as imageBody, with the duration also stored in the JSON description.
    val videoContent = VideoContent(videoParams.thumbnailParams.size, videoParams.size, videoParams.duration)
    return listOf(
      MediaPayload.fromBytes("video/examplechat.1",
                                bytes = videoAdapter.toJson(videoContent).toByteArray()),
      MediaPayload.fromFileUri(videoParams.thumbnailParams.mimeType,
                                  uri = videoParams.thumbnailParams.uri),
      MediaPayload.fromFileUri(videoParams.mimeType, uri = videoParams.uri)
    )
  }
}
