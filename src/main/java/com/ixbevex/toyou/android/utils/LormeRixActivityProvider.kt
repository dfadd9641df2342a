/*
 * Holds the current Activity for the application scope behind a WeakReference, so the holder does
 * not keep it alive, and the getter returns null once it is collected.
 */
package com.ixbevex.toyou.android.utils

import android.app.Activity
import com.ixbevex.coredi.scope.ApplicationScope
import java.lang.ref.WeakReference
import javax.inject.Inject

@ApplicationScope
class LormeRixActivityProvider @Inject constructor() {
     var activity: Activity?
         get() = weakRefActivity?.get()
         internal set(value) {
             weakRefActivity?.clear()
             weakRefActivity = value?.let { WeakReference(value) }
         }

    private var weakRefActivity: WeakReference<Activity>? = null
}
