package intents

import android.content.Intent
import javax.inject.Inject

/**
 * Cleans an intent that reached an activity from outside before the app routes it: the URI
 * permission grants and the selector that the sender may have set are dropped, so routing the
 * intent on cannot pass the sender's grants or redirect it elsewhere.
 */
class IntentSanitizer @Inject constructor() {

    fun sanitize(intent: Intent) {
        intent.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        intent.selector = null
    }
}
