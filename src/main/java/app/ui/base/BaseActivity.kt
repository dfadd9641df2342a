package app.ui.base

import com.ixbevex.coreui.R

import app.core.args.KeyboardInsetsHandler
import app.di.providers.resolveColor
import com.ixbevex.toyou.android.App
import android.os.Bundle
import android.view.View

/**
 * Base activity that installs the keyboard insets handler and, unless disabled,
 * applies the themed status bar color with dark status bar icons.
 */
abstract class BaseActivity : app.ui.bottombar.BaseActivity() {

    open val statusBarEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyboardStatusRelay = (application as App).provide().keyboardStatusRelay()
        addInsetsHandler(KeyboardInsetsHandler(this, keyboardStatusRelay))
        // The status bar color and icon flag are only applied when statusBarEnabled is true, so
        // subclasses can override it to keep their own styling.
        if (statusBarEnabled) {
            window.statusBarColor = this.resolveColor(R.color.status_bar)
            // Assigning replaces any other system UI visibility flags already on the decor view.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
