/*
 * Dagger factory for ErrorDisplay, with one shared factory instance. get builds a new ErrorDisplay
 * on every call.
 */
package app.errordisplay;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {

    public static SingletonProvider getInstance() {
        return SingletonHolder.instance;
    }

    private abstract static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on the first getInstance call, which creates
         * the shared factory lazily.
         */
        static final SingletonProvider instance = new SingletonProvider();
    }

    public static ErrorDisplay createInstance() {
        return new ErrorDisplay();
    }

    @Override
    public ErrorDisplay get() {
        return createInstance();
    }
}
