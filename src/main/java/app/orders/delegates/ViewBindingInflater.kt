/*
 * A private lambda that inflates a ShimmerBinding into the given root without attaching it.
 */
package app.orders.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding7.ShimmerBinding

private val ViewBindingInflater: (
    LayoutInflater,
    ViewGroup
) -> ShimmerBinding =
    { inflater, root ->
        ShimmerBinding.inflate(inflater, root, false)
    }
