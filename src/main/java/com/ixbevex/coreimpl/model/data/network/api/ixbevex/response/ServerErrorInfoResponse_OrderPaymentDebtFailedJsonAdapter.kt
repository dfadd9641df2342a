package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2

class ServerErrorInfoResponse_OrderPaymentDebtFailedJsonAdapter(moshi: r_2) :
    f_2<ServerErrorInfoResponse.OrderPaymentDebtFailed>() {
  /**
   * A single name maps to index 0. Every other key takes the -1 branch.
   */
  private val options: i_2.b_2 = i_2.b_2.a("orderId")

  private val stringAdapter: f_2<String> = moshi.f(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.OrderPaymentDebtFailed").append(')')
  }

  /**
   * Duplicate orderId keys are all accepted, and the last one wins.
   */
  override fun b(reader: i_2): ServerErrorInfoResponse.OrderPaymentDebtFailed {
    var orderId: String? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // orderId must be a non-null string. An empty string passes, since no content check is
            // made.
            orderId = stringAdapter.b(reader) ?: throw c_2.x("orderId",
                "orderId", reader)
        }
        -1 -> {
          reader.v0()
          reader.y0()
        }
      }
    }
    reader.f()
    // A missing orderId throws rather than producing an empty id.
    return ServerErrorInfoResponse.OrderPaymentDebtFailed(
        orderId = orderId ?: throw c_2.o("orderId", "orderId", reader)
    )
  }

  override fun l(writer: o_2, value: ServerErrorInfoResponse.OrderPaymentDebtFailed?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.z("orderId")
    stringAdapter.l(writer, value.orderId)
    writer.m()
  }
}
