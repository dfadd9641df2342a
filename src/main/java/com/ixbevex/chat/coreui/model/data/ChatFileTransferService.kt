package com.ixbevex.chat.coreui.model.data

/**
 * Equals 2048 bytes, the same step CountingFileRequestBody reads per write.
 */
private const val SEGMENT_SIZE = 2 * 1024L
