package app.tasks;

import session.SessionRevampInteractor;

/**
 * Builds a NotificationSessionCoordinator from a notification manager and a session interactor,
 * read from the providers on each get call.
 */
public final class TaskPresenterFactory implements RA.d_2 {
    private final RA.h_2 viewProvider;
    private final RA.h_2 modelProvider;

    public TaskPresenterFactory(RA.h_2 viewProvider, RA.h_2 modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public NotificationSessionCoordinator get() {
        // viewProvider must return a FullScreenNotificationManager and modelProvider a
        // SessionRevampInteractor, or the casts fail at runtime.
        return createPresenter((FullScreenNotificationManager) viewProvider.get(), (SessionRevampInteractor) modelProvider.get());
    }

    public static TaskPresenterFactory create(RA.h_2 viewProvider, RA.h_2 modelProvider) {
        return new TaskPresenterFactory(viewProvider, modelProvider);
    }

    public static NotificationSessionCoordinator createPresenter(FullScreenNotificationManager view, SessionRevampInteractor model) {
        return new NotificationSessionCoordinator(view, model);
    }
}
