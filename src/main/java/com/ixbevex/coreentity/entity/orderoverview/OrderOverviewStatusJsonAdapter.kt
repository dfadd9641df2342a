/*
 * Converts OrderOverviewStatus to and from a JSON object with keys id, kind, state, completedPart
 * and eta. Each value is handled by an adapter fetched from Moshi once, when the adapter is
 * constructed. fromJson accepts the keys in any order and checks the required ones after the
 * object closes. toJson writes all five keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.orderoverview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.OrderKind
import app.checkout.model.OrderState

public class OrderOverviewStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderOverviewStatus>() {
  /**
   * selectName returns a key's index in this list, so the order here must match branches 0 to 4 in
   * fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "state",
      "completedPart", "eta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val kindAdapter: JsonAdapter<OrderKind> = moshi.adapter(OrderKind::class.java,
      emptySet(), "kind")

  private val stateAdapter: JsonAdapter<OrderState> = moshi.adapter(OrderState::class.java,
      emptySet(), "state")

  private val completedPartAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "completedPart")

  /**
   * The boxed Long class gives a null-tolerant adapter, so eta may be JSON null instead of
   * failing.
   */
  private val etaAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "eta")

  public override fun fromJson(reader: JsonReader): OrderOverviewStatus {
    var id: String? = null
    var kind: OrderKind? = null
    var state: OrderState? = null
    var completedPart: Float? = null
    var eta: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit null for any field except eta
      // throws at once.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        2 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        3 -> completedPart = completedPartAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completedPart", "completedPart", reader)
        4 -> eta = etaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are reported only after endObject has consumed the whole object; an
    // absent eta simply stays null.
    return OrderOverviewStatus(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        completedPart = completedPart ?: throw Util.missingProperty("completedPart", "completedPart", reader),
        eta = eta
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderOverviewStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("completedPart")
    completedPartAdapter.toJson(writer, value_.completedPart)
    writer.name("eta")
    // With the writer's default serializeNulls off, a null eta leaves out the eta key as well.
    etaAdapter.toJson(writer, value_.eta)
    writer.endObject()
  }

  /**
   * 41 is 21 for GeneratedJsonAdapter( plus 19 for OrderOverviewStatus plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderOverviewStatus").append(')') }
}
