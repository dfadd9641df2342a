package app.identity

import app.deeplink.DeepLinkOrigin
import app.deeplink.Deeplink

import kotlinx.coroutines.flow.Flow

import android.net.Uri

interface ContentUriHandler {

    fun isSupported(uri: Uri): Boolean

    val source: Flow<Deeplink>

    suspend fun resolve(uri: Uri, saveToHistory: Boolean, origin: DeepLinkOrigin?): Any?
}
