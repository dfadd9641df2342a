package app.privotra;

import RA.g_2;

import app.session.SessionInteractor;

import app.core.coordinator.MembersInjector;

import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter;

/**
 * Acts only as the entry point; all dependency wiring is inside the private ComponentImpl.
 */
public abstract class PrivoTraComponent {
    public static SelectDropOffFeature.SelectDropOffComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements SelectDropOffFeature.SelectDropOffComponent.Builder {
        /**
         * The listener passes through g_2.b before use and becomes the parent that supplies every
         * dependency.
         */
        @Override
        public SelectDropOffFeature.SelectDropOffComponent listener(SelectDropOffFeature.SelectDropOffListener listener) {
            g_2.b(listener);
            return new ComponentImpl(listener);
        }
    }

    /**
     * Holds no cached providers, so each request asks the parent listener again.
     */
    private static final class ComponentImpl extends SelectDropOffFeature.SelectDropOffComponent {
        private final ComponentImpl self;
        private final SelectDropOffFeature.SelectDropOffListener parent;

        private ComponentImpl(SelectDropOffFeature.SelectDropOffListener parent) {
            this.self = this;
            this.parent = parent;
        }

        @Override
        public PrivoTraPresenter createPresenter() {
            return new PrivoTraPresenter((SessionInteractor) g_2.d(parent.getSessionInteractor()), (MembersInjector) g_2.d(parent.getMembersInjector()));
        }

        @Override
        public void inject(FragmentBuilder builder) {
        }
    }
}
