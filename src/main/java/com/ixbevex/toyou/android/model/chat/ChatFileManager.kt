/*
 * Implements the chat file manager on top of FileHelper, parsing each URI string into a Uri for
 * size, name, type and stream lookups. New file names are stripped to a safe character set and, on
 * a clash, get a timestamp before the extension. createNewFile places the file in the cache
 * directory and returns its file URI as a string.
 */
package com.ixbevex.toyou.android.model.chat

import android.net.Uri
import com.ixbevex.chat.coreui.model.data.ExtendedFileManager
import com.ixbevex.core.model.utils.FileHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class ChatFileManager(private val fileHelper: FileHelper): ExtendedFileManager {

    /**
     * Besides letters and digits only these characters survive sanitizing, so spaces and path
     * separators are removed from any name.
     */
    private val someOtherSafeSymbols = listOf('.', '_', '-')


    @Throws(FileNotFoundException::class)
    override fun getFileSizeBytes(fileUri: String): Long {
        val uri = Uri.parse(fileUri)
        return fileHelper.getFileSizeBytes(uri)
    }

    override fun getFileName(fileUri: String): String {
        // Any exception from parsing or guessing is swallowed and replaced by a placeholder name.
        return kotlin.runCatching {
            val uri = Uri.parse(fileUri)
            fileHelper.guessFileName(uri)
        }.getOrDefault("unknown_file_name")
    }

    override fun getFileType(fileUri: String): String {
        val uri = Uri.parse(fileUri)
        // A null type from FileHelper becomes an empty string.
        return fileHelper.getFileType(uri).orEmpty()
    }

    override fun createNewFile(fileName: String): String {
        // The name is sanitized here and again inside createNewFileWithBaseDir; the second pass
        // leaves an already clean name unchanged.
        val file = createNewFileWithBaseDir(
            fileName.toSafeFileName(),
            fileHelper.getCacheDirectory()
        )
        return Uri.fromFile(file).toString()
    }

    override fun createNewFileWithBaseDir(fileName: String, dirFile: File): File {
        val validFileName = fileName.toSafeFileName()
        val file = File(dirFile, validFileName)
        // Only one rename is tried, and nothing is created on disk: the method just returns a File
        // path.
        return if (file.exists()) {
            val newFileName = modifyFileNameWithTimestamp(validFileName)
            File(dirFile, newFileName)
        } else file
    }

    private fun String.toSafeFileName(): String {
        return filter { it.isLetterOrDigit() || someOtherSafeSymbols.contains(it) }
    }

    private fun modifyFileNameWithTimestamp(fileName: String): String {
        // Only the last dot separates the extension: "photo.v2.jpg" becomes "photo.v2_T.jpg" and
        // "notes" becomes "notes_T", where T is the current time in milliseconds.
        val parts = fileName.split('.')
        return if (parts.size > 1) {
            val newFileName = parts.take(parts.size - 1).joinToString(".")
            val extension = parts.last()
            "${newFileName}_${System.currentTimeMillis()}.$extension"
        } else {
            "${fileName}_${System.currentTimeMillis()}"
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(fileUri: String): InputStream {
        val uri = Uri.parse(fileUri)
        // If FileHelper returns null, the caller gets a NullPointerException rather than
        // FileNotFoundException; the same holds for the output stream.
        return fileHelper.openInputStream(uri)!!
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(fileUri: String): OutputStream {
        val uri = Uri.parse(fileUri)
        return fileHelper.openOutputStream(uri)!!
    }
}
