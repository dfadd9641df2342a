package chatsdk.gateway.file

import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * Abstraction over file storage: files are addressed by a URI string returned from createNewFile,
 * and every other method takes that URI rather than a path.
 */
interface FileManager {

    /**
     * Creates a file in the file gateway and returns [fileUri].
     */
    fun createNewFile(fileName: String): String

    /**
     * Returns a [OutputStream] for the file by [fileUri].
     */
    @Throws(FileNotFoundException::class)
    fun getOutputStream(fileUri: String): OutputStream

    /**
     * Returns a [InputStream] for the file by [fileUri].
     */
    @Throws(FileNotFoundException::class)
    fun getInputStream(fileUri: String): InputStream

    /**
     * Returns the name of the file by [fileUri].
     */
    fun getFileName(fileUri: String): String

    /**
     * Returns the size of the file in bytes by [fileUri].
     */
    @Throws(FileNotFoundException::class)
    fun getFileSizeBytes(fileUri: String): Long
}
