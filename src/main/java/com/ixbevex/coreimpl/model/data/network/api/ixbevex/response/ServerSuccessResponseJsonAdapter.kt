package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.f_2
import JA.i_2
import JA.o_2
import JA.r_2
import KA.c_2

class ServerSuccessResponseJsonAdapter(moshi: r_2) : f_2<ServerSuccessResponse>() {
  /**
   * The matched key is "result", not the property name.
   */
  private val options: i_2.b_2 = i_2.b_2.a("result")

  /**
   * The third argument is the property name "success". The JSON key appears separately in the
   * error calls below.
   */
  private val booleanAdapter: f_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServerSuccessResponse").append(')')
  }

  override fun b(reader: i_2): ServerSuccessResponse {
    var success: Boolean? = null
    reader.c()
    while (reader.j()) {
      when (reader.a0(options)) {
        0 -> {
            // Errors report both names, property success and key result, to tie a failure to the
            // payload.
            success = booleanAdapter.b(reader) ?: throw c_2.x("success",
                "result", reader)
        }
        -1 -> {
          reader.v0()
          reader.y0()
        }
      }
    }
    reader.f()
    // A missing result throws rather than defaulting to false.
    return ServerSuccessResponse(
        success = success ?: throw c_2.o("success", "result", reader)
    )
  }

  override fun l(writer: o_2, value: ServerSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    // Output uses the JSON key "result", so a written value reads back through b unchanged.
    writer.z("result")
    booleanAdapter.l(writer, value.success)
    writer.m()
  }
}
