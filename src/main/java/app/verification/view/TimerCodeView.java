/*
 * Contract for a code-verification screen with a countdown, a resend option and a success state.
 */
package app.verification.view;

import java.time.Duration;

import moxy.MvpView;

public interface TimerCodeView extends MvpView {
  void updateTimer(Duration time);
  void showSuccessVerification();
  void showTimer();
  void showCode(String code);
  void showResendCode();
}
