/*
 * A reusable function object that inflates the shimmer loading layout. The root only supplies
 * layout parameters; the returned view is not attached to it.
 */
package app.merchant.place

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding9.ShimmerLoadingBinding

object InflaterFunction : (LayoutInflater, ViewGroup) -> ShimmerLoadingBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ShimmerLoadingBinding {
        return ShimmerLoadingBinding.inflate(inflater, root, false)
    }
}
