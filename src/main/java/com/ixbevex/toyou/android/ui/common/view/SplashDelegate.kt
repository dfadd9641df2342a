/*
 * Decides for each screen variant whether the splash animation plays and what follows it, then
 * restores normal system bars once the splash is hidden. The host calls onCreate to go fullscreen,
 * then one of the three on*ViewCreated methods. The guest path never animates; the other two set
 * SplashView.onEndAnimation before calling startSplashAnimationIfNeed. That method plays the
 * animation at most once per delegate, and only while the session has not recorded it as played.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.app.Activity
import android.view.View
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.AndroidUtils.makeGone

class SplashDelegate(
  private val sessionInteractor: SessionInteractor
) {

  /**
   * In the non-authorized path this is called only when the animation is skipped; after a played
   * animation, that path fades the view out instead.
   */
  var onFinishAnimation: (() -> (Unit))? = null
  private var wasStarted: Boolean = false

  fun onCreate(activity: Activity) {
    // Lays content under the status bar and hides navigation while the splash shows;
    // dropToDefaultStatusBar later replaces these flags.
    activity.window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
  }

  fun onGuestModeViewCreated(splashView: SplashView) {
    splashView.makeGone()
    splashView.dropToDefaultStatusBar()
    onFinishAnimation?.invoke()
  }

  fun onAuthorizedViewCreated(splashView: SplashView) {
    splashView.onEndAnimation = { onFinishAnimation?.invoke() }
    startSplashAnimationIfNeed(splashView)
  }

  fun onNonAuthorizedViewCreated(splashView: SplashView) {
    splashView.onEndAnimation = {
      splashView.animate().alpha(0f)
        .setDuration(200)
        .withEndAction {
          splashView.makeGone()
          splashView.dropToDefaultStatusBar()
        }
        .start()
    }
    startSplashAnimationIfNeed(splashView)
  }

  private fun startSplashAnimationIfNeed(splashView: SplashView) {
    // The session flag persists beyond this object, while wasStarted blocks a second start from
    // this instance whatever happens to the session write, whose errors are only logged.
    if (!sessionInteractor.isSplashAnimated() && !wasStarted) {
      wasStarted = true
      sessionInteractor.setIsSplashAnimated(true).onErrorLogAndComplete().subscribe()

      splashView.start()
    } else {
      // Skipped case: hide at once and report finish, so whoever waits on onFinishAnimation still
      // proceeds.
      splashView.makeGone()
      splashView.dropToDefaultStatusBar()
      onFinishAnimation?.invoke()
    }
  }

  /**
   * Acts only when the view's context is an Activity; the light-status-bar flag is added on API M
   * and above only, and the hide-navigation flags from onCreate are dropped.
   */
  private fun SplashView.dropToDefaultStatusBar() = with(context) {
    if (this is Activity) {
      window.statusBarColor = AndroidUtils.getCompatColor(this, com.ixbevex.mediagallery.R.color.yang)
      window.decorView.systemUiVisibility = if (AndroidUtils.isMOrHigh()) {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      } else {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      }
    }
  }

  companion object {
    const val WAS_STARTED_WITH_ANIMATION = "was_started_with_animation"
  }
}
