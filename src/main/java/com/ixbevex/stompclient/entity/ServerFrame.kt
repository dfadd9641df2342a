/*
 * Holds a parsed server frame; destinationHeader is read once from headers and is null when that
 * header is absent.
 */
package com.ixbevex.stompclient.entity

public data class ServerFrame(
    public val command: ServerCommand,
    public val headers: Map<String, String>,
    public val body: String?,
) {
    public val destinationHeader: String? = headers[HEADER_DESTINATION]
}
