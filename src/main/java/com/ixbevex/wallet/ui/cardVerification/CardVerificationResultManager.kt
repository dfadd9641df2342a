/*
 * Merges 3-D Secure verification results from two routes into one stream. In-app callbacks push
 * straight onto a relay, while browser results arrive as local broadcasts that a lifecycle-bound
 * receiver forwards to the same relay. A PublishRelay does not replay, so a subscriber sees only
 * results emitted after it subscribes.
 */
package com.ixbevex.wallet.ui.cardVerification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject

@FeatureRetainScope
class CardVerificationResultManager @Inject constructor() {

    private val cardVerificationRelay = PublishRelay.create<Optional<String>>()

    val cardVerificationObservable: Observable<Optional<String>> =
        cardVerificationRelay.hide()

    /**
     * Lifecycle brings a newly added observer up to the owner's current state, so the receiver is
     * registered even when the owner is already created. It is unregistered when the owner is
     * destroyed.
     */
    fun subscribeForInBrowserResult(lifecycleOwner: LifecycleOwner, context: Context) {
        lifecycleOwner.lifecycle.addObserver(InBrowserCardVerificationLifecycleObserver(context))
    }

    fun onInAppCardVerificationFailed() {
        cardVerificationRelay.accept(Optional.empty())
    }

    /**
     * A null id becomes an empty Optional, which subscribers cannot tell apart from a failure.
     */
    fun onInAppCardVerificationSucceeded(id: String?) {
        cardVerificationRelay.accept(Optional.ofNullable(id))
    }

    inner class InBrowserCardVerificationLifecycleObserver(context: Context) : DefaultLifecycleObserver {

        private val localBroadcastManager = LocalBroadcastManager.getInstance(context)

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Only the 3DS deep-link action is handled. If the "id" extra is missing, an empty
                // Optional is emitted.
                if (intent?.action == "action_deeplink_3ds") {
                    cardVerificationRelay.accept(Optional.ofNullable(intent?.getStringExtra("id")))
                }
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            val filter = IntentFilter("action_deeplink_3ds")
            localBroadcastManager.registerReceiver(receiver, filter)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            localBroadcastManager.unregisterReceiver(receiver)
        }
    }
}
