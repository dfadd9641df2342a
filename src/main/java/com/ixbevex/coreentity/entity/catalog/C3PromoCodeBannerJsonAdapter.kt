/*
 * Reads and writes C3PromoCodeBanner as a JSON object of eleven named fields, each value handled
 * by an adapter obtained from Moshi when this adapter is built. fromJson collects the fields into
 * nullable locals, requires message and navIconColor to be present and non-null, and records in a
 * mask whether id was given. If id was given, the plain constructor is called; otherwise a cached,
 * reflected defaulting constructor receives the mask so id takes its default. toJson writes the
 * fields back in declaration order.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.promo.ImageSource
import com.ixbevex.coreentity.entity.catalog.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.content.C3Timer
import app.ui.style2.C3Background
import app.ui.style2.Color2
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class C3PromoCodeBannerJsonAdapter(moshi: Moshi) : JsonAdapter<C3PromoCodeBanner>() {
  /**
   * The index in this list is what selectName returns and must line up with the when branches in
   * fromJson: 0 is id, 5 is message, 8 is navIconColor and 10 is analyticsData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "image",
      "background", "label", "message", "promoCode", "timer", "navIconColor", "counter",
      "analyticsData")

  private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")

  private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java,
      emptySet(), "action")

  /**
   * The element type goes through Types.newParameterizedType so that Moshi picks an adapter for a
   * list of ImageSource rather than for a raw List.
   */
  private val imageAdapter: JsonAdapter<List<ImageSource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageSource::class.java),
      emptySet(), "image")

  private val backgroundAdapter: JsonAdapter<C3Background?> =
      moshi.adapter(C3Background::class.java, emptySet(), "background")

  private val labelAdapter: JsonAdapter<C3TextAttributes?> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "label")

  /**
   * Requested with the same arguments as labelAdapter; the two differ only in declared
   * nullability, and the null check for message happens in fromJson.
   */
  private val messageAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "message")

  private val promoCodeAdapter: JsonAdapter<C3PromoCode?> = moshi.adapter(C3PromoCode::class.java,
      emptySet(), "promoCode")

  private val timerAdapter: JsonAdapter<C3Timer?> = moshi.adapter(C3Timer::class.java, emptySet(),
      "timer")

  private val navIconColorAdapter: JsonAdapter<Color2> = moshi.adapter(Color2::class.java,
      emptySet(), "navIconColor")

  private val counterAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "counter")

  private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
      moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

  /**
   * Holds the reflected defaulting constructor once the first object lacking id is read; volatile
   * so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<C3PromoCodeBanner>? = null

  override fun toString(): String = "GeneratedJsonAdapter(C3PromoCodeBanner)"

  override fun fromJson(reader: JsonReader): C3PromoCodeBanner {
    var localId: Id? = null
    var localAction: UiAction? = null
    var localImage: List<ImageSource>? = null
    var localBackground: C3Background? = null
    var localLabel: C3TextAttributes? = null
    var localMessage: C3TextAttributes? = null
    var localPromoCode: C3PromoCode? = null
    var localTimer: C3Timer? = null
    var localNavIconColor: Color2? = null
    var localCounter: String? = null
    var localAnalyticsData: C3ItemAnalyticsData? = null
    // Starts at -1, with bit 0 tracking id. Reading id clears that bit and gives -2 (0xfffffffe),
    // while an absent id leaves the mask at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate names overwrite earlier values, so the last value for a key is the one used.
      when (reader.selectName(options)) {
        0 -> {
          // A null id in the JSON is an error, not a request for the default.
          localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> localAction = actionAdapter.fromJson(reader)
        2 -> localImage = imageAdapter.fromJson(reader)
        3 -> localBackground = backgroundAdapter.fromJson(reader)
        4 -> localLabel = labelAdapter.fromJson(reader)
        // message and navIconColor are non-nullable, so a JSON null fails at once; an absent key
        // is caught later by missingProperty.
        5 -> localMessage = messageAdapter.fromJson(reader) ?: throw unexpectedNull("message",
            "message", reader)
        6 -> localPromoCode = promoCodeAdapter.fromJson(reader)
        7 -> localTimer = timerAdapter.fromJson(reader)
        8 -> localNavIconColor = navIconColorAdapter.fromJson(reader) ?:
            throw unexpectedNull("navIconColor", "navIconColor", reader)
        // counter is read as a plain string and may be null or absent.
        9 -> localCounter = counterAdapter.fromJson(reader)
        10 -> localAnalyticsData = analyticsDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without "id" in the JSON, the defaulting constructor fills it in.
    return if (mask0 == 0xfffffffe.toInt()) {
      // Reached only when id was read; the two missingProperty checks throw if message or
      // navIconColor never appeared.
      C3PromoCodeBanner(
        id = localId as Id,
        action = localAction,
        image = localImage,
        background = localBackground,
        label = localLabel,
        message = localMessage ?: throw missingProperty("message", "message", reader),
        promoCode = localPromoCode,
        timer = localTimer,
        navIconColor = localNavIconColor ?: throw missingProperty("navIconColor", "navIconColor",
            reader),
        counter = localCounter,
        analyticsData = localAnalyticsData
      )
    } else {
      // The parameter list is the eleven field types, with List erased to the raw class, followed
      // by the Int mask and Moshi's constructor marker; it must match the data class declaration
      // in order.
      val localConstructor = this.constructorRef ?:
          C3PromoCodeBanner::class.java.getDeclaredConstructor(Id::class.java, UiAction::class.java,
          List::class.java, C3Background::class.java, C3TextAttributes::class.java,
          C3TextAttributes::class.java, C3PromoCode::class.java, C3Timer::class.java,
          Color2::class.java, String::class.java, C3ItemAnalyticsData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments go in declaration order, followed by the mask with bit 0 still set so id is
      // defaulted, and then a null marker.
      localConstructor.newInstance(
          localId,
          localAction,
          localImage,
          localBackground,
          localLabel,
          localMessage ?: throw missingProperty("message", "message", reader),
          localPromoCode,
          localTimer,
          localNavIconColor ?: throw missingProperty("navIconColor", "navIconColor", reader),
          localCounter,
          localAnalyticsData,
      mask0, null)
    }
  }

  /**
   * tracker is never written; reading the JSON back recomputes it through the constructor.
   */
  override fun toJson(writer: JsonWriter, value_: C3PromoCodeBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("promoCode")
    promoCodeAdapter.toJson(writer, value_.promoCode)
    writer.name("timer")
    timerAdapter.toJson(writer, value_.timer)
    writer.name("navIconColor")
    navIconColorAdapter.toJson(writer, value_.navIconColor)
    writer.name("counter")
    counterAdapter.toJson(writer, value_.counter)
    writer.name("analyticsData")
    analyticsDataAdapter.toJson(writer, value_.analyticsData)
    writer.endObject()
  }
}
