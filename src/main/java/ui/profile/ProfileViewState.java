/*
 * Moxy view state for ProfileView: it records each call as a ViewCommand and forwards it to the
 * views that are attached. Each show method builds a command, passes it to
 * viewCommands.beforeApply, calls the same method on every view in views when at least one exists,
 * then calls afterApply. Every command except the language one uses AddToEndSingleStrategy, so
 * only the latest call of each kind is kept for views that attach later. showLanguage uses
 * OneExecutionStateStrategy instead, so it is delivered once rather than replayed.
 */
package ui.profile;

import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.user.UserProfile;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ixbevex.coreentity.entity.locale.Language;

import app.core.holders.CartButtonState;

public class ProfileViewState extends MvpViewState implements ProfileView {

    /**
     * Holds the arguments of one showAuthMode call for later replay.
     */
    public class AuthModeCommand extends ViewCommand {
        public final boolean flagOne;
        public final boolean flagThree;
        public final boolean flagTwo;
        public final List items;
        public final UserProfile profile;

        /**
         * The list is stored as given, so changes made to it later show up when the command is
         * replayed.
         */
        AuthModeCommand(UserProfile userProfile, boolean flagOne, boolean flagTwo, boolean flagThree, List items) {
            // The tag "showAuthMode" is what the strategy uses to match earlier commands of the
            // same call.
            super("showAuthMode", AddToEndSingleStrategy.class);
            this.profile = userProfile;
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
            this.flagThree = flagThree;
            this.items = items;
        }

        public void applyTo(ProfileView view) {
            // Flags go back out in constructor order, which maps to showWallet, showLoyaltyCard
            // and showReferral.
            view.showAuthMode(this.profile, this.flagOne, this.flagTwo, this.flagThree, this.items);
        }

        @Override
        public void apply(MvpView mvpView) {
            // The cast assumes this state is only attached to ProfileView instances; any other
            // view type throws ClassCastException.
            applyTo((ProfileView) mvpView);
        }
    }

    public class CartCommand extends ViewCommand {
        public final CartButtonState cart;

        CartCommand(CartButtonState cartButtonState) {
            // Only the latest cart state is kept, so a reattached view sees just the current
            // button.
            super("showCart", AddToEndSingleStrategy.class);
            this.cart = cartButtonState;
        }

        public void applyTo(ProfileView view) {
            view.showCart(this.cart);
        }

        @Override
        public void apply(MvpView mvpView) {
            applyTo((ProfileView) mvpView);
        }
    }

    public class GuestModeCommand extends ViewCommand {
        public final boolean flagOne;
        public final boolean flagTwo;
        public final List items;

        GuestModeCommand(List items, boolean flagOne, boolean flagTwo) {
            // The constructor order (items, flagOne, flagTwo) matches showGuestMode's, not
            // AuthModeCommand's.
            super("showGuestMode", AddToEndSingleStrategy.class);
            this.items = items;
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
        }

        public void applyTo(ProfileView view) {
            view.showGuestMode(this.items, this.flagOne, this.flagTwo);
        }

        @Override
        public void apply(MvpView mvpView) {
            applyTo((ProfileView) mvpView);
        }
    }

    public class LanguageCommand extends ViewCommand {
        public final Language language;

        LanguageCommand(Language languageCode) {
            // Unlike the other commands, the language is applied once and is not restored on every
            // reattach.
            super("showLanguage", OneExecutionStateStrategy.class);
            this.language = languageCode;
        }

        public void applyTo(ProfileView view) {
            view.showLanguage(this.language);
        }

        @Override
        public void apply(MvpView mvpView) {
            applyTo((ProfileView) mvpView);
        }
    }

    public class WelleLorCommand extends ViewCommand {
        public final WelleLor area;

        WelleLorCommand(WelleLor welleLor) {
            // A new WelleLor replaces any queued one under the same tag.
            super("showWelleLor", AddToEndSingleStrategy.class);
            this.area = welleLor;
        }

        public void applyTo(ProfileView view) {
            view.showWelleLor(this.area);
        }

        @Override
        public void apply(MvpView mvpView) {
            applyTo((ProfileView) mvpView);
        }
    }

    @Override
    public void showAuthMode(UserProfile userProfile, boolean flagOne, boolean flagTwo, boolean flagThree, List items) {
        ProfileViewState.AuthModeCommand authModeCommand = new ProfileViewState.AuthModeCommand(userProfile, flagOne, flagTwo, flagThree, items);
        // The strategy updates the queue first, for example dropping an older showAuthMode,
        // whether or not a view is attached.
        this.viewCommands.beforeApply(authModeCommand);
        // With no view attached, the command waits only in the queue and is applied by Moxy when a
        // view attaches.
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ProfileView) view).showAuthMode(userProfile, flagOne, flagTwo, flagThree, items);
            }
            // afterApply runs only after a real delivery, which lets a one-shot strategy remove
            // the command.
            this.viewCommands.afterApply(authModeCommand);
        }
    }

    @Override
    public void showCart(CartButtonState cartButtonState) {
        ProfileViewState.CartCommand cartCommand = new ProfileViewState.CartCommand(cartButtonState);
        // Same sequence as showAuthMode: queue first, then direct delivery, then afterApply.
        this.viewCommands.beforeApply(cartCommand);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ProfileView) view).showCart(cartButtonState);
            }
            this.viewCommands.afterApply(cartCommand);
        }
    }

    @Override
    public void showGuestMode(List items, boolean flagOne, boolean flagTwo) {
        ProfileViewState.GuestModeCommand guestModeCommand = new ProfileViewState.GuestModeCommand(items, flagOne, flagTwo);
        // Nulls are neither checked here nor in the command; they reach the views unchanged.
        this.viewCommands.beforeApply(guestModeCommand);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ProfileView) view).showGuestMode(items, flagOne, flagTwo);
            }
            this.viewCommands.afterApply(guestModeCommand);
        }
    }

    @Override
    public void showLanguage(Language languageCode) {
        ProfileViewState.LanguageCommand languageCommand = new ProfileViewState.LanguageCommand(languageCode);
        // With no view attached, the one-shot language command stays queued until a view attaches.
        this.viewCommands.beforeApply(languageCommand);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ProfileView) view).showLanguage(languageCode);
            }
            this.viewCommands.afterApply(languageCommand);
        }
    }

    @Override
    public void showWelleLor(WelleLor welleLor) {
        ProfileViewState.WelleLorCommand welleLorCommand = new ProfileViewState.WelleLorCommand(welleLor);
        // Each call creates a fresh command even when the area is unchanged; the strategy drops
        // the older one.
        this.viewCommands.beforeApply(welleLorCommand);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ProfileView) view).showWelleLor(welleLor);
            }
            this.viewCommands.afterApply(welleLorCommand);
        }
    }
}
