package app.network4

import PB.b_2
import PB.i_2
import app.presenter3.EngagementSessionFactory
import installation.InstallationIdInteractor
import okhttp3.OkHttpClient
import session.SessionInteractor

class ConnectionFactory constructor(
  private val url: String,
  private val okHttpClient: OkHttpClient,
  private val callbackFactory: EngagementSessionFactory,
  private val sessionInteractor: SessionInteractor,
  private val installationIdInteractor: InstallationIdInteractor
) {
  /**
   * Each call builds a new connection. The installation id is read only when the lambda runs,
   * while the user id is read now.
   */
  fun createConnection(): Connection = ConversationComponent(
    url,
    okHttpClient,
    callbackFactory,
    { b_2.b(installationIdInteractor.installationId) },
    i_2.b(sessionInteractor.userId)
  )
}
