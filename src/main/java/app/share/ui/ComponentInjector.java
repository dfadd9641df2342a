package app.share.ui;

import app.core.coordinator.MembersInjector;

public abstract class ComponentInjector  {

    /**
     * Assigns the field directly, replacing any coordinator already set.
     */
    public static void injectKey(SharedMessageFragment fragment, MembersInjector coordinator) {
        fragment.coordinator = coordinator;
    }
}
