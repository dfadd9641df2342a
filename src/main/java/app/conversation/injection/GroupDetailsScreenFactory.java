/*
 * Wraps the group-details module's screen binding as a Dagger factory that holds only the module.
 * Each get() goes through resolve, which calls provideScreen again, so nothing is cached here, and
 * a null from the module throws a NullPointerException.
 */
package app.conversation.injection;

import app.route.AppScreen;

public final class GroupDetailsScreenFactory implements dagger.internal.Factory<AppScreen> {
    private final GroupDetailsDi.GroupDetailsModule module;

    public GroupDetailsScreenFactory(GroupDetailsDi.GroupDetailsModule module) {
        this.module = module;
    }

    public static GroupDetailsScreenFactory create(GroupDetailsDi.GroupDetailsModule module) {
        return new GroupDetailsScreenFactory(module);
    }

    public static AppScreen resolve(GroupDetailsDi.GroupDetailsModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScreen());
    }

    @Override
    public AppScreen get() {
        return resolve(module);
    }
}
