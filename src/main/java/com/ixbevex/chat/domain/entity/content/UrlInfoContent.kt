/*
 * Builds a link preview for a chat message. fetch picks the first space-separated word that
 * contains a web URL and returns null for excluded texts. It downloads that page with Jsoup,
 * sending the caller's language as Accept-Language, and stores the first match of each
 * ScrapeTarget in a map keyed by propertyName. The image and title getters read that map and
 * prefer the og: value when it is non-empty. fetch keeps the result only when hasPreview finds
 * both values non-blank.
 */
package com.ixbevex.chat.domain.entity.content

import android.util.Patterns
import com.squareup.moshi.Json
import java.util.regex.Pattern
import org.jsoup.Jsoup

data class UrlInfoContent(
  @Json(name = "url")
  val url: String,
  @Json(name = "info")
  val info: Map<String, String>,
) {

  /**
   * Falls back to the first img's src attribute when og:image is missing or empty, so a page
   * with neither yields null.
   */
  val image: String?
    get() {
      val ogImage: String? = info[ScrapeTarget.OG_IMAGE.propertyName]
      val firstImage: String? = info[ScrapeTarget.FIRST_IMAGE.propertyName]
      return ogImage.takeIf { !it.isNullOrEmpty() } ?: firstImage
    }
  /**
   * Same fallback as image: an empty og:title falls back to the document's title text, so a page
   * with neither yields null.
   */
  val title: String?
    get() {
      val ogTitle: String? = info[ScrapeTarget.OG_TITLE.propertyName]
      val title: String? = info[ScrapeTarget.META_TITLE.propertyName]
      return ogTitle.takeIf { !it.isNullOrEmpty() } ?: title
    }

  companion object {
    /**
     * propertyName is the key written into info and read back by the getters, and searchPattern is
     * the Jsoup CSS selector for the tag; META_TITLE's selector is never used because fetch reads
     * doc.title() instead.
     */
    private enum class ScrapeTarget(val propertyName: String, val searchPattern: String) {
      META_TITLE("title", "meta[name=title]"),
      META_DESCRIPTION("description", "meta[name=description]"),
      META_THEME_COLOR("theme-color", "meta[name=theme-color]"),
      
      OG_TITLE("og:title", "meta[property=og:title]"),
      OG_DESCRIPTION("og:description", "meta[property=og:description]"),
      OG_IMAGE("og:image", "meta[property=og:image]"),
      OG_SITE_NAME("og:site_name", "meta[property=og:site_name]"),
      OG_URL("og:url", "meta[property=og:url]"),
      
      FIRST_IMAGE("firstImage", "img")
    }

    private val urlPattern = Pattern.compile(
      "http:.*(talk\\.relay\\.example|orders\\.sampleshop\\.example).*|https?://(sand\\.)?sampleshop\\.example.*/stories/.*",
    )

    fun fetch(text: String, language: String): UrlInfoContent? {
      // Do text contain url?
      if (!Patterns.WEB_URL.matcher(text).find()) {
        return null
      }

      // Is the URL excluded from previews?
      if (urlPattern.matcher(text).matches()) {
        return null
      }

      // Get url from message.
      val url = text.split(" ").firstOrNull {
        Patterns.WEB_URL.matcher(it).find()
      } ?: return null

      // Only IllegalArgumentException, which Jsoup throws for a malformed URL, is turned into
      // null; an IOException from get() reaches the caller.
      val doc = try {
        Jsoup.connect(url)
          .header("Accept-Language", language)
          .get()
      } catch (e: IllegalArgumentException) {
        return null
      }

      val info = mutableMapOf<String, String>()
      ScrapeTarget.values().forEach { target ->
        if (target == ScrapeTarget.META_TITLE) {
          info[target.propertyName] = doc.title()
          return@forEach
        }

        // Only the first matching element counts, so for FIRST_IMAGE a page with several img tags
        // contributes only the first one's src.
        val elements = doc.select(target.searchPattern)
        elements.firstOrNull()?.let {
          // A matching tag without the read attribute (src for img, content otherwise) stores an
          // empty string, which hasPreview treats as missing.
          info[target.propertyName] = if (target == ScrapeTarget.FIRST_IMAGE) {
            it.attributes().get("src")
          } else {
            it.attributes().get("content")
          }
        }
      }

      val result = UrlInfoContent(url, info)
      return if (result.hasPreview()) result else null
    }
  }

  /**
   * Blank strings fail here even though the getters only skip empty og: values; an og:image of " "
   * hides a valid firstImage, and the preview is rejected.
   */
  fun hasPreview(): Boolean {
    val image = image
    val title = title
    return !image.isNullOrBlank() && !title.isNullOrBlank()
  }
}
