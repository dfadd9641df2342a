/*
 * Holds a server error's code and optional extra error information.
 */
package server.error

import com.ixbevex.core.okhttp.impl.response.ServerErrorInfoResponse

data class ServerErrorResponse(
        val code: String,
        val errorInfo: ServerErrorInfoResponse?
)
