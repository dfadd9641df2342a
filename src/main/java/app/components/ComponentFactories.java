package app.components;

import RA.g_2;

import marker.SubscriptionViewModel;

public abstract class ComponentFactories {

    public static RenewalStateFactory factory() {
        return new Factory();
    }

    private final static class Factory implements RenewalStateFactory {
        /**
         * Both arguments are checked with g_2.b before the component is built.
         */
        @Override public RenewalState create(RenewalArgs params, RenewalDependencies deps) {
            g_2.b(params);
            g_2.b(deps);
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
         * through g_2.d.
         */
        @Override public SubscriptionViewModel getState() {
            return new SubscriptionViewModel(
                    $$params,
                    g_2.d($$deps.getTracker()),
                    g_2.d($$deps.getSession()),
                    g_2.d($$deps.getNavigator()),
                    g_2.d($$deps.getBilling())
            );
        }
    }
}
