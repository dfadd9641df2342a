/*
 * Hands Dagger a new ActionReferralRoute on each get from one shared, stateless factory instance.
 */
package app.routes;

public final class ActionReferralRouteProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created when Holder is first loaded, which only happens on the first getInstance
     * call.
     */
    private static abstract class Holder {
        static final ActionReferralRouteProvider INSTANCE = new ActionReferralRouteProvider();
    }

    public static ActionReferralRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ActionReferralRoute newInstance() {
        return new ActionReferralRoute();
    }

    @Override
    public ActionReferralRoute get() {
        return newInstance();
    }
}
