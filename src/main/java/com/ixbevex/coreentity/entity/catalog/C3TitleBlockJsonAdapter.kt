/*
 * Converts C3TitleBlock to and from JSON, matching field names against a fixed option table and
 * handing each value to a Moshi adapter obtained once when the adapter is built. Reading collects
 * fields into locals and records which defaulted parameters were seen in a bit mask. It then calls
 * either the plain constructor or a reflective one that fills in defaults. Writing emits all seven
 * names in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog

import app.ui.style2.C3Background
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.content.C3TitleComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3TitleBlockJsonAdapter(moshi: Moshi) : JsonAdapter<C3TitleBlock>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so reordering the names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "background", "markerId", "component", "staysOnTop", "alwaysStaysOnTop", "text")

  private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet()
      , "id")

  private val c3BackgroundAdapter: JsonAdapter<C3Background?> =
      moshi.adapter(C3Background::class.java, emptySet(), "background")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "markerId")

  private val c3TitleComponentAdapter: JsonAdapter<C3TitleComponent?> =
      moshi.adapter(C3TitleComponent::class.java, emptySet(), "component")

  /**
   * One adapter serves both staysOnTop and alwaysStaysOnTop.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "staysOnTop")

  private val c3TextAttributesAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "text")

  /**
   * Caches the synthetic defaults constructor; concurrent first reads may each look it up, and
   * every result written is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<C3TitleBlock>? = null

  /**
   * The capacity 34 matches the result's length: 21 characters for the prefix with its
   * parenthesis, 12 for the class name and 1 for the closing one.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("C3TitleBlock").append(')')
    }

  override fun fromJson(reader: JsonReader): C3TitleBlock {
    var id: Id? = null
    var background: C3Background? = null
    var markerId: String? = null
    var component: C3TitleComponent? = null
    var staysOnTop: Boolean? = null
    var alwaysStaysOnTop: Boolean? = null
    var text: C3TextAttributes? = null

    reader.beginObject()
    // All bits start set, and a cleared bit means that parameter came from the JSON; here only bit
    // 0, for id, has a default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so an unknown key and any nested content under it are
          // ignored without failing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id is rejected instead of falling back to the default Id().
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          background = c3BackgroundAdapter.fromJson(reader)
        }
        2 -> {
          markerId = stringAdapter.fromJson(reader)
        }
        3 -> {
          component = c3TitleComponentAdapter.fromJson(reader)
        }
        4 -> {
          staysOnTop = booleanAdapter.fromJson(reader)
        }
        5 -> {
          alwaysStaysOnTop = booleanAdapter.fromJson(reader)
        }
        // A null text fails here, while an absent one fails later, when the constructor arguments
        // are built.
        6 -> {
          text = c3TextAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
              "text", reader)
        }
      }
    }
    reader.endObject()
    // The mask equals -2 exactly when id was read, so every value is known and the plain
    // constructor applies. Without id the mask stays -1, and the reflective path below lets the
    // default Id() fill it.
    if (mask0 == 0xfffffffe.toInt()) {
      return C3TitleBlock(
          id = id as Id,
          background = background,
          markerId = markerId,
          component = component,
          staysOnTop = staysOnTop,
          alwaysStaysOnTop = alwaysStaysOnTop,
          text = text ?: throw Util.missingProperty("text", "text", reader)
      )
    }
    // The extra Int carries the mask and the marker type selects the synthetic constructor; null
    // is passed as the marker argument.
    val constructorRef = this.constructorRef ?:
        C3TitleBlock::class.java.getDeclaredConstructor(
        Id::class.java,
        C3Background::class.java,
        String::class.java,
        C3TitleComponent::class.java,
        Boolean::class.javaObjectType,
        Boolean::class.javaObjectType,
        C3TextAttributes::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return constructorRef.newInstance(
        id,
        background,
        markerId,
        component,
        staysOnTop,
        alwaysStaysOnTop,
        text ?: throw Util.missingProperty("text", "text", reader),
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: C3TitleBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("background")
    c3BackgroundAdapter.toJson(writer, value_.background)
    writer.name("markerId")
    stringAdapter.toJson(writer, value_.markerId)
    writer.name("component")
    c3TitleComponentAdapter.toJson(writer, value_.component)
    writer.name("staysOnTop")
    booleanAdapter.toJson(writer, value_.staysOnTop)
    writer.name("alwaysStaysOnTop")
    booleanAdapter.toJson(writer, value_.alwaysStaysOnTop)
    writer.name("text")
    c3TextAttributesAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
