/*
 * Wires the guest mode screen by hand in the style of a Dagger component. The factory checks that
 * both the source type and the dependencies are non-null, then builds a component that keeps them.
 * inject() sets two fields on the fragment from the dependencies. getPresenter() builds a new
 * presenter from the dependencies plus the stored source type.
 */
package app.faq;

import dagger.internal.Preconditions;

import app.analytics.events.SourceType;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.faq.GuestModeDi.FaqDependencies;
import app.faq.FaqScreen.FaqFragmentBase;
import app.faq.FaqScreen.FaqFragmentBase.FaqFragmentFactory;
import app.order.GuestModeFragment;
import app.order.OrderSetters;
import com.ixbevex.coreui.ui.UiLocalizator;

import app.cart2.CartContentsInteractor;

import com.ixbevex.guestmode.presetation.GuestModePresenter;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

public abstract class GuestModeComponentFactory {
    public static FaqFragmentFactory create() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements FaqFragmentFactory {
        @Override
        public FaqFragmentBase create(SourceType sourceType, FaqDependencies faqDependencies) {
            Preconditions.checkNotNull(sourceType);
            Preconditions.checkNotNull(faqDependencies);
            return new ComponentImpl(faqDependencies, sourceType);
        }
    }

    private static final class ComponentImpl extends FaqFragmentBase {
        private final ComponentImpl component = this;
        private final FaqDependencies parent;
        /**
         * Kept for the component's lifetime, so every presenter built by getPresenter() receives
         * the same source type that was passed to the factory.
         */
        private final SourceType handle;

        private ComponentImpl(FaqDependencies faqDependencies, SourceType sourceType) {
            this.parent = faqDependencies;
            this.handle = sourceType;
        }

        @Override
        public void inject(GuestModeFragment guestModeFragment) {
            injectMembers(guestModeFragment);
        }

        /**
         * Each setter's value goes through checkNotNullFromComponent, so a null from the
         * dependencies throws before that setter runs. If the second value is null, the first
         * setter has already changed the fragment.
         */
        private GuestModeFragment injectMembers(GuestModeFragment guestModeFragment) {
            OrderSetters.setPaymentInfo(guestModeFragment, (UiLocalizator) Preconditions.checkNotNullFromComponent(parent.getUiLocalizator()));
            OrderSetters.setDeliveryInfo(guestModeFragment, (CartContentsInteractor) Preconditions.checkNotNullFromComponent(parent.getCartContentsInteractor()));
            return guestModeFragment;
        }

        @Override
        public GuestModePresenter getPresenter() {
            return new GuestModePresenter((SessionInteractor) Preconditions.checkNotNullFromComponent(parent.getSessionInteractor()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parent.getMembersInjector()), handle);
        }
    }
}
