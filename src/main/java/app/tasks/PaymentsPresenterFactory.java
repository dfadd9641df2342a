package app.tasks;

import app.lifecycle.StatefulHandle;

/**
 * Wraps a StatefulHandle in a new FullScreenNotificationManager on every get call.
 */
public final class PaymentsPresenterFactory implements RA.d_2 {
    private final RA.h_2 sourceProvider;

    public PaymentsPresenterFactory(RA.h_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FullScreenNotificationManager get() {
        // The source provider must return a StatefulHandle, or the cast fails at runtime.
        return createPresenter((StatefulHandle) sourceProvider.get());
    }

    public static PaymentsPresenterFactory create(RA.h_2 sourceProvider) {
        return new PaymentsPresenterFactory(sourceProvider);
    }

    public static FullScreenNotificationManager createPresenter(StatefulHandle source) {
        return new FullScreenNotificationManager(source);
    }
}
