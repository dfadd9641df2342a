package app.inject3;

import app.core.coordinator.MembersInjector;

public abstract class DependencyInjector {
    /**
     * Writes the coordinator straight into the fragment field, replacing any earlier value.
     */
    public static void injectDependency(ContactConversationFragment instance, MembersInjector coordinator) {
        instance.coordinator = coordinator;
    }
}
