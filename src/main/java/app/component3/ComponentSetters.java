package app.component3;

import app.core.coordinator.MembersInjector;

public abstract class ComponentSetters {
    /**
     * Writes the coordinator field directly; the target must not be null.
     */
    public static void setComponent(SelectDropOffFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }
}
