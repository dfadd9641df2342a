/*
 * Collects the session mode stream and hands every mode to callback. AUTHORIZED then triggers
 * onAuthorized, and any other mode triggers onUnauthorized. The call suspends until the flow
 * completes.
 */
package product.list.ui

import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.ui.ErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import interactor.SessionRevampInteractor

class SessionModeCollector(
  private val sessionInteractor: SessionRevampInteractor,
  private val errorHandler: ErrorHandler
) {
  suspend fun subscribeForSessionMode(
    onAuthorized: () -> Unit,
    onUnauthorized: () -> Unit,
    callback: (SessionMode) -> Unit = { },
  ) {
    sessionInteractor.observeSessionMode()
      .onEach(callback)
      .catch {
        errorHandler.handle(it)
        emit(SessionMode.UNAUTHORIZED)
      }
      .collect(AuthorizationCollector(onAuthorized, onUnauthorized))
  }

  private class AuthorizationCollector(
    private val onAuthorized: () -> Unit,
    private val onUnauthorized: () -> Unit
  ) : FlowCollector<SessionMode> {
    override suspend fun emit(mode: SessionMode) {
      if (mode == SessionMode.AUTHORIZED) onAuthorized.invoke() else onUnauthorized.invoke()
    }
  }
}
