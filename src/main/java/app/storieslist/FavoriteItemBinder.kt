/*
 * Lets the stories SDK build and fill a favorites cell with up to four preview images. The view is
 * inflated from a fixed layout, binding hides all four ImageViews, and setImages shows and loads,
 * with Glide, those slots that have a URL. Loads are tied to the ComponentActivity found by
 * unwrapping the context, so nothing loads when no such activity exists. Slot order in iconIds
 * decides which URL goes where.
 */
package app.storieslist

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.galvevo.sdk.stories.ui.views.IGetFavoriteListItem
import stories.FavoriteIconIds
import stories.FavoriteItemLayout

class FavoriteItemBinder(private val context: Context) : IGetFavoriteListItem {

    /**
     * URL index n goes to iconIds[n], so the first URL fills favoriteImage1.
     */
    private val iconIds = intArrayOf(
        FavoriteIconIds.favoriteImage1, FavoriteIconIds.favoriteImage2, FavoriteIconIds.favoriteImage3, FavoriteIconIds.favoriteImage4
    )

    override fun getFavoriteItem(): View {
        // With a null root, the layout root's layout params are not resolved against a parent, and
        // the caller attaches the view itself.
        return LayoutInflater.from(context).inflate(FavoriteItemLayout.favoriteItem, null, false)
    }

    /**
     * list and i are ignored. Every slot is reset to hidden, and setImages makes slots visible
     * again only where a URL exists.
     */
    override fun bindFavoriteItem(view: View?, list: List<*>?, i: Int) {
        iconIds.forEach { id ->
            view?.findViewById<ImageView>(id)?.isVisible = false
        }
    }

    override fun setImages(view: View?, urls: List<*>?, extraItems: List<*>?, i: Int) {
        // Unwrap the context chain until the hosting ComponentActivity is found
        var current: Context = context
        var host: ComponentActivity? = null
        // The walk stops at the first context that is not a ContextWrapper, so a context with no
        // ComponentActivity in its chain leaves host null and no image is loaded.
        while (current is ContextWrapper) {
            if (current is ComponentActivity) {
                host = current
                break
            }
            current = current.baseContext
        }
        val lifecycleOwner = host

        if (lifecycleOwner != null) {
            iconIds.forEachIndexed { index, id ->
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    view?.findViewById<ImageView>(id)?.let { imageView ->
                        val url = urls?.getOrNull(index) as String?

                        if (url != null) {
                            imageView.isVisible = true
                            Glide.with(lifecycleOwner)
                                .load(url)
                                .e()
                                .f()
                                .into(imageView)
                        } else {
                            imageView.isVisible = false
                        }
                    }
                }
            }
        }
    }
}
