/*
 * Adapts ScreenDependencies to MerchantDetailsViewModel.Actions: getViewModel passes the
 * SavedStateHandle to build, producing a new view model on each call.
 */
package merchantdetails;

import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class ScreenFactory implements MerchantDetailsViewModel.Actions {
    private final ScreenDependencies component;

    ScreenFactory(ScreenDependencies component) {
        this.component = component;
    }

    @Override
    public MerchantDetailsViewModel getViewModel(SavedStateHandle lifecycleOwner) {
        return component.build(lifecycleOwner);
    }

    /**
     * InstanceFactory returns this one ScreenFactory on every get, so all consumers share a single
     * ScreenDependencies.
     */
    public static Provider create(ScreenDependencies dependencies) {
        return dagger.internal.InstanceFactory.create(new ScreenFactory(dependencies));
    }
}
