/*
 * Maps download URLs to local file paths through synchronous calls; load and flush are declared to
 * throw IOException.
 */
package com.ixbevex.corestorage.model.download

import java.io.IOException

interface DownloadFilePathStorage {

    /**
     * Returns null when no path is recorded for the url.
     */
    fun getFilePath(url: String): String?

    fun setFilePath(url: String, filePath: String)

    fun removeFilePath(url: String)

    @Throws(IOException::class)
    fun load()

    @Throws(IOException::class)
    fun flush()
}
