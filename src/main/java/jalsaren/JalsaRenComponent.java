/*
 * Wires a Dagger-style component. create() hands out a factory whose build null-checks the
 * ChatMediaSettingsDeps and wraps them in a component. The component caches nothing: each
 * getPresenter call builds a new JalsaRenPresenter from the deps' videos repository, error handler
 * and coordinator, while inject leaves the fragment untouched.
 */
package jalsaren;

import dagger.internal.Preconditions;

import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter;

public abstract class JalsaRenComponent {

    public static JalsaRenFeature.ChatMediaSettingsComponent.Factory create() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory
            implements JalsaRenFeature.ChatMediaSettingsComponent.Factory {
        @Override
        public JalsaRenFeature.ChatMediaSettingsComponent build(
                JalsaRenFeature.ChatMediaSettingsDeps builderComponent) {
            // Fails at build time with NullPointerException on null deps, before any component
            // exists.
            Preconditions.checkNotNull(builderComponent);
            return new JalsaRenComponentImpl(builderComponent);
        }
    }

    private static final class JalsaRenComponentImpl
            extends JalsaRenFeature.ChatMediaSettingsComponent {

        private final JalsaRenFeature.ChatMediaSettingsDeps builderComponent;
        private final JalsaRenComponentImpl self;

        private JalsaRenComponentImpl(JalsaRenFeature.ChatMediaSettingsDeps builderComponent) {
            this.self = this;
            this.builderComponent = builderComponent;
        }

        @Override
        public void inject(SearchParam fragment) {
            // no injection
        }

        @Override
        public JalsaRenPresenter getPresenter() {
            // The three deps getters are called anew for each presenter, and a null result from
            // any of them throws NullPointerException, so a missing dependency shows up when the
            // presenter is requested rather than when the component is built.
            return new JalsaRenPresenter(
                    Preconditions.checkNotNullFromComponent(builderComponent.getChatVideosRepository()),
                    Preconditions.checkNotNullFromComponent(builderComponent.getErrorHandler()),
                    Preconditions.checkNotNullFromComponent(builderComponent.getCoordinator()));
        }
    }
}
