/*
 * Starts the GalveVo SDK once a lifecycle owner is reported and keeps its user id and tags in step
 * with the app. onLifecycleChanged launches one coroutine in that owner's lifecycleScope. It
 * initializes the SDK, waits for the first user id and builds a manager. If a manager is built, it
 * launches two child coroutines that forward later user ids and every tag list to that manager,
 * then starts the stories interactor. If the builder returns null, or an exception reaches the
 * handler from that coroutine or its children, the shared SDK instance is set to null, and
 * exceptions are also logged.
 */
package stories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks4.LifecycleOwnerListener
import app.crashreporting.Logger
import app.firebase2.FirebaseInstance
import interactor.SessionRevampInteractor
import com.galvevo.sdk.GalveVoManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import stories.interactor.StoriesInteractor
import stories.session.ComponentSource

class StoriesInitializer(
  private val context: Context,
  private val apiKey: String,
  private val sessionInteractor: SessionRevampInteractor,
  private val storiesInteractor: StoriesInteractor,
  private val storiesTagsInteractor: ComponentSource,
  private val crashTracker: Logger
) : LifecycleOwnerListener {
  /**
   * One handler instance is reused for every launch from onLifecycleChanged; it reaches
   * crashTracker through the owner reference.
   */
  private val exceptionHandler = ExceptionHandler(this)

  override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
    val trace = FirebaseInstance.createTrace("GalveVoManager.initSDK")
    processLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
      GalveVoManager.initSDK(context, true)
      // first() suspends until the user id flow emits once; a null id is passed to the builder as
      // an empty string.
      val userId = sessionInteractor.userId.first()
      val manager = GalveVoManager.Builder()
        .apiKey(apiKey)
        .userId(userId.orEmpty())
        .create()

      if (manager != null) {
        // Both syncs are children of the launched coroutine, so a failure in either one cancels
        // the other and reaches exceptionHandler.
        startUserIdSync(this, manager)
        startTagsSync(this, manager)
        storiesInteractor.start()
      }
      else {
        GalveVoManager.setInstance(null)
      }
    }
    trace.stop()
  }

  private fun startTagsSync(scope: CoroutineScope, manager: GalveVoManager) {
    scope.launch {
      storiesTagsInteractor
        .getComponent()
        .collect(TagsEmitter(manager))
    }
  }

  private fun startUserIdSync(scope: CoroutineScope, manager: GalveVoManager) {
    scope.launch {
      // The current user id was already passed to the builder, so only later changes are forwarded.
      sessionInteractor
        .userId
        .drop(1)
        .collect(UserIdEmitter(manager))
    }
  }

  private class ExceptionHandler(
    private val owner: StoriesInitializer
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      GalveVoManager.setInstance(null)
      owner.crashTracker.error(exception)
    }
  }

  private class UserIdEmitter(private val manager: GalveVoManager) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
      manager.setUserId(value)
    }
  }

  private class TagsEmitter(private val manager: GalveVoManager) : FlowCollector<ArrayList<String>> {
    override suspend fun emit(value: ArrayList<String>) {
      manager.setTags(value)
    }
  }
}
