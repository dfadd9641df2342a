/*
 * Moxy view-state proxy for EditPhoneView. Each interface method wraps its arguments in a command,
 * hands it to the command queue before touching any view, calls the same method on every attached
 * view, and then reports the command as applied. The nested command classes hold those arguments
 * so the queue can replay them through apply() to views that attach later. All five use
 * AddToEndSingleStrategy, so the queue keeps one latest command of each kind.
 */
package phone;

import com.ixbevex.coreentity.entity.country.CountryCode;

import app.phone.FormattedPhoneData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneViewState extends MvpViewState<EditPhoneView> implements EditPhoneView {

    @Override
    public void disableContinueButton() {
        DisableContinueButtonCommand disableContinueButtonCommand = new DisableContinueButtonCommand();

        // Queuing before the no-view check means the call is remembered even with no view attached
        // and replayed when one attaches.
        viewCommands.beforeApply(disableContinueButtonCommand);

        if (hasNotView()) return;

        for (EditPhoneView view: views) {
            view.disableContinueButton();
        }

        // afterApply lets the strategy keep or drop the command once the views have run it; under
        // AddToEndSingleStrategy it stays queued for replay.
        viewCommands.afterApply(disableContinueButtonCommand);
    }

    @Override
    public void showFormattedPhoneNumber(FormattedPhoneData phoneNumber) {
        // The command holds the same FormattedPhoneData reference the caller passed, and a replay
        // shows what that object holds at that time.
        ShowFormattedPhoneNumberCommand showFormattedPhoneNumberCommand = new ShowFormattedPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(showFormattedPhoneNumberCommand);

        if (hasNotView()) return;

        for (EditPhoneView view: views) {
            view.showFormattedPhoneNumber(phoneNumber);
        }

        viewCommands.afterApply(showFormattedPhoneNumberCommand);
    }

    @Override
    public void showLoading(boolean loading) {
        // A newer ShowLoadingCommand replaces the queued one, so after showLoading(true) and then
        // showLoading(false), a view attaching later is replayed only false.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (EditPhoneView view: views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showEnteredPhoneNumber(String enteredPhoneNumber) {
        // The entered text, null included, is stored and forwarded unchanged; nothing here checks
        // it.
        ShowEnteredPhoneNumberCommand showEnteredPhoneNumberCommand = new ShowEnteredPhoneNumberCommand(enteredPhoneNumber);
        viewCommands.beforeApply(showEnteredPhoneNumberCommand);

        if (hasNotView()) return;

        for (EditPhoneView view: views) {
            view.showEnteredPhoneNumber(enteredPhoneNumber);
        }

        viewCommands.afterApply(showEnteredPhoneNumberCommand);
    }

    @Override
    public void showCountryCode(CountryCode countryCode) {
        // Only the latest country code survives in the queue, so a reattached view sees the
        // current selection and not every earlier one.
        ShowCountryCodeCommand showCountryCodeCommand = new ShowCountryCodeCommand(countryCode);
        viewCommands.beforeApply(showCountryCodeCommand);

        if (hasNotView()) return;

        for (EditPhoneView view: views) {
            view.showCountryCode(countryCode);
        }

        viewCommands.afterApply(showCountryCodeCommand);
    }

    /**
     * Carries no arguments; replaying it just disables the button again on a newly attached view.
     */
    public class DisableContinueButtonCommand extends ViewCommand<EditPhoneView> {
        DisableContinueButtonCommand() {
            super("disableContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EditPhoneView mvpView) {
            mvpView.disableContinueButton();
        }
    }

    /**
     * Replays the stored formatted number onto a view through apply().
     */
    public class ShowFormattedPhoneNumberCommand extends ViewCommand<EditPhoneView> {
        public final FormattedPhoneData phoneNumber;

        ShowFormattedPhoneNumberCommand(FormattedPhoneData phoneNumber) {
            super("showFormattedPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(EditPhoneView mvpView) {
            mvpView.showFormattedPhoneNumber(phoneNumber);
        }
    }

    /**
     * Holds the loading flag as a primitive, so replay uses the exact value given at call time.
     */
    public class ShowLoadingCommand extends ViewCommand<EditPhoneView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(EditPhoneView mvpView) {
            mvpView.showLoading(loading);
        }
    }

    public class ShowEnteredPhoneNumberCommand extends ViewCommand<EditPhoneView> {
        public final String enteredPhoneNumber;

        ShowEnteredPhoneNumberCommand(String enteredPhoneNumber) {
            super("showEnteredPhoneNumber", AddToEndSingleStrategy.class);
            this.enteredPhoneNumber = enteredPhoneNumber;
        }

        @Override
        public void apply(EditPhoneView mvpView) {
            mvpView.showEnteredPhoneNumber(enteredPhoneNumber);
        }
    }

    /**
     * Replays the stored country code onto a view through apply().
     */
    public class ShowCountryCodeCommand extends ViewCommand<EditPhoneView> {
        public final CountryCode countryCode;

        ShowCountryCodeCommand(CountryCode countryCode) {
            super("showCountryCode", AddToEndSingleStrategy.class);
            this.countryCode = countryCode;
        }

        @Override
        public void apply(EditPhoneView mvpView) {
            mvpView.showCountryCode(countryCode);
        }
    }
}
