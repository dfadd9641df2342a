package com.ixbevex.toyou.android.utils

import android.app.Activity
import android.content.Context
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.universalsmsretriever.utils.ContextProvider
import java.lang.ref.WeakReference
import javax.inject.Inject

@ApplicationScope
class SmsRetrieverContextProvider @Inject constructor(
    private val contextHolder: ContextHolder
) : ContextProvider {

    private var weakRefActivity: WeakReference<Activity>? = null

    /**
     * Prefers the live Activity when one is set and not yet collected, falling back to the
     * holder's context otherwise.
     */
    override val context: Context
        get() = weakRefActivity?.get() ?: contextHolder.context

    /**
     * Keeps a weak reference to the given Activity, which is returned as context
     * in preference to the holder's context. Pass null to clear it.
     */
    fun setActivity(activity: Activity?) {
        // Clears the old reference first so it stops pointing at the previous Activity even if it
        // is still held elsewhere.
        weakRefActivity?.clear()
        weakRefActivity = activity?.let { WeakReference(it) }
    }
}
