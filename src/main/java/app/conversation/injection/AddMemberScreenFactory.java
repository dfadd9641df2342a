/*
 * Wraps the add-member module's screen binding as a Dagger factory that holds only the module.
 * Each get() goes through resolve, which calls provideScreen again, so nothing is cached here, and
 * a null from the module throws a NullPointerException.
 */
package app.conversation.injection;

import app.route.AppScreen;

public final class AddMemberScreenFactory implements dagger.internal.Factory<AppScreen> {
    private final AddMemberDi.AddMemberModule module;

    public AddMemberScreenFactory(AddMemberDi.AddMemberModule module) {
        this.module = module;
    }

    public static AddMemberScreenFactory create(AddMemberDi.AddMemberModule module) {
        return new AddMemberScreenFactory(module);
    }

    public static AppScreen resolve(AddMemberDi.AddMemberModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScreen());
    }

    @Override
    public AppScreen get() {
        return resolve(module);
    }
}
