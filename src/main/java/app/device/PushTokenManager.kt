/*
 * Wraps the push token source and token storage in Rx types. Incoming PushToken objects are
 * republished as plain token strings. registerToken and fetchPushToken adapt the source's success
 * and failure callbacks into a Completable or a Single. Storage reads and writes run on the
 * cacheStore scheduler, with results delivered on remoteStore.
 */
package app.device

import com.ixbevex.universalpush.entity.push.PushToken
import app.push.handler.TokenSink
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.callbacks4.ProviderSet
import app.push.PushTokenSource
import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage
import com.jakewharton.rxrelay2.PublishRelay

class PushTokenManager(
    private val pushInstanceId: PushTokenSource,
    private val pushTokenStorage: PushTokenStorage,
    private val schedulerProvider: ProviderSet
) : TokenSink {

    private val subject = PublishRelay.create<PushToken>()

    private val tokenStream: Observable<String> = subject
        .hide()
        .map { TokenExtractor.extractToken(it) }

    override fun handle(pushToken: PushToken) {
        subject.accept(pushToken)
    }

    // Once the instance call completes, the stored token is reset to null
    fun registerToken(token: String): Completable = Completable
        .create { emitter -> registerWithInstance(this, token, emitter) }
        .andThen(saveToken(null))
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    fun storeToken(token: String): Completable = saveToken(token)

    private fun saveToken(token: String?) = pushTokenStorage
        .createRequest(token)
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    /**
     * Takes the first value the storage stream emits. If the stream completes without one,
     * firstOrError fails with NoSuchElementException.
     */
    fun observePushToken(): Single<String> = pushTokenStorage
        .getPushToken()
        .firstOrError()
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    fun fetchPushToken(): Single<String> = Single
        .create { emitter -> fetchTokenAsync(this, emitter) }
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    fun getTokenStream(): Observable<String> = tokenStream

    private object TokenExtractor {
        fun extractToken(token: PushToken): String = token.token
    }

    companion object {
        private fun registerWithInstance(
            manager: PushTokenManager,
            token: String,
            emitter: CompletableEmitter
        ) {
            // Each subscription calls getTokenFor once. The Unit it yields carries no data, so
            // success simply completes the emitter.
            manager.pushInstanceId.getTokenFor(token)
                .onSuccess { completeOnSuccess(emitter, it) }
                .onFailure { failOnError(emitter, it) }
        }

        private fun completeOnSuccess(emitter: CompletableEmitter, unit: Unit) {
            emitter.onComplete()
        }

        private fun failOnError(emitter: CompletableEmitter, error: Exception) {
            // tryOnError keeps the error away from the global RxJava error handler when the
            // subscriber has already disposed.
            emitter.tryOnError(error)
        }

        private fun fetchTokenAsync(
            manager: PushTokenManager,
            emitter: SingleEmitter<String>
        ) {
            manager.pushInstanceId.getPushToken()
                .onSuccess { emitToken(emitter, it) }
                .onFailure { emitTokenError(emitter, it) }
        }

        private fun emitToken(emitter: SingleEmitter<String>, token: String) {
            emitter.onSuccess(token)
        }

        private fun emitTokenError(emitter: SingleEmitter<String>, error: Exception) {
            emitter.tryOnError(error)
        }
    }
}
