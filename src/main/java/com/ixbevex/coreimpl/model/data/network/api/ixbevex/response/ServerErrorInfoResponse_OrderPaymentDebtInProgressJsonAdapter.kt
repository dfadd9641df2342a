package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2

class ServerErrorInfoResponse_OrderPaymentDebtInProgressJsonAdapter(moshi: r_2) :
    f_2<ServerErrorInfoResponse.OrderPaymentDebtInProgress>() {
  /**
   * This is the same single-key layout as the failed-debt adapter. Only the target subclass
   * differs.
   */
  private val options: i_2.b_2 = i_2.b_2.a("orderId")

  private val stringAdapter: f_2<String> = moshi.f(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.OrderPaymentDebtInProgress").append(')')
  }

  /**
   * Duplicates follow a last-one-wins rule. Unknown keys are passed over, so extra server fields
   * are tolerated.
   */
  override fun b(reader: i_2): ServerErrorInfoResponse.OrderPaymentDebtInProgress {
    var orderId: String? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // An explicit null throws here. A missing key throws at construction below.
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
    // This yields OrderPaymentDebtInProgress, which is otherwise identical in content to
    // OrderPaymentDebtFailed.
    return ServerErrorInfoResponse.OrderPaymentDebtInProgress(
        orderId = orderId ?: throw c_2.o("orderId", "orderId", reader)
    )
  }

  override fun l(writer: o_2, value: ServerErrorInfoResponse.OrderPaymentDebtInProgress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.z("orderId")
    stringAdapter.l(writer, value.orderId)
    writer.m()
  }
}
