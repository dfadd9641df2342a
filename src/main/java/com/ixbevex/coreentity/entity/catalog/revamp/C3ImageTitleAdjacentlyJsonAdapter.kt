/*
 * Reads and writes C3ImageTitleAdjacently as a JSON object, storing the imageBackground property
 * under the key background. Delegate adapters for each property are fetched from Moshi once, at
 * construction, and are shared by both directions. fromJson gathers values into nullable locals
 * and requires image, title and position to be present and non-null. Only id may fall back to its
 * default, through the reflective defaults constructor cached in constructorRef.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import java.lang.reflect.Constructor
import mk.C3Action
import ui.image.Background
import ok.C3Id
import app.ui.style2.C3State
import pk.C3Image
import pk.C3Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class C3ImageTitleAdjacentlyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3ImageTitleAdjacently>() {
  /**
   * The key order fixes the index that selectName returns, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "image", "background", "title", "selection", "state", "position")

  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(C3Id::class.java, emptySet(), "id")

  private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(C3Action::class.java, emptySet(), "action")

  private val imageAdapter: JsonAdapter<C3Image> = moshi.adapter(C3Image::class.java, emptySet(), "image")

  /**
   * The last argument names the property, not the JSON key, which is background.
   */
  private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java, emptySet(), "imageBackground")

  private val titleAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")

  private val selectionAdapter: JsonAdapter<C3Selection?> = moshi.adapter(C3Selection::class.java, emptySet(), "selection")

  private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(C3State::class.java, emptySet(), "state")

  private val positionAdapter: JsonAdapter<C3Position> = moshi.adapter(C3Position::class.java, emptySet(), "position")

  /**
   * Caches the looked-up defaults constructor; volatile so other threads see it, and a race only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<C3ImageTitleAdjacently>? = null

  public override fun fromJson(reader: JsonReader): C3ImageTitleAdjacently {
    // Starts with every bit set, and only bit 0 is cleared, when id is read. For example, -1 and
    // 0xfffffffe gives 0xfffffffe.
    var mask = -1
    var id: C3Id? = null
    var action: C3Action? = null
    var image: C3Image? = null
    var imageBackground: Background? = null
    var title: C3TextAttributes? = null
    var selection: C3Selection? = null
    var state: C3State? = null
    var position: C3Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws, while a missing id keeps bit 0 set and leads to
          // the default.
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> action = actionAdapter.fromJson(reader)
        // An explicit null image throws unexpectedNull here, and a missing image throws
        // missingProperty after the object ends.
        2 -> image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
            reader)
        3 -> imageBackground = backgroundAdapter.fromJson(reader)
        4 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        5 -> selection = selectionAdapter.fromJson(reader)
        6 -> state = stateAdapter.fromJson(reader)
        7 -> position = positionAdapter.fromJson(reader) ?: throw unexpectedNull("position",
            "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only image, title and position leaves the mask at -1 and takes
    // the reflective path, where id becomes C3Id().
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      C3ImageTitleAdjacently(
          id = id!!,
          action = action,
          image = image ?: throw missingProperty("image", "image", reader),
          imageBackground = imageBackground,
          title = title ?: throw missingProperty("title", "title", reader),
          selection = selection,
          state = state,
          position = position ?: throw missingProperty("position", "position", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<C3ImageTitleAdjacently> = this.constructorRef ?:
          C3ImageTitleAdjacently::class.java.getDeclaredConstructor(C3Id::class.java,
          C3Action::class.java, C3Image::class.java, Background::class.java,
          C3TextAttributes::class.java, C3Selection::class.java, C3State::class.java,
          C3Position::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored so that later reads skip getDeclaredConstructor. Its
        // parameters are the eight properties, the int mask and the marker.
        this.constructorRef = it
      }
      // The null id is replaced by its default because bit 0 of the mask is still set.
      localConstructor.newInstance(
          id,
          action,
          image ?: throw missingProperty("image", "image", reader),
          imageBackground,
          title ?: throw missingProperty("title", "title", reader),
          selection,
          state,
          position ?: throw missingProperty("position", "position", reader),
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: C3ImageTitleAdjacently?) {
    // A null value is refused. Callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight keys in the same order as the options list, including nullable ones, which
    // the writer may drop unless serializeNulls is on.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.imageBackground)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("selection")
    selectionAdapter.toJson(writer, value_.selection)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("C3ImageTitleAdjacently").append(')')
  }
}
