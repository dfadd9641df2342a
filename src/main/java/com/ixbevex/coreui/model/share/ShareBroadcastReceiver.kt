/*
 * Records in analytics which app the user picked from a share chooser, and does so only for
 * product shares. createIntent tags the callback intent with the share type's ordinal.
 */
package com.ixbevex.coreui.model.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import analytics5.AnalyticsManager
import app.analytics.events.trackShareAppSelected

class ShareBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        // An absent extra gives -1, which getOrNull maps to null, just as it does any ordinal
        // outside the enum's range.
        val shareType = ShareType.values().getOrNull(intent.getIntExtra("arg:share_type", -1))
        // EXTRA_CHOSEN_COMPONENT holds the target the user selected in the system chooser; its
        // package name is what gets tracked.
        val selectedTargetPackage = IntentCompat.getParcelableExtra(
            intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java
        )?.packageName

        if (shareType == null || selectedTargetPackage == null) return

        with(AnalyticsManager) {
            when (shareType) {
                // MERCHANT and INVITE shares are received but not tracked.
                ShareType.PRODUCT -> trackShareAppSelected(selectedTargetPackage)
                else->{}
            }
        }
    }

    companion object {
        fun createIntent(context: Context, shareType: ShareType) =
            Intent().setClass(context, ShareBroadcastReceiver::class.java)
                .putExtra("arg:share_type", shareType.ordinal)

    }

    enum class ShareType {
        PRODUCT, MERCHANT, INVITE
    }
}
