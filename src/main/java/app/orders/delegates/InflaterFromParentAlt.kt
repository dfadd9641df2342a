/*
 * A private lambda that returns a LayoutInflater built from the parent view's context.
 */
package app.orders.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

private val InflaterFromParentAlt: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
