/*
 * Supplies a fresh ClientMessageFactory on every get() through create(), while getInstance()
 * returns one shared provider that the nested holder class creates on first use.
 */
package app.di.providers3;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider {
    public static ViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ClientMessageFactory create() {
        return new ClientMessageFactory();
    }

    @Override
    public ClientMessageFactory get() {
        return create();
    }

    private static abstract class InstanceHolder {
        static final ViewModelProvider INSTANCE = new ViewModelProvider();
    }
}
