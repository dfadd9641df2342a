package com.ixbevex.coreentity.entity.catalog

import app.catalog.model.CatalogItemAnalytics
import app.catalog.model.GridRowMode
import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight

import com.ixbevex.coreentity.utils.NullSafeList
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes C3GridBlock as a JSON object. "id" is the only field with a default here, so it
 * alone decides which constructor path fromJson takes.
 */
public class C3GridBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3GridBlock>() {
  /**
   * The index of each name in this list is the branch number in fromJson's when, so reordering
   * names here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "background", "markerId",
      "itemHeight", "items", "staysOnTop", "alwaysStaysOnTop", "columns", "partialRowPolicy")

  private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")

  private val backgroundAdapter: JsonAdapter<C3Background> =
      moshi.adapter(C3Background::class.java, emptySet(), "background")

  private val markerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "markerId")

  private val itemHeightAdapter: JsonAdapter<ItemHeight?> =
      moshi.adapter(ItemHeight::class.java, emptySet(), "itemHeight")

  /**
   * The NullSafeList qualifier picks an adapter registered for that annotation rather than the
   * plain List adapter.
   */
  private val itemsAdapter: JsonAdapter<List<CatalogItemAnalytics>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CatalogItemAnalytics::class.java),
      setOf(NullSafeList()), "items")

  /**
   * One adapter is shared by staysOnTop and alwaysStaysOnTop because both are nullable Boolean
   * fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "staysOnTop")

  /**
   * Uses the primitive int type, so a JSON null for "columns" gives null from fromJson and is
   * turned into an unexpectedNull error.
   */
  private val columnsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "columns")

  private val partialRowPolicyAdapter: JsonAdapter<GridRowMode?> =
      moshi.adapter(GridRowMode::class.java, emptySet(), "partialRowPolicy")

  @Volatile
  private var constructorRef: Constructor<C3GridBlock>? = null

  public override fun fromJson(reader: JsonReader): C3GridBlock {
    // Bit 0 cleared means "id" was present. -1 means no defaulted parameter has been supplied yet.
    var mask = -1
    var id: Id? = null
    var background: C3Background? = null
    var markerId: String? = null
    var itemHeight: ItemHeight? = null
    var items: List<CatalogItemAnalytics>? = null
    var staysOnTop: Boolean? = null
    var alwaysStaysOnTop: Boolean? = null
    var columns: Int? = null
    var partialRowPolicy: GridRowMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          // Clearing bit 0 changes the mask from -1 to 0xfffffffe, which tells the synthetic
          // constructor to use the passed id instead of its default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> background = backgroundAdapter.fromJson(reader)
        2 -> markerId = markerIdAdapter.fromJson(reader)
        3 -> itemHeight = itemHeightAdapter.fromJson(reader)
        // A JSON null for a required field fails at once, while a missing key is reported later by
        // missingProperty.
        4 -> items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
        5 -> staysOnTop = booleanAdapter.fromJson(reader)
        6 -> alwaysStaysOnTop = booleanAdapter.fromJson(reader)
        7 -> columns = columnsAdapter.fromJson(reader) ?: throw unexpectedNull("columns", "columns",
            reader)
        8 -> partialRowPolicy = partialRowPolicyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only "id" has a default, so this mask value means it was read and the plain constructor can
    // be used.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      C3GridBlock(
          id = id!!,
          background = background,
          markerId = markerId,
          itemHeight = itemHeight,
          items = items ?: throw missingProperty("items", "items", reader),
          staysOnTop = staysOnTop,
          alwaysStaysOnTop = alwaysStaysOnTop,
          columns = columns ?: throw missingProperty("columns", "columns", reader),
          partialRowPolicy = partialRowPolicy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<C3GridBlock> = this.constructorRef ?:
          C3GridBlock::class.java.getDeclaredConstructor(Id::class.java, C3Background::class.java,
          String::class.java, ItemHeight::class.java, List::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          GridRowMode::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask's set bits tell the constructor which arguments to replace with defaults. The
      // final null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          id,
          background,
          markerId,
          itemHeight,
          items ?: throw missingProperty("items", "items", reader),
          staysOnTop,
          alwaysStaysOnTop,
          columns ?: throw missingProperty("columns", "columns", reader),
          partialRowPolicy,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is written, including null ones, in the same order as the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: C3GridBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    booleanAdapter.toJson(writer, value_.staysOnTop)
    writer.name("alwaysStaysOnTop")
    booleanAdapter.toJson(writer, value_.alwaysStaysOnTop)
    writer.name("columns")
    columnsAdapter.toJson(writer, value_.columns)
    writer.name("partialRowPolicy")
    partialRowPolicyAdapter.toJson(writer, value_.partialRowPolicy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("C3GridBlock").append(')')
  }
}
