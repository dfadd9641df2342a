/*
 * Maps download URLs to local file paths in memory, and stores that map as one Java-serialized
 * HashMap file in the internal files directory. load merges the saved file into the map, and flush
 * writes the whole map back. Changes made with setFilePath or removeFilePath stay in memory only
 * until flush runs.
 */
package com.ixbevex.corestorageimpl.model.download

import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.download.DownloadFilePathStorage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Inject

@ApplicationScope
class DownloadFilePathStorageImpl
    @Inject
    constructor(
        private val fileHelper: FileHelper,
    ) : DownloadFilePathStorage {
        private val fileIndex = HashMap<String, String>()

        override fun getFilePath(url: String): String? = fileIndex[url]

        override fun setFilePath(
            url: String,
            filePath: String,
        ) {
            fileIndex[url] = filePath
        }

        override fun removeFilePath(url: String) {
            fileIndex.remove(url)
        }

        @Throws(IOException::class)
        override fun load() {
            val indexFile = File(fileHelper.getInternalFilesDirectory(), FILE_NAME_INDEX)
            // If no index file exists yet, load leaves the map as it is.
            if (indexFile.exists()) {
                // putAll merges stored entries into the current map, so a stored path replaces one
                // already set in memory for the same URL.
                FileInputStream(indexFile).use { fileStream ->
                    ObjectInputStream(fileStream).use { stream ->
                        fileIndex.putAll(stream.readObject() as HashMap<String, String>)
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun flush() {
            val indexFile = File(fileHelper.getInternalFilesDirectory(), FILE_NAME_INDEX)
            // FileOutputStream truncates the existing file, so each flush replaces the saved index
            // with the current map.
            ObjectOutputStream(FileOutputStream(indexFile)).use { stream ->
                stream.writeObject(fileIndex)
                stream.flush()
            }
        }

        private companion object {
            const val FILE_NAME_INDEX = "download_file_path_index"
        }
    }
