/*
 * Supplies a new ActionModel on every get through a stateless factory that is shared as one lazily
 * created instance.
 */
package app.routes;

public final class ActionModelProvider implements dagger.internal.Factory {

    /**
     * Holder is loaded, and INSTANCE built, only on the first getInstance call; JVM class
     * initialization makes that happen once.
     */
    private static abstract class Holder {
        static final ActionModelProvider INSTANCE = new ActionModelProvider();
    }

    public static ActionModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ActionModel newInstance() {
        return new ActionModel();
    }

    @Override
    public ActionModel get() {
        return newInstance();
    }
}
