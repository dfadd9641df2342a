/*
 * Reads and writes C3PlaceholderBlock as a JSON object with five keys, handing each value to an
 * adapter fetched once from Moshi. toJson always writes every key, writing null for an empty
 * optional. fromJson loops over the keys in any order, skips unknown ones, and keeps an int mask
 * whose bit 0 shows whether "id" was read. The mask decides between the plain constructor and the
 * cached reflective defaults constructor that fills in the default id.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import attribute.C3Id
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class C3PlaceholderBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3PlaceholderBlock>() {
  /**
   * Indices 0 to 4 follow this order and must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "background", "markerId", "staysOnTop", "alwaysStaysOnTop")
  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(C3Id::class.java, emptySet(), "id")
  private val backgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")
  private val markerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "markerId")
  /**
   * One Boolean adapter serves both flags; the "staysOnTop" name only labels the lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "staysOnTop")
  // Synthetic defaults constructor, looked up once when "id" is absent from the JSON
  @Volatile
  private var constructorRef: Constructor<C3PlaceholderBlock>? = null

  public override fun toJson(writer: JsonWriter, value: C3PlaceholderBlock?): Unit {
    // Null values throw; callers wrap the adapter in nullSafe() to allow them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("markerId")
    markerIdAdapter.toJson(writer, value.markerId)
    writer.name("staysOnTop")
    booleanAdapter.toJson(writer, value.staysOnTop)
    writer.name("alwaysStaysOnTop")
    booleanAdapter.toJson(writer, value.alwaysStaysOnTop)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): C3PlaceholderBlock {
    var idValue: C3Id? = null
    var background: Background? = null
    var markerId: String? = null
    var staysOnTop: Boolean? = null
    var alwaysStaysOnTop: Boolean? = null
    // Bit 0 is cleared once "id" has been read; a set bit makes the constructor use its default
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "id" is an error, while an absent key uses the default.
          idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // Background, markerId and both flags accept JSON null, and an absent key leaves them
          // null as well.
          background = backgroundAdapter.fromJson(reader)
        }
        2 -> {
          markerId = markerIdAdapter.fromJson(reader)
        }
        3 -> {
          staysOnTop = booleanAdapter.fromJson(reader)
        }
        4 -> {
          alwaysStaysOnTop = booleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means only bit 0 was cleared, because "id" was read; {"id":…} with no other keys still
    // lands here, since every other field may be null.
    if (mask == -2) {
      return C3PlaceholderBlock(
        id = idValue as C3Id,
        background = background,
        markerId = markerId,
        staysOnTop = staysOnTop,
        alwaysStaysOnTop = alwaysStaysOnTop
      )
    }
    // Reflective lookup with the five field types, then the Int mask and the marker type; the
    // result is cached for later calls that lack "id".
    val localConstructor: Constructor<C3PlaceholderBlock> = constructorRef
        ?: C3PlaceholderBlock::class.java.getDeclaredConstructor(C3Id::class.java,
            Background::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask is -1, so the constructor uses the default id; the null fills the marker parameter.
    return localConstructor.newInstance(idValue, background, markerId, staysOnTop,
        alwaysStaysOnTop, mask, null)
  }

  /**
   * The capacity 40 is 21 for "GeneratedJsonAdapter(" plus 18 for "C3PlaceholderBlock" plus 1 for
   * ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("C3PlaceholderBlock").append(')')
  }
}
