/*
 * Delivers feature results from the host activity to a fragment while that fragment's view exists.
 * It waits for the fragment's ON_CREATE before registering callbacks on the parent fragment
 * manager. It subscribes when the view is created and disposes when the view is destroyed. It
 * unregisters itself when the fragment is destroyed, and the callback only sees results whose
 * request code is in the given list.
 */
package com.ixbevex.coreui.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

@Suppress("UNUSED")
class FeatureResultReceiver(
    fragment: FlowFragment,
    private val requestCodeList: List<String>,
    private val onFeatureResult: (result: FeatureResultProvider.Result) -> Unit
) {
    private var resultDisposable: Disposable? = null

    init {
        // Registration waits for ON_CREATE because the parent fragment manager is reached only
        // from the fragment.
        fragment.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when {
                    event == Lifecycle.Event.ON_CREATE -> addLifecycleObserver(fragment)
                }
            }
        )
    }

    /**
     * The callbacks fire for every fragment in the parent manager; only this fragment's own view
     * events subscribe or dispose, so the view of the screen it replaced does not end its subscription.
     */
    private fun addLifecycleObserver(fragment: FlowFragment) {
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    created: Fragment,
                    view: View,
                    savedInstanceState: Bundle?
                ) {
                    if (created !== fragment) return
                    // The host activity must implement FeatureResultProvider; otherwise the cast
                    // throws when the view is created.
                    resultDisposable =
                        (fragment.requireActivity() as FeatureResultProvider).featureResult
                            .filter {
                                // The relay's error callback only logs at debug level, so a
                                // failing stream ends the subscription without reaching
                                // onFeatureResult.
                                requestCodeList.contains(it.requestCode)
                            }
                            .subscribe(
                                { onFeatureResult(it) },
                                { Timber.d(it) }
                            )
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, destroyed: Fragment) {
                    // Disposing here means results emitted between view destruction and the next
                    // view creation are not delivered.
                    if (destroyed === fragment) resultDisposable?.dispose()
                }

                override fun onFragmentDestroyed(fm: FragmentManager, destroyed: Fragment) {
                    // Removing the callbacks object itself stops it from outliving the fragment in
                    // the parent manager.
                    if (destroyed === fragment) fm.unregisterFragmentLifecycleCallbacks(this)
                }
            },
            false
        )
    }
}
