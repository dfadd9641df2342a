/*
 * Stateless Dagger factory that returns a new Producer on every get(). Its single instance is
 * created through the holder class, so the JVM builds it on the first getInstance() call.
 */
package app.factories2;

public final class ProducerFactory implements dagger.internal.Factory {
    public static ProducerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static Producer create() {
        return new Producer();
    }

    @Override
    public Producer get() {
        return create();
    }

    private abstract static class Holder {
        static final ProducerFactory INSTANCE = new ProducerFactory();
    }
}
