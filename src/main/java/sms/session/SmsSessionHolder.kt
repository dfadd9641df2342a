/*
 * Caches one SMS session and replaces it through createSession when it is absent or expired.
 * onError and onSmsReceived forward to that session and then drop it, so the next getCurrent
 * creates a new one; with no session, both do nothing.
 */
package sms.session

import app.weldarel.AppTask
import app.weldarel.TaskSource
import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage

abstract class SmsSessionHolder {
    abstract fun createSession(): TaskSource

    private var session: TaskSource? = null

    fun getCurrent(): AppTask {
        session = session?.takeIf {
            !it.isExpired
        } ?: createSession()
        return session!!.getTask()
    }

    fun onError(exception: Exception) {
        if (session != null) {
            session?.onError(exception)
            session = null
        }
    }

    fun onSmsReceived(smsMessage: SmsMessage) {
        if (session != null) {
            session?.onSmsReceived(smsMessage)
            session = null
        }
    }
}
