/*
 * Supplies a new SearchParam on every get from one shared factory that keeps no state.
 */
package app.routes;

public final class SearchParamProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built once, when getInstance first loads Holder.
     */
    private static abstract class Holder {
        static final SearchParamProvider INSTANCE = new SearchParamProvider();
    }

    public static SearchParamProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SearchParam newInstance() {
        return new SearchParam();
    }

    @Override
    public SearchParam get() {
        return newInstance();
    }
}
