package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2

class ServerErrorInfoResponse_HighDemandJsonAdapter(moshi: r_2) :
    f_2<ServerErrorInfoResponse.HighDemand>() {
  /**
   * The index of each name in this list is the branch number matched in b, so the two must change
   * together.
   */
  private val options: i_2.b_2 = i_2.b_2.a("scheduledOrderOffset")

  /**
   * Longs go through a primitive-type adapter. An explicit null therefore cannot become a Long,
   * and the null check in b throws instead.
   */
  private val longAdapter: f_2<Long> = moshi.f(Long::class.javaPrimitiveType,
      emptySet(), "scheduledOrderOffset")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.HighDemand").append(')')
  }

  /**
   * Fields may come in any order. Unknown names fall to -1, and their names and values are passed
   * over rather than failing the parse.
   */
  override fun b(reader: i_2): ServerErrorInfoResponse.HighDemand {
    var scheduledOrderOffset: Long? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // A key present with a null value throws here, naming both the property and the JSON
            // key.
            scheduledOrderOffset = longAdapter.b(reader) ?: throw
                c_2.x("scheduledOrderOffset", "scheduledOrderOffset", reader)
        }
        -1 -> {
          reader.v0()
          reader.y0()
        }
      }
    }
    reader.f()
    // A key that never appeared leaves the local null, so construction throws instead of
    // defaulting to 0.
    return ServerErrorInfoResponse.HighDemand(
        scheduledOrderOffset = scheduledOrderOffset ?: throw c_2.o("scheduledOrderOffset", "scheduledOrderOffset", reader)
    )
  }

  /**
   * Writing requires a non-null value. Nullable output is left to a wrapping adapter.
   */
  override fun l(writer: o_2, value: ServerErrorInfoResponse.HighDemand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.z("scheduledOrderOffset")
    longAdapter.l(writer, value.scheduledOrderOffset)
    writer.m()
  }
}
