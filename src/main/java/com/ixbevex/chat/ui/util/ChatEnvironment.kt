package com.ixbevex.chat.ui.util

/**
 * Tells the chat UI how location messages render their map.
 */
interface ChatEnvironment {
    val mapMode: MapMode

    sealed class MapMode {
        object Lite : MapMode()
        /**
         * Static maps need a key, a language code and the geo API's base URL.
         */
        data class Static(val mapKey: String, val mapLanguageCode: String, val mapApiUrl: String) : MapMode()
    }
}
