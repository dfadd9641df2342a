/*
 * Supplies a new ProfileModule, imported from the conversation injection package, on every get
 * from one shared factory.
 */
package app.routes;

import app.conversation.injection.ProfileModule;

public final class ProfileModuleProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created once, lazily, when getInstance first causes Holder to load.
     */
    private static abstract class Holder {
        static final ProfileModuleProvider INSTANCE = new ProfileModuleProvider();
    }

    public static ProfileModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ProfileModule newInstance() {
        return new ProfileModule();
    }

    @Override
    public ProfileModule get() {
        return newInstance();
    }
}
