/*
 * Converts PlaceRequest to and from a JSON object with six optional keys, handing each key's value
 * to a per-type adapter obtained from Moshi at construction. Reading collects values into locals
 * while a bitmask records which keys appeared. If all six appeared, the public constructor is
 * called; otherwise a reflective constructor receives the mask so that absent properties take
 * their declared defaults. Writing always emits all six keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.ixbevex.coreentity.entity.order.PlaceKind
import java.lang.reflect.Constructor

internal class PlaceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceRequest>() {
  /**
   * selectName returns the index of the matched name in this list, so the when branches in
   * fromJson depend on this exact order; an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "kind",
      "merchant",
      "merchantPos",
      "myself",
      "user")

  private val addressAdapter: JsonAdapter<AddressRequest> =
      moshi.adapter<AddressRequest>(AddressRequest::class.java, emptySet(), "address")

  private val kindAdapter: JsonAdapter<PlaceKind> =
      moshi.adapter<PlaceKind>(PlaceKind::class.java, emptySet(), "kind")

  private val merchantAdapter: JsonAdapter<MerchantRequest> =
      moshi.adapter<MerchantRequest>(MerchantRequest::class.java, emptySet(), "merchant")

  private val merchantPosAdapter: JsonAdapter<OrderPosRequest?> =
      moshi.adapter<OrderPosRequest?>(OrderPosRequest::class.java, emptySet(), "pos")

  private val myselfAdapter: JsonAdapter<OrderMyselfRequest?> =
      moshi.adapter<OrderMyselfRequest?>(OrderMyselfRequest::class.java, emptySet(), "myself")

  private val userAdapter: JsonAdapter<OrderUserRequest?> =
      moshi.adapter<OrderUserRequest?>(OrderUserRequest::class.java, emptySet(), "user")

  @Volatile
  private var constructor: Constructor<PlaceRequest>? = null

  override fun fromJson(reader: JsonReader): PlaceRequest {
    var address: AddressRequest? = null
    var kind: PlaceKind? = null
    var merchant: MerchantRequest? = null
    var merchantPos: OrderPosRequest? = null
    var myself: OrderMyselfRequest? = null
    var user: OrderUserRequest? = null

    // Starts with every bit set, and each key read clears its own bit, from 0x1 for address up to
    // 0x20 for user; a bit still set tells the reflective constructor to use that parameter's
    // default. A JSON null for a key still clears its bit, so the field adapter's result is passed
    // instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            address = addressAdapter.fromJson(reader)
            mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
            kind = kindAdapter.fromJson(reader)
            mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
            merchant = merchantAdapter.fromJson(reader)
            mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
            merchantPos = merchantPosAdapter.fromJson(reader)
            mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
            myself = myselfAdapter.fromJson(reader)
            mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
            user = userAdapter.fromJson(reader)
            mask0 = mask0 and 0x000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x3f covers the six low bits, so equality holds only when every key was seen. For example,
    // reading only address and kind leaves mask0 equal to 0x3.inv(), so this branch is skipped and
    // the defaults for merchant, merchantPos, myself and user apply.
    if (mask0 == 0x0000003f.inv()) {
      return PlaceRequest(
          address = address,
          kind = kind,
          merchant = merchant,
          myself = myself,
          user = user,
          pos = merchantPos,
      )
    } else {
      // The constructor is looked up once and cached. The newInstance arguments must follow the
      // parameter types listed here, with mask0 in the Int slot and null for the marker slot.
      val localConstructor = this.constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = localConstructor
          ?: PlaceRequest::class.java.getDeclaredConstructor(
          AddressRequest::class.java,
          PlaceKind::class.java,
          MerchantRequest::class.java,
          OrderPosRequest::class.java,
          OrderMyselfRequest::class.java,
          OrderUserRequest::class.java,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructor = it }
      return constructor.newInstance(
          address,
          kind,
          merchant,
          merchantPos,
          myself,
          user,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PlaceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)
    writer.name("merchantPos")
    merchantPosAdapter.toJson(writer, value.pos)
    writer.name("myself")
    myselfAdapter.toJson(writer, value.myself)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * Capacity 34 is the length of GeneratedJsonAdapter(PlaceRequest): 21 plus 12 plus 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PlaceRequest").append(')')
    }
}
