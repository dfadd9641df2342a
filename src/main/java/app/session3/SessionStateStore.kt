/*
 * Exposes session storage to coroutine code. Rx streams go to a Flowable with LATEST backpressure,
 * then to a Flow, and the user id is unwrapped from Optional. The authorized flag is read and
 * written synchronously on the caller's thread.
 */
package app.session3

import com.ixbevex.core.model.interactor.session.SessionInteractor
import interactor.SessionRevampInteractor
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.asFlow
import com.ixbevex.corestorage.model.session.SessionStorage

class SessionStateStore(
    private val sessionStorage: SessionStorage,
    private val sessionInteractor: SessionInteractor
) : SessionRevampInteractor {
    /**
     * With LATEST, a slow collector sees only the newest state, so intermediate session states may
     * be skipped.
     */
    override val sessionStateFlow = sessionStorage.sessionStateStream
        .toFlowable(BackpressureStrategy.LATEST)
        .asFlow()

    private val userIdFlow: Flow<String?> = UserIdFlow(
        sessionStorage.userId
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
    )

    override fun getUserId(): Flow<String?> = userIdFlow

    override fun isAuthorized(): Boolean {
        return sessionStorage.isAuthorized
    }

    override fun deauthorize() {
        sessionStorage.setAuthorized(false)
    }

    override fun authorize() {
        sessionStorage.setAuthorized(true)
    }

    // Unwraps the stored Optional user id, emitting null when it is absent.
    private class UserIdFlow(private val upstream: Flow<Optional<String>>) : Flow<String?> {
        /**
         * Each collect builds a new MappingCollector and subscribes upstream afresh.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            val mappingCollector = MappingCollector(collector)
            upstream.collect(mappingCollector)
        }

        private class MappingCollector(private val downstream: FlowCollector<String?>) :
            FlowCollector<Optional<String>> {
            override suspend fun emit(value: Optional<String>) {
                downstream.emit(value.orElse(null))
            }
        }
    }
}
