package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import app.ui.ListTransformer;

public final class ListTransformerProvider implements d_2 {
    private final AppComponentImpl module;

    public ListTransformerProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static ListTransformerProvider create(AppComponentImpl module) {
        return new ListTransformerProvider(module);
    }

    /**
     * Needs only the module; the result of module.listTransformer passes through g_2.e.
     */
    public static ListTransformer provideListTransformer(AppComponentImpl module) {
        return g_2.e(module.listTransformer());
    }

    @Override
    public ListTransformer get() {
        return provideListTransformer(module);
    }
}
