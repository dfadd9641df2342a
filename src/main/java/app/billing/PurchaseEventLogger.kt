/*
 * Starts in-app purchase tracking only when the billing library's Purchase class can be found, a
 * builder exists for the context and the enabled flag is on. The builder's request callback then
 * flushes pending events through Synchronizer.processEvents. Synchronizer.isBatching() decides
 * whether purchase history or current purchases are requested. Each entry point checks CrashGuard
 * first and hands any throwable to CrashGuard.handleThrowable.
 */
package app.billing

import android.content.Context
import crashguard.CrashGuard

object PurchaseEventLogger {

    @JvmStatic
    fun startPurchaseTracking(context: Context) {
        if (CrashGuard.isCrashing(PurchaseEventLogger::class.java)) {
            return
        }

        try {
            // Purchases are only tracked when the billing library is on the classpath
            if (ConversationType.findClassOrNull("com.android.billingclient.api.Purchase") == null) {
                return
            }
            // No builder for this context means tracking is skipped.
            val builder = FragmentBuilder.getFragmentBuilder(context) ?: return
            if (!FragmentBuilder.enabledFlag().get()) {
                return
            }
            // Both branches request the "inapp" type and differ only in which request is made and
            // which callback runs.
            if (Synchronizer.isBatching()) {
                builder.requestPurchaseHistory("inapp") { flushOnStart() }
            } else {
                builder.requestPurchases("inapp") { flushOnResume() }
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger::class.java)
        }
    }

    private fun flushOnResume() {
        if (CrashGuard.isCrashing(PurchaseEventLogger::class.java)) {
            return
        }

        try {
            flushEvents()
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger::class.java)
        }
    }

    private fun flushOnStart() {
        if (CrashGuard.isCrashing(PurchaseEventLogger::class.java)) {
            return
        }

        try {
            flushEvents()
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger::class.java)
        }
    }

    private fun flushEvents() {
        if (CrashGuard.isCrashing(this)) {
            return
        }

        try {
            Synchronizer.processEvents(
                FragmentBuilder.getPendingEvents(),
                FragmentBuilder.getSettings()
            )
            // The list is cleared only after processing succeeds, so the next flush does not send
            // the same events again. If processEvents throws, the events stay pending.
            FragmentBuilder.getPendingEvents().clear()
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
        }
    }
}
