/*
 * Converts STOMP frame text to and from frame objects. parseServerFrame splits incoming text into
 * a command, headers and a body. createClientFrame writes a command line, header lines, a blank
 * line, the body and a NUL terminator.
 */
package com.ixbevex.stompclient.utils

import com.ixbevex.stompclient.entity.ClientFrame
import com.ixbevex.stompclient.entity.HEARTBEAT_FRAME
import com.ixbevex.stompclient.entity.ServerCommand
import com.ixbevex.stompclient.entity.ServerFrame

fun isHeartbeatFrame(frame: String) = frame == "\n"

fun parseServerFrame(frame: String): ServerFrame {
    if (isHeartbeatFrame(frame)) return HEARTBEAT_FRAME
    // Command and headers are separated from the body by an empty line
    val (headersString, bodyString) = frame.split("\n\n", limit = 2)
    val headersList = headersString.lines()
    val command = ServerCommand.valueOf(headersList[0])
    val headers = headersList
        .asSequence()
        .drop(1)
        .map { it.split(":", limit = 2) }
        .map { Pair(it[0], it[1]) }
        .toMap()
    val body = bodyString.removeSuffix(TERMINATE_SYMBOL).takeUnless { it.isBlank() }
    return ServerFrame(command, headers, body)
}

fun createClientFrame(frame: ClientFrame) = buildString {
    append(frame.command.name + "\n")
    frame.headers.forEach{ append(it.key + ":" + it.value + "\n") }
    append("\n")
    if (frame.body != null) append(frame.body)
    append(TERMINATE_SYMBOL)
}

private const val TERMINATE_SYMBOL = "\u0000"
