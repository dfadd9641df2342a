/*
 * Marker item placed in the adapter list to request the camera preview cell.
 */
package com.ixbevex.mediagallery.ui.delegates

internal object CameraPreview
