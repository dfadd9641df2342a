/*
 * Inflates a shimmer card binding under parent without attaching it to parent.
 */
package orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.ShimmerCardBinding

internal object BindingInflater {
    fun LayoutInflater.inflateBinding(parent: ViewGroup) =
        ShimmerCardBinding.inflate(this, parent, false)
}
