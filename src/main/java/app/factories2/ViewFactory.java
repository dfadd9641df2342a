/*
 * Stateless Dagger factory that returns a new ScreenView on every get(). Its shared instance is
 * created lazily when the holder class is first accessed.
 */
package app.factories2;

public final class ViewFactory implements dagger.internal.Factory {
    public static ViewFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ScreenView create() {
        return new ScreenView();
    }

    @Override
    public ScreenView get() {
        return create();
    }

    private abstract static class Holder {
        static final ViewFactory INSTANCE = new ViewFactory();
    }
}
