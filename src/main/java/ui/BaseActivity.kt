/*
 * Base activity that forces the app's default locale into both the base context and the override
 * configuration. It excludes the window from autofill, inflates the subclass layout, and passes
 * window insets through the registered handlers in the order they were added.
 */
package ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.card.withLocale
import app.ui.InsetsApplier
import com.ixbevex.toyou.android.App
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity() {
    private val insetsHandlers = mutableListOf<InsetsApplier>()

    // Each registered handler gets the insets left over by the previous one.
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        insetsHandlers.fold(insets) { acc, handler ->
            handler.apply(acc)
        }.let {
            ViewCompat.X(v, it)
        }

    protected abstract val layoutResId: Int

    override fun attachBaseContext(newBase: Context) {
        // Assumes the application context is App, whose provide().localeSettings() supplies the
        // locale.
        val localeSettings = (newBase.applicationContext as App).provide().localeSettings()
        val locale = localeSettings.getDefaultLocale()
        super.attachBaseContext(newBase.withLocale(locale))
        localeSettings.reset()

        val config = Configuration().also { it.setLocale(locale) }
        // Applies the same locale used for the wrapped base context as an override configuration.
        applyOverrideConfiguration(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)

        setContentView(layoutResId)

        // The listener reads the list on each dispatch, so handlers added later through
        // addInsetsHandler still take part.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView, ::applyInsets)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handlers and the listener drops their references once the activity is
        // destroyed.
        insetsHandlers.clear()
        window.decorView.rootView.setOnApplyWindowInsetsListener(null)
    }

    fun addInsetsHandler(handler: InsetsApplier) {
        insetsHandlers.add(handler)
    }
}
