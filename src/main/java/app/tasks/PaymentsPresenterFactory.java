/*
 * Creates a new FullScreenNotificationManager from a StatefulHandle read from the provider on each
 * get call. createPresenter does the same with a handle already in hand.
 */
package app.tasks;

import app.lifecycle.StatefulHandle;

public final class PaymentsPresenterFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider sourceProvider;

    public PaymentsPresenterFactory(dagger.internal.Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FullScreenNotificationManager get() {
        // If the provider yields anything other than a StatefulHandle, this cast throws
        // ClassCastException.
        return createPresenter((StatefulHandle) sourceProvider.get());
    }

    public static PaymentsPresenterFactory create(dagger.internal.Provider sourceProvider) {
        return new PaymentsPresenterFactory(sourceProvider);
    }

    public static FullScreenNotificationManager createPresenter(StatefulHandle source) {
        return new FullScreenNotificationManager(source);
    }
}
