/*
 * Builds a NotificationSessionCoordinator from a FullScreenNotificationManager and a
 * SessionRevampInteractor. get reads both providers on every call, so each call yields a new
 * coordinator wrapping whatever instances the providers return.
 */
package app.tasks;

import interactor.SessionRevampInteractor;

public final class TaskPresenterFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider viewProvider;
    private final dagger.internal.Provider modelProvider;

    public TaskPresenterFactory(dagger.internal.Provider viewProvider, dagger.internal.Provider modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public NotificationSessionCoordinator get() {
        // This relies on viewProvider yielding the manager and modelProvider the interactor;
        // swapped wiring throws ClassCastException.
        return createPresenter((FullScreenNotificationManager) viewProvider.get(), (SessionRevampInteractor) modelProvider.get());
    }

    public static TaskPresenterFactory create(dagger.internal.Provider viewProvider, dagger.internal.Provider modelProvider) {
        return new TaskPresenterFactory(viewProvider, modelProvider);
    }

    public static NotificationSessionCoordinator createPresenter(FullScreenNotificationManager view, SessionRevampInteractor model) {
        return new NotificationSessionCoordinator(view, model);
    }
}
