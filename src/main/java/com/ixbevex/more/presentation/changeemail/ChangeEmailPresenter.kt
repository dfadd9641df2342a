/*
 * Drives the change-email screen. On first attach it loads the profile to show the address and its
 * verified state, and it keeps watching notifications for an email-verified task. Saving a new
 * email or resending the verification mail disables the matching button and restores it only on
 * failure. On success it starts a 90-second ResendTimer, whose ticks and finish update the view.
 * The emailVerified and canResend flags hold state between these calls and decide which
 * verification view updateVerificationState shows.
 */
package com.ixbevex.more.presentation.changeemail

import analytics5.AnalyticsManager
import android.text.format.DateUtils
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.analytics.events.trackResendVerificationEmailRequested
import java.time.Duration
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.more.R
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import io.reactivex.functions.Consumer as Consumer2
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor

@InjectViewState
class ChangeEmailPresenter(
  private val userInteractor: UserInteractor,
  private val emailVerificationInteractor: EmailVerificationInteractor,
  private val notificationManager: NotificationManager,
  private val resourceManager: ResourceManager,
  private val errorHandler: ErrorHandler,
  private val coordinator: FeatureCoordinator<ChangeEmailFeature.Action>
) : RxMvpPresenter<ChangeEmailView>() {

  private var emailVerified: Boolean = false
  private var canResend: Boolean = false
  private val countdownTimer = ResendTimer()

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling the timer stops further tick and finish callbacks from reaching a destroyed
    // presenter.
    countdownTimer.stop()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // A null emailVerified counts as not verified because of the == true check.
    userInteractor.getUserProfile()
      .subscribe(
        Consumer2 { profile ->
          emailVerified = profile.emailVerified == true
          viewState.showEmail(profile.email)
          updateVerificationState()
        },
        Consumer2 { errorHandler.proceed(it) }
      )
      .also { addDisposable(it) }

    observeUserTasks()
  }

  fun onBackClick() {
    coordinator.execute(ChangeEmailFeature.Action.Exit())
  }

  fun onConfirmClick() {
    AnalyticsManager.trackResendVerificationEmailRequested()

    // Blocks repeat taps while the request runs; this code re-enables the button only on error.
    viewState.setResendButtonEnabled(false)
    emailVerificationInteractor.resendVerificationEmail()
      .subscribe(
        {
          // After one successful resend, the not-verified view is shown with canResend true.
          canResend = true
          updateVerificationState()
          countdownTimer.start()
        },
        Consumer2 {
          viewState.setResendButtonEnabled(true)
          errorHandler.proceed(it)
        }
      )
      .also { addDisposable(it) }
  }

  fun sendVerificationEmail(email: String) {
    viewState.setSaveButtonEnabled(false)

    emailVerificationInteractor.saveNewEmail(email)
      .subscribe(
        {
          // Uses the current canResend, so it is false until a resend has succeeded.
          viewState.showEmailNotVerified(canResend)
          countdownTimer.start()
        },
        Consumer2 {
          viewState.setSaveButtonEnabled(true)
          errorHandler.proceed(it)
        }
      )
      .also { addDisposable(it) }
  }

  fun setEmailVerified(verified: Boolean) {
    // Only the flag changes; the view reflects it on the next updateVerificationState call.
    emailVerified = verified
  }

  /**
   * Called when countdown is finished.
   */
  fun onCountdownFinished() {
    viewState.showResendCode()
  }

  /**
   * Called on each tick of the countdown.
   */
  fun onCountdownTick(millisUntilFinished: Long) {
    // Integer division truncates, so 45999 ms left becomes 45 seconds.
    val remainingDuration = Duration.ofSeconds(millisUntilFinished / DateUtils.SECOND_IN_MILLIS)
    viewState.updateTimer(remainingDuration)
  }

  private fun updateVerificationState() {
    if (emailVerified) {
      viewState.showEmailVerified()
    } else {
      viewState.showEmailNotVerified(canResend)
    }
  }

  private fun observeUserTasks() {
    // An error from any step, including the profile refresh, goes to errorHandler and ends this
    // subscription, so later tasks are no longer watched.
    notificationManager.notifications
      .filter(TaskNotificationFilter::matches)
      .flatMapSingle { userInteractor.refreshUserProfile().andThen(userInteractor.getUserProfile().firstOrError()) }
      .subscribe(
        Consumer2 {
          // Only a verified profile posts the saved message; emailVerified and the view are not
          // touched here.
          if (it.emailVerified == true) {
            notificationManager.notify(
              Notification.Text(resourceManager.getString(R.string.more_profile_change_email_saved), accentType = Notification.AccentType.CERULEAN)
            )
          }
        },
        Consumer2 { errorHandler.proceed(it) }
      )
      .also { addDisposable(it) }
  }

  /**
   * Used through a function reference as the filter predicate.
   */
  private object TaskNotificationFilter {

    fun matches(taskNotification: Notification): Boolean {
      return taskNotification is Notification.Task
          && taskNotification.userTask.data is UserTaskData.EmailWasVerified
    }
  }

  inner class ResendTimer {

    /**
     * Ticks once per second for TIME_TO_EXPIRE. It is an inner class so that its callbacks can
     * reach the presenter's methods.
     */
    private val timer = object : android.os.CountDownTimer(TIME_TO_EXPIRE, DateUtils.SECOND_IN_MILLIS) {

      override fun onFinish() {
        onCountdownFinished()
      }

      override fun onTick(millisUntilFinished: Long) {
        onCountdownTick(millisUntilFinished)
      }
    }

    fun stop() = timer.cancel()
    fun start() {
      timer.start()
    }
  }

  private companion object {

    /**
     * 60000 * 3 / 2 = 90000 ms, which gives a 90-second countdown.
     */
    const val TIME_TO_EXPIRE = DateUtils.MINUTE_IN_MILLIS * 3 / 2
  }
}
