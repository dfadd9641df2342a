/*
 * Stateless Dagger factory that returns a new FilterIdStore on every get(). Its single instance
 * comes from a lazily initialized holder class.
 */
package app.providers3;

import dagger.internal.Factory;

public final class ItemFactory implements Factory {
    public static ItemFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static FilterIdStore create() {
        return new FilterIdStore();
    }

    @Override
    public FilterIdStore get() {
        return create();
    }

    private abstract static class Holder {
        static final ItemFactory INSTANCE = new ItemFactory();
    }
}
