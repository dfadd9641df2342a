/*
 * Contract for copying a local image or video file into the gallery; failures throw IOException.
 */
package com.ixbevex.chat.model.data.autosave

import android.net.Uri

import java.io.IOException

interface ChatGalleryStorage {

	@Throws(IOException::class)
	fun saveImageToGallery(fileUri: Uri)

	@Throws(IOException::class)
	fun saveVideoToGallery(fileUri: Uri)

}
