/*
 * Builds the select-drop-off feature component. builder() returns a fresh Builder, and listener()
 * rejects a null listener before building ComponentImpl around it. createPresenter() assembles a
 * new PrivoTraPresenter on every call from the listener's session interactor and feature
 * coordinator. Nothing is cached between calls, and inject() leaves the FragmentBuilder untouched.
 */
package app.privotra;

import dagger.internal.Preconditions;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter;

public abstract class PrivoTraComponent {
    public static SelectDropOffFeature.SelectDropOffComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements SelectDropOffFeature.SelectDropOffComponent.Builder {
        /**
         * The listener passes through Preconditions.b before use and becomes the parent that supplies every
         * dependency.
         */
        @Override
        public SelectDropOffFeature.SelectDropOffComponent listener(SelectDropOffFeature.SelectDropOffListener listener) {
            Preconditions.checkNotNull(listener);
            return new ComponentImpl(listener);
        }
    }

    private static final class ComponentImpl extends SelectDropOffFeature.SelectDropOffComponent {
        private final ComponentImpl self;
        private final SelectDropOffFeature.SelectDropOffListener parent;

        private ComponentImpl(SelectDropOffFeature.SelectDropOffListener parent) {
            this.self = this;
            this.parent = parent;
        }

        @Override
        public PrivoTraPresenter createPresenter() {
            // Both parent accessors are read fresh on each call. If either returns null,
            // checkNotNullFromComponent throws NullPointerException before the presenter is
            // constructed.
            return new PrivoTraPresenter((SessionInteractor) Preconditions.checkNotNullFromComponent(parent.getSessionInteractor()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parent.getMembersInjector()));
        }

        /**
         * Intentionally empty, so the FragmentBuilder receives no members from this component.
         */
        @Override
        public void inject(FragmentBuilder builder) {
        }
    }
}
