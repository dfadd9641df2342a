/*
 * Lists the operations a presenter calls on the email verification screen, from button states to
 * countdown updates.
 */
package app.email.verify;

import java.time.Duration;

import moxy.MvpView;

public interface EmailVerificationView extends MvpView {
    void setResendButtonEnabled(boolean enabled);

    void setSaveButtonEnabled(boolean enabled);

    void showEmail(String email);

    void showEmailNotVerified(boolean invalidCode);

    void showEmailVerified();

    void showResendCode();

    void updateTimer(Duration duration);
}
