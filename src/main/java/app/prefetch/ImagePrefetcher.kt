/*
 * Preloads every item of a received list through Glide with the stored application context,
 * without showing them.
 */
package app.prefetch

import android.content.Context
import app.listener.ListListener
import com.bumptech.glide.Glide

internal class ImagePrefetcher(applicationContext: Context) : ListListener {
    private val context = applicationContext

    override fun onItems(imageUrls: List<*>) {
        imageUrls.forEach { url ->
            Glide.with(context)
                .load(url)
                .preload()
        }
    }
}
