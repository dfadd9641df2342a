/*
 * Hand-built dependency component that produces SubscriptionViewModel instances from renewal
 * arguments and dependencies. The factory returned by factory() null-checks both inputs and wraps
 * them in a component. The component's getState builds a view model from the stored arguments plus
 * the tracker, session, navigator and billing objects taken from the dependencies.
 */
package app.components;

import dagger.internal.Preconditions;

import marker.SubscriptionViewModel;

public abstract class ComponentFactories {

    public static RenewalStateFactory factory() {
        return new Factory();
    }

    private final static class Factory implements RenewalStateFactory {
        /**
         * Both arguments are checked with Preconditions.b before the component is built.
         */
        @Override public RenewalState create(RenewalArgs params, RenewalDependencies deps) {
            Preconditions.checkNotNull(params);
            Preconditions.checkNotNull(deps);
            return new Component(deps, params);
        }
    }

    private final static class Component extends RenewalState {
        private final Component self = this;
        private final RenewalDependencies $$deps;
        private final RenewalArgs $$params;

        private Component(RenewalDependencies $$deps, RenewalArgs $$params) {
            this.$$params=$$params;
            this.$$deps=$$deps;
        }

        /**
         * Each call builds a new SubscriptionViewModel, fetching the four dependencies again
         * through Preconditions.d.
         */
        @Override public SubscriptionViewModel getState() {
            // Dagger's checkNotNullFromComponent throws NullPointerException when a dependency
            // getter returns null, so no view model is built with a missing collaborator.
            return new SubscriptionViewModel(
                    $$params,
                    Preconditions.checkNotNullFromComponent($$deps.getTracker()),
                    Preconditions.checkNotNullFromComponent($$deps.getSession()),
                    Preconditions.checkNotNullFromComponent($$deps.getNavigator()),
                    Preconditions.checkNotNullFromComponent($$deps.getBilling())
            );
        }
    }
}
