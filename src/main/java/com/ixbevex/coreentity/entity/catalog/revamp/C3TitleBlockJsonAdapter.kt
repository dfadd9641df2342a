/*
 * Converts C3TitleBlock to and from JSON with Moshi by passing each of seven properties to an
 * adapter fetched once from the Moshi instance. fromJson gathers the values into locals, rejects a
 * null or missing text, and notes in a bitmask whether id was present. With id present it calls
 * the constructor directly; otherwise it uses a defaults constructor that is looked up by
 * reflection on first need and then cached. toJson writes the seven keys in a fixed order, and
 * metadata is never written.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import ui.image.Background
import attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TitleComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class C3TitleBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3TitleBlock>() {
  /**
   * The index of each name is the branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "background", "markerId", "component", "staysOnTop", "alwaysStaysOnTop", "text")

  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter<C3Id>(C3Id::class.java, emptySet(), "id")

  private val backgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter<Background?>(Background::class.java, emptySet(), "background")

  private val markerIdAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "markerId")

  private val componentAdapter: JsonAdapter<C3TitleComponent?> =
      moshi.adapter<C3TitleComponent?>(C3TitleComponent::class.java, emptySet(), "component")

  /**
   * This one Boolean? adapter reads and writes both staysOnTop and alwaysStaysOnTop.
   */
  private val staysOnTopAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "staysOnTop")

  private val textAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter<C3TextAttributes>(C3TextAttributes::class.java, emptySet(), "text")

  /**
   * Holds the reflected defaults constructor after the first id-less parse, so
   * getDeclaredConstructor runs at most once per thread race rather than on every call.
   */
  @Volatile
  private var constructorRef: Constructor<C3TitleBlock>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("C3TitleBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): C3TitleBlock {
      var id: C3Id? = null
      var background: Background? = null
      var markerId: String? = null
      var component: C3TitleComponent? = null
      var staysOnTop: Boolean? = null
      var alwaysStaysOnTop: Boolean? = null
      var text: C3TextAttributes? = null
      // -1 sets every bit, and only bit 0 (id) is ever cleared, so after the loop the mask is
      // either -1 (id absent) or 0xfffffffe (id present).
      var mask0: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unknown key has both its name and its value skipped, so extra fields in the
                  // input are ignored.
                  reader.skipValue()
              }

              0 -> {
                  // id
                  id = idAdapter.fromJson(reader)
                  // A key with a JSON null value is an error for id; leaving the key out is not,
                  // because the constructor then supplies C3Id().
                  if (id == null) {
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
                  // component
                  component = componentAdapter.fromJson(reader)
              }

              4 -> {
                  // staysOnTop
                  staysOnTop = staysOnTopAdapter.fromJson(reader)
              }

              5 -> {
                  // alwaysStaysOnTop
                  alwaysStaysOnTop = staysOnTopAdapter.fromJson(reader)
              }

              6 -> {
                  // text
                  text = textAdapter.fromJson(reader)
                  // text is the only required property: a null here throws unexpectedNull, and an
                  // absent key throws missingProperty when the block is built.
                  if (text == null) {
                      throw unexpectedNull("text", "text", reader)
                  }
              }
          }
      }
      reader.endObject()
      // For example, input with both "id" and "text" reaches this branch; input with "text" but no
      // "id" keeps the mask at -1 and goes through reflection.
      if (mask0 == 0xfffffffe.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return C3TitleBlock(
            id = id as C3Id,
            background = background,
            markerId = markerId,
            component = component,
            staysOnTop = staysOnTop,
            alwaysStaysOnTop = alwaysStaysOnTop,
            text = text ?: throw missingProperty("text", "text", reader)
          )
      }
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<C3TitleBlock> = this.constructorRef ?:
          C3TitleBlock::class.java.getDeclaredConstructor(C3Id::class.java, Background::class.java,
          String::class.java, C3TitleComponent::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, C3TextAttributes::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing mask0 tells the defaults constructor to replace the null id with C3Id(), and
      // the final null fills the marker parameter.
      return localConstructor.newInstance(
        id,
        background,
        markerId,
        component,
        staysOnTop,
        alwaysStaysOnTop,
        text ?: throw missingProperty("text", "text", reader),
        mask0,
        null
      )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping with nullSafe() handles null before
   * this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: C3TitleBlock?) {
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
      writer.name("component")
      componentAdapter.toJson(writer, value_.component)
      writer.name("staysOnTop")
      staysOnTopAdapter.toJson(writer, value_.staysOnTop)
      writer.name("alwaysStaysOnTop")
      staysOnTopAdapter.toJson(writer, value_.alwaysStaysOnTop)
      writer.name("text")
      textAdapter.toJson(writer, value_.text)
      writer.endObject()
  }
}
