/*
 * Creates Connection objects for a fixed url and HTTP client. It adapts the Rx installation-id and
 * user-id sources to the coroutine types the connection takes.
 */
package app.network4

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asFlow
import app.presenter3.EngagementSessionFactory
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import okhttp3.OkHttpClient
import com.ixbevex.core.model.interactor.session.SessionInteractor

class ConnectionFactory constructor(
  private val url: String,
  private val okHttpClient: OkHttpClient,
  private val callbackFactory: EngagementSessionFactory,
  private val sessionInteractor: SessionInteractor,
  private val installationIdInteractor: InstallationIdInteractor
) {
  /**
   * Each call returns a new ConversationComponent. The installation id is awaited only when the
   * lambda runs, and the user id stream is passed on as a Flow.
   */
  fun createConnection(): Connection = ConversationComponent(
    url,
    okHttpClient,
    callbackFactory,
    { installationIdInteractor.installationId.await() },
    sessionInteractor.userId.asFlow()
  )
}
