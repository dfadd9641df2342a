/*
 * Supplies the RecyclerView cell for the CameraPreview marker object. The delegate is chosen
 * wherever the list item is that object and inflates a layout holding a TextureView. The live
 * camera preview and a throttled click callback are wired once per holder at creation, not per
 * bind.
 */
package com.ixbevex.mediagallery.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.mediagallery.databinding.ImageActionCameraElementBinding
import com.ixbevex.mediagallery.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class CameraAdapterDelegate(
  private val previewClicked: () -> Unit
) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ViewHolder(
      ImageActionCameraElementBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )

  override fun isForViewType(items: List<Any>, position: Int): Boolean =
    items[position] is CameraPreview

  /**
   * Binding does nothing because the cell carries no per-item data; all setup happens in the
   * ViewHolder init.
   */
  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) = Unit

  private inner class ViewHolder(viewBinding: ImageActionCameraElementBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
      viewBinding.root.setThrottledClickListener { previewClicked() }
      with(viewBinding.textureView) {
        // Each new holder gets its own listener, which opens the camera when the texture becomes
        // available and closes it when the texture is destroyed.
        surfaceTextureListener = CameraPreviewSurfaceTextureListener(this)
      }
    }

  }

}
