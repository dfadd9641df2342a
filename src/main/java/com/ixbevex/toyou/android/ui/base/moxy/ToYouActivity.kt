/*
 * Base activity that feeds window insets to a keyboard status handler backed by the application's
 * shared relay. On Android M and higher, it also paints the status bar and switches it to dark
 * icons, unless a subclass turns this off.
 */
package com.ixbevex.toyou.android.ui.base.moxy

import android.os.Bundle
import android.view.View
import com.ixbevex.coreui.utils.KeyboardStatusInsetsHandler
import com.ixbevex.mediagallery.R
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseActivity
import com.ixbevex.toyou.android.utils.AndroidUtils

abstract class ToYouActivity : BaseActivity() {

    /**
     * Subclasses override this with false to keep the default status bar.
     */
    open val isLiteStatusBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        val keyboardStatusRelay = (application as App).provide().keyboardStatusRelay
        addInsetsHandler(KeyboardStatusInsetsHandler(context, keyboardStatusRelay))
        if (isLiteStatusBar && AndroidUtils.isMOrHigh()) {
            window.statusBarColor = AndroidUtils.getCompatColor(context, R.color.yang)
            // Assigning this replaces any other system UI visibility flags on the decor view.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
