package app.widget;

import RA.d_2;
import RA.h_2;

import android.content.Context;

/**
 * Creates a new CreditCardTypeRulesRepository for each get from the context provider.
 */
public final class WidgetFactory implements d_2 {

    private final h_2 contextProvider;

    public WidgetFactory(h_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WidgetFactory create(h_2 contextProvider) {
        return new WidgetFactory(contextProvider);
    }

    public static CreditCardTypeRulesRepository newInstance(Context context) {
        return new CreditCardTypeRulesRepository(context);
    }

    @Override
    public CreditCardTypeRulesRepository get() {
        // The context comes from the provider at call time.
        return newInstance((Context) contextProvider.get());
    }
}
