/*
 * Base Moxy activity that applies the app's chosen locale before any resources load. In onCreate
 * it opts the whole window out of autofill, inflates the subclass layout and routes window insets
 * through registered handlers. The handlers run in the order they were added, and each receives
 * the insets returned by the previous one. The final result is passed to the default inset
 * dispatch. onDestroy drops the handlers and detaches the listener.
 */
package com.ixbevex.toyou.android.ui.base.mvp.moxy

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.ixbevex.coreui.ui.InsetsHandler
import com.ixbevex.coreui.utils.extensions.createLocalizedContext
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.utils.AndroidUtils
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity() {

    /**
     * The activity owns this list; it is cleared in onDestroy.
     */
    private val insetsHandlerList: MutableList<InsetsHandler> = mutableListOf()

    /**
     * Should be used to set layout id. Will be called in app-compat <b>onCreate</b> callback
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun attachBaseContext(newBase: Context) {
        val localeManager = (newBase.applicationContext as App).provide()
                .localeManager
        val localeValue = localeManager.localeValue

        // The base context is wrapped with the stored locale so that resources resolve in that
        // language from the start.
        super.attachBaseContext(newBase.createLocalizedContext(localeValue))

        localeManager.updateApplicationLocale()
        val configuration = Configuration().also { it.setLocale(localeValue) }
        // Android only accepts an override configuration before resources are first accessed,
        // which is why this happens in attachBaseContext.
        applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AndroidUtils.isOOrHigh()) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        // The subclass layout is inflated here, after the autofill flag is set on the decor view.
        setContentView(getLayoutId())
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { view, insets ->
            var result = insets
            insetsHandlerList.forEach { handler -> result = handler.onApplyWindowInsets(result) }
            // The handlers may consume or alter insets, and the default dispatch then delivers
            // whatever remains.
            return@setOnApplyWindowInsetsListener ViewCompat.onApplyWindowInsets(view, result)
        }
    }

    /**
     * A handler added after onCreate still runs, starting with the next insets dispatch.
     */
    fun addInsetsHandler(insetsHandler: InsetsHandler) {
        insetsHandlerList.add(insetsHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        insetsHandlerList.clear()
        // Removing the listener ensures the decor view no longer calls into this activity's
        // lambda.
        window.decorView.rootView.setOnApplyWindowInsetsListener(null)
    }
}
