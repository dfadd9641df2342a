/*
 * Keeps a URL-to-file-path map in memory and persists it as one Java-serialized HashMap in the
 * files directory. close() loads the saved map and flush() writes the whole current map back, so
 * changes made by write and remove survive only once flush runs.
 */
package app.inject2

import app.callbacks4.MediaStorage
import app.storage.Store
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FileDownloadPathCache(private val fileHelper: MediaStorage) : Store {

    private val pathIndex = hashMapOf<String, String>()

    private companion object

    // Read to memory
    override fun close() {
        val file = File(fileHelper.getFilesDirectory(), "download_file_path_index")
        if (file.exists()) {
            // If no file exists the map is left untouched; loaded entries overwrite any in-memory
            // entry with the same URL.
            FileInputStream(file).use { input ->
                ObjectInputStream(input).use { pathIndex.putAll(it.readObject() as HashMap<String, String>) }
            }
        }
    }

    override fun read(url: String) = pathIndex[url]

    override fun remove(url: String) {
        pathIndex.remove(url)
    }

    override fun write(url: String, filePath: String) {
        pathIndex[url] = filePath
    }

    override fun flush() {
        val file = File(fileHelper.getFilesDirectory(), "download_file_path_index")
        ObjectOutputStream(FileOutputStream(file)).use {
            it.writeObject(pathIndex)
            it.flush()
        }
    }
}
