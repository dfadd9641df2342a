package interactor

import app.auth.AuthState
import com.ixbevex.coreentity.entity.session.SessionMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The session seen through coroutine flows: its auth state, the signed-in user's id and the
 * authorized flag.
 */
interface SessionRevampInteractor {

    val sessionStateFlow: Flow<AuthState>

    /** Emits null while no user id is stored. */
    fun getUserId(): Flow<String?>

    fun isAuthorized(): Boolean

    fun deauthorize()

    fun authorize()

    /** The session state as a SessionMode; both enums name the same three states. */
    fun observeSessionMode(): Flow<SessionMode> = sessionStateFlow.map { SessionMode.valueOf(it.name) }

    /** Reads the current session state once; true only for GUEST. */
    suspend fun isGuest(): Boolean = sessionStateFlow.first() == AuthState.GUEST
}
