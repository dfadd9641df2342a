/*
 * Builds the add-credit-card dependency graph by hand: builder() hands out a factory whose
 * build(deps) wraps a non-null Router.Deps in a component, and that component pulls every
 * dependency from the Deps on demand. createPresenter() asks Deps for eight services and passes
 * them straight to a new AddCreditCardPresenter on each call, so nothing is cached or scoped here.
 * inject(view) sets the view's uiLocalizator field through PresenterMembersInjector. A Deps
 * accessor that returns null makes the call fail with a NullPointerException when that call runs,
 * not at build time.
 */
package app.addcreditcard;

import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.identity.ContentUriHandler;
import app.offline.OfflineSyncSession;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;
import app.wallet.service.WalletTopUpService;

import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter;

import schedule.TimeSlotProvider;

import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;

/**
 * Holds builder(); the graph itself lives in the private nested classes below.
 */
public abstract class AddCreditCardComponent {
    /**
     * Returns a new factory on each call; the factory keeps no state, so callers may keep or
     * discard it freely.
     */
    public static Router.Component.Builder builder() {
        return new AddCreditCardComponentFactory();
    }

    private static final class AddCreditCardComponentFactory implements Router.Component.Builder {

        private AddCreditCardComponentFactory() {
        }

        @Override // app.addcreditcard.Router.Component.Builder
        public Router.Component build(Router.Deps deps) {
            // Rejects a null Deps at build time, so later calls on component can only fail because
            // Deps returned null, never because Deps itself is missing.
            Preconditions.checkNotNull(deps);
            return new AddCreditCardComponentImpl(deps);
        }
    }

    private static final class AddCreditCardComponentImpl extends Router.Component {
        private final AddCreditCardComponentImpl addCreditCardComponentImpl;
        /**
         * The only source of dependencies; every method below reads from it again instead of
         * storing what it returned.
         */
        private final Router.Deps component;

        private AddCreditCardComponentImpl(Router.Deps deps) {
            this.addCreditCardComponentImpl = this;
            this.component = deps;
        }

        /**
         * Fills the view's injectable members in place and returns the same instance; only the
         * uiLocalizator member is set.
         */
        private MessageDisplayPlugin injectAddCardView(MessageDisplayPlugin addCardView) {
            // checkNotNullFromComponent throws a NullPointerException if Deps returns null, so
            // this path never stores a null localizer in the view.
            PresenterMembersInjector.injectPresenter(addCardView, (UiLocalizator) Preconditions.checkNotNullFromComponent(this.component.uiLocalizator()));
            return addCardView;
        }

        @Override // app.addcreditcard.Router.Component
        public AddCreditCardPresenter createPresenter() {
            // Builds a new presenter on every call, calling each Deps accessor once and passing
            // the results in the order the presenter's constructor takes them; the
            // FeatureCoordinator comes from the accessor named membersInjector.
            return new AddCreditCardPresenter((WalletTopUpService) Preconditions.checkNotNullFromComponent(this.component.walletTopUpService()), (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.component.timeSlotProvider()), (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.component.contentUriHandler()), (StringResolver) Preconditions.checkNotNullFromComponent(this.component.stringResolver()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.component.offlineSyncSession()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.component.errorHandler()), (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.component.checkoutPublicKeyProvider()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.component.membersInjector()));
        }

        @Override // app.addcreditcard.Router.Component
        public void inject(MessageDisplayPlugin addCardView) {
            // The return value of injectAddCardView is dropped because the view was changed in
            // place.
            injectAddCardView(addCardView);
        }
    }
}
