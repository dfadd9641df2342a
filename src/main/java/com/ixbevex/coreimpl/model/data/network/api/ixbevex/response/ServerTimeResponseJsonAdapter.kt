package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2

class ServerTimeResponseJsonAdapter(moshi: r_2) : f_2<ServerTimeResponse>() {
  /**
   * Only "serverTime" is matched. A key named epochTimestampSec would be passed over.
   */
  private val options: i_2.b_2 = i_2.b_2.a("serverTime")

  private val longAdapter: f_2<Long> = moshi.f(Long::class.javaPrimitiveType,
      emptySet(), "epochTimestampSec")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerTimeResponse").append(')')
  }

  /**
   * A missing or null serverTime throws rather than yielding 0.
   */
  override fun b(reader: i_2): ServerTimeResponse {
    var epochTimestampSec: Long? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // The error names the property epochTimestampSec and the key serverTime.
            epochTimestampSec = longAdapter.b(reader) ?: throw
                c_2.x("epochTimestampSec", "serverTime", reader)
        }
        -1 -> {
          reader.v0()
          reader.y0()
        }
      }
    }
    reader.f()
    return ServerTimeResponse(
        epochTimestampSec = epochTimestampSec ?: throw c_2.o("epochTimestampSec", "serverTime",
            reader)
    )
  }

  override fun l(writer: o_2, value: ServerTimeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    // Writes under "serverTime", matching the key read in b.
    writer.z("serverTime")
    longAdapter.l(writer, value.epochTimestampSec)
    writer.m()
  }
}
