/*
 * Converts C3ImageTitleOver to and from a JSON object with Moshi. fromJson accepts fields in any
 * order and hands each one to an adapter obtained from the Moshi instance passed to the
 * constructor. It records in a bit mask whether the defaulted id was seen, then builds the object
 * either directly or through the reflective defaults constructor. toJson writes all eight fields
 * in declaration order. The only state kept between calls is the cached constructor.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3TitleBackground
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import mk.C3Action
import ui.image.Background
import ok.C3Id
import app.ui.style2.C3State
import pk.C3Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3ImageTitleOverJsonAdapter(moshi: Moshi) : JsonAdapter<C3ImageTitleOver>() {
  /**
   * Names are matched by position, so index i here must equal branch i in fromJson; reordering
   * this list without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "image",
      "background", "title", "titleBackground", "selection", "state")

  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(C3Id::class.java, emptySet(), "id")

  private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(C3Action::class.java,
      emptySet(), "action")

  private val imageAdapter: JsonAdapter<C3Image> = moshi.adapter(C3Image::class.java, emptySet(),
      "image")

  private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  private val titleAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")

  private val titleBackgroundAdapter: JsonAdapter<C3TitleBackground?> =
      moshi.adapter(C3TitleBackground::class.java, emptySet(), "titleBackground")

  private val selectionAdapter: JsonAdapter<C3Selection?> =
      moshi.adapter(C3Selection::class.java, emptySet(), "selection")

  private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(C3State::class.java, emptySet(),
      "state")

  @Volatile
  private var constructorRef: Constructor<C3ImageTitleOver>? = null

  /**
   * Capacity 38 is exact: 21 characters for "GeneratedJsonAdapter(", 16 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("C3ImageTitleOver").append(')')
    }

  override fun fromJson(reader: JsonReader): C3ImageTitleOver {
    var idValue: C3Id? = null
    var actionValue: C3Action? = null
    var imageValue: C3Image? = null
    var backgroundValue: Background? = null
    var titleValue: C3TextAttributes? = null
    var titleBackgroundValue: C3TitleBackground? = null
    var selectionValue: C3Selection? = null
    var stateValue: C3State? = null
    // A set bit means "use the default" for one defaulted constructor parameter; only id has a
    // default, so only bit 0 matters, and it starts set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws at once, unlike an absent id, which falls back to
        // the default.
        0 -> {
          // id
          idValue = idAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0 once a non-null id has been read, turning -1 into 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        // For nullable fields, a JSON null and an absent name both leave the value null.
        1 -> {
          // action
          actionValue = actionAdapter.fromJson(reader)
        }

        // Image has no default: a JSON null throws here, but an absent name is detected only after
        // the object ends.
        2 -> {
          // image
          imageValue = imageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("image", "image", reader)
        }

        3 -> {
          // background
          backgroundValue = backgroundAdapter.fromJson(reader)
        }

        4 -> {
          // title
          titleValue = titleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }

        5 -> {
          // titleBackground
          titleBackgroundValue = titleBackgroundAdapter.fromJson(reader)
        }

        6 -> {
          // selection
          selectionValue = selectionAdapter.fromJson(reader)
        }

        7 -> {
          // state
          stateValue = stateAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means id was read as non-null, so the cast of idValue cannot fail.
    return if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter was read, so the plain constructor is used
      C3ImageTitleOver(
        id = idValue as C3Id,
        action = actionValue,
        image = imageValue ?: throw Util.missingProperty("image", "image", reader),
        background = backgroundValue,
        title = titleValue ?: throw Util.missingProperty("title", "title", reader),
        titleBackground = titleBackgroundValue,
        selection = selectionValue,
        state = stateValue)
    } else {
      // Reached when id was absent and mask0 is still -1. The synthetic Kotlin constructor takes
      // the eight values plus the mask and a marker; because bit 0 is set, it ignores the null id
      // and builds a C3Id().
      val localConstructor: Constructor<C3ImageTitleOver> = this.constructorRef ?:
          C3ImageTitleOver::class.java.getDeclaredConstructor(C3Id::class.java, C3Action::class.java,
          C3Image::class.java, Background::class.java, C3TextAttributes::class.java,
          C3TitleBackground::class.java, C3Selection::class.java, C3State::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Image and title are checked before the call, so a missing required field raises
      // missingProperty and not a reflection error.
      localConstructor.newInstance(
          idValue,
          actionValue,
          imageValue ?: throw Util.missingProperty("image", "image", reader),
          backgroundValue,
          titleValue ?: throw Util.missingProperty("title", "title", reader),
          titleBackgroundValue,
          selectionValue,
          stateValue,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: C3ImageTitleOver?) {
    // A nullable value must go through a nullSafe wrapper; a bare null throws here.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Writes all eight names in declaration order, nullable ones included, each through its own
    // adapter.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)

    writer.name("action")
    actionAdapter.toJson(writer, value_.action)

    writer.name("image")
    imageAdapter.toJson(writer, value_.image)

    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)

    writer.name("title")
    titleAdapter.toJson(writer, value_.title)

    writer.name("titleBackground")
    titleBackgroundAdapter.toJson(writer, value_.titleBackground)

    writer.name("selection")
    selectionAdapter.toJson(writer, value_.selection)

    writer.name("state")
    stateAdapter.toJson(writer, value_.state)

    writer.endObject()
  }
}
