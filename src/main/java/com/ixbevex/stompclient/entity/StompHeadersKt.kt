/*
 * Header names and default values used for STOMP frames; ClientFrame and ServerFrame look up the
 * id and destination keys defined here.
 */
@file:JvmName("StompHeadersKt")

package com.ixbevex.stompclient.entity

public const val HEADER_HEART_BEAT: String = "heart-beat"
public const val HEADER_ACK: String = "ack"
public const val HEADER_AUTH: String = "Authorization"
public const val HEADER_VERSION: String = "version"
public const val HEADER_ORIGIN: String = "Origin"

public const val HEADER_CONTENT_TYPE: String = "Content-Type"
public const val CONTENT_TYPE_JSON: String = "application/json;charset=utf-8"

public const val HEADER_ID: String = "id"
public const val HEADER_DESTINATION: String = "destination"
public const val HEADER_ROUTE: String = "X-Route"

/**
 * Comma-separated list of STOMP protocol versions.
 */
public const val SUPPORTED_VERSIONS: String = "1.0,1.1,1.2"

/**
 * The STOMP ack mode in which messages count as acknowledged once the server sends them.
 */
public const val DEFAULT_ACK: String = "auto"
