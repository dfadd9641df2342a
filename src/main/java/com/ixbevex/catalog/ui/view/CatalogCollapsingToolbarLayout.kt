/*
 * Collapsing toolbar that passes false as the foreground flag to each scrim change while
 * forceNextScrimUpdate is true. The first such call posts a zero-delay task that clears the flag,
 * so only calls made before the next main-loop turn are affected.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout

class CatalogCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CollapsingToolbarLayout(context, attrs, defStyleAttr){

    private var updatePending = false
    var forceNextScrimUpdate = true

    override fun setScrimsShown(isAnimated: Boolean, updateForeground: Boolean) {
        // The second argument is forced to false until the posted reset runs
        super.setScrimsShown(isAnimated, if (forceNextScrimUpdate) false else updateForeground)

        // updatePending lets only one reset task be queued, however many scrim calls come before
        // it runs; setting forceNextScrimUpdate back to true lets the next call post a new one.
        if (!updatePending) {
            updatePending = true
            postDelayed({
                forceNextScrimUpdate = false
                updatePending = false
            }, 0)
        }
    }
}
