/*
 * Builds a view intent for a tel: URI, flagged to start in a new task.
 */
package app.dialer

import android.content.Intent
import android.net.Uri

class DialerIntents {

    fun createDialIntent(phoneNumber: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNumber)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
