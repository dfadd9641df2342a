/*
 * Gets and deletes HMS push tokens by running each blocking HmsInstanceId call as a Play Services
 * Task on a shared thread pool and wrapping it in an AppTask. The app id is read once from the
 * services config and used by both calls.
 */
package app.push

import android.content.Context
import app.config.ServicesConfigReader
import app.weldarel.AppTask
import app.weldarel.WeldaRelAdapter
import com.google.android.gms.tasks.Tasks
import com.huawei.hms.aaid.HmsInstanceId
import java.util.concurrent.Executors

class HmsPushTokenProvider(
    private val context: Context
) : PushTokenSource {

    private val appId: String by lazy(LazyThreadSafetyMode.NONE) { readAppId(context) }

    /**
     * Each read of this property starts a new task, so each read makes a new token request.
     */
    override val pushToken: AppTask<String>
        get() = WeldaRelAdapter(
            Tasks.call(tokenExecutor) {
                HmsInstanceId
                    .getInstance(context)
                    .getToken(appId, "HCM")
            }
        )

    override fun deleteTokenFor(token: String): AppTask<Unit> {
        return WeldaRelAdapter(
            Tasks.call(tokenExecutor) {
                HmsInstanceId
                    .getInstance(context)
                    .deleteToken(appId, token)
            }
        )
    }

    private companion object {

        /**
         * All instances share this pool; a cached pool creates threads as needed and reuses idle
         * ones.
         */
        private val tokenExecutor = Executors.newCachedThreadPool()

        private fun readAppId(context: android.content.Context): String =
            ServicesConfigReader()
                .load(context)
                .getString("client/app_id")
    }
}
