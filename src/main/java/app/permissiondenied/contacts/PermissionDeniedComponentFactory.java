/*
 * Builds the component that creates the permission-denied presenter. create() returns a builder
 * whose create method rejects a null PresenterProvider and stores it. getPresenter then makes a
 * new presenter on each call from provider.getComponent(), throwing a NullPointerException if that
 * call returns null. The provider is only stored at build time, so its component is read when
 * getPresenter runs.
 */
package app.permissiondenied.contacts;

import dagger.internal.Preconditions;

import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter;

public abstract class PermissionDeniedComponentFactory {
    public static PermissionDeniedFragments.PermissionDeniedFragment.Factory create() {
        return new PermissionDeniedBuilder();
    }

    private static final class PermissionDeniedComponentImpl extends PermissionDeniedFragments.PermissionDeniedFragment {
        private final PermissionDeniedComponentImpl componentImpl = this;

        private final PermissionDeniedFragments.PresenterProvider provider;

        private PermissionDeniedComponentImpl(PermissionDeniedFragments.PresenterProvider provider) {
            this.provider = provider;
        }

        @Override
        public PermissionDeniedPresenter getPresenter() {
            return new PermissionDeniedPresenter(Preconditions.checkNotNullFromComponent(provider.getComponent()));
        }
    }

    private static final class PermissionDeniedBuilder implements PermissionDeniedFragments.PermissionDeniedFragment.Factory {
        @Override
        public PermissionDeniedFragments.PermissionDeniedFragment create(PermissionDeniedFragments.PresenterProvider provider) {
            Preconditions.checkNotNull(provider);
            return new PermissionDeniedComponentImpl(provider);
        }
    }
}
