/*
 * Supplies a new MessageDisplayPlugin on every get through one shared factory instance that holds
 * no fields.
 */
package app.routes;

public final class MessageDisplayPluginProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built once, when Holder is first loaded by getInstance.
     */
    private static abstract class Holder {
        static final MessageDisplayPluginProvider INSTANCE = new MessageDisplayPluginProvider();
    }

    public static MessageDisplayPluginProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static MessageDisplayPlugin newInstance() {
        return new MessageDisplayPlugin();
    }

    @Override
    public MessageDisplayPlugin get() {
        return newInstance();
    }
}
