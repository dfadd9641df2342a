/*
 * Sends a LogsRequest by POST to the base URL itself, using the "." path.
 */
package app.api

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody.LogsRequest

import retrofit2.http.Body
import retrofit2.http.POST

internal interface LogsApi {

  @POST(".")
  suspend fun sendLogs(@Body request: LogsRequest)
}
