// Stand-in for Cicerone (ru.terrakok.cicerone.Cicerone, Cicerone up to 5), which the registry does not serve.
// Written from the app's callers: Cicerone.create(), Cicerone.create(router), getRouter(), getNavigatorHolder().
package ru.terrakok.cicerone;

/** Holds one router and the navigator holder that receives its commands. */
public final class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }

    public static <T extends Router> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }
}
