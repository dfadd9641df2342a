/*
 * Keys for array resources, resolved to Android ids through Resources.getArrayId.
 */
package com.ixbevex.chat.ui

enum class ArrayResource {
    common_media_selector_buttons
}
