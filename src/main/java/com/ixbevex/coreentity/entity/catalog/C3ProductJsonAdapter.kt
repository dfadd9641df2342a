/*
 * Converts C3Product to and from a JSON object with four named fields, handing each value to an
 * adapter that Moshi supplies. Reading fills local slots and records in a bit mask whether id
 * arrived. It then builds the object through the plain constructor, or through the Kotlin
 * defaulting constructor, which is found by reflection and cached. Writing emits the four fields
 * in declaration order.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3ProductContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class C3ProductJsonAdapter(moshi: Moshi) : JsonAdapter<C3Product>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering the names
   * means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "product",
      "analyticsData")

  private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")

  private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java,
      emptySet(), "action")

  private val productAdapter: JsonAdapter<C3ProductContent> = moshi.adapter(C3ProductContent::class.java,
      emptySet(), "product")

  private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
      moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

  /**
   * Caches the reflected defaulting constructor; it is volatile so a reference stored by one
   * thread is seen by others, and a race only costs an extra lookup.
   */
  @Volatile
  private var constructorRef: Constructor<C3Product>? = null

  override fun toString(): String = "GeneratedJsonAdapter(C3Product)"

  override fun fromJson(reader: JsonReader): C3Product {
    var localId: Id? = null
    var localAction: UiAction? = null
    var localProduct: C3ProductContent? = null
    var localAnalyticsData: C3ItemAnalyticsData? = null
    // Bit 0 stands for id. It starts set (-1) and is cleared once id is read, so -1 afterwards
    // means id was absent and 0xfffffffe (-2) means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence in the object wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws, unlike an absent id, which takes the default.
          localId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // "action" may be absent or null, and both leave action null.
        1 -> localAction = actionAdapter.fromJson(reader)
        2 -> localProduct = productAdapter.fromJson(reader) ?:
            throw unexpectedNull("product", "product", reader)
        3 -> localAnalyticsData = analyticsDataAdapter.fromJson(reader)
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
      // Every field came from the JSON, so the ordinary constructor suffices; a missing product
      // still throws here.
      C3Product(
        id = localId as Id,
        action = localAction,
        product = localProduct ?: throw missingProperty("product", "product", reader),
        analyticsData = localAnalyticsData
      )
    } else {
      // Looks up the synthetic constructor that takes the four fields plus the mask and a marker;
      // with bit 0 still set, it applies the default for id.
      val localConstructor = this.constructorRef ?:
          C3Product::class.java.getDeclaredConstructor(Id::class.java, UiAction::class.java,
          C3ProductContent::class.java, C3ItemAnalyticsData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          localId,
          localAction,
          localProduct ?: throw missingProperty("product", "product", reader),
          localAnalyticsData,
      mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: C3Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("analyticsData")
    analyticsDataAdapter.toJson(writer, value_.analyticsData)
    writer.endObject()
  }
}
