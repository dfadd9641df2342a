/*
 * Plays a fly-to-cart animation for a product image loaded with Glide. attachTo or createRootView
 * first sets the host view group and request manager. show then loads the image, center-cropped
 * and rounded, into a custom target. When the drawable is ready, a FlyToCartAnimation runs from
 * the product position to the cart position. clear cancels the tracked loads and drops both
 * references.
 */
package app.pelsara

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixbevex.core.model.data.locale.LocaleManager
import app.pelsara.PelsaRaAnimation.Data
import app.ui.FlyToCartAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.c_2
import com.bumptech.glide.request.transition.Transition

class GlideFlyAnimation(
    private val localeManager: LocaleManager
) : PelsaRaAnimation {

    private var rootView: ViewGroup? = null
    private var requestManager: RequestManager? = null
    /**
     * Every load target is kept here so that clear can cancel loads still in flight.
     */
    private val targets = arrayListOf<c_2<*>>()

    override fun show(data: Data) {
        // Before attachTo or createRootView, or after clear, show does nothing.
        val rootView = rootView ?: return
        loadImage(data, rootView)
    }

    private fun loadImage(data: Data, rootView: ViewGroup) {
        // The float corner size is truncated by toInt, so 12.7 px becomes a 12 px radius.
        val options = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(data.productLogoCornerSizePx.toInt())
            )
        val sizePixels = data.productLogoSizePx.toInt()
        val target = object : c_2<Any?>() {

            override fun onResourceReady(
                resource: Any,
                transition: Transition<in Any?>?
            ) {
                showFlyAnimation(resource as Drawable, transition)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            private fun showFlyAnimation(
                drawable: Drawable,
                transition: Transition<in Any?>?
            ) {
                FlyToCartAnimation(
                    rootView = rootView,
                    drawable = drawable,
                    sizePixels = sizePixels,
                    corner = data.productLogoCornerSizePx.toInt(),
                    startingPosition = data.productPosition,
                    toPosition = data.cartButtonPosition,
                    isRtl = localeManager.isRtl
                ).start()
            }
        }
        // rootView and requestManager are set and cleared together, and the early return in show
        // passed, so requestManager is set here.
        targets.add(target)
        requestManager!!
            .load(data.imageUrl)
            .Z(sizePixels)
            .apply(options)
            .into(target)
    }

    fun createRootView(context: Context): ViewGroup {
        requestManager = Glide.with(context)
        return FrameLayout(context).also { rootView = it }
    }

    fun clear() {
        // Each target is cleared through the current manager before that manager is set to null on
        // the following lines.
        targets.forEach(requestManager!!::clear)
        targets.clear()
        requestManager = null
        rootView = null
    }

    fun attachTo(rootView: ViewGroup) {
        requestManager = Glide.with(rootView.context)
        this.rootView = rootView
    }
}
