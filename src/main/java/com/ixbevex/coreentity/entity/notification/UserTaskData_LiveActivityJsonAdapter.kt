/*
 * Converts UserTaskData.LiveActivity to and from a JSON object with seven named fields. Each field
 * goes through a delegate adapter taken from the Moshi instance at construction. fromJson walks
 * the object's keys, matches each one against options and holds values in local variables until
 * the end, so keys may come in any order. orderId, status and isStartFlowTask are required, while
 * eta, merchantDetails, carDetails and deepLink may be absent or null. toJson writes the same
 * seven keys in a fixed order, so fromJson can read its output back.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityCarDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityEta
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityMerchantDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityStatus

class UserTaskData_LiveActivityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.LiveActivity>() {
  /**
   * The order of names here sets the indexes that selectName returns, and the when branches in
   * fromJson depend on them: orderId is 0 and isStartFlowTask is 6. Adding or reordering a name
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "status", "eta",
      "merchantDetails", "carDetails", "deepLink", "isStartFlowTask")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val statusAdapter: JsonAdapter<LiveActivityStatus> =
      moshi.adapter(LiveActivityStatus::class.java, emptySet(), "status")

  private val etaAdapter: JsonAdapter<LiveActivityEta?> = moshi.adapter(LiveActivityEta::class.java,
      emptySet(), "eta")

  private val merchantDetailsAdapter: JsonAdapter<LiveActivityMerchantDetails?> =
      moshi.adapter(LiveActivityMerchantDetails::class.java, emptySet(), "merchantDetails")

  private val carDetailsAdapter: JsonAdapter<LiveActivityCarDetails?> =
      moshi.adapter(LiveActivityCarDetails::class.java, emptySet(), "carDetails")

  /**
   * Built from the same String class as stringAdapter. deepLink may be null only because fromJson
   * adds no null check for it, unlike orderId.
   */
  private val deepLinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deepLink")

  private val isStartFlowTaskAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isStartFlowTask")

  /**
   * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserTaskData.LiveActivity").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.LiveActivity {
    // Every field starts as null so fromJson can tell a key that never appeared from one that did.
    // A repeated key overwrites the earlier value.
    var orderId: String? = null
    var status: LiveActivityStatus? = null
    var eta: LiveActivityEta? = null
    var merchantDetails: LiveActivityMerchantDetails? = null
    var carDetails: LiveActivityCarDetails? = null
    var deepLink: String? = null
    var isStartFlowTask: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull. This is a
          // different error from the missingProperty raised after the loop when the key is absent.
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          // Optional fields keep whatever the delegate returns, null included, with no check.
          eta = etaAdapter.fromJson(reader)
        }
        3 -> {
          merchantDetails = merchantDetailsAdapter.fromJson(reader)
        }
        4 -> {
          carDetails = carDetailsAdapter.fromJson(reader)
        }
        5 -> {
          deepLink = deepLinkAdapter.fromJson(reader)
        }
        6 -> {
          isStartFlowTask = isStartFlowTaskAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isStartFlowTask", "isStartFlowTask", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unknown key is skipped, nested objects included, so extra fields
          // do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object has been read. For example,
    // {"orderId":"a","isStartFlowTask":true} fails with missingProperty for status, while eta and
    // the other optional fields are passed on as null.
    return UserTaskData.LiveActivity(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      eta = eta,
      merchantDetails = merchantDetails,
      carDetails = carDetails,
      deepLink = deepLink,
      isStartFlowTask = isStartFlowTask ?: throw Util.missingProperty("isStartFlowTask",
          "isStartFlowTask", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserTaskData.LiveActivity?): Unit {
    // A null value is rejected rather than written; callers that need null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("eta")
    // Nullable fields are handed to their delegates even when null, so the delegate and the writer
    // decide whether a null entry appears in the output.
    etaAdapter.toJson(writer, value.eta)
    writer.name("merchantDetails")
    merchantDetailsAdapter.toJson(writer, value.merchantDetails)
    writer.name("carDetails")
    carDetailsAdapter.toJson(writer, value.carDetails)
    writer.name("deepLink")
    deepLinkAdapter.toJson(writer, value.deepLink)
    writer.name("isStartFlowTask")
    isStartFlowTaskAdapter.toJson(writer, value.isStartFlowTask)
    writer.endObject()
  }
}
