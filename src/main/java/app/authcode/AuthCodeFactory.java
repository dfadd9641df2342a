/*
 * Supplies the auth-code screen's dependencies: createFactory returns a PresenterFactory, whose
 * create rejects a null phone number or parent component and wraps both in an AuthCodeComponent.
 * That component is the shared state for the screen. bindView sets the fragment's date formatter
 * through JobAssigner, and getPresenter builds an EnterAuthCodePresenter from the stored phone
 * number plus seven collaborators read from the parent component. Dagger's
 * checkNotNullFromComponent turns any null collaborator into a NullPointerException at the point
 * of use.
 */
package app.authcode;

import app.authcode.AuthCodeDi.AuthCodeFragment;
import app.authcode.AuthCodeDi.ParentComponent;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import authcode.EnterAuthCodeFragment;
import authcode.JobAssigner;
import authcode.model.AuthCodeBaseViewModel;
import phone.verification.PhoneVerificationBase;

import dagger.internal.Preconditions;

import com.ixbevex.authcode.presentation.authcode.EnterAuthCodePresenter;

public abstract class AuthCodeFactory {

    /**
     * Each call returns a new factory; the factory holds no state, so any instance behaves the
     * same.
     */
    public static AuthCodeFragment.Factory createFactory() {
        return new PresenterFactory();
    }

    private static final class PresenterFactory implements AuthCodeFragment.Factory {

        @Override
        public AuthCodeFragment create(String phoneNumber, ParentComponent parentComponent) {
            // Both checks run before construction, so the component's two fields are never null.
            Preconditions.checkNotNull(phoneNumber);
            Preconditions.checkNotNull(parentComponent);
            return new AuthCodeComponent(parentComponent, phoneNumber);
        }

    }

    private static final class AuthCodeComponent extends AuthCodeFragment {

        private final ParentComponent parentComponent;
        private final String phoneNumber;

        private final AuthCodeComponent self = this;

        private AuthCodeComponent(ParentComponent parentComponent, String phoneNumber) {
            this.parentComponent = parentComponent;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void bindView(EnterAuthCodeFragment view) {
            // The view returned by injectView is discarded; only its side effect on view matters.
            injectView(view);
        }

        private EnterAuthCodeFragment injectView(EnterAuthCodeFragment view) {
            JobAssigner.assignJob(view, (DateFormatter) Preconditions.checkNotNullFromComponent(parentComponent.getDateFormatter()));
            return view;
        }

        @Override
        public EnterAuthCodePresenter getPresenter() {
            // No presenter is cached: every call makes a new one and re-reads each collaborator,
            // so a caller that needs a single presenter must keep the result.
            return new EnterAuthCodePresenter(phoneNumber
                    , (PhoneVerificationBase) Preconditions.checkNotNullFromComponent(parentComponent.getPhoneVerification())
                    , (ValueStream) Preconditions.checkNotNullFromComponent(parentComponent.getValueStream())
                    , (ErrorHandler) Preconditions.checkNotNullFromComponent(parentComponent.getErrorHandler())
                    , (OfflineSyncSession) Preconditions.checkNotNullFromComponent(parentComponent.getOfflineSyncSession())
                    , (StringResolver) Preconditions.checkNotNullFromComponent(parentComponent.getStringResolver())
                    , (AuthCodeBaseViewModel) Preconditions.checkNotNullFromComponent(parentComponent.getAuthCodeViewModel())
                    , (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parentComponent.getMembersInjector()));
        }

    }

}
