/*
 * Adds content-type lookup and file creation inside a given directory to the SDK's FileManager.
 */
package com.ixbevex.chat.coreui.model.data

import chatsdk.gateway.file.FileManager
import java.io.File

interface ExtendedFileManager : FileManager {

    fun getFileType(fileUri: String): String

    fun createNewFileWithBaseDir(fileName: String, dirFile: File): File
}
