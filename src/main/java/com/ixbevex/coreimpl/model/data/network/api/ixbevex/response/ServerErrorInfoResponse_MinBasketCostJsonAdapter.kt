package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2
import java.math.BigDecimal

class ServerErrorInfoResponse_MinBasketCostJsonAdapter(moshi: r_2) :
    f_2<ServerErrorInfoResponse.MinBasketCost>() {
  /**
   * Order matters: index 0 is minBasketCost and index 1 is costToReachMinBasket, matching the when
   * branches.
   */
  private val options: i_2.b_2 = i_2.b_2.a("minBasketCost",
      "costToReachMinBasket")

  /**
   * One BigDecimal adapter serves both fields, since they share the type and carry no qualifiers.
   */
  private val bigDecimalAdapter: f_2<BigDecimal> = moshi.f(BigDecimal::class.java,
      emptySet(), "minBasketCost")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.MinBasketCost").append(')')
  }

  /**
   * Both amounts are tracked separately. If either is missing, the parse fails even when the other
   * is present.
   */
  override fun b(reader: i_2): ServerErrorInfoResponse.MinBasketCost {
    var minBasketCost: BigDecimal? = null
    var costToReachMinBasket: BigDecimal? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // An explicit null for either amount throws at the key where it appears, before the
            // end of the object is reached.
            minBasketCost = bigDecimalAdapter.b(reader) ?: throw
                c_2.x("minBasketCost", "minBasketCost", reader)
        }
        1 -> {
            costToReachMinBasket = bigDecimalAdapter.b(reader) ?: throw
                c_2.x("costToReachMinBasket", "costToReachMinBasket", reader)
        }
        -1 -> {
          reader.v0()
          reader.y0()
        }
      }
    }
    reader.f()
    // If both are missing, only minBasketCost is reported, because it is checked first.
    return ServerErrorInfoResponse.MinBasketCost(
        minBasketCost = minBasketCost ?: throw c_2.o("minBasketCost",
            "minBasketCost", reader), costToReachMinBasket = costToReachMinBasket ?: throw
        c_2.o("costToReachMinBasket", "costToReachMinBasket", reader)
    )
  }

  override fun l(writer: o_2, value: ServerErrorInfoResponse.MinBasketCost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, minBasketCost then costToReachMinBasket. This does
    // not depend on the order they were read in.
    writer.e()
    writer.z("minBasketCost")
    bigDecimalAdapter.l(writer, value.minBasketCost)
    writer.z("costToReachMinBasket")
    bigDecimalAdapter.l(writer, value.costToReachMinBasket)
    writer.m()
  }
}
