/*
 * One shared heartbeat frame with empty headers and a null body.
 */
@file:JvmName("ServerFrameKt")

package com.ixbevex.stompclient.entity

public val HEARTBEAT_FRAME: ServerFrame =
    ServerFrame(command = ServerCommand.HEARTBEAT, headers = mapOf(), body = null)
