/*
 * Dagger factory that builds a new CreditCardTypeRulesRepository on each get from the Context its
 * provider returns at that call; newInstance does the same construction for a Context already in
 * hand.
 */
package app.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class WidgetFactory implements Factory {

    private final Provider contextProvider;

    public WidgetFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WidgetFactory create(Provider contextProvider) {
        return new WidgetFactory(contextProvider);
    }

    public static CreditCardTypeRulesRepository newInstance(Context context) {
        return new CreditCardTypeRulesRepository(context);
    }

    @Override
    public CreditCardTypeRulesRepository get() {
        return newInstance((Context) contextProvider.get());
    }
}
