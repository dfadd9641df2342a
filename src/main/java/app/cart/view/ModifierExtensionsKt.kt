/*
 * Runs a callback on the first placement of the modified layout, and again only after the key
 * changes. For example, key "a" fires once, repeated compositions with "a" do nothing, and
 * switching to "b" resets the flag so the next placement fires. The placement lambda is reused
 * until onFirstPlacing changes.
 */
package app.cart.view

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced

fun Modifier.trackFirstPlacing(
    key: String,
    onFirstPlacing: () -> Unit
): Modifier = composed {
    val trackedKey = remember { mutableStateOf<String?>(null) }
    val hasPlaced = remember { mutableStateOf(false) }
    // A new key starts tracking again from scratch
    if (trackedKey.value != key) {
        trackedKey.value = key
        hasPlaced.value = false
    }
    val onPlacedCallback = remember(onFirstPlacing) {
        { _: LayoutCoordinates ->
            if (!hasPlaced.value) {
                hasPlaced.value = true
                onFirstPlacing()
            }
        }
    }
    then(onPlaced(onPlacedCallback))
}
