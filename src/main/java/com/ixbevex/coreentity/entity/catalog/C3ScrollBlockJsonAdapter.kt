package com.ixbevex.coreentity.entity.catalog

import app.catalog.model.CartEntryType
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight
import app.ui.style2.ScrollIndicator

import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class C3ScrollBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3ScrollBlock>() {
  /**
   * Index positions drive fromJson's when branches; "visibleCount" is index 8 and fills the
   * visibleItems property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "background", "markerId",
      "itemHeight", "items", "staysOnTop", "alwaysStaysOnTop", "firstItemIsPinned", "visibleCount",
      "autoscroll")

  private val idAdapter: JsonAdapter<Id> = moshi.adapter<Id>(Id::class.java, emptySet(), "id")

  private val backgroundAdapter: JsonAdapter<C3Background?> =
      moshi.adapter<C3Background?>(C3Background::class.java, emptySet(), "background")

  private val markerIdAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "markerId")

  private val itemHeightAdapter: JsonAdapter<ItemHeight?> =
      moshi.adapter<ItemHeight?>(ItemHeight::class.java, emptySet(), "itemHeight")

  /**
   * NullSafeList is passed as a qualifier, so the adapter resolved for items depends on how that
   * annotation is handled.
   */
  private val itemsAdapter: JsonAdapter<List<CatalogItemAnalytics>> = moshi.adapter<List<CatalogItemAnalytics>>(Types.newParameterizedType(List::class.java,
      CatalogItemAnalytics::class.java), setOf(NullSafeList()), "items")

  /**
   * One nullable Boolean adapter serves staysOnTop, alwaysStaysOnTop and firstItemIsPinned.
   */
  private val staysOnTopAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "staysOnTop")

  private val visibleItemsAdapter: JsonAdapter<ScrollIndicator?> =
      moshi.adapter<ScrollIndicator?>(ScrollIndicator::class.java, emptySet(), "visibleItems")

  private val autoscrollAdapter: JsonAdapter<CartEntryType?> =
      moshi.adapter<CartEntryType?>(CartEntryType::class.java, emptySet(), "autoscroll")

  /**
   * Volatile publishes the cached constructor across threads; duplicate lookups under a race are
   * harmless.
   */
  @Volatile
  private var constructorRef: Constructor<C3ScrollBlock>? = null

  /**
   * Capacity 35 is the exact length of the built string.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("C3ScrollBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): C3ScrollBlock {
      var id: Id? = null
      var background: C3Background? = null
      var markerId: String? = null
      var itemHeight: ItemHeight? = null
      var items: List<CatalogItemAnalytics>? = null
      var staysOnTop: Boolean? = null
      var alwaysStaysOnTop: Boolean? = null
      var firstItemIsPinned: Boolean? = null
      var visibleItems: ScrollIndicator? = null
      var autoscroll: CartEntryType? = null
      // All bits start set; clearing bit 0 records that id came from JSON, so no default is used.
      var mask0: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping only the name would leave its value to be misread as the next name.
                  reader.skipValue()
              }

              0 -> {
                  // id
                  id = idAdapter.fromJson(reader)
                  if (id == null) {
                      // A JSON null id is an error instead of taking the Id() default.
                      throw unexpectedNull("id", "id", reader)
                  }
                  // clear the default bit of id
                  mask0 = mask0 and 0xfffffffe.toInt()
              }

              1 -> {
                  // background
                  background = backgroundAdapter.fromJson(reader)
              }

              2 -> {
                  // markerId
                  markerId = markerIdAdapter.fromJson(reader)
              }

              3 -> {
                  // itemHeight
                  itemHeight = itemHeightAdapter.fromJson(reader)
              }

              4 -> {
                  // items
                  items = itemsAdapter.fromJson(reader)
                  if (items == null) {
                      // An explicit null for items is rejected here; an absent items fails below
                      // as a missing property.
                      throw unexpectedNull("items", "items", reader)
                  }
              }

              5 -> {
                  // staysOnTop
                  staysOnTop = staysOnTopAdapter.fromJson(reader)
              }

              6 -> {
                  // alwaysStaysOnTop
                  alwaysStaysOnTop = staysOnTopAdapter.fromJson(reader)
              }

              7 -> {
                  // firstItemIsPinned
                  firstItemIsPinned = staysOnTopAdapter.fromJson(reader)
              }

              // The JSON key is visibleCount, but the value goes into visibleItems.
              8 -> {
                  // visibleCount
                  visibleItems = visibleItemsAdapter.fromJson(reader)
              }

              9 -> {
                  // autoscroll
                  autoscroll = autoscrollAdapter.fromJson(reader)
              }
          }
      }
      reader.endObject()
      // Matches only when id was present, so no defaulted parameter is left and the direct
      // constructor suffices.
      if (mask0 == 0xfffffffe.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return C3ScrollBlock(
            id = id as Id,
            background = background,
            markerId = markerId,
            itemHeight = itemHeight,
            items = items ?: throw missingProperty("items", "items", reader),
            staysOnTop = staysOnTop,
            alwaysStaysOnTop = alwaysStaysOnTop,
            firstItemIsPinned = firstItemIsPinned,
            visibleItems = visibleItems,
            autoscroll = autoscroll
          )
      }
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<C3ScrollBlock> = this.constructorRef ?:
          C3ScrollBlock::class.java.getDeclaredConstructor(Id::class.java,
          C3Background::class.java, String::class.java, ItemHeight::class.java, List::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, ScrollIndicator::class.java, CartEntryType::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
              // Storing the found constructor avoids repeating the reflective lookup for each
              // object without id.
              this.constructorRef = it
          }
      // The mask, with bit 0 still set, makes the synthetic constructor build the default Id();
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        id,
        background,
        markerId,
        itemHeight,
        items ?: throw missingProperty("items", "items", reader),
        staysOnTop,
        alwaysStaysOnTop,
        firstItemIsPinned,
        visibleItems,
        autoscroll,
        mask0,
        null
      )
  }

  override fun toJson(writer: JsonWriter, value_: C3ScrollBlock?) {
      if (value_ == null) {
          // Nullable values must go through nullSafe(); this adapter refuses null.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes all ten names, with nulls included, and uses visibleCount for visibleItems to
      // mirror parsing.
      writer.beginObject()
      writer.name("id")
      idAdapter.toJson(writer, value_.id)
      writer.name("background")
      backgroundAdapter.toJson(writer, value_.background)
      writer.name("markerId")
      markerIdAdapter.toJson(writer, value_.markerId)
      writer.name("itemHeight")
      itemHeightAdapter.toJson(writer, value_.itemHeight)
      writer.name("items")
      itemsAdapter.toJson(writer, value_.items)
      writer.name("staysOnTop")
      staysOnTopAdapter.toJson(writer, value_.staysOnTop)
      writer.name("alwaysStaysOnTop")
      staysOnTopAdapter.toJson(writer, value_.alwaysStaysOnTop)
      writer.name("firstItemIsPinned")
      staysOnTopAdapter.toJson(writer, value_.firstItemIsPinned)
      writer.name("visibleCount")
      visibleItemsAdapter.toJson(writer, value_.visibleItems)
      writer.name("autoscroll")
      autoscrollAdapter.toJson(writer, value_.autoscroll)
      writer.endObject()
  }
}
