/*
 * builder() returns a factory whose create rejects null dependencies and returns a component that
 * holds them. bindFragment fills an AboutFragment through SessionInjector, setting appInfo, then
 * appEnvironment, then coordinator. Each value is fetched from dependencies at bind time and
 * rejected with NullPointerException if null. Nothing is cached, so binding again fetches every
 * value again.
 */
package app.injection2;

import dagger.internal.Preconditions;

public abstract class SessionModule {
    public static AboutEntry.AboutComponent.Factory builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements AboutEntry.AboutComponent.Factory {
        @Override
        public AboutEntry.AboutComponent create(AboutEntry.AboutDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    private static final class ComponentImpl extends AboutEntry.AboutComponent {
        private final ComponentImpl componentImpl = this;

        private final AboutEntry.AboutDependencies dependencies;

        private ComponentImpl(AboutEntry.AboutDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * The setters run one after another, so if a later getter returns null, the fields set
         * before it stay set on the fragment.
         */
        private AboutFragment injectFragment(AboutFragment instance) {
            SessionInjector.injectAuthStore(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getAppInfo()));
            SessionInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getAppEnvironment()));
            SessionInjector.injectNetworkStore(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
            return instance;
        }

        @Override
        public void bindFragment(AboutFragment fragment) {
            injectFragment(fragment);
        }
    }
}
