/*
 * Routes crash reporting calls: the collection toggle, user id, exceptions and log messages go to
 * AGConnect Crash, while debug writes the version into Crashlytics custom keys tagged with service
 * type HMS.
 */
package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.huawei.agconnect.crash.AGConnectCrash
import com.google.firebase.crashlytics.setCustomKeys

class FirebaseHmsCrashReporter : Logger {

    override fun setEnabled(enabled: Boolean) {
        AGConnectCrash.getInstance().enableCrashCollection(enabled)
    }

    override fun info(userId: String) {
        AGConnectCrash.getInstance().setUserId(userId)
    }

    override fun debug(versionNumber: String) {
        FirebaseCrashlytics.getInstance().apply {
            // setCustomKeys passes a KeyValueBuilder as this, which applyServiceKeys fills with
            // both keys in one call.
            setCustomKeys {
                applyServiceKeys(versionNumber, this)
            }
        }
    }

    override fun error(throwable: Throwable) {
        AGConnectCrash.getInstance().recordException(throwable)
    }

    override fun warn(message: String) {
        AGConnectCrash.getInstance().log(message)
    }

    private fun applyServiceKeys(version: String, keys: KeyValueBuilder) {
        keys.key("services_type", "HMS")
        keys.key("services_version", version)
    }
}
