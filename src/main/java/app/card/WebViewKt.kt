/*
 * Ties a WebView's pause and resume to a lifecycle owner, calling WebView.onPause and onResume
 * whenever the owner's lifecycle reaches those events.
 */
package app.card

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun WebView.pauseWebViewWithLifecycle(
    viewLifecycleOwner: LifecycleOwner
) {
    viewLifecycleOwner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                this@pauseWebViewWithLifecycle.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                this@pauseWebViewWithLifecycle.onResume()
            }
        }
    )
}
