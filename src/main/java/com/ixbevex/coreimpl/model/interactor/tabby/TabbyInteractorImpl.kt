/*
 * Exposes Tabby registration through IxbeVexApi as Rx streams: checking registration, starting a
 * session, reporting its outcome, unregistering and fetching a contact URL. The API calls run on
 * the scheduler provider's io scheduler, and results are delivered on its result scheduler.
 * Starting a session depends on the user's current WelleLor, read once from WelleLorInteractor,
 * whose id is sent to the API.
 */
package com.ixbevex.coreimpl.model.interactor.tabby

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResultRequest
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationSessionParams
import app.transfer.result.TransferResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TabbyRegistrationSessionRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
internal class TabbyInteractorImpl
@Inject
constructor(
  private val ixbeVexApi: IxbeVexApi,
  private val schedulerProvider: SchedulerProvider,
  private val welleLorInteractor: WelleLorInteractor
) : TabbyInteractor {

  // Reduces the API response to its isRegistered flag.
  override fun isUserRegisteredInTabby(): Single<Boolean> {
    return ixbeVexApi
        .isRegisteredInTabby()
        .map { it.isRegistered }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())
  }

  // firstOrError takes only the current WelleLor, and fails if the stream completes empty. The
  // observeOn(io) before flatMap makes the API call on the io thread, whatever thread
  // getUserWelleLor emits on. If the WelleLor holds no value, the exception thrown inside flatMap
  // becomes this Single's error and no request is sent. Only the url of the response reaches the
  // caller.
  override fun startRegistrationSession(): Single<TabbyRegistrationSessionParams> {
    return welleLorInteractor
        .getUserWelleLor()
        .firstOrError()
        .observeOn(schedulerProvider.io())
        .flatMap { welleLor ->
          welleLor.value?.let { area ->
            ixbeVexApi.startTabbyRegistrationSession(TabbyRegistrationSessionRequest(area.id))
          }
              ?: throw IllegalStateException("Operation area not specified")
        }
        .map { TabbyRegistrationSessionParams(it.url) }
        .observeOn(schedulerProvider.result())
  }

  override fun submitRegistrationResult(
    sessionId: String,
    result: TabbyRegistrationResult
  ): Completable {
    // Maps each result subtype to a request status. Only Success carries a token; Fail and
    // UserCancelled send null in its place.
    val request =
        when (result) {
          is TabbyRegistrationResult.Success ->
              TabbyRegistrationResultRequest(
                  sessionId, TransferResult.SUCCESSFUL, result.token)
          is TabbyRegistrationResult.Fail ->
              TabbyRegistrationResultRequest(
                  sessionId, TransferResult.FAILED, null)
          is TabbyRegistrationResult.UserCancelled ->
              TabbyRegistrationResultRequest(
                  sessionId, TransferResult.CANCELLED, null)
        }
    return ixbeVexApi
        .submitTabbyRegistrationResult(request)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())
  }

  override fun unregister(): Completable {
    // The API returns a Single whose value is not needed, so ignoreElement turns it into a
    // Completable that only reports completion or error.
    return ixbeVexApi
        .unregister()
        .ignoreElement()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())
  }

  // Only the url field of the response is passed on.
  override fun getTabbyContactUrl(): Single<String> {
    return ixbeVexApi
        .getTabbyContactUrl()
        .map { it.url }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())
  }
}
