/*
 * Implements EmailVerificationView as a Moxy view state. Each view method wraps its arguments in a
 * matching ViewCommand, records it with viewCommands.beforeApply and, if any view is attached,
 * forwards the call to every attached view before calling afterApply. With no view attached the
 * command is only recorded, so Moxy can replay it when a view attaches. Every command uses
 * AddToEndSingleStrategy, under which a new command replaces an earlier queued command of the same
 * class. A view that attaches later therefore gets only the latest call of each method.
 */
package app.email.verify;

import java.time.Duration;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EmailVerificationViewState extends MvpViewState<EmailVerificationView> implements EmailVerificationView {

    /**
     * Records a setResendButtonEnabled call so it can be replayed; apply passes the stored flag to
     * the view it is given.
     */
    public class SetResendButtonEnabledCommand extends ViewCommand<EmailVerificationView> {
        public final boolean enabled;

        SetResendButtonEnabledCommand(boolean enabled) {
            super("setResendButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.setResendButtonEnabled(this.enabled);
        }
    }

    public class SetSaveButtonEnabledCommand extends ViewCommand<EmailVerificationView> {
        public final boolean enabled;

        SetSaveButtonEnabledCommand(boolean enabled) {
            super("setSaveButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.setSaveButtonEnabled(this.enabled);
        }
    }

    public class ShowEmailCommand extends ViewCommand<EmailVerificationView> {
        public final String email;

        ShowEmailCommand(String email) {
            super("showEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.showEmail(this.email);
        }
    }

    public class ShowEmailNotVerifiedCommand extends ViewCommand<EmailVerificationView> {
        public final boolean invalidCode;

        ShowEmailNotVerifiedCommand(boolean invalidCode) {
            super("showEmailNotVerified", AddToEndSingleStrategy.class);
            this.invalidCode = invalidCode;
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.showEmailNotVerified(this.invalidCode);
        }
    }

    /**
     * Carries no data, so replaying it just calls showEmailVerified again.
     */
    public class ShowEmailVerifiedCommand extends ViewCommand<EmailVerificationView> {
        ShowEmailVerifiedCommand() {
            super("showEmailVerified", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.showEmailVerified();
        }
    }

    public class ShowResendCodeCommand extends ViewCommand<EmailVerificationView> {
        ShowResendCodeCommand() {
            super("showResendCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.showResendCode();
        }
    }

    /**
     * Stores the Duration passed in, so a view that attaches later is shown that last value, not
     * one updated for the time elapsed since.
     */
    public class UpdateTimerCommand extends ViewCommand<EmailVerificationView> {
        public final Duration duration;

        UpdateTimerCommand(Duration duration) {
            super("updateTimer", AddToEndSingleStrategy.class);
            this.duration = duration;
        }

        @Override
        public void apply(EmailVerificationView view) {
            view.updateTimer(this.duration);
        }
    }

    @Override
    public void updateTimer(Duration duration) {
        UpdateTimerCommand command = new UpdateTimerCommand(duration);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            // Calls the method directly on each attached view rather than through command.apply;
            // both paths reach the same view method with the same value.
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().updateTimer(duration);
            }
            // afterApply runs only after each attached view has received the call.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmail(String email) {
        // The email string is stored and forwarded as given; this class neither checks nor copies
        // it.
        ShowEmailCommand command = new ShowEmailCommand(email);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showEmail(email);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showResendCode() {
        // Like showEmailVerified, this command has no arguments, so a repeated call replaces the
        // queued command with an identical one.
        ShowResendCodeCommand command = new ShowResendCodeCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showResendCode();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmailVerified() {
        ShowEmailVerifiedCommand command = new ShowEmailVerifiedCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showEmailVerified();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setResendButtonEnabled(boolean enabled) {
        // Example: calling setResendButtonEnabled(false) and then setResendButtonEnabled(true)
        // with no view attached leaves one queued command, with enabled = true, which is all a
        // view sees when it attaches.
        SetResendButtonEnabledCommand command = new SetResendButtonEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().setResendButtonEnabled(enabled);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmailNotVerified(boolean invalidCode) {
        // Commands of different classes don't replace each other. showEmailNotVerified(true)
        // followed by showEmailVerified leaves both queued, and a view that attaches later replays
        // them in that order.
        ShowEmailNotVerifiedCommand command = new ShowEmailNotVerifiedCommand(invalidCode);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().showEmailNotVerified(invalidCode);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        SetSaveButtonEnabledCommand command = new SetSaveButtonEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator<EmailVerificationView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().setSaveButtonEnabled(enabled);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
