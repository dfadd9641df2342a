/*
 * Dagger factory for ListTransformer that needs nothing but the module. get delegates to
 * provideListTransformer, and create builds the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.ListTransformer;

public final class ListTransformerProvider implements Factory {
    private final AppComponentImpl module;

    public ListTransformerProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static ListTransformerProvider create(AppComponentImpl module) {
        return new ListTransformerProvider(module);
    }

    /**
     * Needs only the module; the result of module.listTransformer passes through Preconditions.e.
     */
    public static ListTransformer provideListTransformer(AppComponentImpl module) {
        return Preconditions.checkNotNullFromProvides(module.listTransformer());
    }

    @Override
    public ListTransformer get() {
        // No providers are involved, so the module alone decides whether successive calls return
        // the same transformer.
        return provideListTransformer(module);
    }
}
