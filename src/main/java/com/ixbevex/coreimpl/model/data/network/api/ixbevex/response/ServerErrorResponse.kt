/*
 * Pairs a non-null code string with a nullable errorInfo response object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

data class ServerErrorResponse(
    val code: String,
    val errorInfo: ServerErrorInfoResponse?
)
